/*
 * Serves the course list page with two calls: a paged course list built from pstCode, typeCode and
 * orderField, and one course's info by cid. Presenter methods return void, so results reach the
 * screen only through onCoursePageLoaded and onCourseInfoLoaded.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.course.edu_cinfo;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

/**
 * 课程列表页 契约
 */
public interface CourseListContract {

    interface CourseListView extends BaseView {
        void onCoursePageLoaded(NbybHttpResponse<pstbiz_pagelist> data);
        void onCourseInfoLoaded(NbybHttpResponse<edu_cinfo> data);
    }

    abstract class CourseListPresenter extends BasePresenter<CourseListView, CourseListApi> {
        /**
         * The cid goes to getCourseInfo, whose edu_cinfo response is the type onCourseInfoLoaded
         * takes.
         */
        public abstract void loadCourseInfo(String cid);
        /**
         * Same five strings in the same order as getCoursePage; the page values come last here.
         */
        public abstract void loadCoursePage(String pstCode, String typeCode, String orderField, String pageNumber, String pageSize);
    }

    interface CourseListApi extends BaseModel {
        Observable<NbybHttpResponse<edu_cinfo>> getCourseInfo(Context context, String cid);
        /**
         * pageNumber and pageSize are passed as strings, for example "1" and "20".
         */
        Observable<NbybHttpResponse<pstbiz_pagelist>> getCoursePage(Context context, String pstCode, String typeCode, String orderField, String pageNumber, String pageSize);
    }
}
