package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.CourseListContract;
import com.nb350.nbyb.bean.course.edu_cinfo;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Observable;

public class HomeCourseApiImpl implements CourseListContract.CourseListApi {

    // 分页查询
    @Override
    public Observable<NbybHttpResponse<pstbiz_pagelist>> getCoursePage(Context context, String topA, String topB, String curId, String lesson, String type) {
        // Slot order here differs from the signature: lesson first, topA second, type third, curId
        // fifth, topB sixth. Every other slot is null.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPageList(ApiParams.pstBizPageList(lesson,topA,type,null,curId,topB,null,null,null,null))
                .compose(new HttpTransformer<>());
    }

    // 课程信息
    @Override
    public Observable<NbybHttpResponse<edu_cinfo>> getCourseInfo(Context context, String menuId) {
        // menuId is sent to eduCourseInfo without checks.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCourseInfo(ApiParams.eduCourseInfo(menuId))
                .compose(new HttpTransformer<>());
    }
}
