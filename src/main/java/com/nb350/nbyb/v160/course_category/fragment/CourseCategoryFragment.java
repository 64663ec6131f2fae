/*
 * Hosts the course list for one topic: it reads the topic and menu code from its arguments,
 * optionally shows a row of sub-category tabs, and builds a CourseCategoryAdapter over the list.
 * Pull-to-refresh, tab clicks and the adapter's load-more all go through requestCourses, which
 * asks the presenter for page `page` of 20 courses in the current categoryCode. The presenter
 * answers in onCourseList, which hands the page to the adapter and steps page back after a failed
 * load-more. onResume requests the per-category count map when a user is logged in, or clears it
 * otherwise.
 */
package com.nb350.nbyb.v160.course_category.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.course.edu_cList;
import com.nb350.nbyb.bean.course.edu_topic;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.comm.item.course.CourseHomeItem;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.api.impl.EduApiImpl;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.CourseContract2;
import com.nb350.nbyb.presenter.CoursePresenter2;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.widget.NbRefreshLayout;
import com.nortanex.widgetlibrary.tablayout.OnTabClickListener;
import com.nortanex.widgetlibrary.tablayout.TabAdapter;
import com.nortanex.widgetlibrary.tablayout.TabViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能：分类
 */
public class CourseCategoryFragment
        extends BaseFragment<EduApiImpl, CoursePresenter2>
        implements CourseContract2.CourseView,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    // region ====================================field start=============================================
    private edu_topic topic;
    private String menuCode;
    /**
     * Starts as the first child's code and changes on each tab click; it stays null when the topic
     * has no children.
     */
    private String categoryCode;// 当前课程二级分类的标识
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.nb_refreshLayout)
    NbRefreshLayout nbRefreshLayout;
    @BindView(R.id.rv_categoryTab)
    RecyclerView rvCategoryTab;
    /**
     * One-based page number of the latest request: onRefresh resets it to 1, and
     * onLoadMoreRequested increments it before sending.
     */
    private int page;
    private CourseCategoryAdapter adapter;
    // endregion ====================================field end=============================================

    // region ====================================life cycle start=============================================

    /**
     * 启动入口
     */
    public static CourseCategoryFragment newInstance(edu_topic topic, String menuCode) {
        // Both values go into the argument bundle, and readArguments reads them back under the
        // same keys.
        CourseCategoryFragment fragment = new CourseCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle_menuCode", menuCode);
        bundle.putSerializable("bundle_edu_topic", topic);
        fragment.setArguments(bundle);
        return fragment;
    }


    private boolean readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) return false;
        menuCode = bundle.getString("bundle_menuCode");
        topic = (edu_topic) bundle.getSerializable("bundle_edu_topic");
        // initData stops when either value is missing, which leaves the list without an adapter
        // and sends no request.
        return menuCode != null && topic != null;
    }

    // endregion ====================================life cycle end=============================================

    // region ====================================view(UI) start===============================================
    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_category;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (!readArguments()) return;
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        // A topic without its own code shows course tags on its rows and hides the sub-category
        // tabs.
        boolean enableTag = topic.getCode() == null;

        // 分类 Tab
        List<edu_topic.ChildsBean> childs = topic.childs;
        if (childs != null && childs.size() > 0) {
            categoryCode = topic.childs.get(0).code;
        }
        // The tabs are set up before the first request, so categoryCode already holds the first
        // child's code when onRefresh runs.
        setupCategoryTabs(enableTag, rvCategoryTab, topic.childs);

        // 列表
        adapter = new CourseCategoryAdapter(activity, rvList, new CourseHomeItem(), enableTag);
        // The adapter attached itself to rvList in its constructor, and load-more is registered on
        // that same list.
        adapter.setOnLoadMoreListener(this, rvList);

        // 刷新
        nbRefreshLayout.setOnRefreshListener(this);
        // Sends the first request directly instead of waiting for a pull gesture.
        onRefresh();
    }

    /**
     * 分类 Tab
     */
    private void setupCategoryTabs(boolean enableTag, RecyclerView rvCategoryTab, List<edu_topic.ChildsBean> childs) {
        // The tab row is hidden when tags are enabled or there are no children; no click listener
        // is installed then, so categoryCode keeps its initial value.
        boolean makeGone = enableTag || childs == null || childs.size() == 0;
        rvCategoryTab.setVisibility(makeGone ? View.GONE : View.VISIBLE);
        if (makeGone) return;
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < childs.size(); i++) {
            tabs.add(childs.get(i).name);
        }
        TabAdapter categoryTabAdapter = new TabAdapter(rvCategoryTab);
        categoryTabAdapter.setOnTabClickListener(new OnTabClickListener() {
            @Override
            public boolean onTabClick(TabViewHolder itemHolder) {
                int layoutPosition = itemHolder.getLayoutPosition();
                // 点击 tab 切换该 tab 下的数据
                categoryCode = childs.get(layoutPosition).code;
                onRefresh();
                return true;
            }
        });
        categoryTabAdapter.setNewData(tabs);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        requestCourses();
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestCourses();
    }

    private void requestCourses() {
        // The page number is sent as a string, for example "3" after a refresh followed by two
        // load-more calls, with a fixed page size of "20".
        presenter.loadCourseList(
                topic.getCode(),
                page + "",
                menuCode, "20",
                categoryCode
        );
    }

    @Override
    public void showMessage(ApiException exception) {
    }

    // endregion ====================================view(UI) end=================================================

    // region ====================================net(HTTP) start==============================================
    @Override
    public void onCourseMap(NbybHttpResponse<Map<String, Integer>> response) {
        if (response.ok) {
            adapter.setCategoryCounts(response.data);
        } else {
            ToastUtils.show(response.msg);
        }
    }

    @Override
    public void onCourseList(NbybHttpResponse<edu_cList> response) {
        // A failed response is still passed to the adapter, so it can mark load-more as failed.
        if (!response.ok) ToastUtils.show(response.msg);
        adapter.bindPage(response, page);
        // Rolls back a failed load-more so it can be retried: if page 3 fails, page returns to 2
        // and the next load-more asks for 3 again. A failed first page leaves page at 1.
        if (!response.ok && page > 1) page--;
        // The refresh indicator is stopped only when isRefreshing() returns true.
        if (nbRefreshLayout.isRefreshing()) {
            nbRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onTopics(NbybHttpResponse<List<edu_topic>> response) {
    }

    @Override
    public void onPstbizList(NbybHttpResponse<List<pstbiz_list>> response, String code) {
    }

    @Override
    public void onPageList(NbybHttpResponse<pstbiz_pagelist> response, String code) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the counts follow a login or logout that happened while the
        // screen was hidden.
        refreshUser();
    }

    private void refreshUser() {
        if (UserCache.getLoginBean() != null) {
            presenter.loadCourseMap();
        } else {
            adapter.setCategoryCounts(null);
        }
    }
    // endregion ====================================net(HTTP) end================================================
}
