/*
 * Loads the home page list: the presenter's five strings match getHomeList's after the Context, in
 * the same order, and the list response reaches the view only through onHomeListLoaded, since
 * loadHomeList returns void.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;

import java.util.List;
import rx.Observable;

/**
 * 首页列表 契约接口
 */
public interface HomeListContract {

    /** View层回调 */
    interface HomeListView extends BaseView {
        /**
         * The response body is a plain List of pstbiz_list, not a paged bean.
         */
        void onHomeListLoaded(NbybHttpResponse<List<pstbiz_list>> response);
    }

    /** Presenter层接口 */
    abstract class HomeListPresenter extends BasePresenter<HomeListView, HomeListApi> {
        /**
         * All five arguments are strings.
         */
        public abstract void loadHomeList(String pstCode, String pageSize, String pstMode, String orderField, String typeCode);
    }

    /** Model层接口 */
    interface HomeListApi extends BaseModel {
        /**
         * Order after the Context: pstCode, pageSize, pstMode, orderField, typeCode.
         */
        Observable<NbybHttpResponse<List<pstbiz_list>>> getHomeList(Context context, String pstCode, String pageSize, String pstMode, String orderField, String typeCode);
    }
}
