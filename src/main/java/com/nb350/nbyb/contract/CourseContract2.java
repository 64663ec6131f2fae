/*
 * Feeds a course screen from five model requests, each returning an Observable whose
 * NbybHttpResponse payload type is the argument of one CourseView callback. The pstbiz list,
 * course list and page list loaders take the same Strings as their requests without the Context.
 * onPstbizList and onPageList also receive a type String that no request or load method takes.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.course.edu_cList;
import com.nb350.nbyb.bean.course.edu_topic;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;

import java.util.List;
import java.util.Map;
import rx.Observable;

public interface CourseContract2 {
    interface CourseView extends BaseView {
        void onTopics(NbybHttpResponse<List<edu_topic>> rps);

        /**
         * Takes no argument besides the response, matching the argument-less requestCourseMap and
         * loadCourseMap.
         */
        void onCourseMap(NbybHttpResponse<Map<String, Integer>> rps);

        /**
         * The presenter supplies the type echoed here.
         */
        void onPstbizList(NbybHttpResponse<List<pstbiz_list>> rps, String type);

        void onCourseList(NbybHttpResponse<edu_cList> rps);

        void onPageList(NbybHttpResponse<pstbiz_pagelist> rps, String type);
    }

    interface CourseModel extends BaseModel {
        Observable<NbybHttpResponse<List<edu_topic>>> requestTopics(Context context, String pcode, String remflag);

        Observable<NbybHttpResponse<Map<String, Integer>>> requestCourseMap(Context context);

        /**
         * Four Strings with no pageNumber, so this returns a bare List rather than the paged
         * wrapper of requestPageList.
         */
        Observable<NbybHttpResponse<List<pstbiz_list>>> requestPstbizList(Context context, String pstCode, String pageSize, String typeCode, String tid);

        /**
         * tpcode leads and pageNumber sits second, unlike the page-list requests where pageNumber
         * is first.
         */
        Observable<NbybHttpResponse<edu_cList>> requestCourseList(Context context, String tpcode, String pageNumber, String mcode, String pageSize, String childcode);

        /**
         * Extends the seven-value page-list shape of CategoryContract with tid, periodType and
         * childCode, all positional Strings.
         */
        Observable<NbybHttpResponse<pstbiz_pagelist>> requestPageList(Context context, String pageNumber, String pstCode, String pageSize, String pstMode, String orderField,
                                                               String typeCode, String tid, String periodType, String childCode);
    }

    abstract class CoursePresenter extends BasePresenter<CourseView, CourseModel> {

        public abstract void loadTopics(String userId, String token);

        public abstract void loadCourseMap();

        public abstract void loadPstbizList(String pstCode, String pageSize, String typeCode, String tid);

        public abstract void loadCourseList(String tpcode, String pageNumber, String mcode, String pageSize, String childcode);

        public abstract void loadPageList(String pageNumber, String pstCode, String pageSize, String pstMode, String orderField,
                                          String typeCode, String tid, String periodType, String childCode);
    }
}
