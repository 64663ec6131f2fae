/*
 * Serves the search page with three calls: hot searches, a keyword search by type and key, and a
 * filtered page list. Presenter methods return void, each takes the same strings as its api method
 * after the Context, and each response type has its own view callback.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.bean.common.search_hotList;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

/**
 * 搜索页 契约
 */
public interface SearchContract {

    interface SearchView extends BaseView {
        void onPageListLoaded(NbybHttpResponse<pstbiz_pagelist> data);
        void onSearchResult(NbybHttpResponse<SearchBean> data);
        void onHotSearchLoaded(NbybHttpResponse<search_hotList> data);
    }

    abstract class SearchPresenter extends BasePresenter<SearchView, SearchApi> {
        /**
         * pageNumber and pageSize go to getHotSearch; the search_hotList response reaches
         * onHotSearchLoaded.
         */
        public abstract void loadHotSearch(String pageNumber, String pageSize);
        /**
         * The four strings match getSearchResult in order; its SearchBean response reaches
         * onSearchResult.
         */
        public abstract void loadSearchList(String pageNumber, String pageSize, String type, String key);
        /**
         * The eight strings match getPageList in order, starting with pageNumber before pstCode;
         * the pstbiz_pagelist response reaches onPageListLoaded.
         */
        public abstract void searchContent(String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode, String tid, String periodType);
    }

    interface SearchApi extends BaseModel {
        Observable<NbybHttpResponse<search_hotList>> getHotSearch(Context context, String pageNumber, String pageSize);
        Observable<NbybHttpResponse<SearchBean>> getSearchResult(Context context, String pageNumber, String pageSize, String type, String key);
        Observable<NbybHttpResponse<pstbiz_pagelist>> getPageList(Context context, String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode, String tid, String periodType);
    }
}
