/*
 * Splits category browsing into a model with three requests, a view with three callbacks and an
 * abstract presenter with three load methods. Each load method takes the same Strings as one
 * request without the Context. Media types, a bare pstbiz list and a paged pstbiz list each come
 * back as an Observable whose NbybHttpResponse payload is the argument of one view callback.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.home.mediatype_mediaTypeList;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;

import java.util.List;
import rx.Observable;

public interface CategoryContract {
    interface CategoryView extends BaseView {
        void onMediaTypes(NbybHttpResponse<mediatype_mediaTypeList> rps);

        /**
         * parentId is not a parameter of any request or load method in this contract, so whatever
         * fills it is chosen outside these signatures.
         */
        void onPstbizList(NbybHttpResponse<List<pstbiz_list>> rps, String parentId);

        void onPageList(NbybHttpResponse<pstbiz_pagelist> rps, String parentId);
    }

    interface CategoryModel extends BaseModel {
        Observable<NbybHttpResponse<mediatype_mediaTypeList>> requestMediaTypes(
                Context context, String pageNumber, String depth, String parentCode, String mediamode, String pageSize);

        Observable<NbybHttpResponse<List<pstbiz_list>>> requestPstbizList(
                Context context, String pstCode, String pageSize, String pstMode, String orderField, String typeCode);

        /**
         * Takes requestPstbizList's five filter Strings plus a leading pageNumber, and returns the
         * paged pstbiz_pagelist wrapper instead of a bare List.
         */
        Observable<NbybHttpResponse<pstbiz_pagelist>> requestPageList(
                Context context, String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode);
    }

    abstract class CategoryPresenter extends BasePresenter<CategoryView, CategoryModel> {

        public abstract void loadPstbizList(String pstCode, String pageSize, String pstMode, String orderField, String typeCode);

        public abstract void loadMediaTypes(String pageNumber, String depth, String parentCode, String mediamode, String pageSize);

        public abstract void loadPageList(String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode);
    }
}
