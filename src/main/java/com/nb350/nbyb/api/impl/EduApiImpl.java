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

/**
 * Course-side requests: business lists, a count map, course lists, topics and paged lists.
 */
public class EduApiImpl implements CourseContract2.CourseModel {
    /**
     * ApiParams.pstBizList receives uid, pageSize, two nulls, pageNum and pbizTitles across its
     * six positions.
     */
    @Override
    public Observable<NbybHttpResponse<List<pstbiz_list>>> requestPstbizList(Context context, String uid, String pageSize, String pageNum, String pbizTitles) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getPstbizList(ApiParams.pstBizList(uid,pageSize,null,null,pageNum,pbizTitles))
                .compose(new HttpTransformer<>());
    }

    /**
     * The payload maps string keys to integer counts. No caller input is sent beyond what
     * ApiParams.eduMyCourseSimpleSubList builds.
     */
    @Override
    public Observable<NbybHttpResponse<Map<String, Integer>>> requestCourseMap(Context context) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getDayCountMap(ApiParams.eduMyCourseSimpleSubList())
                .compose(new HttpTransformer<>());
    }

    /**
     * The order here is time, dayType, pageNum, pageSize, uId. pageNum comes before pageSize,
     * unlike the favorite and guess lists.
     */
    @Override
    public Observable<NbybHttpResponse<edu_cList>> requestCourseList(Context context, String time, String dayType, String pageNum, String pageSize, String uId) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getCourseList(ApiParams.eduCourseList(time,dayType,pageNum, pageSize,uId))
                .compose(new HttpTransformer<>());
    }

    /**
     * Only pstBizId and pageSize are sent; no page number is passed.
     */
    @Override
    public Observable<NbybHttpResponse<List<edu_topic>>> requestTopics(Context context, String pstBizId, String pageSize) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getTopicPage(ApiParams.eduTopic(pstBizId,pageSize))
                .compose(new HttpTransformer<>());
    }

    /**
     * Nine caller values fill nine of the ten positions of ApiParams.pstBizPageList. The ninth is
     * always null, and typeId goes last.
     */
    @Override
    public Observable<NbybHttpResponse<pstbiz_pagelist>> requestPageList(Context context, String startPn, String sortBy, String tag, String pstBizBigType, String pstBizSubjectId, String uId, String showContent, String showList,String typeId) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getPageList(ApiParams.pstBizPageList(startPn,sortBy, tag,pstBizBigType, pstBizSubjectId,uId,showContent,showList,null,typeId))
                .compose(new HttpTransformer<>());
    }
}
