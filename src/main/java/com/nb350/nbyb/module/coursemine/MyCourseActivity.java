/*
 * Shows the user's subscribed courses in a pull-to-refresh list. initData sets up the title, the
 * refresh handler and the adapter before the first request, because the reply in onMySubs writes
 * into that adapter. Each request goes through the presenter and returns either to onMySubs, which
 * rebuilds the rows, or to showMessage; both stop the refresh spinner. Tapping a course opens its
 * room, and the header buttons leave or jump to the course browser.
 */
package com.nb350.nbyb.module.coursemine;

import android.content.Intent;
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
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.CourseContract;
import com.nb350.nbyb.api.impl.CourseApiImpl;
import com.nb350.nbyb.presenter.CoursePresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v160.course.CourseFragment;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the whole course view contract but fills the list only from subscription replies.
 */
public class MyCourseActivity extends BaseActivity<CourseApiImpl, CoursePresenter> implements CourseContract.CourseView {


    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in setupRecycler; onMySubs replaces its rows on each successful reply.
     */
    private MultiListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_my_course;
    }

    @Override
    protected void initData(@Nullable Bundle bundle) {
        titleviewTvTitle.setText("我的课程");

        setupRefresh(swipeRefreshLayout);

        // Must run before loadData, since onMySubs writes into this adapter.
        adapter = setupRecycler(this,recyclerView);

        loadData();
    }

    private void setupRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // Pulling down sends the same request as the first load; onMySubs or showMessage then
        // stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    private void loadData() {
        presenter.requestMySub();
    }

    private MultiListAdapter setupRecycler(MyCourseActivity activity, RecyclerView recyclerView) {
        // One span, vertical, not reversed: a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(activity,1, GridLayoutManager.VERTICAL,false));
        final MultiListAdapter courseAdapter = new MultiListAdapter();
        recyclerView.setAdapter(courseAdapter);
        courseAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so it refers to the rows set by
                // the last setNewData.
                CourseItem item = courseAdapter.getData().get(position);
                // Taps on the empty placeholder do nothing.
                if(item.itemType == CourseItem.COURSE_TYPE){
                    edu_mySub course = item.course;
                    Intent intent = new Intent(MyCourseActivity.this,CourseRoomActivity.class);
                    // The course room is opened by id only; no other course fields travel with the
                    // intent.
                    intent.putExtra("intent_cid",course.getId());
                    startActivity(intent);
                }
            }
        });

        return courseAdapter;
    }

    @Override
    protected BaseView getView() {
        return this;
    }


    /**
     * Only onMySubs and showMessage act on this screen; these contract callbacks are left empty.
     */
    @Override
    public void onTopics(NbybHttpResponse<List<edu_topic>> response) {

    }

    @Override
    public void onCourseList(NbybHttpResponse<edu_cList> response) {

    }

    @Override
    public void onSubInfo(NbybHttpResponse<edu_sub> response) {

    }

    @Override
    public void onCourseInfo(NbybHttpResponse<edu_cinfo> response) {
    }


    @Override
    public void onMealList(NbybHttpResponse<List<edu_mealList>> response) {

    }

    @Override
    public void onMySubs(NbybHttpResponse<List<edu_mySub>> response) {
        // Cleared first, so the spinner stops even when the reply is a failure.
        if(swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }

        // On a failed reply the rows already shown stay as they are.
        if(!response.ok){
            return;
        }

        List<edu_mySub> listCourse = response.data;
        List<CourseItem> newData = new ArrayList<>();
        // Three subscriptions give three course rows; none gives a single empty-type row, so the
        // list is never blank after a successful reply.
        if(listCourse.size()>0){
            for (int i = 0; i < listCourse.size(); i++) {
                newData.add(new CourseItem(listCourse.get(i)));
            }
            // setNewData swaps in the whole list, so a refresh does not append duplicates.
            adapter.setNewData(newData);
        }else {
            // no subscriptions: show the empty-view item
            newData.add(new CourseItem());
            adapter.setNewData(newData);
        }
    }

    @Override
    public void onChapterList(NbybHttpResponse<edu_chList> response) {

    }

    @Override
    public void onCountMap(NbybHttpResponse<Map<String, Integer>> response) {

    }

    @Override
    public void onCountMapByUser(NbybHttpResponse<Map<String, Integer>> response) {

    }

    @Override
    public void onCountMapAll(NbybHttpResponse<Map<String, Integer>> response) {

    }

    @Override
    public void onPlayUrl(NbybHttpResponse<edu_playUrl> response) {

    }

    @Override
    public void onPageList(NbybHttpResponse<pstbiz_pagelist> response, String callBackFlag) {

    }

    @Override
    public void onBizList(NbybHttpResponse<List<pstbiz_list>> response, String callBackFlag) {

    }

    @Override
    public void showMessage(ApiException error) {
        // Errors also end a pull-to-refresh, and the message is then shown as a toast.
        if(swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
        ToastUtils.show(error.errorMessage);
    }


    @OnClick({R.id.titleview_iv_back, R.id.btn_moreCourse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                finish();
                break;
            case R.id.btn_moreCourse:
                Intent intent = new Intent(this,MainActivity.class);
                // The extra's value is the CourseFragment class object, sent under the
                // jumpFragment_level0FragmentClass key.
                intent.putExtra("jumpFragment_level0FragmentClass", CourseFragment.class);
                startActivity(intent);
                break;
            // The binding attaches only the two ids above, so no other view reaches this method.
            default:
        }
    }
}
