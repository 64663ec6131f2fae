/*
 * Backs the course-attention contract with six requests: an attention operation, the course grant,
 * the attention flag, course info, a pstBizList query and course materials. Every method follows
 * one path. RetrofitManager gives a new service builder for the Context, and the base URL is read
 * from ServerUrls on each call. An NbybApiService is then created, ApiParams turns the arguments
 * into request parameters, and the result is composed with a fresh HttpTransformer. The class
 * keeps no state, so the calls may come in any order.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.CourseAttentionContract;
import com.nb350.nbyb.bean.course.edu_cDataInfo;
import com.nb350.nbyb.bean.course.edu_cinfo;
import com.nb350.nbyb.bean.course.edu_grant;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.attention_attentionOperator;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Observable;

import java.util.List;

/**
 * Holds no fields; each method builds its own service and returns a new Observable, and nothing is
 * cached between calls.
 */
public class CourseApiImpl2 implements CourseAttentionContract.CourseAttentionApi {


    // 课程关注
    @Override
    public Observable<NbybHttpResponse<attention_attentionOperator>> getAttentionOperator(Context context, String teacherUid, String operator) {
        // teacherUid and operator go to attentionOperator in that order. operator is not checked
        // here, so any string the caller gives is sent.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getAttentionOperator(ApiParams.attentionOperator(teacherUid,operator))
                .compose(new HttpTransformer<>());
    }

    /**
     * Requests the grant for course cid through ApiParams.eduGrant, with the reply read as
     * edu_grant; CourseCommentApiImpl builds the same request.
     */
    @Override
    public Observable<NbybHttpResponse<edu_grant>> getGrant(Context context, String cid) {
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getGrant(ApiParams.eduGrant(cid))
                .compose(new HttpTransformer<>());
    }

    // 课程关注状态
    @Override
    public Observable<NbybHttpResponse<String>> getAttentionStatus(Context context, String tid) {
        // The status comes back as a plain String and is not parsed here. The query is built by
        // roomAttentionFlag from tid.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getFlagText(ApiParams.roomAttentionFlag(tid))
                .compose(new HttpTransformer<>());
    }

    // 课程信息
    @Override
    public Observable<NbybHttpResponse<edu_cinfo>> getCourseInfo(Context context, String cid) {
        // The same request is built in CourseCommentApiImpl, HomeCourseApiImpl and UserApiImpl2,
        // each through ApiParams.eduCourseInfo(cid).
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCourseInfo(ApiParams.eduCourseInfo(cid))
                .compose(new HttpTransformer<>());
    }

    /**
     * Returns a List of pstbiz_list; pstCode and pageSize fill the first two slots of pstBizList.
     */
    @Override
    public Observable<NbybHttpResponse<List<pstbiz_list>>> getPbizList(Context context, String pstCode, String pageSize, String typeCode, String tid) {
        // The third and fourth slots of pstBizList are always null, and typeCode and tid fill the
        // fifth and sixth.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPstbizList(ApiParams.pstBizList(pstCode,pageSize,null,null,typeCode,tid))
                .compose(new HttpTransformer<>());
    }

    // 课程资料
    @Override
    public Observable<NbybHttpResponse<edu_cDataInfo>> getCourseData(Context context, String cid) {
        // cid is passed to eduCourseDataInfo as is.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCourseData(ApiParams.eduCourseDataInfo(cid))
                .compose(new HttpTransformer<>());
    }


}
