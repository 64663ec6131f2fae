/*
 * Fills a course room detail screen from several independent presenter requests, all keyed by the
 * activity's cid. initData builds the list adapter with a HeaderView on top and asks for course
 * info, course data and the pstbiz list. Each presenter callback pushes its payload into the
 * header. onResume also reloads grant data and, once known, the attention status. courseId is only
 * set by onCourseInfoLoaded, so attention queries and toggles wait for that response; toggling
 * without a logged-in user opens LoginActivity instead.
 */
package com.nb350.nbyb.v160.course_room.detail;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.bean.course.edu_cDataInfo;
import com.nb350.nbyb.bean.course.edu_cinfo;
import com.nb350.nbyb.bean.course.edu_grant;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.attention_attentionOperator;
import com.nb350.nbyb.module.login.LoginActivity;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.CourseAttentionContract;
import com.nb350.nbyb.api.impl.CourseApiImpl2;
import com.nb350.nbyb.presenter.CourseDetailPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;
import com.nb350.nbyb.v160.course_room.detail.header.HeaderView;
import com.nb350.nbyb.v160.course_room.detail.list.ListAdapter;
import com.nb350.nbyb.widget.ActionDialog;

import java.util.List;

public class CourseRoomDetailFragment
        extends BaseFragment<CourseApiImpl2, CourseDetailPresenter>
        implements CourseAttentionContract.CourseAttentionView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Taken from getActivity in initData and cast, so the host must be a CourseRoomActivity; it
     * supplies the cid for every request and is the context for the header and login screen.
     */
    private CourseRoomActivity activity;
    private HeaderView headerView;
    private ListAdapter listAdapter;

    /**
     * String form of the course info tid; it stays null until onCourseInfoLoaded runs, and both
     * attention paths return early while it is null.
     */
    private String courseId;

    /**
     * @return the layout resource id related to this fragment
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_room_detail;
    }

    /**
     * @return the mvp view related to this fragment(normally this).
     */
    @Override
    protected BaseView getMvpView() {
        return this;
    }

    private HeaderView createHeaderView() {
        HeaderView headerView = new HeaderView(activity);

        headerView.setOnLikeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's selected state is set by HeaderView.set_attentionFlag when the
                // server reports "1"; a selected button sends flag 3 and an unselected one sends
                // flag 1.
                int action = v.isSelected() ? 3 : 1;
                toggleAttention(action);
            }
        });

        return headerView;
    }

    /**
     * Does nothing without a logged-in user or while courseId is null. courseId stays null until
     * onCourseInfoLoaded sets it from the response.
     */
    private void refreshAttention() {
        if (UserCache.getLoginBean() == null || courseId == null) {
            return;
        }

        //
        // 刷新关注状态
        //
        presenter.loadAttentionStatus(courseId);
    }

    private void toggleAttention(int flag) {
        if (UserCache.getLoginBean() == null) {
            LoginActivity.start(activity);
            return;
        }

        if (courseId == null) {
            return;
        }

        // The flag is sent as a string, e.g. 3 becomes "3"; the result comes back through
        // onAttentionOperated, which re-reads the status on success so the button follows the
        // server.
        presenter.attentionCourse(courseId, flag + "");
    }

    /**
     * Requests grant data for the cid; onGrantLoaded binds it, and the apply dialog's dismiss
     * callback calls this again so the community entry and button are rebuilt.
     */
    private void reportView() {
        int cid = activity.getCid();
        presenter.loadCourseGrant(cid + "");
    }

    @Override
    public void onAttentionOperated(NbybHttpResponse<attention_attentionOperator> response) {
        if (response.ok) {

            //
            // 刷新关注状态
            //
            refreshAttention();

        } else {
            ToastUtils.showToast(response.msg);
        }
    }

    // ---------------------------------------------------------------------------------------------

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (headerView != null) {
            headerView.release();
            headerView = null;
        }

        listAdapter = null;
        activity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so that changes made on other screens, such as logging in
        // through LoginActivity, show up when the fragment returns.
        reportView();
        refreshAttention();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        activity = (CourseRoomActivity) getActivity();
        // Without a host activity nothing is set up and no data is requested.
        if (activity == null) return;

        listAdapter = new ListAdapter(recyclerView);
        // The header must exist before loadCourseData, because every response callback writes
        // straight into headerView.
        headerView  = createHeaderView();
        listAdapter.addHeaderView(headerView);

        loadCourseData();
    }

    public void loadCourseData() {
        int cid = activity.getCid();

        // The three requests are independent; their results arrive in onCourseInfoLoaded,
        // onCourseDataLoaded and onPbizListLoaded in any order, and each fills only its own part
        // of the header.
        presenter.loadCourseDetail(cid + "");
        presenter.loadCourseData(cid + "");
        // The arguments go to the presenter unchanged, with the cid last; the sub value passed
        // back to onPbizListLoaded is not used.
        presenter.loadPbizList("n_m_edu_sub_list", "20", null, cid + "");
    }

    @Override
    public void showMessage(ApiException apiException) {
        ToastUtils.showToast(apiException.errorMessage);
    }

    @Override
    public void onCourseInfoLoaded(NbybHttpResponse<edu_cinfo> response) {
        // A failed response is dropped without a toast, leaving the header as it was.
        if (!response.ok) {
            return;
        }

        edu_cinfo data = response.data;

        headerView.set_edu_cinfo(data);
        listAdapter.setContentData(data.getIntroappimg());
        // For example, tid 1024 gives courseId "1024".
        courseId = data.getTid() + "";

        // This is the first point at which refreshAttention can send a query, since courseId was
        // null until now.
        refreshAttention();
    }

    @Override
    public void onPbizListLoaded(NbybHttpResponse<List<pstbiz_list>> response, String sub) {
        if (!response.ok) {
            return;
        }

        headerView.set_pstbiz_list(response.data);
    }

    @Override
    public void onCourseDataLoaded(NbybHttpResponse<edu_cDataInfo> response) {
        if (!response.ok) {
            return;
        }

        edu_cDataInfo data = response.data;

        headerView.set_edu_cDataInfo(data);
    }

    @Override
    public void onAttentionStatusLoaded(NbybHttpResponse<String> response) {
        if (!response.ok) {
            return;
        }
        // HeaderView acts only on "1" or "2"; any other value leaves the button unchanged.
        headerView.set_attentionFlag(response.data);
    }

    @Override
    public void onGrantLoaded(NbybHttpResponse<edu_grant> response) {
        if (!response.ok) {
            return;
        }

        edu_grant data = response.data;

        //
        // 群组入口
        //
        headerView.bindCmtyInfo(data);

        //
        // 申请入群按钮
        //
        headerView.bindCmtyApply(data, new ActionDialog.NoOpCallback() {
            @Override
            public void onDismiss() {
                //
                // 更新界面
                //
                reportView();
            }
        });
    }
}
