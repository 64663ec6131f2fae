/*
 * Loads the data a course detail screen needs, one request per method, each keyed by its own
 * arguments such as cid, ciid or paging strings. Each method calls the matching model getter with
 * the inherited context, subscribes a ResponseSubscriber and registers it with addSubscription.
 * Failures go to view.showMessage with the ApiException, and successes go to a view callback
 * specific to that method. onCookieReady reissues the same request with the arguments captured
 * from the enclosing call. The methods share no state in this class, so nothing here forces an
 * order on them.
 */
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

public class CourseInfoPresenter extends CourseDetailContract.CourseDetailPresenter{
    @Override
    public void loadCourseData(String cid) {
        // cid is captured by the anonymous subscriber, so the retry in onCookieReady reuses
        // exactly the course requested here.
        addSubscription(model.getCourseData(context,cid).subscribe(new ResponseSubscriber<edu_cDataInfo>() {
            @Override
            public void onFailure(ApiException e) {
                // showMessage receives the ApiException itself, so the view chooses the message
                // text; no response object is built on failure here.
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<edu_cDataInfo> response) {
                loadCourseData(cid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<edu_cDataInfo> response) {
                view.onCourseDataLoaded(response);
            }
        }));
    }

    @Override
    public void loadChapters(String cid) {
        // Chapters are requested separately from course data, and each request has its own
        // subscription, so a failure in one does not stop the other.
        addSubscription(model.getChapters(context,cid).subscribe(new ResponseSubscriber<edu_chList>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<edu_chList> response) {
                loadChapters(cid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<edu_chList> response) {
                // The whole NbybHttpResponse is passed on, not just its payload, so the view reads
                // the result from the response object.
                view.onChaptersLoaded(response);
            }
        }));
    }

    /**
     * cid is sent to the model but is not returned. operator is passed back to onOperatorResult
     * with the response, so the view receives the value it sent.
     */
    @Override
    public void loadOperator(String toid, String score, String level, String bizid, String comment, String operator, String cid) {
        // Seven strings go to model.getOperator after context, in the order received. Reordering
        // them here changes which field each value reaches in the model.
        addSubscription(model.getOperator(context,toid,score,level,bizid,comment,operator,cid).subscribe(new ResponseSubscriber<eduCom_operator>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<eduCom_operator> response) {
                // All seven original arguments are repeated, including operator, so the retried
                // call reports the same operator to the view.
                loadOperator(toid,score,level,bizid,comment,operator,cid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<eduCom_operator> response) {
                view.onOperatorResult(response,operator);
            }
        }));
    }

    @Override
    public void loadComments(String pageNumber, String pageSize, String cid) {
        // pageNumber and pageSize are passed through unchanged as strings, with no range or format
        // check in this method.
        addSubscription(model.getComments(context,pageNumber,pageSize,cid).subscribe(new ResponseSubscriber<eduCom_comList>(){

            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<eduCom_comList> response) {
                // The retry keeps the same page number, so a cookie refresh reloads the page that
                // was asked for rather than advancing.
                loadComments(pageNumber,pageSize,cid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<eduCom_comList> response) {
                view.onCommentsLoaded(response);
            }

        }));
    }

    /**
     * Requests the play URL for ciid. The result goes to onPlayUrlLoaded.
     */
    @Override
    public void loadPlayUrl(String ciid) {
        // ciid, not cid, identifies this request, and it is the only value the retry keeps.
        addSubscription(model.getPlayUrl(context,ciid).subscribe(new ResponseSubscriber<edu_playUrl>() {

            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<edu_playUrl> response) {
                loadPlayUrl(ciid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<edu_playUrl> response) {
                view.onPlayUrlLoaded(response);
            }
        }));
    }

    /**
     * Sends cid to model.getCourseInfo. The result goes to onCourseInfoLoaded.
     */
    @Override
    public void loadCourseInfo(String cid) {
        addSubscription(model.getCourseInfo(context,cid).subscribe(new ResponseSubscriber<edu_cinfo>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<edu_cinfo> response) {
                loadCourseInfo(cid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<edu_cinfo> response) {
                view.onCourseInfoLoaded(response);
            }
        }));
    }

    /**
     * Sends cid to model.getGrant. The result goes to onGrantLoaded.
     */
    @Override
    public void loadGrant(String cid) {
        addSubscription(model.getGrant(context,cid).subscribe(new ResponseSubscriber<edu_grant>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<edu_grant> response) {
                loadGrant(cid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<edu_grant> response) {
                // The grant result is edu_grant and goes to onGrantLoaded with no other argument.
                view.onGrantLoaded(response);
            }
        }));
    }

    @Override
    public void loadReviews(String pageNumber, String pageSize, String cid) {
        // Reviews take the same paging arguments as loadComments but use a separate model call and
        // view callback.
        addSubscription(model.getReviews(context,pageNumber,pageSize,cid).subscribe(new ResponseSubscriber<eduCom_reviewList>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<eduCom_reviewList> response) {
                loadReviews(pageNumber,pageSize,cid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<eduCom_reviewList> response) {
                view.onReviewsLoaded(response);
            }
        }));
    }

    /**
     * Requests model.getUserPraise for cid. The result goes to onPraiseLoaded.
     */
    @Override
    public void loadPraise(String cid) {
        addSubscription(model.getUserPraise(context,cid).subscribe(new ResponseSubscriber<eduCom_userPraise>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<eduCom_userPraise> response) {
                // cid is the only captured value, so the retry requests praise for the same
                // course.
                loadPraise(cid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<eduCom_userPraise> response) {
                view.onPraiseLoaded(response);
            }
        }));
    }

    @Override
    public void loadCoinPrices() {
        // Coin prices come back as a Map from String keys to Integer values and are handed to the
        // view unchanged; no key is read here.
        addSubscription(model.getCoinPrices(context).subscribe(new ResponseSubscriber<Map<String, Integer>>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<Map<String, Integer>> response) {
                // There are no arguments to capture, so the retry is a plain repeat of
                // loadCoinPrices.
                loadCoinPrices();
            }

            @Override
            public void onSuccess(NbybHttpResponse<Map<String, Integer>> response) {
                view.onCoinPricesLoaded(response);
            }
        }));

    }

    /**
     * pstCode is passed back to onPbizListLoaded, so the view knows which filter produced each
     * response.
     */
    @Override
    public void loadPbizList(String pstCode, String pageSize, String typeCode, String tid) {
        // typeCode goes to the model but, unlike pstCode, is not passed back to the view, so the
        // view cannot tell two responses apart by typeCode alone.
        addSubscription(model.getPbizList(context, pstCode, pageSize, typeCode, tid).subscribe(new ResponseSubscriber<List<pstbiz_list>>(){

            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<List<pstbiz_list>> response) {
                // typeCode and tid are kept, so a retry asks for the same page.
                loadPbizList(pstCode, pageSize, typeCode, tid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<List<pstbiz_list>> response) {
                view.onPbizListLoaded(response,pstCode);
            }
        }));
    }



}
