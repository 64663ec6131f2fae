/*
 * Declares the course MVP contract, covering topics, course info, subscriptions, meal lists,
 * course lists, per-category counts, paged and biz listings, chapters and play URLs. A
 * CoursePresenter implementation issues CourseModel fetches, each returning an rx Observable of
 * NbybHttpResponse, and hands the results to the CourseView callbacks. The three count fetches
 * share the Map<String, Integer> payload type, so onCountMap, onCountMapAll and onCountMapByUser
 * are told apart only by which callback is called, not by type.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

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
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;

import java.util.List;
import java.util.Map;
import rx.Observable;

public interface CourseContract{

    interface CourseView extends BaseView {

        void onTopics(NbybHttpResponse<List<edu_topic>> resp);

        void onCourseInfo(NbybHttpResponse<edu_cinfo> resp);


        void onSubInfo(NbybHttpResponse<edu_sub> resp);

        void onMealList(NbybHttpResponse<List<edu_mealList>> resp);

        void onCourseList(NbybHttpResponse<edu_cList> resp);

        void onCountMap(NbybHttpResponse<Map<String, Integer>> resp);

        void onCountMapAll(NbybHttpResponse<Map<String, Integer>> resp);

        void onCountMapByUser(NbybHttpResponse<Map<String, Integer>> resp);

        /**
         * The extra type String lets one callback serve several listings. It is not part of the
         * response, so the presenter has to pass it alongside.
         */
        void onPageList(NbybHttpResponse<pstbiz_pagelist> resp, String type);

        void onPlayUrl(NbybHttpResponse<edu_playUrl> resp);

        void onChapterList(NbybHttpResponse<edu_chList> resp);

        void onMySubs(NbybHttpResponse<List<edu_mySub>> resp);

        /**
         * This follows the same pattern as onPageList: type is passed beside the response so the
         * listings can be told apart.
         */
        void onBizList(NbybHttpResponse<List<pstbiz_list>> bean, String type);
    }

    abstract class CoursePresenter extends BasePresenter<CourseView, CourseModel> {

        public abstract void requestTopic(String topicid);

        /**
         * The five Strings follow fetchSubInfo's order. cmid and cid are adjacent, so a
         * swap compiles silently.
         */
        public abstract void requestCourseSub(String uid, String ciids, String subType, String cmid, String cid);

        public abstract void requestSubscribe(String courseid);

        /**
         * Its parameters match fetchCourseList's tpcode, pageNumber, mcode and pageSize in name
         * and order.
         */
        public abstract void requestCourseList(String tpcode, String pageNumber, String mcode, String pageSize);

        /**
         * It takes no arguments; of the count fetches, only fetchCountMapAll needs nothing beyond
         * a Context.
         */
        public abstract void requestCategoryCount();

        /**
         * Its four parameters match fetchBizList's pstCode, pageSize, typeCode and tid in name and
         * order, not fetchPageList's.
         */
        public abstract void requestCoursePage(String pstCode,String pageSize,String typeCode,String tid);

        public abstract void requestChapterList(String cid);

        public abstract void requestPlayUrl(String ciid);

        public abstract void requestMySub();

        public abstract void requestCourseInfo(String uid);

        public abstract void requestTopicList();

        public abstract void requestMealList(String uid);

        /**
         * It has the same eight parameters, in the same order, as fetchPageList. All are Strings,
         * so swapping pageNumber and pageSize compiles without error.
         */
        public abstract void requestPageList(String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode, String tid, String periodType);
    }

    interface CourseModel extends BaseModel {

        /**
         * Like fetchCountMap, it takes a cid and emits a Map<String, Integer>; the two share
         * parameter and payload types and differ here only in name.
         */
        Observable<NbybHttpResponse<Map<String, Integer>>> fetchCountMapByUser(Context context,String cid);

        Observable<NbybHttpResponse<List<edu_topic>>> fetchTopics(Context context);

        Observable<NbybHttpResponse<Map<String, Integer>>> fetchCountMapAll(Context context);

        Observable<NbybHttpResponse<List<edu_mealList>>> fetchMealList(Context context,String cid);

        /**
         * It is shorter than fetchPageList, having no pageNumber, pstMode, orderField or
         * periodType.
         */
        Observable<NbybHttpResponse<List<pstbiz_list>>> fetchBizList(Context context,String pstCode,String pageSize,String typeCode,String tid);

        Observable<NbybHttpResponse<edu_cinfo>> fetchCourseInfo(Context context,String cid);

        Observable<NbybHttpResponse<Map<String, Integer>>> fetchCountMap(Context context,String cid);

        Observable<NbybHttpResponse<edu_cList>> fetchCourseList(Context context,String tpcode,String pageNumber,String mcode,String pageSize);

        Observable<NbybHttpResponse<edu_sub>> fetchSubInfo(Context context,String uid,String ciids,String subType,String cmid,String cid);

        /**
         * It takes nine Strings after the Context, and its pstbiz_pagelist payload is the type
         * onPageList receives.
         */
        Observable<NbybHttpResponse<pstbiz_pagelist>> fetchPageList(Context context,String pageNumber,String pstCode,String pageSize,String pstMode,String orderField,String typeCode,String tid,String periodType);

        Observable<NbybHttpResponse<List<edu_mySub>>> fetchMySubs(Context context);

        Observable<NbybHttpResponse<edu_playUrl>> fetchPlayUrl(Context context,String ciid);

        Observable<NbybHttpResponse<edu_chList>> fetchChapterList(Context context,String cid);
    }


}
