/*
 * Shows a single-column list of courses with pull-to-refresh, fed through the course presenter.
 * initData wires the refresh gesture and the adapter, then requests the course page, and each pull
 * repeats that request. onBizList replaces the whole list with the returned courses and stops the
 * refresh spinner. onCountMapAll hands the subscription map to the adapter, which changes the
 * price text of courses found in it. Load-more ends at once, and errors reaching showMessage show
 * a toast and stop the spinner.
 */
package com.nb350.nbyb.module.courseteacher;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.course.edu_cList;
import com.nb350.nbyb.bean.course.edu_chList;
import com.nb350.nbyb.bean.course.edu_cinfo;
import com.nb350.nbyb.bean.course.edu_mealList;
import com.nb350.nbyb.bean.course.edu_mySub;
import com.nb350.nbyb.bean.course.edu_playUrl;
import com.nb350.nbyb.bean.course.edu_sub;
import com.nb350.nbyb.bean.course.edu_topic;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.CourseContract;
import com.nb350.nbyb.api.impl.CourseApiImpl;
import com.nb350.nbyb.presenter.CoursePresenter;
import com.nb350.nbyb.util.ToastUtils;

import java.util.List;
import java.util.Map;

public class TeacherCourseActivity extends BaseActivity<CourseApiImpl, CoursePresenter> implements CourseContract.CourseView {

	@BindView(R.id.titleview_tv_title)
	TextView titleviewTvTitle;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;

	private TeacherListAdapter listAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_course_teacher;
	}

	@Override
	protected BaseView getView() {
		return this;
	}

	// 创建RecyclerView的Adapter（适配器），并设置其点击和加载更多事件
	private TeacherListAdapter createAdapter(final Activity act, RecyclerView recyclerView) {
		// A grid with one span in vertical orientation lays the cells out as a plain vertical
		// list.
		recyclerView.setLayoutManager(new GridLayoutManager(act, 1, RecyclerView.VERTICAL, false));

		TeacherListAdapter adapter = new TeacherListAdapter(act);
		// Left empty; tapping a cell opens the course through TeacherListAdapter.setOnItemClick
		// instead.
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

			}
		});

		//设置“加载更多”事件
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				TeacherCourseActivity.this.loadMore();
			}
		}, recyclerView);

		// Cells scale in as they first appear.
		adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);

		recyclerView.setAdapter(adapter);

		return adapter;
	}

	// 设置下拉刷新事件
	private void setupRefresh(SwipeRefreshLayout refreshLayout) {
		refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
		// Each pull reloads the full list; the spinner is stopped later in onBizList or
		// showMessage.
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refreshData();
			}
		});
	}

	// 加载更多
	private void loadMore() {
		// Each load-more request is answered at once with "no more data", so the list never grows
		// past what one request returns.
		listAdapter.loadMoreEnd();
	}

	// 刷新
	private void refreshData() {
		requestCourseList();
	}

	private void requestCourseList() {
		// The list key and size are fixed values; format and timestamp are sent as null.
		String type = "course_index_hall";
		String num = "999";
		String format = null;
		String timestamp = null;
		presenter.requestCoursePage(type, num, format, timestamp);
	}





	/**
	 * Order matters: the adapter is created before the first request so that the response handlers
	 * find listAdapter set.
	 */
	@Override
	protected void initData(@Nullable Bundle savedInstanceState) {
		titleviewTvTitle.setText("");

		//下拉刷新
		setupRefresh(swipeRefreshLayout);
		//列表容器
		listAdapter = createAdapter(this, recyclerView);

		//刷新
		refreshData();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every resume, including the one right after creation, so the topic request
		// repeats each time the screen returns.
		presenter.requestTopicList();
	}

	@Override
	public void showMessage(ApiException e) {
		ToastUtils.showToast(e.errorMessage);
		// Clears the pull spinner so a failed request does not leave it running.
		if (swipeRefreshLayout.isRefreshing()) {
			swipeRefreshLayout.setRefreshing(false);
		}
	}

	@Override
	public void onCountMapAll(NbybHttpResponse<Map<String, Integer>> resp) {
		// A failed response passes null, so the adapter then treats no course as subscribed.
		Map<String, Integer> countMap = null;
		if (resp.ok) {
			countMap = resp.data;
		}
		listAdapter.setSubscribedMap(countMap);
	}

	@Override
	public void onCountMap(NbybHttpResponse<Map<String, Integer>> resp) {

	}

	@Override
	public void onCountMapByUser(NbybHttpResponse<Map<String, Integer>> resp) {

	}

	@Override
	public void onBizList(NbybHttpResponse<List<pstbiz_list>> resp, String tag) {
		if (resp.ok) {
			List<pstbiz_list> courses = resp.data;
			// Rows pick up the adapter's current subscription map; setNewData replaces the
			// previous list rather than appending to it.
			List<TeacherItem> dataList = listAdapter.buildItems(courses);
			listAdapter.setNewData(dataList);

			// Ends any pending load-more state now that the data has arrived.
			listAdapter.loadMoreComplete();
		} else {
			// Marks the load-more footer as failed and shows the server message; the rows already
			// shown stay.
			listAdapter.loadMoreFail();
			ToastUtils.showToast(resp.msg);
		}
		// Runs for both outcomes so the spinner stops once the list reply arrives.
		if (swipeRefreshLayout.isRefreshing()) {
			swipeRefreshLayout.setRefreshing(false);
		}
	}

	@Override
	public void onPageList(NbybHttpResponse<pstbiz_pagelist> resp, String tag) {

	}

	//点击
	@OnClick({R.id.titleview_iv_back})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.titleview_iv_back:
				finish();
				break;
		}
	}

	@Override
	public void onTopics(NbybHttpResponse<List<edu_topic>> resp) {

	}

	@Override
	public void onSubInfo(NbybHttpResponse<edu_sub> resp) {

	}

	@Override
	public void onMySubs(NbybHttpResponse<List<edu_mySub>> resp) {

	}

	@Override
	public void onChapterList(NbybHttpResponse<edu_chList> resp) {

	}

	@Override
	public void onCourseList(NbybHttpResponse<edu_cList> resp) {

	}

	@Override
	public void onCourseInfo(NbybHttpResponse<edu_cinfo> resp) {

	}

	@Override
	public void onMealList(NbybHttpResponse<List<edu_mealList>> resp) {

	}

	@Override
	public void onPlayUrl(NbybHttpResponse<edu_playUrl> resp) {

	}
}
