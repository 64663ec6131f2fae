/*
 * Fetches course-page data through the inherited model and hands each outcome to a matching view
 * callback. Every method subscribes to one model request and registers that subscription with
 * addSubscription. A failure becomes a new NbybHttpResponse with ok set to false and msg copied
 * from the ApiException, and it goes to the same view callback as a success. The view therefore
 * tells the two apart only by response.ok. When onCookieReady is called, each method calls itself
 * again with the arguments it was given, which issues a fresh request.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.course.edu_cList;
import com.nb350.nbyb.bean.course.edu_topic;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.contract.CourseContract2;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

import java.util.List;
import java.util.Map;

public class CoursePresenter2 extends CourseContract2.CoursePresenter {

    /**
     * All nine arguments go to model.requestPageList in the order received. No defaults or checks
     * are added, so null or empty strings reach the model as they are.
     */
    @Override
    public void loadPageList(String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode, String tid, String periodType, String childCode) {
        addSubscription(model.requestPageList(context, pageNumber, pstCode, pageSize, pstMode, orderField, typeCode, tid, periodType, childCode).subscribe(new ResponseSubscriber<pstbiz_pagelist>() {
            @Override
            public void onSuccess(NbybHttpResponse<pstbiz_pagelist> response) {
                // pstCode is passed back with the response on success and on failure alike.
                // The view therefore always receives the key the request was made with.
                view.onPageList(response, pstCode);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> response) {
                // Each call here builds a new subscriber and registers a new subscription. Nothing
                // in this class counts retries, so every further onCookieReady starts one more
                // request.
                loadPageList(pageNumber, pstCode, pageSize, pstMode, orderField, typeCode, tid, periodType, childCode);
            }

            @Override
            public void onFailure(ApiException e) {
                // Only ok and msg are set on the built response. Any payload field keeps whatever
                // NbybHttpResponse's constructor leaves, so the view must check ok before reading
                // it.
                NbybHttpResponse<pstbiz_pagelist> response = new NbybHttpResponse<>();
                response.ok = false;
                response.msg = e.errorMessage;
                view.onPageList(response, pstCode);
            }
        }));
    }

    /**
     * Same flow as loadPageList, with four arguments sent to model.requestPstbizList. The payload
     * is a List of pstbiz_list.
     */
    @Override
    public void loadPstbizList(String pstCode, String pageSize, String typeCode, String tid) {
        addSubscription(model.requestPstbizList(context, pstCode, pageSize, typeCode, tid).subscribe(new ResponseSubscriber<List<pstbiz_list>>() {
            @Override
            public void onSuccess(NbybHttpResponse<List<pstbiz_list>> response) {
                // pstCode is echoed back the same way, so both paths hand the view the pstCode of the
                // request.
                view.onPstbizList(response, pstCode);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<List<pstbiz_list>> response) {
                loadPstbizList(pstCode, pageSize, typeCode, tid);
            }

            @Override
            public void onFailure(ApiException e) {
                NbybHttpResponse<List<pstbiz_list>> response = new NbybHttpResponse<>();
                response.ok = false;
                response.msg = e.errorMessage;
                view.onPstbizList(response, pstCode);
            }
        }));
    }

    /**
     * Unlike the two pstCode loaders, onTopics receives only the response. The view gets no echo
     * of pcode or remflag to match a reply with its request.
     */
    @Override
    public void loadTopics(String pcode, String remflag) {
        addSubscription(model.requestTopics(context, pcode, remflag).subscribe(new ResponseSubscriber<List<edu_topic>>() {
            @Override
            public void onSuccess(NbybHttpResponse<List<edu_topic>> response) {
                view.onTopics(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<List<edu_topic>> response) {
                loadTopics(pcode, remflag);
            }

            @Override
            public void onFailure(ApiException e) {
                NbybHttpResponse<List<edu_topic>> response = new NbybHttpResponse<>();
                response.ok = false;
                response.msg = e.errorMessage;
                view.onTopics(response);
            }
        }));
    }

    /**
     * Takes no arguments, so a retry sends exactly the same request. The payload is a Map from
     * String keys to Integer values.
     */
    @Override
    public void loadCourseMap() {
        addSubscription(model.requestCourseMap(context).subscribe(new ResponseSubscriber<Map<String, Integer>>() {
            @Override
            public void onSuccess(NbybHttpResponse<Map<String, Integer>> response) {
                view.onCourseMap(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<Map<String, Integer>> response) {
                loadCourseMap();
            }

            @Override
            public void onFailure(ApiException e) {
                NbybHttpResponse<Map<String, Integer>> response = new NbybHttpResponse<>();
                response.ok = false;
                response.msg = e.errorMessage;
                view.onCourseMap(response);
            }
        }));
    }

    @Override
    public void loadCourseList(String tpcode, String pageNumber, String mcode, String pageSize, String childcode) {
        // tpcode comes first and pageNumber second here, unlike loadPageList, where pageNumber
        // leads.
        addSubscription(model.requestCourseList(context, tpcode, pageNumber, mcode, pageSize, childcode).subscribe(new ResponseSubscriber<edu_cList>() {
            @Override
            public void onSuccess(NbybHttpResponse<edu_cList> response) {
                view.onCourseList(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<edu_cList> response) {
                // Retried with the captured tpcode, pageNumber, mcode, pageSize and childcode, so
                // the same page is requested again.
                loadCourseList(tpcode, pageNumber, mcode, pageSize, childcode);
            }

            @Override
            public void onFailure(ApiException e) {
                // Built the same way as in the other loaders, so onCourseList receives both real
                // and failed responses.
                NbybHttpResponse<edu_cList> response = new NbybHttpResponse<>();
                response.ok = false;
                response.msg = e.errorMessage;
                view.onCourseList(response);
            }
        }));
    }
}
