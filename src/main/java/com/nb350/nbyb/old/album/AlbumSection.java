/*
 * Builds the home page's album header. The constructor inflates a layout holding a horizontal
 * list, wires an AlbumAdapter to it and adds the layout as a header of the parent list's adapter.
 * Nothing is fetched until refresh is called. refresh requests the album list over HTTP and
 * replaces the adapter's data on success. The request is kept in a CompositeSubscription so that
 * destroy can cancel it and drop the adapter and activity references.
 */
package com.nb350.nbyb.old.album;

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
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.util.ToastUtils;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class AlbumSection {

    private CompositeSubscription subscriptions = new CompositeSubscription();
    private AlbumAdapter adapter;
    private Activity activity;

    public AlbumSection(RecyclerView parentRecyclerView, BaseQuickAdapter parentAdapter, Activity activity) {
        this.activity = activity;

        // The layout is inflated against the parent RecyclerView's container for layout params
        // only, without being attached there; the parent adapter then hosts it as a header.
        View headerView = activity.getLayoutInflater().inflate(R.layout.home_fragment_album, (ViewGroup) parentRecyclerView.getParent(), false);
        RecyclerView recyclerView = headerView.findViewById(R.id.rv_list);

        adapter = createAdapter(recyclerView, activity);
        parentAdapter.addHeaderView(headerView);
    }

    private AlbumAdapter createAdapter(RecyclerView recyclerView, Activity activity) {
        // One span laid out horizontally turns the grid into a single scrolling row.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false));
        AlbumAdapter adapter = new AlbumAdapter(activity);
        // The listener itself is empty. Opening an album happens in AlbumAdapter.setOnItemClick,
        // which the base adapter routes clicks through once a listener is registered.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    private void loadAlbums() {
        //创建http
        Subscription subscription = RetrofitManager
                .getInstance(activity)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPageList(ApiParams.pstBizPageList("1", "n_m_album_rem", "20",
                        null, null, null, null, null, null, null))
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<pstbiz_pagelist>() {


                    @Override
                    public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> response) {
                        // Issues the same request again; the new subscription is added to the set
                        // alongside the earlier one.
                        loadAlbums();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.showToast(e.errorMessage);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<pstbiz_pagelist> response) {
                        if (response.ok) {
                            List<pstbiz_pagelist.ListBean> courses = response.data.list;
                            // The whole list is replaced, so a refresh never appends to earlier
                            // results.
                            adapter.setNewData(adapter.buildItems(courses));
                        } else {
                            ToastUtils.showMessage(response.msg);
                        }
                    }
                });
        //管理http
        subscriptions.add(subscription);
    }

    public void refresh() {
        loadAlbums();
    }

    /**
     * Unsubscribing stops any pending response from being delivered after the references below are
     * cleared.
     */
    public void destroy() {
        adapter = null;
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        this.activity = null;
    }


}
