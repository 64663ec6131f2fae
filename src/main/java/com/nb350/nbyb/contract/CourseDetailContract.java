/*
 * Serves the course detail page: course info and data, coin prices, chapters, a chapter's play
 * url, the user's praise, the grant, comments, reviews, a promoted list and a comment operation.
 * Presenter methods return void, and each api response type has a matching view callback. Most
 * presenter methods take the same strings in the same order as their api counterpart after the
 * Context, so results come back only through these callbacks.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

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
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;

import java.util.List;
import java.util.Map;
import rx.Observable;

/**
 * 课程详情页 契约
 */
public interface CourseDetailContract {

    interface CourseDetailView extends BaseView {
        void onCourseInfoLoaded(NbybHttpResponse<edu_cinfo> data);
        void onCourseDataLoaded(NbybHttpResponse<edu_cDataInfo> data);
        /**
         * Coin prices arrive as a map from string keys to integer values, the same shape
         * PurchaseContract's getCoinPrices returns.
         */
        void onCoinPricesLoaded(NbybHttpResponse<Map<String, Integer>> data);
        void onChaptersLoaded(NbybHttpResponse<edu_chList> data);
        void onPlayUrlLoaded(NbybHttpResponse<edu_playUrl> data);
        void onPraiseLoaded(NbybHttpResponse<eduCom_userPraise> data);
        void onGrantLoaded(NbybHttpResponse<edu_grant> data);
        void onCommentsLoaded(NbybHttpResponse<eduCom_comList> data);
        void onReviewsLoaded(NbybHttpResponse<eduCom_reviewList> data);
        /**
         * The courseId string comes back beside the list.
         */
        void onPbizListLoaded(NbybHttpResponse<List<pstbiz_list>> data, String courseId);
        /**
         * A type string comes back beside the operation result.
         */
        void onOperatorResult(NbybHttpResponse<eduCom_operator> data, String type);
    }

    abstract class CourseDetailPresenter extends BasePresenter<CourseDetailView, CourseDetailApi> {
        /**
         * The single-id loaders take a cid; loadPlayUrl is the one keyed by ciid, matching
         * getPlayUrl.
         */
        public abstract void loadCourseInfo(String cid);
        public abstract void loadCourseData(String cid);
        /**
         * loadCoinPrices takes no argument, since getCoinPrices needs only a Context.
         */
        public abstract void loadCoinPrices();
        public abstract void loadChapters(String cid);
        public abstract void loadPlayUrl(String ciid);
        public abstract void loadPraise(String cid);
        public abstract void loadGrant(String cid);
        /**
         * Comments and reviews page the same way: pageNumber, pageSize, then cid, in the order
         * getComments and getReviews take them.
         */
        public abstract void loadComments(String pageNumber, String pageSize, String cid);
        public abstract void loadReviews(String pageNumber, String pageSize, String cid);
        /**
         * The four strings are in getPbizList's order after the Context: pstCode, pageSize,
         * typeCode, tid.
         */
        public abstract void loadPbizList(String pstCode, String pageSize, String typeCode, String tid);
        /**
         * The seven values go to getOperator in this order.
         */
        public abstract void loadOperator(String toid, String score, String level, String bizid, String comment, String operator, String cid);
    }

    /**
     * Every call takes a Context first and returns an rx Observable of an NbybHttpResponse.
     */
    interface CourseDetailApi extends BaseModel {
        Observable<NbybHttpResponse<edu_cinfo>> getCourseInfo(Context context, String cid);
        Observable<NbybHttpResponse<edu_cDataInfo>> getCourseData(Context context, String cid);
        Observable<NbybHttpResponse<Map<String, Integer>>> getCoinPrices(Context context);
        Observable<NbybHttpResponse<edu_chList>> getChapters(Context context, String cid);
        Observable<NbybHttpResponse<edu_playUrl>> getPlayUrl(Context context, String ciid);
        Observable<NbybHttpResponse<eduCom_userPraise>> getUserPraise(Context context, String cid);
        Observable<NbybHttpResponse<edu_grant>> getGrant(Context context, String cid);
        /**
         * Like getReviews, paging values are strings and cid comes last.
         */
        Observable<NbybHttpResponse<eduCom_comList>> getComments(Context context, String pageNumber, String pageSize, String cid);
        /**
         * pageNumber and pageSize are strings, so numbers must be formatted first, for example "1" and
         * "10".
         */
        Observable<NbybHttpResponse<eduCom_reviewList>> getReviews(Context context, String pageNumber, String pageSize, String cid);
        Observable<NbybHttpResponse<List<pstbiz_list>>> getPbizList(Context context, String pstCode, String pageSize, String typeCode, String tid);
        /**
         * Returns eduCom_operator, the type onOperatorResult receives together with its type
         * string.
         */
        Observable<NbybHttpResponse<eduCom_operator>> getOperator(Context context, String toid, String score, String level, String bizid, String comment, String operator, String cid);
    }
}
