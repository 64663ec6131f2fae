/*
 * Serves the course screens. Each method makes one model request (topics, business lists, page
 * lists, subscription info, play URL, course info, the user's subscriptions, count maps, meal
 * list, chapter list or course list) and hands the response to one view callback. Every request is
 * subscribed with a ResponseSubscriber and registered through addSubscription. Most failures go to
 * view.showMessage, but requestCategoryCount wraps the error into a failed response for onTopics.
 * On onCookieReady each method reissues itself with the same arguments.
 */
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
 * Each call builds its own anonymous subscriber, so overlapping calls run independently. Nothing
 * here orders their responses before they reach the view.
 */
public class CoursePresenter extends CourseContract.CoursePresenter {

    /**
     * Fetches the topic list through fetchTopics and gives it to onTopics. No count is computed in
     * this method.
     */
    @Override
    public void requestCategoryCount() {

        addSubscription(model.fetchTopics(context)
                .subscribe(new ResponseSubscriber<List<edu_topic>>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<List<edu_topic>> response) {

                        view.onTopics(response);
                    }

                    // Failure is reported through onTopics itself, as a new response with ok set
                    // to false and msg set to the exception's errorMessage. The view therefore
                    // reads success and failure from one callback and must check ok before using
                    // the response, because no other field is assigned here.
                    @Override
                    public void onFailure(ApiException exception) {
                        NbybHttpResponse<List<edu_topic>> response = new NbybHttpResponse<>();
                        response.ok = false;
                        response.msg = exception.errorMessage;
                        view.onTopics(response);

                    }

                    // The method calls itself again instead of reusing the response given here.
                    // Each retry adds one more subscription through addSubscription.
                    @Override
                    public void onCookieReady(NbybHttpResponse<List<edu_topic>> response) {
                        requestCategoryCount();
                    }
                })
        );
    }

    @Override
    public void requestCoursePage(String pstCode, String pageSize, String typeCode, String tid) {

        // The result is forwarded unchanged. pstCode is handed back with it so the view can match
        // the list to the flag it asked for.
        addSubscription(model.fetchBizList(context, pstCode, pageSize, typeCode, tid)
                .subscribe(new ResponseSubscriber<List<pstbiz_list>>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<List<pstbiz_list>> response) {

                        view.onBizList(response, pstCode);
                    }

                    // A failure skips onBizList, so a view waiting on a given pstCode gets no
                    // reply for it and only the message is shown.
                    @Override
                    public void onFailure(ApiException exception) {

                        view.showMessage(exception);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<List<pstbiz_list>> response) {
                        requestCoursePage(pstCode, pageSize, typeCode, tid);
                    }
                })
        );
    }

    @Override
    public void requestPageList(String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode, String tid, String periodType) {
        // pstCode, not pageNumber, is handed back with the page list. The other seven arguments are passed
        // to the model as given, with no defaults filled in.
        addSubscription(model.fetchPageList(context, pageNumber, pstCode, pageSize, pstMode, orderField, typeCode, tid, periodType)
                .subscribe(new ResponseSubscriber<pstbiz_pagelist>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<pstbiz_pagelist> response) {

                        view.onPageList(response, pstCode);
                    }

                    @Override
                    public void onFailure(ApiException exception) {

                        view.showMessage(exception);
                    }

                    // The retry passes all eight arguments in the same order, starting with
                    // pageNumber. A change to the signature has to be made in this call as well.
                    @Override
                    public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> response) {
                        requestPageList(pageNumber, pstCode, pageSize, pstMode, orderField, typeCode, tid, periodType);
                    }
                })
        );
    }

    /**
     * Requests subscription info using uid, ciids, subType, cmid and cid exactly as given, and the
     * result goes to onSubInfo.
     */
    @Override
    public void requestCourseSub(String uid, String ciids, String subType, String cmid, String cid) {
        addSubscription(model.fetchSubInfo(context, uid, ciids, subType, cmid, cid)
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
                        requestCourseSub(uid, ciids, subType, cmid, cid);
                    }
                })
        );
    }

    @Override
    public void requestPlayUrl(String ciid) {
        // Fetches the play URL for course ciid. The retry requests the same ciid.
        addSubscription(model.fetchPlayUrl(context, ciid)
                .subscribe(new ResponseSubscriber<edu_playUrl>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<edu_playUrl> response) {

                        view.onPlayUrl(response);
                    }

                    // A playback failure is only shown as a message. onPlayUrl is not called, so
                    // the view gets neither a URL nor a failed response for ciid.
                    @Override
                    public void onFailure(ApiException exception) {

                        view.showMessage(exception);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<edu_playUrl> response) {
                        requestPlayUrl(ciid);
                    }
                })
        );
    }

    /**
     * Same flow as CourseDetailPresenter.loadCourseDetail, but it goes through fetchCourseInfo and
     * onCourseInfo.
     */
    @Override
    public void requestCourseInfo(String cid) {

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

    /**
     * No user id is passed, so the only input the request carries is the context.
     */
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

    /**
     * Calls fetchCountMapByUser for cid and delivers the Map<String, Integer> to onCountMap. No
     * subscribe request is sent by this method.
     */
    @Override
    public void requestSubscribe(String cid) {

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

    /**
     * Calls fetchCountMap for cid and delivers the map to onCountMapByUser. The meal list itself
     * is loaded by requestChapterList.
     */
    @Override
    public void requestMealList(String cid) {

        addSubscription(model.fetchCountMap(context, cid)
                .subscribe(new ResponseSubscriber<Map<String, Integer>>() {
                    // This map goes to onCountMapByUser, while the map from requestSubscribe goes
                    // to onCountMap, so the two results reach different view callbacks.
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

    /**
     * Calls fetchCountMapAll with no arguments other than the context and gives the resulting map
     * to onCountMapAll.
     */
    @Override
    public void requestTopicList() {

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
    public void requestChapterList(String cid) {

        // cid is passed to fetchMealList, and the list is delivered to onMealList.
        addSubscription(model.fetchMealList(context, cid)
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

                        requestChapterList(cid);
                    }
                })
        );

    }

    /**
     * Loads the chapter list for cid through fetchChapterList. The result is a single edu_chList
     * object, not a List, and it is handed to onChapterList.
     */
    @Override
    public void requestTopic(String cid) {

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
    public void requestCourseList(String tpcode, String pageNumber, String mcode, String pageSize) {

        // pageNumber and mcode are strings passed straight to the model. A retry resends the same
        // page, so the view receives that page again.
        addSubscription(model.fetchCourseList(context, tpcode, pageNumber, mcode, pageSize)
                .subscribe(new ResponseSubscriber<edu_cList>() {
                    // The whole edu_cList page goes to onCourseList, and no merging with earlier
                    // pages is done here.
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
                        requestCourseList(tpcode, pageNumber, mcode, pageSize);
                    }
                })

        );
    }
}
