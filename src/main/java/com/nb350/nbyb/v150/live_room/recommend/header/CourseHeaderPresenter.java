/*
 * Builds the course strip shown as a header of another list and loads its data over HTTP. The
 * constructor inflates the header, adds it to the outer adapter, wires the "more" views and sets
 * up the inner horizontal list with a CourseHeaderListAdapter. reloadCourses fetches the course
 * page for a given id and replaces the adapter's items. onUserStateChanged either fetches the
 * subscription map or clears it, so the adapter can mark subscribed courses. Both requests are
 * tracked in one CompositeSubscription that release cancels; release must be the last call, since
 * it nulls the activity, adapter and subscription set.
 */
package com.nb350.nbyb.v150.live_room.recommend.header;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v160.course.CourseFragment;

import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CourseHeaderPresenter {

    private Activity activity;
    /**
     * Collects every in-flight request so release can cancel them together; it becomes null after
     * release.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Shared by both requests: fetched courses replace its items, and the price map marks its
     * subscribed cells.
     */
    private CourseHeaderListAdapter courseAdapter;

    public CourseHeaderPresenter(final RecyclerView rv, BaseQuickAdapter adapter, final Activity activity) {
        this.activity = activity;

        // HeaderView
        View headerView = activity.getLayoutInflater()
                .inflate(R.layout.liveroom_recommendtab_courseheader, (ViewGroup) rv.getParent(), false);
        adapter.addHeaderView(headerView);

        // One listener serves both the text and the arrow. It starts MainActivity with the
        // CourseFragment class as the jumpFragment_level0FragmentClass extra and finishes the
        // current activity, so it is removed from the back stack.
        View.OnClickListener goCourseFragment = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("jumpFragment_level0FragmentClass", CourseFragment.class);
                activity.startActivity(intent);
                activity.finish();
            }
        };

        View tvMore = headerView.findViewById(R.id.tv_more);
        tvMore.setOnClickListener(goCourseFragment);
        View ivMore = headerView.findViewById(R.id.iv_more);
        ivMore.setOnClickListener(goCourseFragment);

        RecyclerView rvList = headerView.findViewById(R.id.rv_list);
        courseAdapter = setUpList(rvList, activity);
    }

    private CourseHeaderListAdapter setUpList(final RecyclerView rv, final Activity activity) {
        // A one-span grid laid out horizontally behaves as a single scrolling row.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1, LinearLayoutManager.HORIZONTAL, false);
        rv.setLayoutManager(layoutManager);

        CourseHeaderListAdapter adapter = new CourseHeaderListAdapter(activity);
        // BaseQuickAdapter only attaches click handling to cells when an item click listener is
        // set. This empty one enables that, so clicks reach the adapter's overridden
        // setOnItemClick, which does the navigation.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        rv.setAdapter(adapter);

        return adapter;
    }

    /**
     * Fetches the map whose keys the adapter treats as subscribed course ids. A not-ok response
     * shows its msg as a toast and leaves the current prices untouched, and a failure toasts the
     * error message.
     */
    private void loadPriceMap() {
        Subscription priceMap = RetrofitManager.getInstance(activity)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getDayCountMap(ApiParams.eduMyCourseSimpleSubList())
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<Map<String, Integer>>() {
                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(e.errorMessage);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<Map<String, Integer>> response) {
                        if (response.ok) {
                            Map<String, Integer> data = response.data;
                            // Skips the update once release has cleared the adapter.
                            if (courseAdapter != null) {
                                courseAdapter.setPrices(data);
                            }
                        } else {
                            ToastUtils.show(response.msg);
                        }
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<Map<String, Integer>> response) {
                        loadPriceMap();
                    }
                });
        this.subscriptions.add(priceMap);
    }

    /**
     * Requests a record page using fixed arguments and proId. On success the returned list
     * replaces all adapter items through toItems, so a null list empties the strip; a not-ok
     * response only shows a toast.
     */
    private void loadCourses(final String proId) {
        Subscription courses = RetrofitManager.getInstance(activity)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPageList(ApiParams.pstBizPageList("1",
                        "rem_default_course",
                        "10",
                        null,
                        "uptime",
                        null,
                        proId,
                        null,
                        null,
                        null))
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<pstbiz_pagelist>() {
                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(e.errorMessage);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<pstbiz_pagelist> response) {
                        if (response.ok) {
                            List<pstbiz_pagelist.ListBean> list = response.data.list;
                            List<CourseHeaderItem> items = courseAdapter.toItems(list);
                            courseAdapter.setNewData(items);
                        } else {
                            ToastUtils.show(response.msg);
                        }
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> response) {
                        // Retries with the same proId.
                        loadCourses(proId);
                    }
                });
        this.subscriptions.add(courses);
    }

    /**
     * A null proId sends no request and leaves the current items as they are.
     */
    public void reloadCourses(String proId) {
        if (proId != null) {
            loadCourses(proId);
        }
    }

    public void release() {
        // Nulls the references the callbacks use and unsubscribes all pending requests, so RxJava
        // delivers no further responses to them.
        this.courseAdapter = null;

        if (this.subscriptions != null) {
            this.subscriptions.unsubscribe();
            this.subscriptions = null;
        }

        this.activity = null;
    }

    /**
     * Login state is read from UserCache. When the user is logged in, the subscription map is
     * fetched; when logged out, the map is cleared so every cell falls back to its price text.
     */
    public void onUserStateChanged() {
        if (UserCache.getLoginBean() != null) {
            loadPriceMap();
        } else {
            if (courseAdapter != null) {
                courseAdapter.setPrices(null);
            }
        }
    }
}
