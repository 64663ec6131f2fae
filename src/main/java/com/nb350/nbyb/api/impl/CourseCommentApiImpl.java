/*
 * Serves the course-detail contract. It posts a course comment and fetches a course's grant, info,
 * materials, chapter list and play URL, its comments and replies, the user's praise state, a
 * pstBizList and a coin price map. Each of the eleven methods runs the same chain: a new service
 * builder from RetrofitManager, the base URL read from ServerUrls per call, and an NbybApiService
 * proxy. The matching ApiParams factory supplies the request parameters, and a new HttpTransformer
 * is composed onto the result. The methods share no state and need no call order.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.CourseDetailContract;
import com.nb350.nbyb.bean.course.eduCom_comList;
import com.nb350.nbyb.bean.course.eduCom_operator;
import com.nb350.nbyb.bean.course.eduCom_reviewList;
import com.nb350.nbyb.bean.course.eduCom_userPraise;
import com.nb350.nbyb.bean.course.edu_cDataInfo;
import com.nb350.nbyb.bean.course.edu_chList;
import com.nb350.nbyb.bean.course.edu_cinfo;
import com.nb350.nbyb.bean.course.edu_grant;
import com.nb350.nbyb.bean.course.edu_playUrl;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Observable;

import java.util.List;
import java.util.Map;

/**
 * Stateless: there are no fields, so one instance can serve any number of requests.
 */
public class CourseCommentApiImpl implements CourseDetailContract.CourseDetailApi {


    /**
     * Same grant request as CourseApiImpl2.getGrant: cid goes to ApiParams.eduGrant and the reply
     * is read as edu_grant.
     */
    @Override
    public Observable<NbybHttpResponse<edu_grant>> getGrant(Context context, String cid) {
        // A fresh service proxy is created on each call instead of being kept in a field. If
        // ServerUrls.getBaseUrl() returns a different value, the next request uses it.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getGrant(ApiParams.eduGrant(cid))
                .compose(new HttpTransformer<>());
    }

    // 发表课程评论 含子评论
    @Override
    public Observable<NbybHttpResponse<eduCom_operator>> getOperator(Context context, String toid, String score, String level, String bizid, String comment, String operator, String cid) {
        // The seven values go to eduComOperator in signature order: toid, score, level, bizid,
        // comment, operator, cid. None is checked or converted here, so score travels as the
        // caller's string, for example "5".
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postCommentOperator(ApiParams.eduComOperator(toid,score,level,bizid,comment,operator,cid))
                .compose(new HttpTransformer<>());
    }

    // 课程评论表
    @Override
    public Observable<NbybHttpResponse<eduCom_comList>> getComments(Context context, String pageNumber, String pageSize, String cid) {
        // pageNumber comes first, then pageSize, then cid, the same order as the signature.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCommentList(ApiParams.eduComList(pageNumber,pageSize,cid))
                .compose(new HttpTransformer<>());
    }

    // 课程评论回复
    @Override
    public Observable<NbybHttpResponse<eduCom_reviewList>> getReviews(Context context, String pageNumber, String pageSize, String cid) {
        // pageNumber comes first, then pageSize and cid.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getReviewList(ApiParams.eduComReviewList(pageNumber,pageSize,cid))
                .compose(new HttpTransformer<>());
    }

    // 课程信息
    @Override
    public Observable<NbybHttpResponse<edu_cinfo>> getCourseInfo(Context context, String cid) {
        // Same eduCourseInfo(cid) request as in CourseApiImpl2, HomeCourseApiImpl and
        // UserApiImpl2.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCourseInfo(ApiParams.eduCourseInfo(cid))
                .compose(new HttpTransformer<>());
    }

    /**
     * The reply is a List of pstbiz_list; CourseApiImpl2.getPbizList builds an identical request.
     */
    @Override
    public Observable<NbybHttpResponse<List<pstbiz_list>>> getPbizList(Context context, String pstCode, String pageSize, String typeCode, String tid) {
        // The third and fourth slots of pstBizList are always null, and typeCode and tid fill the
        // fifth and sixth, as in CourseApiImpl2.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPstbizList(ApiParams.pstBizList(pstCode,pageSize,null,null,typeCode,tid))
                .compose(new HttpTransformer<>());
    }

    // 币的价格表
    @Override
    public Observable<NbybHttpResponse<Map<String, Integer>>> getCoinPrices(Context context) {
        // Takes no arguments besides the Context, and the parameters come wholly from
        // ApiParams.eduMyCourseSimpleSubList(). The reply is a map from String keys to Integer
        // values; UserApiImpl2.getCoinPrices makes the same request.
        return  RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getDayCountMap(ApiParams.eduMyCourseSimpleSubList())
                .compose(new HttpTransformer<>());
    }

    // 课程资料
    @Override
    public Observable<NbybHttpResponse<edu_cDataInfo>> getCourseData(Context context, String cid) {
        // Same course-materials request that CourseApiImpl2 and UserApiImpl2 make with
        // eduCourseDataInfo(cid).
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCourseData(ApiParams.eduCourseDataInfo(cid))
                .compose(new HttpTransformer<>());
    }

    // 课程评论的用户点赞
    @Override
    public Observable<NbybHttpResponse<eduCom_userPraise>> getUserPraise(Context context, String cid) {
        // cid is forwarded unchecked to eduComUserPraise.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getUserPraise(ApiParams.eduComUserPraise(cid))
                .compose(new HttpTransformer<>());
    }

    // 课程大纲列表
    @Override
    public Observable<NbybHttpResponse<edu_chList>> getChapters(Context context, String cid) {
        // The chapter list is requested by cid alone.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getChapterList(ApiParams.eduChapterList(cid))
                .compose(new HttpTransformer<>());
    }

    // 播放地址
    @Override
    public Observable<NbybHttpResponse<edu_playUrl>> getPlayUrl(Context context, String ciid) {
        // ciid is passed through to eduPlayUrl without checks.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPlayUrl(ApiParams.eduPlayUrl(ciid))
                .compose(new HttpTransformer<>());
    }


}
