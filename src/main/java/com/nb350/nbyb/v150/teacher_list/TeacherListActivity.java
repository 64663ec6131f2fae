/*
 * Screen listing finance teachers: a header strip of followed teachers above pages of teachers,
 * one per category. initData disables the outer pull-to-refresh, then asks for the category labels
 * and the followed list; onLabelTabs builds a fixed first hot tab plus one TeacherListFragment per
 * label and links the ViewPager with the Indicator so each moves the other. The followed list is
 * requested again on every onResume, and when no user is logged in the header list is emptied
 * instead of calling the server.
 */
package com.nb350.nbyb.v150.teacher_list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.cmty.label_tab;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.attention_attentionOperator;
import com.nb350.nbyb.bean.user.attention_attentionList;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.AttentionContract;
import com.nb350.nbyb.api.impl.AttentionRemote;
import com.nb350.nbyb.presenter.AttentionPresenter2;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.widget.CommonTitleBar;
import com.nb350.nbyb.widget.NbRefreshLayout;
import com.nb350.nbyb.widget.indicator.Indicator;
import com.nb350.nbyb.widget.indicator.IndicatorItem;
import com.nb350.nbyb.widget.indicator.IndicatorSelectListener;

import java.util.ArrayList;
import java.util.List;

public class TeacherListActivity extends BaseActivity<AttentionRemote, AttentionPresenter2> implements AttentionContract.AttentionView {

    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.indicatorList)
    Indicator indicatorList;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.srl_refresh)
    NbRefreshLayout srlRefresh;
    /**
     * The header's public adapter is filled directly by this activity.
     */
    @BindView(R.id.header)
    TeacherListHeader header;


    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TeacherListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacherlist;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        commonTitleBar.setTitle("财经大咖");

        // Refreshing is done by each page fragment, not by this outer layout.
        srlRefresh.setEnabled(false);

        loadData();
        loadFollowedTeachers();
    }


    // 请求分类标签，并设置tab
    // ----------------------------------------------------------------------------------------------
    private void loadData() {
        loadFollowedTeachers();

        // The result arrives in onLabelTabs, which builds the tabs.
        presenter.loadLabelTabs("1", "20");
    }


    // 获取我的关注列表
    private void loadFollowedTeachers() {

        // With no logged-in user a null list makes the header show its empty view.
        if (UserCache.getLoginBean() == null) {
            header.adapter.setNewData(null);
        } else {
            // Sends "1" and "50" as strings; the result arrives in onAttentionList.
            presenter.loadAttentionList("1", "50");
        }
    }


    @Override
    public void onLabelTabs(NbybHttpResponse<label_tab> response) {
        if (response.ok) {
            setupTabs(response.data.getList());
        } else {
            // On failure the tabs are not built and only the message is shown.
            ToastUtils.show(response.msg);
        }
    }


    @Override
    public void onPageList(NbybHttpResponse<pstbiz_pagelist> response) {

    }

    @Override
    public void onAttentionList(NbybHttpResponse<attention_attentionList> response) {
        if (response.ok) {
            List<attention_attentionList.ListBean> list = response.data.list;
            // Replaces the whole header list with the returned one.
            header.adapter.setNewData(list);

        } else {
            ToastUtils.show(response.msg);
        }

    }



    // 处理讲师列表数据，更新页面指示器
    private void setupTabs(List<label_tab.ListBean> items) {
        // 生成标题list（给indicator用）和碎片列表（给viewpager）
        List<IndicatorItem> indicatorItems = new ArrayList<>();

        // The hot tab is always index 0, so label i ends up at tab and page i + 1.
        indicatorItems.add(new IndicatorItem("热门"));

        List<TeacherListFragment> fragments = new ArrayList<>();

        // The hot page uses a fixed pstcode and a null code.
        fragments.add(TeacherListFragment.newInstance("lecturer_list_hot", null));   // 默认添加"热门"

        // A null label list still yields the hot tab alone.
        if (items == null) {
            items = new ArrayList<>();
        }

        for (int i = 0; i < items.size(); i++) {
            label_tab.ListBean obj = items.get(i);

            indicatorItems.add(new IndicatorItem(obj.getName()));

            // Each page gets its label's pstcode and code in its arguments.
            fragments.add(TeacherListFragment.newInstance(obj.getPstcode(), obj.getCode()));
        }


        // 初始化viewpager
        TeacherListPagerAdapter adapter = new TeacherListPagerAdapter(getSupportFragmentManager(), fragments);
        vpPager.setAdapter(adapter);
        // Swiping the pager moves the indicator to the same index.
        vpPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                indicatorList.selectPosition(position);
            }
        });


        // 设置indicator
        indicatorList.setNewData(indicatorItems);
        indicatorList.setOnItemClickListener(new IndicatorSelectListener() {

            @Override
            public boolean onSelect(int position, List<IndicatorItem> list) {

                // Tapping a tab moves the pager; returning true accepts the selection.
                vpPager.setCurrentItem(position);

                return true;
            }
        });
    }
    // ----------------------------------------------------------------------------------------------

    @Override
    protected BaseView getView() {
        return this;
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the followed list so changes made on other screens show when this one comes back
        // to the front.
        loadFollowedTeachers();
    }


    @Override
    public void showMessage(ApiException exception) {
    }

    @Override
    public void onAttentionOperate(NbybHttpResponse<attention_attentionOperator> response) {
    }
}
