/*
 * Loads a teacher's whole course list in one request and shows it in CourseAdapter, with
 * pull-to-refresh but no paging. initData creates the adapter and calls onRefresh, which asks the
 * presenter for the list by the host activity's uid. The reply arrives in onMediaCList, which
 * updates the activity's tab count, the header and the rows. Failures surface either as a response
 * message or through showMessage, and both paths stop the refresh spinner. The other CommunityView
 * callbacks are empty.
 */
package com.nb350.nbyb.v150.teacher_homepage.course;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.cmty.cbo_centerDynList;
import com.nb350.nbyb.bean.cmty.cbo_mediaCenter;
import com.nb350.nbyb.bean.cmty.cmty_toTList;
import com.nb350.nbyb.bean.cmty.edu_mediaCList;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.attention_attentionOperator;
import com.nb350.nbyb.comm.item.course.CourseListItem;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.CommunityContract;
import com.nb350.nbyb.api.impl.CommunityRemote;
import com.nb350.nbyb.presenter.CommunityPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v150.teacher_homepage.TeacherHomePageActivity;
import com.nb350.nbyb.widget.NbRefreshLayout;

import java.util.List;

public class CourseFragment extends BaseFragment<CommunityRemote, CommunityPresenter> implements CommunityContract.CommunityView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nbRefresh)
    NbRefreshLayout nbRefresh;

    private TeacherHomePageActivity activity;
    private CourseAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_homepage_content;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The cast relies on the host being TeacherHomePageActivity, which supplies getUid and
        // updateTabCounts.
        activity = (TeacherHomePageActivity) getActivity();
        nbRefresh.setOnRefreshListener(this);
        adapter = new CourseAdapter(activity, recyclerView, new CourseListItem());
        // The first load goes through the same path as a pull-to-refresh.
        onRefresh();
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    public void onMediaCList(NbybHttpResponse<List<edu_mediaCList>> response) {
        if (response.ok) {
            List<edu_mediaCList> data = response.data;
            // The whole list arrives at once, so its size is the total: 12 courses give 12 in both
            // the tab and the header. Only the second tab-count argument is given, and the others
            // stay null.
            activity.updateTabCounts(null, data.size(), null);
            adapter.setTotalHeader(data.size());
            adapter.setNewData(data);
        } else {
            ToastUtils.show(response.msg);
        }
        // The spinner stops whether the response was ok or not.
        nbRefresh.setRefreshing(false);
    }

    @Override
    public void showMessage(ApiException e) {
        // This stops the spinner when the request ends in an ApiException rather than in a
        // response.
        nbRefresh.setRefreshing(false);
    }

    /**
     * Every refresh fetches the full list again, so there is no page state to reset.
     */
    @Override
    public void onRefresh() {
        // 请求：课程列表
        presenter.loadMediaCList(activity.getUid() + "");
    }

    @Override
    public void onAttentionChanged(NbybHttpResponse<attention_attentionOperator> response, String operator) {
    }

    @Override
    public void onMediaCenter(NbybHttpResponse<cbo_mediaCenter> response) {
    }

    @Override
    public void onPageList(NbybHttpResponse<pstbiz_pagelist> response) {
    }

    @Override
    public void onCenterText(NbybHttpResponse<String> response) {
    }

    @Override
    public void onCenterDynList(NbybHttpResponse<cbo_centerDynList> response) {
    }

    @Override
    public void onToTList(NbybHttpResponse<cmty_toTList> response) {
    }
}
