/*
 * Declares the three roles behind an attention screen: a model whose requests take a Context plus
 * Strings and return an rx Observable of NbybHttpResponse, a view with one callback per payload
 * type, and an abstract presenter typed on both through BasePresenter. Each of the four presenter
 * methods takes the same Strings, in the same order, as one model request without the Context, and
 * each request's payload type is the argument of exactly one view callback. Nothing here fixes an
 * order of calls.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.cmty.label_tab;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.attention_attentionOperator;
import com.nb350.nbyb.bean.user.attention_attentionList;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

public interface AttentionContract {
    interface AttentionView extends BaseView {
        void onPageList(NbybHttpResponse<pstbiz_pagelist> rps);

        void onAttentionList(NbybHttpResponse<attention_attentionList> rps);

        void onLabelTabs(NbybHttpResponse<label_tab> rps);

        /**
         * Besides the operator, the teacherUid sent to requestAttentionOperate is not passed back
         * either, so the view gets only the response.
         */
        void onAttentionOperate(NbybHttpResponse<attention_attentionOperator> rps);
    }

    interface AttentionModel extends BaseModel {
        /**
         * Same arguments as CommunityModel.requestAttentionOperation, but onAttentionOperate
         * receives no operator.
         */
        Observable<NbybHttpResponse<attention_attentionOperator>> requestAttentionOperate(Context context, String teacherUid, String operator);

        /**
         * Same (pageNumber, pageSize) parameters as requestLabelTabs, so swapping the two compiles.
         */
        Observable<NbybHttpResponse<attention_attentionList>> requestAttentionList(Context context, String pageNumber, String pageSize);

        /**
         * Ten positional Strings, ending with periodType and labelCode.
         */
        Observable<NbybHttpResponse<pstbiz_pagelist>> requestPageList(
                Context context, String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode, String tid,
                String periodType, String labelCode);

        /**
         * Takes only the paging pair, with no filter or id argument.
         */
        Observable<NbybHttpResponse<label_tab>> requestLabelTabs(Context context, String pageNumber, String pageSize);
    }

    abstract class AttentionPresenter extends BasePresenter<AttentionView, AttentionModel> {

        public abstract void loadAttentionList(String pageNumber, String pageSize);

        /**
         * Same nine Strings, in the same order, as requestPageList after its Context.
         */
        public abstract void loadPageList(String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode, String tid,
                                          String periodType, String labelCode);

        public abstract void loadLabelTabs(String pageNumber, String pageSize);

        public abstract void attentionOperate(String teacherUid, String operator);
    }
}
