/*
 * Loads data for the course list: a paged listing through ApiParams.pstBizPageList, and
 * single-course info through eduCourseInfo. Both methods get a builder from RetrofitManager with
 * the caller's Context and create a new NbybApiService on the base URL from ServerUrls. Each
 * composes the reply with an HttpTransformer and leaves subscribing to the caller.
 */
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

/**
 * Has no fields; the two requests are independent and may be made in any order.
 */
public class HomeCourseApiImpl implements CourseListContract.CourseListApi {

    // 分页查询
    @Override
    public Observable<NbybHttpResponse<pstbiz_pagelist>> getCoursePage(Context context, String pstCode, String typeCode, String orderField, String pageNumber, String pageSize) {
        // Slot order here differs from the signature: pageNumber first, pstCode second, pageSize
        // third, orderField fifth, typeCode sixth. Every other slot is null.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPageList(ApiParams.pstBizPageList(pageNumber,pstCode,pageSize,null,orderField,typeCode,null,null,null,null))
                .compose(new HttpTransformer<>());
    }

    // 课程信息
    @Override
    public Observable<NbybHttpResponse<edu_cinfo>> getCourseInfo(Context context, String cid) {
        // cid is sent to eduCourseInfo without checks.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCourseInfo(ApiParams.eduCourseInfo(cid))
                .compose(new HttpTransformer<>());
    }
}
