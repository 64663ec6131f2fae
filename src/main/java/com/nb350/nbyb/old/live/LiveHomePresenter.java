/*
 * Adds a live section header to a list. The header holds a horizontal strip of tags and a
 * two-column grid of rooms. load() fetches the tags, and loadTags hands them to LiveTagAdapter,
 * which prepends a "推荐" tag. The adapter's setNewData then selects a position, and through the
 * adapter's click path that reaches the tag listener here, which calls loadLives. A tap on a tag
 * follows the same path. Every request joins the shared CompositeSubscription. loadLives also
 * keeps its latest request in livesSubscription, so choosing another tag cancels the previous room
 * request before the new one starts. load must not be called after release, because the composite
 * is then null.
 */
package com.nb350.nbyb.old.live;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.mediatype_mediaTypeList;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.module.live.LiveFragment;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.util.ToastUtils;

import java.util.List;

import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

public class LiveHomePresenter {
    private Activity activity;
    private LiveTagAdapter tagAdapter;
    private LiveListAdapter liveAdapter;
    private CompositeSubscription subscription = new CompositeSubscription();
    /**
     * Latest room request, kept so the next tag selection can cancel it.
     */
    private Subscription livesSubscription;

    public LiveHomePresenter(RecyclerView view, BaseQuickAdapter adapter, final Activity activity) {
        this.activity = activity;
        View headView = activity.getLayoutInflater().inflate(R.layout.home_fragment_live, (ViewGroup) view.getParent(), false);
        adapter.addHeaderView(headView);

        this.tagAdapter = createTagAdapter(headView.findViewById(R.id.rv_liveTag), activity);
        this.liveAdapter = createLiveAdapter(headView.findViewById(R.id.rv_liveList), activity);

        // The tap has an effect only when the host is MainActivity; any other host ignores it.
        headView.findViewById(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof MainActivity) {
                    MainActivity alist = (MainActivity) activity;

                    alist.findFragmentByClass(LiveFragment.class);
                }
            }
        });
    }

    private LiveListAdapter createLiveAdapter(RecyclerView view, Activity activity) {
        // Two columns stacked vertically; LiveListAdapter.buildItems sets margins for exactly this
        // two-column split.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
        view.setLayoutManager(layoutManager);

        LiveCardRenderer liveCardRenderer = new LiveCardRenderer();

        LiveListAdapter adapter = new LiveListAdapter(activity, liveCardRenderer);
        view.setAdapter(adapter);
        // This listener does nothing; opening a room happens in LiveListAdapter's setOnItemClick
        // override.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        return adapter;
    }

    private LiveTagAdapter createTagAdapter(RecyclerView view, Activity activity) {
        // A single span laid out horizontally gives one scrolling row of tags.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1, LinearLayoutManager.HORIZONTAL, false);
        view.setLayoutManager(layoutManager);

        final LiveTagAdapter adapter = new LiveTagAdapter(activity);
        // Runs both for real taps and for the selection LiveTagAdapter.setNewData makes after each
        // tag load, so the grid always follows the highlighted tag.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                mediatype_mediaTypeList.ListBean bean = adapter.getData().get(position).bean;
                String pstcode = bean.pstcode;
                String code = bean.code;
                loadLives(pstcode, code);
            }
        });
        view.setAdapter(adapter);
        return adapter;
    }

    private void loadTags() {
        Subscription requestSubscription = RetrofitManager.getInstance(activity).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getMediaTypeList(ApiParams.mediaTypeList("1", "1", "0", "1", "10"))
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<mediatype_mediaTypeList>() {
                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(e.errorMessage);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<mediatype_mediaTypeList> nbybHttpResponse) {
                        // Once the cookie is ready, the same tag request is issued again and added
                        // to the composite.
                        loadTags();
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<mediatype_mediaTypeList> nbybHttpResponse) {
                        if (nbybHttpResponse.ok) {
                            List<mediatype_mediaTypeList.ListBean> list = nbybHttpResponse.data.list;

                            // buildItems always puts the "推荐" entry first, so the list is never
                            // empty and setNewData always selects a tag, which starts a room load.
                            List<LiveTagItem> items = tagAdapter.buildItems(list);

                            tagAdapter.setNewData(items);
                        } else {
                            ToastUtils.show(nbybHttpResponse.msg);
                        }
                    }
                });

        subscription.add(requestSubscription);
    }

    /**
     * CompositeSubscription.remove also unsubscribes the removed request, so a slow response for
     * an earlier tag cannot overwrite the grid.
     */
    private void loadLives(final String pstcode, final String code) {
        if (livesSubscription != null) {
            subscription.remove(livesSubscription);
        }
        Subscription requestSubscription = RetrofitManager.getInstance(activity)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPageList(ApiParams.pstBizPageList("1", pstcode, "4", null, null, code, null, null, null, null))
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<pstbiz_pagelist>() {
                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(e.errorMessage);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> nbybHttpResponse) {
                        // A retry replaces livesSubscription with the new request, so the next tag
                        // switch still cancels the pending one.
                        loadLives(pstcode, code);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<pstbiz_pagelist> nbybHttpResponse) {
                        if (nbybHttpResponse.ok) {
                            List<pstbiz_pagelist.ListBean> list = nbybHttpResponse.data.list;

                            // Only the "index_live_app" pstcode, which buildItems gives the head
                            // tag, makes cards show their category name.
                            List<LiveListItem> items = liveAdapter.buildItems(list, pstcode.equals("index_live_app"));

                            liveAdapter.setNewData(items);
                        } else {
                            ToastUtils.show(nbybHttpResponse.msg);
                        }
                    }
                });

        // Stored before adding so the next loadLives call can find and remove it.
        livesSubscription = requestSubscription;
        subscription.add(requestSubscription);
    }

    public void load() {
        loadTags();
    }

    /**
     * Unsubscribing the composite cancels tag and room requests alike; the composite is not
     * cleared, only dropped.
     */
    public void release() {
        if (tagAdapter != null) tagAdapter = null;
        if (liveAdapter != null) liveAdapter = null;
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        activity = null;
    }
}
