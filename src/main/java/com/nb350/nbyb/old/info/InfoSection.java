/*
 * Adds a header with a horizontal strip of videos to a host list and loads the strip from the
 * server. The constructor inflates the header, attaches it to the host adapter and wires the
 * strip's adapter and the more link. load() requests a page list for the n_m_video_new key and
 * replaces the strip's data on an ok response. release() cancels pending requests and drops the
 * adapter and activity.
 */
package com.nb350.nbyb.old.info;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.module.video.VideoFragment;
import com.nb350.nbyb.util.ToastUtils;

import java.util.List;

import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

public class InfoSection {
    private Activity activity;

    /**
     * Holds request subscriptions so release() can cancel them.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private InfoAdapter adapter;

    public InfoSection(RecyclerView recyclerView, BaseQuickAdapter recyclerViewAdapter, Activity activity) {
        this.activity = activity;

        // view
        View header = activity.getLayoutInflater().inflate(R.layout.home_fragment_info, (ViewGroup) recyclerView.getParent(), false);
        // The inflate call above uses attach set to false, so only the host adapter places the
        // header.
        recyclerViewAdapter.addHeaderView(header);

        RecyclerView rv_infoList = header.findViewById(R.id.rv_infoList);
        // The returned adapter is kept so the response handler can fill it.
        adapter = setupAdapter(rv_infoList, activity);

        // 查看更多
        View tv_more = header.findViewById(R.id.tv_more);
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity here is the constructor parameter captured by the listener. Only a
                // MainActivity host looks up its video fragment, and any other activity makes the
                // tap do nothing.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).findFragmentByClass(VideoFragment.class);
                }
            }
        });
    }

    private InfoAdapter setupAdapter(RecyclerView recyclerView, final Activity activity) {
        // layout
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false);
        // A single horizontal row puts the cards side by side, and the strip scrolls sideways.
        recyclerView.setLayoutManager(layoutManager);
        // adapter
        final InfoAdapter adapter = new InfoAdapter(activity);
        // The listener body is empty, and opening the video room is done by InfoAdapter's
        // setOnItemClick override.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /**
     * Requests the page list, passes the response through the HTTP transformer and stores the
     * subscription for release().
     */
    private void loadInfo() {
        // rxjava
        Subscription subscription = RetrofitManager.getInstance(activity)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPageList(ApiParams.pstBizPageList("1", "n_m_video_new", "20", null, null, null, null, null, null, null))
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<pstbiz_pagelist>() {
                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(e.errorMessage);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> httpResponse) {
                        // Starts the same request again when the cookie callback fires.
                        loadInfo();
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<pstbiz_pagelist> httpResponse) {
                        if (httpResponse.ok) {
                            // Only the page's list field reaches the adapter, and a null list
                            // yields no items.
                            List<pstbiz_pagelist.ListBean> infoList = httpResponse.data.list;
                            // 转换
                            List<InfoItem> items = adapter.convertToItems(infoList);
                            // setNewData replaces whatever the strip showed before.
                            adapter.setNewData(items);
                        } else {
                            // A response not flagged ok shows its message and leaves the strip
                            // unchanged.
                            ToastUtils.show(httpResponse.msg);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    public void load() {
        loadInfo();
    }

    public void release() {
        adapter = null;

        if (subscriptions != null) {
            // The composite is unsubscribed and then set to null, so load() cannot run again after
            // release.
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        activity = null;
    }
}
