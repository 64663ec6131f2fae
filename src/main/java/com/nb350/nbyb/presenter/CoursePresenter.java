package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.course.edu_cList;
import com.nb350.nbyb.bean.course.edu_chList;
import com.nb350.nbyb.bean.course.edu_cinfo;
import com.nb350.nbyb.bean.course.edu_mealList;
import com.nb350.nbyb.bean.course.edu_mySub;
import com.nb350.nbyb.bean.course.edu_playUrl;
import com.nb350.nbyb.bean.course.edu_sub;
import com.nb350.nbyb.bean.course.edu_topic;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.contract.CourseContract;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

import java.util.List;
import java.util.Map;

/**
 * Presenter for the course screens. Every request follows one pattern: the model call is
 * registered through addSubscription, a success goes to one view callback, and onCookieReady
 * re-runs the same request with the arguments the anonymous subscriber captured.
 */
public class CoursePresenter extends CourseContract.CoursePresenter {

    @Override
    public void requestCategoryCount() {

        // Unlike most requests here, failures also reach onTopics, so the view must check ok
        // before reading any data.
        addSubscription(model.fetchTopics(context)
                .subscribe(new ResponseSubscriber<List<edu_topic>>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<List<edu_topic>> response) {

                        view.onTopics(response);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        // Only ok and msg are set on this response. The view gets the server's
                        // error text and nothing else.
                        NbybHttpResponse<List<edu_topic>> response = new NbybHttpResponse<>();
                        response.ok = false;
                        response.msg = exception.errorMessage;
                        view.onTopics(response);

                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<List<edu_topic>> response) {
                        // Runs again once the cookie is ready, and ignores the response it is
                        // passed. No attempt count is kept, so each onCookieReady call starts one
                        // more identical request.
                        requestCategoryCount();
                    }
                })
        );
    }

    @Override
    public void requestCoursePage(String pmflg, String key, String key4psn, String pzone) {

        // The result is forwarded unchanged. pmflg is handed back with it so the view can match
        // the list to the flag it asked for.
        addSubscription(model.fetchBizList(context, pmflg, key, key4psn, pzone)
                .subscribe(new ResponseSubscriber<List<pstbiz_list>>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<List<pstbiz_list>> response) {

                        view.onBizList(response, pmflg);
                    }

                    @Override
                    public void onFailure(ApiException exception) {

                        // On failure onBizList is never called; only showMessage is.
                        view.showMessage(exception);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<List<pstbiz_list>> response) {
                        // The captured arguments are reused, so the retry repeats exactly the same
                        // query.
                        requestCoursePage(pmflg, key, key4psn, pzone);
                    }
                })
        );
    }

    @Override
    public void requestPageList(String pmflg, String key, String key4psn, String pzone, String mpc, String psts, String ftbiz, String fields) {
        // key, not pmflg, is handed back with the page list. The other seven arguments are passed
        // to the model as given, with no defaults filled in.
        addSubscription(model.fetchPageList(context, pmflg, key, key4psn, pzone, mpc, psts, ftbiz, fields)
                .subscribe(new ResponseSubscriber<pstbiz_pagelist>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<pstbiz_pagelist> response) {

                        view.onPageList(response, key);
                    }

                    @Override
                    public void onFailure(ApiException exception) {

                        view.showMessage(exception);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> response) {
                        // All eight original arguments are resent unchanged.
                        requestPageList(pmflg, key, key4psn, pzone, mpc, psts, ftbiz, fields);
                    }
                })
        );
    }

    @Override
    public void requestCourseSub(String author, String attr, String condition1, String page, String pagesize) {
        // Paging values arrive as strings and are passed through unparsed. Failures go to
        // showMessage rather than onSubInfo.
        addSubscription(model.fetchSubInfo(context, author, attr, condition1, page, pagesize)
                .subscribe(new ResponseSubscriber<edu_sub>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<edu_sub> response) {
                        view.onSubInfo(response);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        view.showMessage(exception);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<edu_sub> response) {
                        requestCourseSub(author, attr, condition1, page, pagesize);
                    }
                })
        );
    }

    @Override
    public void requestPlayUrl(String cid) {
        // Fetches the play URL for course cid. The retry requests the same cid.
        addSubscription(model.fetchPlayUrl(context, cid)
                .subscribe(new ResponseSubscriber<edu_playUrl>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<edu_playUrl> response) {

                        view.onPlayUrl(response);
                    }

                    @Override
                    public void onFailure(ApiException exception) {

                        view.showMessage(exception);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<edu_playUrl> response) {
                        requestPlayUrl(cid);
                    }
                })
        );
    }

    @Override
    public void requestCourseInfo(String cid) {

        // This calls fetchCourseInfo for cid and delivers the result to onCourseInfo.
        addSubscription(model.fetchCourseInfo(context, cid)
                .subscribe(new ResponseSubscriber<edu_cinfo>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<edu_cinfo> response) {

                        view.onCourseInfo(response);
                    }

                    @Override
                    public void onFailure(ApiException exception) {

                        view.showMessage(exception);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<edu_cinfo> response) {
                        requestCourseInfo(cid);
                    }
                })
        );
    }

    @Override
    public void requestMySub() {
        addSubscription(model.fetchMySubs(context)
                .subscribe(new ResponseSubscriber<List<edu_mySub>>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<List<edu_mySub>> response) {

                        view.onMySubs(response);
                    }

                    @Override
                    public void onFailure(ApiException exception) {

                        view.showMessage(exception);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<List<edu_mySub>> response) {
                        requestMySub();
                    }
                })
        );
    }

    @Override
    public void requestSubscribe(String cid) {

        // This calls fetchCountMapByUser and delivers the string-to-integer map to onCountMap.
        addSubscription(model.fetchCountMapByUser(context, cid)
                .subscribe(new ResponseSubscriber<Map<String, Integer>>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<Map<String, Integer>> response) {

                        view.onCountMap(response);

                    }

                    @Override
                    public void onFailure(ApiException exception) {

                        view.showMessage(exception);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<Map<String, Integer>> response) {
                        requestSubscribe(cid);
                    }
                })
        );
    }

    @Override
    public void requestMealList(String cid) {

        // This calls fetchCountMap and delivers the map to onCountMapByUser.
        addSubscription(model.fetchCountMap(context, cid)
                .subscribe(new ResponseSubscriber<Map<String, Integer>>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<Map<String, Integer>> response) {

                        view.onCountMapByUser(response);
                    }

                    @Override
                    public void onFailure(ApiException exception) {

                        view.showMessage(exception);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<Map<String, Integer>> response) {
                        requestMealList(cid);
                    }
                })
        );
    }

    @Override
    public void requestTopicList() {

        // Takes no arguments. fetchCountMapAll's result goes to onCountMapAll.
        addSubscription(model.fetchCountMapAll(context)
                .subscribe(new ResponseSubscriber<Map<String, Integer>>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<Map<String, Integer>> response) {

                        view.onCountMapAll(response);
                    }

                    @Override
                    public void onFailure(ApiException exception) {

                        view.showMessage(exception);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<Map<String, Integer>> response) {

                        requestTopicList();
                    }
                })
        );
    }

    @Override
    public void requestChapterList(String tid) {

        // tid is passed to fetchMealList, and the list is delivered to onMealList.
        addSubscription(model.fetchMealList(context, tid)
                .subscribe(new ResponseSubscriber<List<edu_mealList>>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<List<edu_mealList>> response) {

                        view.onMealList(response);
                    }

                    @Override
                    public void onFailure(ApiException exception) {

                        view.showMessage(exception);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<List<edu_mealList>> response) {

                        requestChapterList(tid);
                    }
                })
        );

    }

    @Override
    public void requestTopic(String cid) {

        // This calls fetchChapterList for cid and delivers the result to onChapterList.
        addSubscription(model.fetchChapterList(context, cid)
                .subscribe(new ResponseSubscriber<edu_chList>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<edu_chList> response) {

                        view.onChapterList(response);

                    }

                    @Override
                    public void onFailure(ApiException exception) {

                        view.showMessage(exception);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<edu_chList> response) {

                        requestTopic(cid);
                    }
                })
        );

    }

    @Override
    public void requestCourseList(String topic, String pagesize, String pageNo, String attrs) {

        // pagesize and pageNo are strings passed straight to the model. A retry resends the same
        // page, so the view receives that page again.
        addSubscription(model.fetchCourseList(context, topic, pagesize, pageNo, attrs)
                .subscribe(new ResponseSubscriber<edu_cList>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<edu_cList> response) {

                        view.onCourseList(response);
                    }

                    @Override
                    public void onFailure(ApiException exception) {

                        view.showMessage(exception);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<edu_cList> response) {
                        requestCourseList(topic, pagesize, pageNo, attrs);
                    }
                })

        );
    }
}
