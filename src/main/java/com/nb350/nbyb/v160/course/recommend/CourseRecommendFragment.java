/*
 * Shows the recommended-courses page: a list with banner, category, free-course, teacher and album
 * headers, followed by course items loaded one topic at a time. The topics arrive through the
 * fragment arguments. initData builds the adapter and headers, then onRefresh reloads every header
 * and starts the topic chain. onPstbizList turns each reply into items and requests the next
 * topic. The topicIndex, topicLoading and topicRestart fields keep only one chain running and
 * restart it when a refresh lands mid-chain.
 */
package com.nb350.nbyb.v160.course.recommend;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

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
import com.nb350.nbyb.v160.course.CourseTopicList;
import com.nb350.nbyb.v160.course.recommend.sections.album.AlbumHeaderView;
import com.nb350.nbyb.v160.course.recommend.sections.category.CategoryView;
import com.nb350.nbyb.v160.course.recommend.header.course_free.CourseFreeView;
import com.nb350.nbyb.v160.course.recommend.multiList.MultiAdapter;
import com.nb350.nbyb.v160.course.recommend.multiList.MultiItem;
import com.nb350.nbyb.v160.home.header.teacher_list.TeacherListView;
import com.nb350.nbyb.widget.NbRefreshLayout;
import com.nb350.nbyb.widget.banner.TaoBanner;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 课程推荐
 */
public class CourseRecommendFragment extends BaseFragment<EduApiImpl, CoursePresenter2> implements CourseContract2.CourseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nbRefreshLayout)
    NbRefreshLayout nbRefreshLayout;
    private MultiAdapter adapter;

    // 头部
    private TaoBanner banner;
    private CategoryView homeHeaderView;
    private CourseFreeView courseFreeView;
    private TeacherListView teacherListView;
    private AlbumHeaderView courseHomeView;

    // 课程推荐的话题
    private List<edu_topic> topics;
    /**
     * Position in topics of the request in flight. A value of 0 means its items replace the list,
     * and higher values append.
     */
    private int topicIndex;
    /**
     * True from the first topic request until the chain ends, either by running out of topics or
     * by a failed reply.
     */
    private boolean topicLoading;
    /**
     * Set when a refresh arrives mid-chain, so the next reply is dropped and loading starts again
     * from the first topic.
     */
    private boolean topicRestart;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_recommend;
    }

    @Override
    protected BaseView getMvpView() {
        return CourseRecommendFragment.this;
    }

    /**
     * 获取课程话题
     */
    private List<edu_topic> getEduTopicList() {
        // Reads the list that newInstance stored under the same key. It returns null when there
        // are no arguments or the value is not a CourseTopicList, and initData then stops early.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return null;
        }
        Serializable serializable = bundle.getSerializable("bundle_eduTopicList");
        if (serializable instanceof CourseTopicList) {
            return ((CourseTopicList) serializable).topics;
        }
        return null;
    }

    public static CourseRecommendFragment newInstance(List<edu_topic> topics) {
        CourseRecommendFragment fragment = new CourseRecommendFragment();
        CourseTopicList topicList = new CourseTopicList();
        topicList.topics = topics;
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_eduTopicList", topicList);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 加载下一个话题
     */
    private void loadNextTopic() {
        // With three topics, indexes 0, 1 and 2 are requested in turn. After the reply for 2, the
        // check 3 > 3 fails and the chain ends by clearing topicLoading.
        if (topics.size() > topicIndex + 1) {
            topicIndex = topicIndex + 1;
            edu_topic topic = topics.get(topicIndex);
            requestTopic(topic.getPstcode(), topic.getCode());
        } else {
            topicLoading = false;
        }
    }

    /**
     * 加载第一个话题
     */
    private void loadFirstTopic() {
        // An empty topic list requests nothing. If a chain is still running, starting another
        // would interleave replies, so the restart is deferred until the current reply arrives.
        if (topics.size() > 0) {
            if (topicLoading) {
                topicRestart = true;
                return;
            }
            topicLoading = true;
            topicIndex = 0;
            edu_topic topic = topics.get(0);
            requestTopic(topic.getPstcode(), topic.getCode());
        }
    }

    /**
     * 发起话题请求
     */
    private void requestTopic(String pstcode, String code) {
        // The reply is handled in onPstbizList, which advances the chain.
        presenter.loadPstbizList(pstcode, "5", code, null);
    }

    /**
     * 监听 “课程中心” 的筛选改变
     */
    private void bindCourseCallback(CourseRecommendFragment fragment) {
        // Filter changes are forwarded to the adapter only when this fragment sits inside a
        // CourseFragment.
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment instanceof CourseFragment) {
            CourseFragment f = (CourseFragment) parentFragment;
            f.addFilterListener(new CourseFragment.FilterDataListener() {
                @Override
                public void onFilterDataLoaded(Map<String, Integer> filterMap) {
                    adapter.setCourseStatus(filterMap);
                }
            });
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The refresh listener, adapter and headers are created only past these checks, and
        // onRefresh and onPstbizList rely on them.
        if (!(getActivity() instanceof MainActivity)) {
            return;
        }
        MainActivity activity = (MainActivity) getActivity();
        topics = getEduTopicList();

        if (topics == null) {
            return;
        }
        nbRefreshLayout.setOnRefreshListener(this);
        // 初始化 列表
        adapter = new MultiAdapter(activity, this, recyclerView);

        // 添加头部
        banner = new TaoBanner(activity);
        banner.setBackgroundColor(Color.WHITE);
        // Headers appear above the topic items in the order they are added: banner, categories,
        // free courses, teachers, albums.
        adapter.addHeaderView(banner);

        homeHeaderView = new CategoryView(activity);
        homeHeaderView.setBackgroundResource(R.drawable.bg_home);
        adapter.addHeaderView(homeHeaderView);

        courseFreeView = new CourseFreeView(activity);
        adapter.addHeaderView(courseFreeView);

        teacherListView = new TeacherListView(activity);
        adapter.addHeaderView(teacherListView);// 添加 Item 头部

        courseHomeView = new AlbumHeaderView(activity);
        adapter.addHeaderView(courseHomeView);// 添加 Item 头部

        bindCourseCallback(this);

        // A topic chain cut off with an earlier view never answers, so this view starts afresh.
        topicLoading = topicRestart = false;
        // 初始化数据请求
        onRefresh();
    }

    @Override
    public void onTopics(NbybHttpResponse<List<edu_topic>> response) {
    }

    @Override
    public void onPageList(NbybHttpResponse<pstbiz_pagelist> response, String pstcode) {

    }

    @Override
    public void onPstbizList(NbybHttpResponse<List<pstbiz_list>> response, String pstcode) {
        // A refresh arrived while this reply was in flight, so its data is discarded. Loading
        // restarts at topic 0 with both flags cleared, so loadFirstTopic does not defer again.
        if (topicRestart) {
            topicRestart = false;
            topicLoading = false;
            loadFirstTopic();
            return;
        }

        if (response.ok) {
            List<pstbiz_list> bizList = response.data;
            List<MultiItem> items = adapter.buildItems(bizList, topics, topicIndex);
            // Topic 0 replaces the list so a refresh does not duplicate items, and later topics
            // append in topic order.
            if (topicIndex == 0) {
                adapter.setNewData(items);
            } else {
                adapter.addData(items);
            }
            loadNextTopic();
        } else {
            // A failed reply ends the chain, and the remaining topics wait for the next refresh.
            topicLoading = false;
            ToastUtils.show(response.msg);
        }

        // Any processed reply, successful or not, stops the pull-to-refresh spinner. A reply
        // dropped for a restart returns before reaching this.
        if (nbRefreshLayout.isRefreshing()) {
            nbRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onCourseMap(NbybHttpResponse<Map<String, Integer>> response) {

    }

    @Override
    public void onCourseList(NbybHttpResponse<edu_cList> response) {

    }

    @Override
    public void showMessage(ApiException error) {

    }

    @Override
    public void onDestroy() {
        // Each header is released and cleared only if it exists, since initData may have returned
        // before creating it.
        if (courseFreeView != null) {
            courseFreeView.release();
            courseFreeView = null;
        }
        if (homeHeaderView != null) {
            homeHeaderView.release();
            homeHeaderView = null;
        }
        if (courseHomeView != null) {
            courseHomeView.release();
            courseHomeView = null;
        }
        if (teacherListView != null) {
            teacherListView.release();
            teacherListView = null;
        }
        if (banner != null) {
            banner.release();
            banner = null;
        }
        super.onDestroy();
    }

    /**
     * Reloads every header and starts the topic chain. It is also the swipe-to-refresh callback
     * and needs the headers built in initData.
     */
    @Override
    public void onRefresh() {
        // banner
        banner.loadBanners("course_banner", "10");
        homeHeaderView.refresh();
        // 免费课程
        courseFreeView.loadHotCourses();
        // 老师列表
        teacherListView.refresh();
        courseHomeView.loadSpecialAlbums();

        // 按照话题顺序加载
        loadFirstTopic();

    }
}
