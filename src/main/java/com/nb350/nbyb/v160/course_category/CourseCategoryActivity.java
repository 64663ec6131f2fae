/*
 * Shows one course category screen: a title bar, a banner, and a pager of topic pages linked to a
 * tab strip. start passes the title and menu code as extras, and initData reads them, sets the
 * title, loads the banner and asks the presenter for topics. The pager is built only when onTopics
 * reports success, with the menu code handed to every page; a failed reply shows its message
 * instead. The banner is released in onDestroy.
 */
package com.nb350.nbyb.v160.course_category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.course.edu_cList;
import com.nb350.nbyb.bean.course.edu_topic;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.CourseContract2;
import com.nb350.nbyb.api.impl.EduApiImpl;
import com.nb350.nbyb.presenter.CoursePresenter2;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.CommonTitleBar;
import com.nb350.nbyb.widget.banner.TaoBanner;
import com.nortanex.widgetlibrary.tablayout.helper.TabLayoutHelper;

import java.util.List;
import java.util.Map;

public class CourseCategoryActivity extends BaseActivity<EduApiImpl, CoursePresenter2> implements CourseContract2.CourseView {

    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.taoBanner)
    TaoBanner taoBanner;
    @BindView(R.id.rv_navigateTab)
    RecyclerView rvNavigateTab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    // ================================================== functions

    private boolean readIntentParams() {
        // Both extras are read under the same keys that start writes.
        titleBarTitle = getIntent().getStringExtra("title_bar_title");
        menuCode = getIntent().getStringExtra("menu_code");
        // Returns false if either extra is missing.
        return !(titleBarTitle == null || menuCode == null);
    }

    public static void start(Context context, String titleBarTitle, String menuCode) {
        Intent intent = new Intent(context, CourseCategoryActivity.class);
        intent.putExtra("title_bar_title", titleBarTitle);
        intent.putExtra("menu_code", menuCode);
        context.startActivity(intent);
    }

    // ================================================== Banner

    private void loadBanner() {
        // The banner request and the topic request start together.
        taoBanner.loadBanners("course_banner", "10");

        // Both arguments are null. The reply arrives in onTopics, which builds the pager.
        presenter.loadTopics(null, null);
    }

    // ================================================== List，分类

    /**
     * 初始化 viewPager。
     */
    private void setupPager(List<edu_topic> eduTopics, String menu_code) {
        // init adapter
        CourseCategoryPagerAdapter adapter = new CourseCategoryPagerAdapter(
                getSupportFragmentManager(), eduTopics, menu_code);
        // The adapter is set before the tab strip is linked, so the pager already holds its pages
        // when the tabs are tied to it.
        vpContent.setAdapter(adapter);
        // 导航标签和 viewPager 建立相互关联
        new TabLayoutHelper(rvNavigateTab).setupWithViewPager(vpContent);
    }

    // ================================================== implements BaseActivity

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_category;
    }

    private String titleBarTitle;
    private String menuCode;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        if (!readIntentParams()) {
            // Without both extras the screen stays blank: no title, banner or pager is loaded.
            return;
        }
        commonTitleBar.setTitle(titleBarTitle);

        loadBanner();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner's resources and then drops the reference.
        if (taoBanner != null) {
            taoBanner.release();
            taoBanner = null;
        }
    }

    // ================================================== implements BaseView

    @Override
    public void showMessage(ApiException apiException) {

    }

    // ================================================== implements CourseView

    @Override
    public void onCourseMap(NbybHttpResponse<Map<String, Integer>> response) {

    }

    @Override
    public void onCourseList(NbybHttpResponse<edu_cList> response) {

    }

    @Override
    public void onTopics(NbybHttpResponse<List<edu_topic>> response) {
        if (response.ok) {
            // menuCode was read in initData, before the topic request was sent, so it is set by
            // the time this reply arrives.
            setupPager(response.data, menuCode);
        } else {
            // A failed reply leaves the pager empty and shows the server's message.
            ToastUtils.show(response.msg);
        }
    }

    @Override
    public void onPstbizList(NbybHttpResponse<List<pstbiz_list>> response, String code) {

    }

    @Override
    public void onPageList(NbybHttpResponse<pstbiz_pagelist> response, String code) {

    }
}
