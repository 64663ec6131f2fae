/*
 * Serves a screen that shows a course and lets the user follow its teacher: the api loads course
 * info, course data, the grant, the attention status and a promoted list, and sends a follow
 * operation. Presenter methods return void; each api response type has a matching view callback,
 * which is the only path back to the screen.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.course.edu_cDataInfo;
import com.nb350.nbyb.bean.course.edu_cinfo;
import com.nb350.nbyb.bean.course.edu_grant;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.attention_attentionOperator;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;

import java.util.List;
import rx.Observable;

/**
 * 关注课程列表 契约
 */
public interface CourseAttentionContract {

    interface CourseAttentionView extends BaseView {
        void onAttentionOperated(NbybHttpResponse<attention_attentionOperator> data);
        void onAttentionStatusLoaded(NbybHttpResponse<String> data);
        void onCourseDataLoaded(NbybHttpResponse<edu_cDataInfo> data);
        void onCourseInfoLoaded(NbybHttpResponse<edu_cinfo> data);
        void onGrantLoaded(NbybHttpResponse<edu_grant> data);
        /**
         * The cid string comes back beside the list; no other callback here carries an extra
         * value.
         */
        void onPbizListLoaded(NbybHttpResponse<List<pstbiz_list>> data, String cid);
    }

    abstract class CourseAttentionPresenter extends BasePresenter<CourseAttentionView, CourseAttentionApi> {
        /**
         * The tid goes to getAttentionStatus, whose response body is a plain String, the type
         * onAttentionStatusLoaded takes.
         */
        public abstract void loadAttentionStatus(String tid);
        public abstract void loadCourseDetail(String userId);
        public abstract void loadCourseData(String cid);
        /**
         * The four strings are in the same order as getPbizList after the Context: pstCode,
         * pageSize, typeCode, tid.
         */
        public abstract void loadPbizList(String pstCode, String pageSize, String typeCode, String tid);
        public abstract void loadCourseGrant(String cid);
        /**
         * The two values go to getAttentionOperator in this order, after the Context.
         */
        public abstract void attentionCourse(String teacherUid, String operator);
    }

    /**
     * Every call takes a Context first and returns an rx Observable of an NbybHttpResponse.
     */
    interface CourseAttentionApi extends BaseModel {
        Observable<NbybHttpResponse<edu_cinfo>> getCourseInfo(Context context, String cid);
        Observable<NbybHttpResponse<edu_cDataInfo>> getCourseData(Context context, String cid);
        Observable<NbybHttpResponse<edu_grant>> getGrant(Context context, String cid);
        Observable<NbybHttpResponse<String>> getAttentionStatus(Context context, String tid);
        Observable<NbybHttpResponse<List<pstbiz_list>>> getPbizList(Context context, String pstCode, String pageSize, String typeCode, String tid);
        Observable<NbybHttpResponse<attention_attentionOperator>> getAttentionOperator(Context context, String teacherUid, String operator);
    }
}
