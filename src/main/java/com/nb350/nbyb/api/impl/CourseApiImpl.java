/*
 * Backs CourseContract.CourseModel with the course-side reads and the subscribe call. Every method
 * follows one chain: RetrofitManager for the context, a service builder set to
 * ServerUrls.getBaseUrl(), an NbybApiService proxy, one endpoint fed by an ApiParams builder, then
 * HttpTransformer for the reply type. Three methods share the getDayCountMap endpoint and differ
 * only in which ApiParams builder supplies the parameters, so each of their replies is a
 * Map<String, Integer>. Several methods pin some ApiParams arguments to null. The class has no
 * fields, so no call depends on another's state.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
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
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.network.retrofit.RetrofitManager;

import rx.Observable;

import java.util.List;
import java.util.Map;

public class CourseApiImpl implements CourseContract.CourseModel {

    /**
     * The user's subscribed meals of one course, as Map<String, Integer>; cid is the course id.
     */
    @Override
    public Observable<NbybHttpResponse<Map<String, Integer>>> fetchCountMap(Context context, String cid) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getDayCountMap(ApiParams.eduMyMealSimpleSubList(cid))
                .compose(new HttpTransformer<Map<String, Integer>>());
    }

    /**
     * Both arguments of ApiParams.eduTopic are null here, so this method gives callers no way to
     * set them. The reply is a List of edu_topic.
     */
    @Override
    public Observable<NbybHttpResponse<List<edu_topic>>> fetchTopics(Context context) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getTopicPage(ApiParams.eduTopic(null,null))
                .compose(new HttpTransformer<List<edu_topic>>());
    }

    /**
     * Forwards cid unchanged to ApiParams.eduCourseInfo and reads one edu_cinfo through
     * getCourseInfo.
     */
    @Override
    public Observable<NbybHttpResponse<edu_cinfo>> fetchCourseInfo(Context context, String cid) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCourseInfo(ApiParams.eduCourseInfo(cid))
                .compose(new HttpTransformer<edu_cinfo>());
    }

    /**
     * ApiParams.pstBizList takes six arguments. The third and fourth are always null here, and
     * typeCode and tid follow them.
     */
    @Override
    public Observable<NbybHttpResponse<List<pstbiz_list>>> fetchBizList(Context context, String pstCode, String pageSize, String typeCode, String tid) {
        // Example: fetchBizList(ctx, "a", "10", "t", "5") calls pstBizList("a", "10", null, null,
        // "t", "5"). pageSize stays in the second slot, right after pstCode.
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPstbizList(ApiParams.pstBizList(pstCode,pageSize,null,null,typeCode, tid))
                .compose(new HttpTransformer<List<pstbiz_list>>());
    }

    /**
     * uid, ciids, subType, cmid and cid are posted via postSub in this order.
     */
    @Override
    public Observable<NbybHttpResponse<edu_sub>> fetchSubInfo(Context context, String uid, String ciids, String subType, String cmid, String cid) {
        // None of the five Strings is checked for null or empty before ApiParams.eduSubscribe
        // receives them. The reply is a single edu_sub.
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postSub(ApiParams.eduSubscribe(uid,ciids,subType,cmid,cid))
                .compose(new HttpTransformer<edu_sub>());
    }

    /**
     * This works like fetchCountMap but without cid: the user's subscribed courses, sent through
     * getDayCountMap.
     */
    @Override
    public Observable<NbybHttpResponse<Map<String, Integer>>> fetchCountMapAll(Context context) {
        // ApiParams.eduMyCourseSimpleSubList takes no arguments, so this request carries only what
        // that builder adds itself.
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getDayCountMap(ApiParams.eduMyCourseSimpleSubList())
                .compose(new HttpTransformer<Map<String, Integer>>());
    }

    /**
     * Eight caller Strings go to ApiParams.pstBizPageList in declared order, followed by two fixed
     * nulls. tid and periodType stay Strings, with no numeric checks.
     */
    @Override
    public Observable<NbybHttpResponse<pstbiz_pagelist>> fetchPageList(Context context, String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode, String tid, String periodType) {
        // Example: fetchPageList(ctx, "1", "p", "20", "m", "o", "t", "9", "2") calls
        // pstBizPageList("1", "p", "20", "m", "o", "t", "9", "2", null, null). The ninth and tenth
        // slots are never filled from here.
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPageList(ApiParams.pstBizPageList(pageNumber, pstCode, pageSize, pstMode, orderField, typeCode, tid, periodType, null, null))
                .compose(new HttpTransformer<pstbiz_pagelist>());
    }

    /**
     * fetchMealList, fetchChapterList and fetchPlayUrl each forward a single id unchanged.
     */
    @Override
    public Observable<NbybHttpResponse<List<edu_mealList>>> fetchMealList(Context context, String cid) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getMealList(ApiParams.eduMealList(cid))
                .compose(new HttpTransformer<List<edu_mealList>>());
    }

    /**
     * ApiParams.eduCourseList gets a fifth argument after pageSize that is always null.
     */
    @Override
    public Observable<NbybHttpResponse<edu_cList>> fetchCourseList(Context context, String tpcode, String pageNumber, String mcode, String pageSize) {
        // tpcode, pageNumber, mcode and pageSize keep their declared order when passed on. The
        // reply is a single edu_cList, not a List.
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCourseList(ApiParams.eduCourseList(tpcode,pageNumber,mcode,pageSize,null))
                .compose(new HttpTransformer<edu_cList>());
    }

    /**
     * The user's subscribed chapters of the course cid names, through getDayCountMap.
     */
    @Override
    public Observable<NbybHttpResponse<Map<String, Integer>>> fetchCountMapByUser(Context context, String cid) {
        // fetchCountMap uses eduMyMealSimpleSubList, while this method uses
        // eduMyChapterSimpleSubList with the same cid. Both still read through getDayCountMap into
        // Map<String, Integer>.
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getDayCountMap(ApiParams.eduMyChapterSimpleSubList(cid))
                .compose(new HttpTransformer<Map<String, Integer>>());
    }

    /**
     * Takes nothing besides context. ApiParams.eduMySubscription() supplies all parameters, and
     * the reply is a List of edu_mySub.
     */
    @Override
    public Observable<NbybHttpResponse<List<edu_mySub>>> fetchMySubs(Context context) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getMySubList(ApiParams.eduMySubscription())
                .compose(new HttpTransformer<List<edu_mySub>>());
    }

    /**
     * The reply is one edu_chList object, whereas fetchMealList returns a List of edu_mealList.
     */
    @Override
    public Observable<NbybHttpResponse<edu_chList>> fetchChapterList(Context context, String cid) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getChapterList(ApiParams.eduChapterList(cid))
                .compose(new HttpTransformer<edu_chList>());
    }

    /**
     * Takes ciid rather than cid and returns one edu_playUrl through getPlayUrl.
     */
    @Override
    public Observable<NbybHttpResponse<edu_playUrl>> fetchPlayUrl(Context context, String ciid) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPlayUrl(ApiParams.eduPlayUrl(ciid))
                .compose(new HttpTransformer<edu_playUrl>());
    }
}
