/*
 * Shows a pull-to-refresh, paged list of hot courses with a banner header above it. initData sets
 * up the refresh layout and the adapter, adds the banner, then starts the first load. A
 * pull-to-refresh goes through loadFirstPage and reaching the list end goes through loadNextPage;
 * both end in loadPage, which asks the presenter for the course list. Results return in
 * onCourseList, which replaces or appends rows and tells the adapter whether more pages exist.
 * Failed requests, whether reported in onCourseList or showMessage, step the shared page counter
 * back and stop the refresh spinner.
 */
package com.nb350.nbyb.module.coursehot;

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
import com.nb350.nbyb.module.coursehot.multiList.MultiListAdapter;
import com.nb350.nbyb.module.coursehot.multiList.MultiListItem;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.CourseContract;
import com.nb350.nbyb.api.impl.CourseApiImpl;
import com.nb350.nbyb.presenter.CoursePresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.banner.TaoBanner;

import java.util.List;
import java.util.Map;

public class HotCourseActivity extends BaseActivity<CourseApiImpl, CoursePresenter> implements CourseContract.CourseView {
    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in initData and added as the list header. loadFirstPage reloads it, and onDestroy
     * releases it and sets it to null.
     */
    private TaoBanner banner;
    /**
     * Built once in initData and used by every response callback, so the callbacks must not run
     * before initData.
     */
    private MultiListAdapter multiListAdapter;
    /**
     * Page number of the latest list request. A refresh sets it to 1 and each load-more advances
     * it; a failed load-more steps it back.
     */
    private int page;

    /**
     * Builds a one-column vertical grid whose span sizes come from the items. It also hooks
     * load-more to this recycler, so scrolling to the end calls loadNextPage.
     */
    private MultiListAdapter createAdapter(Activity activity, RecyclerView recycler) {
        recycler.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false));
        recycler.setHasFixedSize(true);
        MultiListAdapter adapter = new MultiListAdapter(activity);
        recycler.setAdapter(adapter);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Span size is read per item; with a span count of 1 and the default item span of
                // 1, each row fills the width.
                return adapter.getData().get(position).spanSize;
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, recycler);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        return adapter;
    }

    private void setupSwipeRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }
        });
    }

    private void loadNextPage() {
        // Pre-increment keeps page equal to the page being requested, for example 1 becomes 2. A
        // failed load-more can then decrement it back to 1 and retry the same page.
        int nextPage = ++this.page;
        loadPage(nextPage);
    }

    private void loadFirstPage() {
        // Each refresh reloads the banner together with the list.
        banner.loadBanners("course_banner", "10");
        // Resetting to 1 means the next load-more after a refresh asks for page 2.
        this.page = 1;
        loadPage(1);
    }

    private void loadPage(int nextPage) {
        // The page number goes as a string, with the fixed category "inner_hot" and 20 items per
        // page.
        presenter.requestCourseList(null, "" + nextPage, "inner_hot", "20");
    }

    @Override
    protected BaseView getView() {
        return HotCourseActivity.this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_hot;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        this.titleviewTvTitle.setText("热门课程");
        setupSwipeRefresh(swipeRefreshLayout);
        // The adapter must exist before the banner can be added as its header.
        multiListAdapter = createAdapter(HotCourseActivity.this, recyclerView);
        banner = new TaoBanner(this);
        multiListAdapter.addHeaderView(banner);

        // The first load runs when the screen opens, without the refresh spinner.
        loadFirstPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (banner != null) {
            banner.release();
            banner = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so topics are requested again each time the screen comes back to
        // the front.
        presenter.requestTopicList();
    }

    @OnClick({R.id.titleview_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onCountMap(NbybHttpResponse<Map<String, Integer>> response) {

    }

    @Override
    public void onCountMapByUser(NbybHttpResponse<Map<String, Integer>> response) {

    }

    @Override
    public void onCountMapAll(NbybHttpResponse<Map<String, Integer>> response) {
        // A failed response passes null, which the adapter treats as no subscriptions, so no row
        // shows the subscribed label.
        Map<String, Integer> map = response.ok ? response.data : null;
        multiListAdapter.updateSubscribed(map);
    }

    @Override
    public void onChapterList(NbybHttpResponse<edu_chList> response) {

    }

    @Override
    public void onTopics(NbybHttpResponse<List<edu_topic>> response) {

    }

    @Override
    public void onCourseList(NbybHttpResponse<edu_cList> response) {
        if (response.ok) {
            edu_cList list = response.data;
            List<edu_cList.ListBean> listData = list.getList();
            List<MultiListItem> multiListData = multiListAdapter.toItems(listData);

            // The first page replaces all rows, which covers a refresh; later pages are appended.
            if (list.isFirstPage()) {
                multiListAdapter.setNewData(multiListData);
            } else {
                multiListAdapter.addData(multiListData);
            }
            // loadMoreEnd stops further load-more calls, while loadMoreComplete lets the next
            // scroll to the end request another page.
            if (list.isLastPage()) {
                multiListAdapter.loadMoreEnd();
            } else {
                multiListAdapter.loadMoreComplete();
            }
        } else {
            // The counter is rolled back only after a failed load-more. A failed first page leaves
            // page at 1.
            if (page > 1) {
                multiListAdapter.loadMoreFail();
                page--;
            }
            ToastUtils.show(response.msg);
        }
        // Runs after success and after failure, so the spinner never stays on.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onSubInfo(NbybHttpResponse<edu_sub> response) {
    }

    @Override
    public void onMySubs(NbybHttpResponse<List<edu_mySub>> response) {
    }

    @Override
    public void onBizList(NbybHttpResponse<List<pstbiz_list>> response, String caturl) {

    }

    @Override
    public void onPageList(NbybHttpResponse<pstbiz_pagelist> response, String caturl) {

    }

    @Override
    public void onCourseInfo(NbybHttpResponse<edu_cinfo> response) {

    }

    @Override
    public void onPlayUrl(NbybHttpResponse<edu_playUrl> response) {

    }

    @Override
    public void showMessage(ApiException exception) {
        ToastUtils.show(exception.errorMessage);
        // A transport error during load-more marks the footer as failed and steps page back, so a
        // retry asks for the same page. Errors during a refresh leave page unchanged.
        if (multiListAdapter.isLoading()) {
            multiListAdapter.loadMoreFail();
            page--;
        }
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onMealList(NbybHttpResponse<List<edu_mealList>> response) {

    }
}
