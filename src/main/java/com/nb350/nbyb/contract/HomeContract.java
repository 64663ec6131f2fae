/*
 * Declares the home-screen contract. The model returns RxJava Observables of NbybHttpResponse for
 * media type lists, paged post lists and unpaged post lists. The view receives each response
 * through its own callback, and the presenter exposes matching load methods without the Context.
 * Every model method takes an Android Context first and all other arguments as Strings, so
 * argument order alone keeps each value in its slot.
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

public interface HomeContract {

    interface HomeModel extends BaseModel {

        Observable<NbybHttpResponse<mediatype_mediaTypeList>> getMediaTypeList(
                Context context,
                String pageNumber,
                String depth,
                String parentCode,
                String mediamode,
                String pageSize
        );


        /**
         * All nine parameters are Strings, including paging. The order
         * matches loadPageList, so forwarding stays positional and a swap is not caught by the
         * compiler.
         */
        Observable<NbybHttpResponse<pstbiz_pagelist>> getPageList(
                Context context,
                String pageNumber,
                String pstCode,
                String pageSize,
                String pstMode,
                String orderField,
                String typeCode,
                String tid,
                String periodType
        );


        /**
         * Takes the getPageList arguments minus pageNumber and periodType, with the remaining six
         * in the same relative order. It returns a plain List rather than a paging bean.
         */
        Observable<NbybHttpResponse<List<pstbiz_list>>> getPstList(
                Context context,
                String pstCode,
                String pageSize,
                String pstMode,
                String orderField,
                String typeCode,
                String tid
        );

    }


    interface HomeView extends BaseView {

        void onMediaTypeList(NbybHttpResponse<mediatype_mediaTypeList> response);


        /**
         * The mode argument lets one callback serve several post-list requests. Because those
         * responses share one type, the view could not otherwise tell them apart.
         */
        void onPstList(
                NbybHttpResponse<List<pstbiz_list>> response,
                String mode
        );


        void onPageList(NbybHttpResponse<pstbiz_pagelist> response);

    }


    abstract class HomePresenter extends BasePresenter<HomeView, HomeModel> {


        /**
         * Same order as getMediaTypeList without the Context. Here pageNumber comes first and
         * pageSize last, whereas in getPageList pageSize sits third, so the two lists cannot be
         * forwarded the same way.
         */
        public abstract void loadMediaTypeList(
                String pageNumber,
                String depth,
                String parentCode,
                String mediamode,
                String pageSize
        );


        public abstract void loadPageList(
                String pageNumber,
                String pstCode,
                String pageSize,
                String pstMode,
                String orderField,
                String typeCode,
                String tid,
                String periodType
        );


        /**
         * The pstCode given here is the one onPstList should receive with the matching response.
         */
        public abstract void loadPstList(
                String pstCode,
                String pageSize,
                String pstMode,
                String orderField,
                String typeCode,
                String tid
        );

    }

}
