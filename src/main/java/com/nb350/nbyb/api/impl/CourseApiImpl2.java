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
 * Each method sends one request. getCourseInfo, getCourseData and getPbizList issue the same calls
 * as in CourseCommentApiImpl.
 */
public class CourseApiImpl2 implements CourseAttentionContract.CourseAttentionApi {


    // 课程关注
    @Override
    public Observable<NbybHttpResponse<attention_attentionOperator>> getAttentionOperator(Context context, String menuId, String type) {
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getAttentionOperator(ApiParams.attentionOperator(menuId,type))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<edu_grant>> getGrant(Context context, String menuId) {
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getGrant(ApiParams.eduGrant(menuId))
                .compose(new HttpTransformer<>());
    }

    // 课程关注状态
    @Override
    public Observable<NbybHttpResponse<String>> getAttentionStatus(Context context, String menuId) {
        // The status comes back as a plain String and is not parsed here. The query is built by
        // roomAttentionFlag from menuId.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getFlagText(ApiParams.roomAttentionFlag(menuId))
                .compose(new HttpTransformer<>());
    }

    // 课程信息
    @Override
    public Observable<NbybHttpResponse<edu_cinfo>> getCourseInfo(Context context, String id) {
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCourseInfo(ApiParams.eduCourseInfo(id))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<List<pstbiz_list>>> getPbizList(Context context, String type, String partner, String dCur, String dNext) {
        // The third and fourth slots of pstBizList are always null, and dCur and dNext fill the
        // fifth and sixth. HomePageApiImpl puts its dCur in the sixth slot instead.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPstbizList(ApiParams.pstBizList(type,partner,null,null,dCur,dNext))
                .compose(new HttpTransformer<>());
    }

    // 课程资料
    @Override
    public Observable<NbybHttpResponse<edu_cDataInfo>> getCourseData(Context context, String sid) {
        // sid is passed to eduCourseDataInfo as is.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCourseData(ApiParams.eduCourseDataInfo(sid))
                .compose(new HttpTransformer<>());
    }


}
