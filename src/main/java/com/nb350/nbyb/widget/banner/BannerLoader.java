/*
 * Requests the banner list for an app and class name and hands a successful result to the
 * BannerAdapter it was built with. Each request is added to a CompositeSubscription so release()
 * can cancel any still in flight before dropping the adapter and context. Failed responses and
 * cookie callbacks leave the current banners as they are.
 */
package com.nb350.nbyb.widget.banner;

import android.content.Context;

import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.http.NbybHttpResponse;

import java.util.List;
import rx.subscriptions.CompositeSubscription;

/**
 * banner 数据加载器
 *
 */
class BannerLoader {

    private BannerAdapter adapter;

    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * android 上下文
     *
     */
    private Context context;


    BannerLoader(BannerAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    /**
     * 发起 banner 请求
     *
     */
    void loadBanners(String app, String klass) {

        // Only app and klass are sent; the other four parameters of ApiParams.pstBizList are
        // passed as null.
        subscriptions.add(RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPstbizList(ApiParams.pstBizList(app, klass, null, null, null, null))
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<List<pstbiz_list>>() {
                    @Override
                    public void onFailure(ApiException e) {

                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<List<pstbiz_list>> response) {

                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<List<pstbiz_list>> response) {
                        // A response with ok false changes nothing. Null data with ok true becomes
                        // an empty list in the adapter, which clears the banners.
                        if (response.ok) {
                            adapter.setBanners(response.data);
                        }
                    }
                }));
    }

    /**
     * 销毁时的资源清理
     *
     */
    void release() {
        if (subscriptions != null) {
            // Unsubscribing first stops any pending callback, so onSuccess cannot reach the
            // adapter after it is nulled below.
            subscriptions.unsubscribe();
            subscriptions = null;
        }

        if (adapter != null) {
            adapter = null;
        }

        if (context != null) {
            context = null;
        }
    }
}
