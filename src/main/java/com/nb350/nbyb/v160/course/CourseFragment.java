/*
 * Hosts a pager of course subjects. initData calls onRefresh, which asks the presenter for the
 * topic list. onTopics stores that list, builds a CourseTopicPagerAdapter (a fixed first page,
 * then one page per topic) and links the tab strip to the pager. Other screens can jump to a topic
 * by id, or by topic code plus child code; if the topics have not arrived yet, the jump is parked
 * in pendingTopicsListener and replayed from onTopics, and a newer jump replaces an older one.
 * Once the pager is set up, a MainActivity page listener reloads the course map whenever a
 * CourseFragment is shown or hidden, and the result (or null when nobody is logged in) goes to the
 * registered FilterDataListeners.
 */
package com.nb350.nbyb.v160.course;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.course.edu_cList;
import com.nb350.nbyb.bean.course.edu_topic;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.main.FragmentSwitchListener;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.CourseContract2;
import com.nb350.nbyb.api.impl.EduApiImpl;
import com.nb350.nbyb.presenter.CoursePresenter2;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v160.course.other.CourseOtherFragment;
import com.nb350.nbyb.widget.NbRefreshLayout;
import com.nortanex.widgetlibrary.tablayout.helper.TabLayoutHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 1. 管理各个科目 Fragment
 * 2. 提供给其他页面切换到指定科目
 */
public class CourseFragment extends BaseFragment<EduApiImpl, CoursePresenter2> implements CourseContract2.CourseView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in initData only when the host is a MainActivity. registerTabListener dereferences it,
     * so setupPager depends on initData having assigned it.
     */
    private MainActivity mainActivity;
    @BindView(R.id.rv_navigateTab)
    RecyclerView rvNavigateTab;
    @BindView(R.id.nb_refreshLayout)
    NbRefreshLayout nbRefreshLayout;
    @BindView(R.id.vp_page)
    public ViewPager vpPage;

    /**
     * 暂存已加载的科目数据，用于切换科目
     */
    private List<edu_topic> topics;

    /**
     * 用于记录监听器，当筛选数据返回就要更新
     */
    private List<FilterDataListener> filterListeners = new ArrayList<>();
    
    /**
     * 当试图在科目数据加载前切换科目时，暂存此回调
     */
    private TopicsLoadedListener pendingTopicsListener;

    /**
     * Deferred jump request. Only one can be pending, because a new one overwrites the field.
     */
    private interface TopicsLoadedListener {
        void onTopicsLoaded(List<edu_topic> topics);
    }
    
    /**
     * Runs on each successful onTopics. Each call replaces the adapter and adds one more page
     * listener to MainActivity.
     */
    private void setupPager(List<edu_topic> topics) {
        registerTabListener();
        CourseTopicPagerAdapter adapter = new CourseTopicPagerAdapter(getChildFragmentManager(), topics);
        vpPage.setAdapter(adapter);
        // 将标题栏与 ViewPager 关联
        new TabLayoutHelper(rvNavigateTab).setupWithViewPager(vpPage);
    }
    
    /**
     * 按科目 id 切换页面，位置 0 为推荐页
     */
    private void scrollToTopic(final int topicId, List<edu_topic> topics) {
        if (topics == null) return;
        // The pager index is the list index plus one, because page 0 is the recommend page: a
        // topic at list index 2 lands on page 3. If several ids match, the last one wins; with no
        // match the value stays -1 and the pager does not move.
        int position = -1;
        for (int i = 0; i < topics.size(); i++) {
            if (topics.get(i).getId() == topicId) {
                position = i + 1;
            }
        }
        // unbind in the view binding sets vpPage to null, so this check skips the move once the
        // view is gone.
        if (vpPage != null) {
            if (position != -1) {
                vpPage.setCurrentItem(position, true);
            }
        }
    }
    
    /**
     * Same as scrollToTopic but matches on topic code, then posts a 200 ms delayed task that
     * selects the child tab inside the target page. Any null argument aborts before anything
     * moves.
     */
    private void scrollToChild(final String topicChildCode, String topicCode, List<edu_topic> topics) {
        if (topics == null || topicChildCode == null || topicCode == null) return;
        int topicPosition = -1;
        for (int i = 0; i < topics.size(); i++) {
            if (topicCode.equals(topics.get(i).getCode())) {
                topicPosition = i + 1;
            }
        }
        if (vpPage != null) {
            if (topicPosition != -1) {
                // 切换到对应科目页
                vpPage.setCurrentItem(topicPosition, true);
                
                // 切换对应的二级 Tab，给界面计算的时间
                if (!(vpPage.getAdapter() instanceof CourseTopicPagerAdapter)) {
                    return;
                }
                // getItem hands back the stored fragment instance, so the task reaches the page
                // the pager shows. The cast holds because every adapter position above 0 holds a
                // CourseOtherFragment, and topicPosition is at least 1 here.
                final CourseTopicPagerAdapter pagerAdapter = (CourseTopicPagerAdapter) vpPage.getAdapter();
                // Copied to a final local so the anonymous Runnable can capture it.
                final int position = topicPosition;
                try {
                    vpPage.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CourseOtherFragment f = (CourseOtherFragment) pagerAdapter.getItem(position);
                            f.selectChildByCode(topicChildCode);
                        }
                    }, 200);
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }

    /**
     * 切换到或离开本页时刷新课程筛选数据
     */
    private void registerTabListener() {
        // Both showing and hiding the course tab trigger the same reload, so the filter data is
        // refetched on entry and on exit.
        mainActivity.addPageListener(new FragmentSwitchListener() {
            @Override
            public void onFragmentShown(int position, Fragment fragment) {
                if (fragment instanceof CourseFragment) {
                    refreshOnLoginChange();
                }
            }

            @Override
            public void onFragmentHidden(int position, Fragment fragment) {
                if (fragment instanceof CourseFragment) {
                    refreshOnLoginChange();
                }
            }
        });
    }

    /**
     * 已登录则请求课程数据，未登录则通知监听者清空
     */
    private void refreshOnLoginChange() {
        // A logged-in user gets a network request whose answer arrives in onCourseMap. Otherwise
        // each listener is told at once with null so it can drop any filter state.
        if (UserCache.getLoginBean() != null) {
            presenter.loadCourseMap();
        } else {
            for (FilterDataListener listener : filterListeners) {
                listener.onFilterDataLoaded(null);
            }
        }
    }
    
    /**
     * On success, pull-to-refresh is disabled, so after the first good load the swipe no longer
     * reloads. On failure it stays enabled so the user can retry. The spinner is stopped on either
     * path.
     */
    @Override
    public void onTopics(NbybHttpResponse<List<edu_topic>> response) {
        if (response.ok) {
            topics = response.data;
            nbRefreshLayout.setEnabled(false);
            setupPager(topics);
            // 处理科目加载前暂存的切换请求
            if (pendingTopicsListener != null) {
                pendingTopicsListener.onTopicsLoaded(topics);
            }
        } else {
            ToastUtils.show(response.msg);
        }
        if (nbRefreshLayout.isRefreshing()) {
            nbRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Outside MainActivity, mainActivity stays null and no first load is made.
        if (!(getActivity() instanceof MainActivity)) return;
        mainActivity = (MainActivity) getActivity();

        nbRefreshLayout.setOnRefreshListener(this);

        // 首次加载
        onRefresh();
    }

    /**
     * 把自己注册为过滤器的监听者
     */
    public void addFilterListener(FilterDataListener listener) {
        // Null is ignored and an equal listener is not added twice. List order is the order in
        // which onCourseMap notifies.
        if (listener == null) return;
        if (!filterListeners.contains(listener)) {
            filterListeners.add(listener);
        }
    }

    /**
     * 切换到指定科目及其二级分类
     * 若科目数据尚未加载，则暂存请求，加载后再处理
     */
    public void selectTopicByCode(final String topicChildCode, final String topicCode) {
        // With topics loaded, the jump happens now. Otherwise it is parked, and a later call
        // overwrites any earlier parked jump.
        if (topics != null) {
            scrollToChild(topicChildCode, topicCode, topics);
        } else {
            pendingTopicsListener = new TopicsLoadedListener() {
                @Override
                public void onTopicsLoaded(List<edu_topic> topics) {
                    // Clears itself before scrolling, whereas selectTopicById clears after.
                    pendingTopicsListener = null;
                    scrollToChild(topicChildCode, topicCode, topics);
                }
            };
        }
    }

    /**
     * 切换到指定科目的 Fragment
     * @param topicId 科目 id
     */
    public void selectTopicById(final int topicId) {
        // 如果 topic 加载完成，就立即处理
        if (topics != null) {
            // Topics are present, so no deferral is needed.
            scrollToTopic(topicId, topics);
        } else {
            // 需要等科目数据加载完成，再处理
            pendingTopicsListener = new TopicsLoadedListener() {
                @Override
                public void onTopicsLoaded(List<edu_topic> topics) {
                    scrollToTopic(topicId, topics);
                    // 接着先处理才置空！
                    pendingTopicsListener = null;
                }
            };
        }
    }

    @Override
    public void onCourseMap(NbybHttpResponse<Map<String, Integer>> response) {
        // On success, every listener receives the same map instance. On failure no listener is
        // called and only a toast is shown.
        if (response.ok) {
            Map<String, Integer> data = response.data;
            for (FilterDataListener listener : filterListeners) {
                listener.onFilterDataLoaded(data);
            }
        } else {
            ToastUtils.show(response.msg);
        }
    }

    /**
     * 课程数据返回时通知子页面
     */
    public interface FilterDataListener {
        void onFilterDataLoaded(Map<String, Integer> courseMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops listener references held by child pages and any parked jump when the fragment is
        // destroyed.
        if (filterListeners != null) {
            filterListeners.clear();
            filterListeners = null;
        }
        if (pendingTopicsListener != null) {
            pendingTopicsListener = null;
        }
    }

    /**
     * Both filter arguments are null. Because onTopics disables the refresh layout after success,
     * this runs for the first load and for retries after a failed load.
     */
    @Override
    public void onRefresh() {
        // 目前首次加载完毕，并不需要进行下拉加载
        presenter.loadTopics(null, null);
    }

    //region 不关心的事件
    @Override
    public void onPstbizList(NbybHttpResponse<List<pstbiz_list>> response, String pstCode) { }

    /**
     * The pstbiz list, course list, page list and error callbacks are deliberately empty; this
     * screen reacts only to topics and the course map.
     */
    @Override
    public void onCourseList(NbybHttpResponse<edu_cList> response) { }

    @Override
    public void onPageList(NbybHttpResponse<pstbiz_pagelist> response, String code) { }

    @Override
    public void showMessage(ApiException e) { }
    //endregion
    
    // region 不重要
    @Override
    protected int getLayoutId() {
        // The layout must contain the three ids bound in CourseFragment_ViewBinding.
        return R.layout.fragment_course;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }
    // endregion
    
}
