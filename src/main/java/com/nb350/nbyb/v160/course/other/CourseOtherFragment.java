/*
 * Shows one topic's course list with paging, a child-category tab row and a sort bar. initData
 * reads the topic from the arguments and takes the first child as the default filter. It then
 * builds the category tabs, the list adapter and the sort-bar header, subscribes to the parent
 * CourseFragment's course map, and loads page 1. A change of child, a change of sort, and
 * pull-to-refresh all go through onRefresh, which resets to page 1 and calls requestPage;
 * load-more increments pageIndex and calls the same method. onPageList replaces or appends items
 * based on the response's firstPage flag and tells the adapter whether more pages remain.
 */
package com.nb350.nbyb.v160.course.other;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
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
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.CourseContract2;
import com.nb350.nbyb.api.impl.EduApiImpl;
import com.nb350.nbyb.presenter.CoursePresenter2;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v160.course.CourseFragment;
import com.nb350.nbyb.v160.course.other.multiList.MultiAdapter;
import com.nb350.nbyb.v160.course.other.multiList.MultiItem;
import com.nb350.nbyb.widget.NbRefreshLayout;
import com.nortanex.widgetlibrary.tablayout.OnTabClickListener;
import com.nortanex.widgetlibrary.tablayout.TabViewHolder;
import com.nortanex.widgetlibrary.tablayout.TabAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 单个科目的课程列表页，支持二级分类与排序筛选
 */
public class CourseOtherFragment extends BaseFragment<EduApiImpl, CoursePresenter2> implements CourseContract2.CourseView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nbRefreshLayout)
    NbRefreshLayout nbRefreshLayout;
    @BindView(R.id.rv_categoryTab)
    RecyclerView rvCategoryTab;

    /**
     * 当前页码，从 1 开始
     */
    private int pageIndex = 1;
    /**
     * Sent as a string with each request, so every page asks for 20 items.
     */
    private int pageSize = 20;
    
    /**
     * 当前科目，由父页面传入
     */
    private edu_topic topic;
    /**
     * 当前请求的 pstcode，随二级分类切换
     */
    private String pstCode;
    /**
     * 当前分类说明，显示在筛选栏
     */
    private String busDocCode;
    /**
     * 当前二级分类
     */
    private String childCode;
    /**
     * 当前排序字段，筛选工具栏改变时更新
     */
    private String sortKey;

    /**
     * 使用的适配器
     */
    private MultiAdapter adapter;
    /**
     * Stays null when the topic has no children, because createCategoryTab returns null in that
     * case.
     */
    private TabAdapter categoryTab;
    
    /**
     * 筛选工具栏 View
     */
    private CourseFilterTabView filterTab;

    /**
     * 获取父容器提供的科目参数
     */
    private edu_topic getTopicArgument() {
        // Returns null when there are no arguments or the stored value is not an edu_topic;
        // initData then returns early and nothing is wired or loaded.
        Bundle bundle = getArguments();
        if (bundle == null) return null;
        Serializable topicArgument = bundle.getSerializable("bundle_edu_topic");
        return topicArgument instanceof edu_topic ? (edu_topic) topicArgument : null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        topic = getTopicArgument();
        if (topic == null) return;

        if (!(getActivity() instanceof MainActivity)) return;
        MainActivity act = (MainActivity) getActivity();
        
        // 初始化科目内筛选属性的默认值
        pstCode = topic.getPstcode();
        // pstCode starts as the topic's own value. When children exist, the first child's code,
        // busdoc and pstcode override it.
        if (topic.childs != null && topic.childs.size() != 0) {
            edu_topic.ChildsBean childsBean = topic.childs.get(0);
            childCode = childsBean.code;
            busDocCode = childsBean.busdoc;
            pstCode = childsBean.pstcode;
        }
        // Matches tab 0 of the sort bar, the first entry in the sort tab list.
        sortKey = CourseOtherFragment.SortType.SUBSCRIBE;

        nbRefreshLayout.setOnRefreshListener(this);
        categoryTab = createCategoryTab(rvCategoryTab, topic.childs);
        adapter = new MultiAdapter(act, recyclerView);

        // 加载更多事件初始化
        adapter.setOnLoadMoreListener(this, recyclerView);

        // 创建并添加筛选工具栏
        filterTab = createSortTab(act);
        // Added as a list header so the sort bar scrolls with the courses.
        adapter.addHeaderView(filterTab);

        // 数据变化的时候，通知当前的 Adapter
        registerFilterListener(this);

        // 首次加载
        onRefresh();
    }
    
    private TabAdapter createCategoryTab(RecyclerView rv, final List<edu_topic.ChildsBean> childs) {
        // Without children, the tab row is hidden and no adapter is created.
        boolean isChildsExist = childs != null && childs.size() != 0;
        rv.setVisibility(isChildsExist ? View.VISIBLE : View.GONE);
        if (!isChildsExist) return null;
        
        List<String> childsName = new ArrayList<>();
        for (int i = 0; i < childs.size(); i++) {
            childsName.add(childs.get(i).name);
        }
        TabAdapter categoryTab = new TabAdapter(rv);
        categoryTab.setNewData(childsName);
        categoryTab.setOnTabClickListener(new OnTabClickListener() {
            @Override
            public boolean onTabClick(TabViewHolder holder) {
                // The layout position indexes straight into childs, because the tab names were
                // added from childs in the same order.
                int position = holder.getLayoutPosition();
                edu_topic.ChildsBean child = childs.get(position);
                busDocCode = child.busdoc;
                childCode = child.code;
                pstCode = child.pstcode;
                onRefresh();
                return true;
            }
        });
        return categoryTab;
    }
    
    /**
     * 创建排序筛选的控制组件
     */
    private CourseFilterTabView createSortTab(Activity act) {
        CourseFilterTabView centerView = new CourseFilterTabView(act);
        // Tab order must match the switch below: 0 is subscribe, 1 is prize, 2 is id.
        centerView.filterTabs.setNewData(Arrays.asList("热门", "价格", "最新"));
        centerView.filterTabs.setOnTabClickListener(new OnTabClickListener() {
            @Override
            public boolean onTabClick(TabViewHolder holder) {
                int position = holder.getLayoutPosition();
                // Any other position leaves sortKey unchanged but still reloads.
                switch (position) {
                    case 0: sortKey = CourseOtherFragment.SortType.SUBSCRIBE; break;
                    case 1: sortKey = CourseOtherFragment.SortType.PRIZE; break;
                    case 2: sortKey = CourseOtherFragment.SortType.ID; break;
                }
                onRefresh();
                return true;
            }
        });
        return centerView;
    }
    
    /**
     * 排序字段
     */
    interface SortType {
        /**
         * These strings are sent as the sort argument of loadPageList.
         */
        String ID = "id";
        String SUBSCRIBE = "subscribe";
        String PRIZE = "prize";
    }
    
    private void requestPage() {
        // The page number and size go out as strings, for example page 3 becomes "3" with size
        // "20". The topic code is sent alongside the current child, pstcode and sort; the reply
        // arrives in onPageList.
        String pageSortCode = topic.getCode();
        presenter.loadPageList("" + pageIndex, pstCode, "" + pageSize, null, sortKey, pageSortCode, null, null, childCode);
    }
    
    /**
     * Finds the child with this code (the last one if several match), selects its tab, copies its
     * filter fields and reloads from page 1. An unknown code, or a topic without children, changes
     * nothing.
     */
    public void selectChildByCode(String topicChildCode) {
        if (topicChildCode == null) return;
        if (topic == null || topic.childs == null) return;
        
        List<edu_topic.ChildsBean> childs = topic.childs;
        int index = -1;
        for (int i = 0; i < childs.size(); i++) {
            if (topicChildCode.equals(childs.get(i).code)) {
                index = i;
            }
        }
        if (index != -1) {
            categoryTab.setSelectedPosition(index);

            edu_topic.ChildsBean childsBean = childs.get(index);
            childCode = childsBean.code;
            busDocCode = childsBean.busdoc;
            pstCode = childsBean.pstcode;
            onRefresh();
        }
    }

    /**
     * 父页面的课程数据返回时更新列表
     */
    private void registerFilterListener(final CourseOtherFragment fragment) {
        // Registers only when this page sits inside a CourseFragment; elsewhere the list never
        // receives the course map.
        Fragment parentFragment = fragment.getParentFragment();
        if (!(parentFragment instanceof CourseFragment)) return;
        
        CourseFragment courseFragment = (CourseFragment) parentFragment;
        courseFragment.addFilterListener(new CourseFragment.FilterDataListener() {
            @Override
            public void onFilterDataLoaded(Map<String, Integer> courseMap) {
                // courseMap is null when the parent found no logged-in user.
                adapter.applyFilter(courseMap);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; onPageList steps it back if this load fails.
        pageIndex ++;
        requestPage();
    }

    @Override
    public void onPageList(NbybHttpResponse<pstbiz_pagelist> response, String code) {
        if (response.ok && response.data != null) {
            pstbiz_pagelist data = response.data;
            // 请求成功，数据可能为 lastPage
            List<pstbiz_pagelist.ListBean> beans = data.list;
            List<MultiItem> items = adapter.buildItems(beans);
            // firstPage replaces the whole list and any other page appends, so a refresh that
            // returns page 1 clears older items.
            if (data.firstPage) {
                adapter.setNewData(items);
            } else {
                adapter.addData(items);
            }
            // loadMoreEnd stops further load-more calls; loadMoreComplete lets the next scroll
            // request another page.
            if (data.lastPage) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            ToastUtils.show(response.msg);
            // 允许重新加载请求数据
            if (adapter.isLoading()) {
                adapter.loadMoreFail();
                pageIndex--;
            }
        }
        // Stops the pull spinner whether the request succeeded or failed.
        if (nbRefreshLayout.isRefreshing()) {
            nbRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // 对于更新数据，总是先更新分组信息
        if (filterTab != null) {
            // 分组信息
            filterTab.setInfoView(busDocCode);
        }

        // 重置加载参数
        pageIndex = 1;
        // Every reload starts from page 1 with the current child, pstcode and sort.
        requestPage();
    }

    //region 没兴趣的事件
    @Override
    public void onPstbizList(NbybHttpResponse<List<pstbiz_list>> response, String pstCode) { }
    
    /**
     * These presenter callbacks are left empty; only page lists matter to this page.
     */
    @Override
    public void onTopics(NbybHttpResponse<List<edu_topic>> response) { }
    
    @Override
    public void onCourseList(NbybHttpResponse<edu_cList> response) { }

    @Override
    public void showMessage(ApiException e) { }

    @Override
    public void onCourseMap(NbybHttpResponse<Map<String, Integer>> response) { }
    //endregion

    // region 不重要
    public static CourseOtherFragment newInstance(edu_topic topic) {
        // Stored under the same key that getTopicArgument reads back.
        CourseOtherFragment fragment = new CourseOtherFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_edu_topic", topic);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override 
    protected int getLayoutId() {
        // This layout must contain the three ids bound in CourseOtherFragment_ViewBinding.
        return R.layout.fragment_course_home_other;
    }
    // endregion
}
