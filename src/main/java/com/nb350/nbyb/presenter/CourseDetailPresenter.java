/*
 * Loads a course's grant, info and data, a teacher's attention status and a business list, and
 * sends an attention operation, each through one model call whose result goes to a matching view
 * callback. Every method subscribes a ResponseSubscriber to the model's stream and passes the
 * subscription to addSubscription. Each subscriber sends success to the view and failure to
 * view.showMessage. On onCookieReady it calls the same method again with the same arguments, which
 * makes a new request and a new subscription. The model, view and context fields used throughout
 * are not declared in this class.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.course.edu_cDataInfo;
import com.nb350.nbyb.bean.course.edu_cinfo;
import com.nb350.nbyb.bean.course.edu_grant;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.attention_attentionOperator;
import com.nb350.nbyb.contract.CourseAttentionContract;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

import java.util.List;

/**
 * All six methods share one subscriber pattern, so a change to failure or retry handling has to be
 * made in each anonymous subscriber separately.
 */
public class CourseDetailPresenter extends CourseAttentionContract.CourseAttentionPresenter {

    @Override
    public void loadCourseGrant(String cid) {
        // This fetches the grant for cid and reports it to onGrantLoaded.
        addSubscription(model.getGrant(context, cid)
                .subscribe(new ResponseSubscriber<edu_grant>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<edu_grant> response) {
                        view.onGrantLoaded(response);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        view.showMessage(exception);
                    }

                    // The response given to onCookieReady is ignored. The whole request is issued
                    // again for the same cid, and its result arrives through onSuccess of the new
                    // subscriber.
                    @Override
                    public void onCookieReady(NbybHttpResponse<edu_grant> response) {
                        loadCourseGrant(cid);
                    }
                })
        );
    }

    /**
     * Requests the course info for cid and gives it to onCourseInfoLoaded. Failures go to
     * showMessage instead of that callback, so the view gets no info response when the request
     * fails.
     */
    @Override
    public void loadCourseDetail(String cid) {
        addSubscription(model.getCourseInfo(context, cid)
                .subscribe(new ResponseSubscriber<edu_cinfo>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<edu_cinfo> response) {
                        view.onCourseInfoLoaded(response);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        view.showMessage(exception);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<edu_cinfo> response) {
                        loadCourseDetail(cid);
                    }
                })
        );
    }

    /**
     * Same flow as loadCourseDetail, but it uses the course data call, and the success response
     * goes to onCourseDataLoaded unchanged.
     */
    @Override
    public void loadCourseData(String cid) {
        addSubscription(model.getCourseData(context, cid)
                .subscribe(new ResponseSubscriber<edu_cDataInfo>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<edu_cDataInfo> response) {
                        view.onCourseDataLoaded(response);

                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        view.showMessage(exception);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<edu_cDataInfo> response) {
                        loadCourseData(cid);

                    }
                })
        );
    }

    @Override
    public void attentionCourse(String teacherUid,String operator) {

        // teacherUid and operator are passed to the model unchanged. A retry on onCookieReady sends the same
        // operation again with both values.
        addSubscription(model.getAttentionOperator(context, teacherUid,operator)
                .subscribe(new ResponseSubscriber<attention_attentionOperator>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<attention_attentionOperator> response) {
                        view.onAttentionOperated(response);

                    }

                    // A failed operation only shows a message. onAttentionOperated is not called,
                    // so any view state changed before the request is left as it is by this code.
                    @Override
                    public void onFailure(ApiException exception) {
                        view.showMessage(exception);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<attention_attentionOperator> response) {
                        attentionCourse(teacherUid,operator);
                    }
                })
        );
    }

    /**
     * The attention status for tid arrives as a plain String body inside the response and is
     * handed to onAttentionStatusLoaded as is.
     */
    @Override
    public void loadAttentionStatus(String tid) {
        addSubscription(model.getAttentionStatus(context, tid)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<String> response) {
                        view.onAttentionStatusLoaded(response);

                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        view.showMessage(exception);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<String> response) {
                        loadAttentionStatus(tid);
                    }
                })
        );
    }


    /**
     * The four arguments go to the model in the same order as this method's own parameters, and a
     * retry repeats all four.
     */
    @Override
    public void loadPbizList(String pstCode, String pageSize, String typeCode, String tid) {
        // pstCode is handed back with the list so the view can tell which flag the result belongs
        // to.
        addSubscription(model.getPbizList(context, pstCode, pageSize, typeCode, tid)
                .subscribe(new ResponseSubscriber<List<pstbiz_list>>() {
                    @Override
                    public void onFailure(ApiException exception) {
                        view.showMessage(exception);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<List<pstbiz_list>> response) {
                        loadPbizList(pstCode, pageSize, typeCode, tid);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<List<pstbiz_list>> response) {
                        view.onPbizListLoaded(response, pstCode);
                    }
                }));
    }
}
