/*
 * Declares the contract for a user's center page in a model-view-presenter split. The model issues
 * RxJava requests for profile info, dynamics, the attention list and the community list, each
 * wrapped in NbybHttpResponse. The view has one callback per payload type, and the presenter
 * exposes one load method per request. The types pair up, so each model Observable carries exactly
 * the payload its matching view callback accepts. Model calls take an Android Context first and
 * presenter methods take none, so the presenter implementation has to supply the Context itself.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.cmty.cbo_centerDynList;
import com.nb350.nbyb.bean.cmty.center_attenList;
import com.nb350.nbyb.bean.cmty.center_cmtyList;
import com.nb350.nbyb.bean.cmty.center_userInfo;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

public interface CenterContract {

    interface CenterModel extends BaseModel {

        Observable<NbybHttpResponse<center_userInfo>> getUserInfo(
                Context context,
                String uid
        );


        /**
         * This takes tUid last, unlike getAttention and getCmtyList, which take uid first.
         */
        Observable<NbybHttpResponse<cbo_centerDynList>> getCenterDynamics(
                Context context,
                String pageNumber,
                String pageSize,
                String tUid
        );


        /**
         * Paging values arrive as Strings, so the compiler accepts a non-numeric page number or
         * size.
         */
        Observable<NbybHttpResponse<center_attenList>> getAttention(
                Context context,
                String uid,
                String pageNumber,
                String pageSize
        );


        Observable<NbybHttpResponse<center_cmtyList>> getCmtyList(
                Context context,
                String uid,
                String pageNumber,
                String pageSize
        );

    }


    interface CenterView extends BaseView {

        void onUserInfo(NbybHttpResponse<center_userInfo> response);


        void onDynamics(NbybHttpResponse<cbo_centerDynList> response);


        void onAttention(NbybHttpResponse<center_attenList> response);


        void onCmtyList(NbybHttpResponse<center_cmtyList> response);

    }


    abstract class CenterPresenter extends BasePresenter<CenterView, CenterModel> {


        public abstract void loadUserInfo(String uid);


        /**
         * Takes cbo_type, uid and pageIndex but no page size, so the implementing presenter has to
         * choose the pageSize that getCenterDynamics needs.
         */
        public abstract void loadDynamics(
                String cbo_type,
                String uid,
                String pageIndex
        );


        public abstract void loadAttention(
                String cbo_type,
                String uid,
                String pageIndex
        );


        public abstract void loadCmtyList(
                String cbo_type,
                String uid,
                String pageIndex
        );

    }

}
