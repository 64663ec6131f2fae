/*
 * Runs two searches: a page-list query built from six positional Strings, and an info search by
 * type and key. Each returns an Observable whose NbybHttpResponse payload matches one SearchView
 * callback, and searchPages and loadSearchInfo take the same Strings as their requests without the
 * Context.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

public interface SearchContract2 {
    interface SearchModel extends BaseModel {
        /**
         * All six values are positional Strings, so order alone decides which is which.
         */
        Observable<NbybHttpResponse<pstbiz_pagelist>> requestSearchPages(
                Context context, String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode);

        /**
         * pageNumber and pageSize lead, followed by type and key; requestSearchPages instead puts
         * pstCode between pageNumber and pageSize.
         */
        Observable<NbybHttpResponse<SearchBean>> requestSearchInfo(
                Context context, String pageNumber, String pageSize, String type, String key);
    }

    interface SearchView extends BaseView {
        void onSearchPages(NbybHttpResponse<pstbiz_pagelist> rps);

        void onSearchInfo(NbybHttpResponse<SearchBean> rps);
    }

    abstract class SearchPresenter extends BasePresenter<SearchView, SearchModel> {

        public abstract void searchPages(String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode);

        public abstract void loadSearchInfo(String pageNumber, String pageSize, String type, String key);
    }
}
