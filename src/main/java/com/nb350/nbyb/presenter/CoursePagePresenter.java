/*
 * Serves a course list screen. loadCoursePage fetches one page of courses for a code, type, sort
 * field and page, and loadCourseInfo fetches one course by cid. Each subscribes a
 * ResponseSubscriber, registers it with addSubscription, and on onCookieReady repeats itself with
 * the same arguments.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.course.edu_cinfo;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.contract.CourseListContract;

/**
 * loadCoursePage reports failure as a response with ok false, through the same callback as
 * success. loadCourseInfo sends the exception to showMessage instead.
 */
public class CoursePagePresenter extends CourseListContract.CourseListPresenter{
    @Override
    public void loadCoursePage(String pstCode, String typeCode, String orderField, String pageNumber, String pageSize) {
        // orderField is passed through as given; this method does not pick or validate the sort.
        addSubscription(model.getCoursePage(context,pstCode,typeCode,orderField,pageNumber,pageSize).subscribe(new ResponseSubscriber<pstbiz_pagelist>(){

            @Override
            public void onFailure(ApiException e) {
                // The built response has ok false and msg from errorMessage, and its other fields
                // stay at their defaults, so onCoursePageLoaded must check ok before using any
                // other field.
                NbybHttpResponse<pstbiz_pagelist> rs = new NbybHttpResponse<>();
                rs.ok = false;
                rs.msg = e.errorMessage;
                view.onCoursePageLoaded(rs);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> response) {
                // All five paging and filter arguments are reused, so the retry asks for the same
                // page and sort order.
                loadCoursePage(pstCode,typeCode,orderField,pageNumber,pageSize);
            }

            @Override
            public void onSuccess(NbybHttpResponse<pstbiz_pagelist> response) {
                view.onCoursePageLoaded(response);
            }
        }));

    }

    @Override
    public void loadCourseInfo(String cid) {
        // cid is passed to model.getCourseInfo. The result goes to onCourseInfoLoaded.
        addSubscription(model.getCourseInfo(context,cid).subscribe(new ResponseSubscriber<edu_cinfo>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<edu_cinfo> response) {
                loadCourseInfo(cid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<edu_cinfo> response) {
                view.onCourseInfoLoaded(response);
            }
        }));
    }
}
