/*
 * Builds the course-side requests: content lists, a course count map, a paged course list, topics
 * and a paged content list. Each method passes the caller's strings to an ApiParams builder and
 * calls the matching NbybApiService endpoint on a service built against ServerUrls.getBaseUrl().
 * It then returns the Observable with HttpTransformer composed on. The class keeps no state, so
 * the calls need no order, and nothing is subscribed here.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.CourseContract2;
import com.nb350.nbyb.bean.course.edu_cList;
import com.nb350.nbyb.bean.course.edu_topic;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class EduApiImpl implements CourseContract2.CourseModel {
    /**
     * ApiParams.pstBizList receives pstCode, pageSize, two nulls, typeCode and tid across its
     * six positions.
     */
    @Override
    public Observable<NbybHttpResponse<List<pstbiz_list>>> requestPstbizList(Context context, String pstCode, String pageSize, String typeCode, String tid) {
        // The two nulls sit where HomeListApiImpl passes pstMode and orderField, so this list is
        // requested without those two values.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getPstbizList(ApiParams.pstBizList(pstCode,pageSize,null,null,typeCode,tid))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<Map<String, Integer>>> requestCourseMap(Context context) {
        // Only the Context comes in. The parameters come entirely from
        // ApiParams.eduMyCourseSimpleSubList(), and the reply is read as a map from string keys to
        // integers.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getDayCountMap(ApiParams.eduMyCourseSimpleSubList())
                .compose(new HttpTransformer<>());
    }

    /**
     * The order here is tpcode, pageNumber, mcode, pageSize, childcode.
     */
    @Override
    public Observable<NbybHttpResponse<edu_cList>> requestCourseList(Context context, String tpcode, String pageNumber, String mcode, String pageSize, String childcode) {
        // pageNumber and pageSize are not next to each other, so two swapped strings would still
        // compile and land in the wrong fields.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getCourseList(ApiParams.eduCourseList(tpcode,pageNumber,mcode, pageSize,childcode))
                .compose(new HttpTransformer<>());
    }

    /**
     * Only pcode and remflag are sent; no page number is passed.
     */
    @Override
    public Observable<NbybHttpResponse<List<edu_topic>>> requestTopics(Context context, String pcode, String remflag) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getTopicPage(ApiParams.eduTopic(pcode,remflag))
                .compose(new HttpTransformer<>());
    }

    /**
     * Nine caller values fill nine of the ten positions of ApiParams.pstBizPageList. The ninth is
     * always null, and childCode goes last.
     */
    @Override
    public Observable<NbybHttpResponse<pstbiz_pagelist>> requestPageList(Context context, String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode, String tid, String periodType,String childCode) {
        // HistoryApiImpl and SearchApiImpl2 pass null from the seventh position on, while this
        // method also fills tid and periodType there.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getPageList(ApiParams.pstBizPageList(pageNumber,pstCode, pageSize,pstMode, orderField,typeCode,tid,periodType,null,childCode))
                .compose(new HttpTransformer<>());
    }
}
