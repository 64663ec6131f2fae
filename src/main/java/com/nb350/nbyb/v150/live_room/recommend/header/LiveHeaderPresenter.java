/*
 * Builds the live strip shown as a header of another list and fills it from one HTTP request. The
 * constructor inflates the header into the outer adapter, wires the "more" views to go to
 * MainActivity with LiveFragment, and sets up the inner horizontal list. refresh forwards proId,
 * label and proto to the request, whose result replaces the strip's items. release cancels pending
 * requests and nulls its references, and the activity check in loadLives turns any later refresh
 * into a no-op.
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

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class LiveHeaderPresenter {

    private Activity activity;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private LiveHeaderListAdapter liveAdapter;

    public LiveHeaderPresenter(final RecyclerView rv, BaseQuickAdapter adapter, final Activity activity) {
        this.activity = activity;

        // HeaderView
        View headerView = activity.getLayoutInflater()
                .inflate(R.layout.liveroom_recommendtab_liveheader, (ViewGroup) rv.getParent(), false);
        adapter.addHeaderView(headerView);

        // Shared by the text and the arrow. It starts MainActivity with the LiveFragment class as
        // an extra and finishes this activity.
        View.OnClickListener goLiveFragment = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("jumpFragment_level0FragmentClass", LiveFragment.class);
                activity.startActivity(intent);
                activity.finish();
            }
        };

        View tvMore = headerView.findViewById(R.id.tv_more);
        tvMore.setOnClickListener(goLiveFragment);
        View ivMore = headerView.findViewById(R.id.iv_more);
        ivMore.setOnClickListener(goLiveFragment);

        RecyclerView rvList = headerView.findViewById(R.id.rv_list);
        liveAdapter = setUpList(rvList, activity);
    }

    private LiveHeaderListAdapter setUpList(final RecyclerView rv, final Activity activity) {
        // A single-span horizontal grid gives one scrolling row.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1, LinearLayoutManager.HORIZONTAL, false);
        rv.setLayoutManager(layoutManager);

        LiveHeaderListAdapter adapter = new LiveHeaderListAdapter(activity);
        // The empty listener is needed so BaseQuickAdapter attaches item clicks, which then reach
        // LiveHeaderListAdapter.setOnItemClick.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        rv.setAdapter(adapter);

        return adapter;
    }

    private void loadLives(
            final String proId,
            final String label,
            final String proto) {

        // release nulls both activity and subscriptions, so returning here keeps a late refresh
        // from using either.
        if (activity == null) {
            return;
        }

        // proId, label and proto fill separate argument slots alongside fixed values. A not-ok
        // response is shown as a toast and keeps the current items; a successful one replaces all
        // items, and a null list empties the strip.
        Subscription courses = RetrofitManager.getInstance(activity)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPageList(ApiParams.pstBizPageList("1",
                        proId,
                        "10",
                        null,
                        "playcount",
                        label,
                        proto,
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
                            List<LiveHeaderItem> items = liveAdapter.toItems(list);
                            liveAdapter.setNewData(items);
                        } else {
                            ToastUtils.show(response.msg);
                        }
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> response) {
                        // Retries with the same three arguments.
                        loadLives(proId, label, proto);
                    }
                });
        // Tracked so that release can cancel it.
        this.subscriptions.add(courses);
    }

    /**
     * Each call sends a new request, and earlier requests are not cancelled, so the last response
     * to arrive sets the items.
     */
    public void refresh(String proId, String label, String proto) {
        this.loadLives(proId, label, proto);
    }

    public void release() {
        // Call this last; afterwards loadLives returns at once because activity is null.
        this.liveAdapter = null;

        if (this.subscriptions != null) {
            this.subscriptions.unsubscribe();
            this.subscriptions = null;
        }

        this.activity = null;
    }
}
