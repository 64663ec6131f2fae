/*
 * Shows a full-screen course ranking for one menu code, titled from the start intent.
 * Pull-to-refresh and load-more both ask the presenter for ten courses per page, with an empty
 * topic code and no category. Each response goes to CourseRankAdapter, which caps the list at 99
 * rows. As in the category fragment, page steps back after a failed load-more, and every resume
 * loads the category count map for a logged-in user or clears it.
 */
package com.nb350.nbyb.v160.course_rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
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
import com.nb350.nbyb.comm.item.course.CourseRankItem;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.api.impl.EduApiImpl;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.CourseContract2;
import com.nb350.nbyb.presenter.CoursePresenter2;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.widget.CommonTitleBar;
import com.nb350.nbyb.widget.NbRefreshLayout;

import java.util.List;
import java.util.Map;

/**
 * 功能：排行
 */
public class CourseRankActivity
        extends BaseActivity<EduApiImpl, CoursePresenter2>
        implements CourseContract2.CourseView,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    // region ====================================field start=============================================
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.nb_refreshLayout)
    NbRefreshLayout nbRefreshLayout;
    private int page = 1;
    /**
     * Ten rows per request; with the adapter's 99-row cap, the tenth page fills the list and
     * load-more stops there at the latest.
     */
    private int pageSize = 10;
    private String menuCode;
    private String title;
    private CourseRankAdapter adapter;
    // endregion ====================================field end=============================================

    // region ====================================life cycle start========================================

    /**
     * 启动入口
     */
    public static void start(Context context, String title, String menuCode) {
        // The extras are stored under keys that readIntentExtras reads back, so both methods must
        // use the same key strings.
        Intent intent = new Intent(context, CourseRankActivity.class);
        intent.putExtra("title_bar_title", title);
        intent.putExtra("menu_code", menuCode);
        context.startActivity(intent);
    }

    private boolean readIntentExtras() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title_bar_title");
        menuCode = intent.getStringExtra("menu_code");
        // initData stops when either extra is missing, so the adapter stays null and no request is
        // sent.
        return menuCode != null && title != null;
    }

    // endregion ====================================life cycle end========================================

    // region ====================================view(UI) start========================================
    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_rank;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        if (!readIntentExtras()) return;
        commonTitleBar.setTitle(title);
        nbRefreshLayout.setOnRefreshListener(this);
        // The adapter sets the layout manager and attaches itself to recyclerView in its
        // constructor.
        adapter = new CourseRankAdapter(this, recyclerView, new CourseRankItem());
        adapter.setOnLoadMoreListener(this, recyclerView);
        // 首次加载
        onRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // menuCode is null only when initData returned early; in that case nothing is requested
        // and page is not advanced.
        if (menuCode == null) return;
        page++;
        // Sends the same arguments as onRefresh except for the incremented page number.
        presenter.loadCourseList("", page + "", menuCode, pageSize + "", null);
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.loadCourseList("", page + "", menuCode, pageSize + "", null);
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void showMessage(ApiException exception) {
        // Any error reported by the base view layer is shown as a toast with its message.
        ToastUtils.show(exception.errorMessage);
    }

    // endregion ====================================view(UI) end========================================

    // region ====================================net(HTTP) start===============================================

    @Override
    public void onCourseMap(NbybHttpResponse<Map<String, Integer>> response) {
        // A failed count request is ignored without a toast, unlike in the category fragment.
        if (!response.ok) return;
        adapter.setCategoryCounts(response.data);
    }

    @Override
    public void onCourseList(NbybHttpResponse<edu_cList> response) {
        if (!response.ok) ToastUtils.show(response.msg);
        adapter.bindPage(response, page);
        // If page 4 fails, page steps back to 3, so the next load-more requests 4 again.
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
    protected void onResume() {
        super.onResume();
        refreshUser();
    }

    private void refreshUser() {
        // onResume can run while adapter is still null, for example after initData returned early;
        // this guard skips the refresh in that case.
        if (adapter == null) return;
        if (UserCache.getLoginBean() != null) {
            presenter.loadCourseMap();
        } else {
            adapter.setCategoryCounts(null);
        }
    }
    // endregion ====================================net(HTTP) end===============================================
}
