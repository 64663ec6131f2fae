package com.nb350.nbyb.presenter;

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
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.contract.CourseDetailContract;

import java.util.List;
import java.util.Map;

/**
 * Each method sends one request through the model and registers it with addSubscription. The
 * outcome is routed to the view. When a cookie becomes ready, the same method is called again with
 * the same arguments. Each repeat registers one more subscription, and the response passed to
 * onCookieReady is not used.
 */
public class CourseInfoPresenter extends CourseDetailContract.CourseDetailPresenter{
    @Override
    public void loadCourseData(String courseId) {
        addSubscription(model.getCourseData(context,courseId).subscribe(new ResponseSubscriber<edu_cDataInfo>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            // The view never receives this response. It only sees the result of the repeated
            // request, through onSuccess or onFailure.
            @Override
            public void onCookieReady(NbybHttpResponse<edu_cDataInfo> response) {
                loadCourseData(courseId);
            }

            @Override
            public void onSuccess(NbybHttpResponse<edu_cDataInfo> response) {
                view.onCourseDataLoaded(response);
            }
        }));
    }

    @Override
    public void loadChapters(String chapter_id) {
        addSubscription(model.getChapters(context,chapter_id).subscribe(new ResponseSubscriber<edu_chList>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<edu_chList> response) {
                loadChapters(chapter_id);
            }

            @Override
            public void onSuccess(NbybHttpResponse<edu_chList> response) {
                view.onChaptersLoaded(response);
            }
        }));
    }

    /**
     * phone is sent to the model but is not returned. avatar is passed back to onOperatorResult
     * with the response, so the view receives the value it sent.
     */
    @Override
    public void loadOperator(String nickname, String notename, String sex, String userName, String tel, String avatar, String phone) {
        addSubscription(model.getOperator(context,nickname,notename,sex,userName,tel,avatar,phone).subscribe(new ResponseSubscriber<eduCom_operator>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<eduCom_operator> response) {
                loadOperator(nickname,notename,sex,userName,tel,avatar,phone);
            }

            @Override
            public void onSuccess(NbybHttpResponse<eduCom_operator> response) {
                view.onOperatorResult(response,avatar);
            }
        }));
    }

    @Override
    public void loadComments(String type, String targetId, String cur) {
        addSubscription(model.getComments(context,type,targetId,cur).subscribe(new ResponseSubscriber<eduCom_comList>(){

            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<eduCom_comList> response) {
                loadComments(type,targetId,cur);
            }

            @Override
            public void onSuccess(NbybHttpResponse<eduCom_comList> response) {
                view.onCommentsLoaded(response);
            }

        }));
    }

    /**
     * Requests the play URL for payType. The result goes to onPlayUrlLoaded.
     */
    @Override
    public void loadPlayUrl(String payType) {
        addSubscription(model.getPlayUrl(context,payType).subscribe(new ResponseSubscriber<edu_playUrl>() {

            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<edu_playUrl> response) {
                loadPlayUrl(payType);
            }

            @Override
            public void onSuccess(NbybHttpResponse<edu_playUrl> response) {
                view.onPlayUrlLoaded(response);
            }
        }));
    }

    /**
     * Sends userGrant to model.getCourseInfo. The result goes to onCourseInfoLoaded.
     */
    @Override
    public void loadCourseInfo(String userGrant) {
        addSubscription(model.getCourseInfo(context,userGrant).subscribe(new ResponseSubscriber<edu_cinfo>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<edu_cinfo> response) {
                loadCourseInfo(userGrant);
            }

            @Override
            public void onSuccess(NbybHttpResponse<edu_cinfo> response) {
                view.onCourseInfoLoaded(response);
            }
        }));
    }

    /**
     * Sends userScore to model.getGrant. The result goes to onGrantLoaded.
     */
    @Override
    public void loadGrant(String userScore) {
        addSubscription(model.getGrant(context,userScore).subscribe(new ResponseSubscriber<edu_grant>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<edu_grant> response) {
                loadGrant(userScore);
            }

            @Override
            public void onSuccess(NbybHttpResponse<edu_grant> response) {
                view.onGrantLoaded(response);
            }
        }));
    }

    @Override
    public void loadReviews(String type, String targetId, String cur) {
        addSubscription(model.getReviews(context,type,targetId,cur).subscribe(new ResponseSubscriber<eduCom_reviewList>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<eduCom_reviewList> response) {
                loadReviews(type,targetId,cur);
            }

            @Override
            public void onSuccess(NbybHttpResponse<eduCom_reviewList> response) {
                view.onReviewsLoaded(response);
            }
        }));
    }

    /**
     * Requests model.getUserPraise for mark. The result goes to onPraiseLoaded.
     */
    @Override
    public void loadPraise(String mark) {
        addSubscription(model.getUserPraise(context,mark).subscribe(new ResponseSubscriber<eduCom_userPraise>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<eduCom_userPraise> response) {
                loadPraise(mark);
            }

            @Override
            public void onSuccess(NbybHttpResponse<eduCom_userPraise> response) {
                view.onPraiseLoaded(response);
            }
        }));
    }

    /**
     * The map with Integer values is passed to onCoinPricesLoaded unchanged. No key is read here.
     */
    @Override
    public void loadCoinPrices() {
        addSubscription(model.getCoinPrices(context).subscribe(new ResponseSubscriber<Map<String, Integer>>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            // loadCoinPrices takes no arguments, so the retry is a plain call with nothing to
            // carry over.
            @Override
            public void onCookieReady(NbybHttpResponse<Map<String, Integer>> response) {
                loadCoinPrices();
            }

            @Override
            public void onSuccess(NbybHttpResponse<Map<String, Integer>> response) {
                view.onCoinPricesLoaded(response);
            }
        }));

    }

    /**
     * filterType is passed back to onPbizListLoaded, so the view knows which filter produced each
     * response.
     */
    @Override
    public void loadPbizList(String filterType, String cId, String cur, String size) {
        addSubscription(model.getPbizList(context, filterType, cId, cur, size).subscribe(new ResponseSubscriber<List<pstbiz_list>>(){

            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<List<pstbiz_list>> response) {
                // cur and size are kept, so a retry asks for the same page and page size.
                loadPbizList(filterType, cId, cur, size);
            }

            @Override
            public void onSuccess(NbybHttpResponse<List<pstbiz_list>> response) {
                view.onPbizListLoaded(response,filterType);
            }
        }));
    }



}
