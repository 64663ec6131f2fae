/*
 * Builds the home page's course header: a horizontal tag strip above a two-column course grid.
 * refresh loads the topic tags, and TagAdapter.setNewData then selects a tag. That tag's click
 * listener loads the courses for it, so the grid follows the selected tag. Tag and course requests
 * share one CompositeSubscription, and the latest course request is also held on its own so that a
 * newer selection can cancel it. destroy cancels every request and clears the references.
 */
package com.nb350.nbyb.old.course;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.course.edu_topic;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.v160.course.CourseFragment;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CourseSection {

    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Holds the most recent course request so that the next selection can cancel it before
     * starting its own.
     */
    private Subscription courseSubscription;
    private TagAdapter tagAdapter;
    private CourseAdapter courseAdapter;
    private Activity activity;

    public CourseSection(RecyclerView parentRecyclerView, BaseQuickAdapter parentAdapter, final Activity activity) {
        this.activity = activity;

        View headerView = activity.getLayoutInflater().inflate(R.layout.home_fragment_course, (ViewGroup) parentRecyclerView.getParent(), false);
        parentAdapter.addHeaderView(headerView);

        tagAdapter = createTagAdapter(headerView.findViewById(R.id.rv_courseTag), activity);
        courseAdapter = createCourseAdapter(headerView.findViewById(R.id.rv_courseList), activity);

        // Only a MainActivity host reacts to "more"; any other host ignores the tap.
        headerView.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).findFragmentByClass(CourseFragment.class);
                }
            }
        });
    }

    private CourseAdapter createCourseAdapter(RecyclerView recyclerView, Activity activity) {
        // Two vertical spans, which match the even/odd margin split in CourseAdapter.buildItems.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
        CourseAdapter adapter = new CourseAdapter(activity);
        // The listener itself is empty. The course page is opened by CourseAdapter.setOnItemClick,
        // which the base adapter routes clicks through once a listener is set.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    private TagAdapter createTagAdapter(RecyclerView recyclerView, Activity activity) {
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false));
        final TagAdapter tagAdapter = new TagAdapter(activity);
        // This also runs without a touch: TagAdapter.setNewData simulates a click on the selected
        // tag, and that is how newly loaded tags trigger the first course load.
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                TagItem item = tagAdapter.getData().get(position);
                edu_topic topic = item.topic;
                String typeCode = topic.getPstcode();
                String topicCode = topic.getCode();
                // The built-in recommend tag is built with indexCode as its pstcode. A tag that
                // matches makes the course cards show their type label.
                boolean isRecommend = tagAdapter.indexCode.equals(typeCode);
                loadCourses(typeCode, topicCode, isRecommend);
            }
        });
        recyclerView.setAdapter(tagAdapter);
        return tagAdapter;
    }

    private void loadCourses(final String typeCode, final String topicCode, final boolean isRecommend) {
        // CompositeSubscription.remove also unsubscribes, so a slower response for a previously
        // selected tag can no longer fill the grid with that tag's courses.
        if (courseSubscription != null) {
            subscriptions.remove(courseSubscription);
        }
        //创建http
        Subscription subscription = RetrofitManager
                .getInstance(activity)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPageList(ApiParams.pstBizPageList("1", typeCode, "4",
                        null, null, topicCode, null, null, null, null))
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<pstbiz_pagelist>() {
                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.showToast(e.errorMessage);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<pstbiz_pagelist> response) {
                        if (response.ok) {
                            List<pstbiz_pagelist.ListBean> courses = response.data.list;
                            // isRecommend is captured from the tag that started this request, so
                            // the label setting always matches the results it arrived with.
                            courseAdapter.setNewData(courseAdapter.buildItems(courses, isRecommend));
                        } else {
                            ToastUtils.showToast(response.msg);
                        }
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> response) {
                        // Re-issues the request for the same tag codes and flag.
                        loadCourses(typeCode, topicCode, isRecommend);
                    }
                });
        //管理http
        subscriptions.add(subscription);
        // The request is recorded only after subscribe returns, so the remove at the top of the
        // next call targets this request.
        courseSubscription = subscription;
    }

    private void loadTags() {
        //创建http
        Subscription subscription = RetrofitManager
                .getInstance(activity)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getTopicPage(ApiParams.eduTopic(null,null))
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<List<edu_topic>>() {
                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.showToast(e.errorMessage);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<List<edu_topic>> response) {
                        // Reloads the tags, which in turn ends in another tag selection and course
                        // load.
                        loadTags();
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<List<edu_topic>> response) {
                        if (response.ok) {
                            List<edu_topic> tags = response.data;
                            // buildItems always puts the recommend tag first, so this list is
                            // never empty and setNewData always selects a tag and loads courses.
                            tagAdapter.setNewData(tagAdapter.buildItems(tags));
                        } else {
                            ToastUtils.showToast(response.msg);
                        }
                    }
                });
        //管理http
        subscriptions.add(subscription);
    }

    //刷新
    public void refresh() {
        // Only the tags are fetched here; the courses follow from the tag selection.
        loadTags();
    }

    public void destroy() {
        tagAdapter = null;
        courseAdapter = null;
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        activity = null;
    }

}
