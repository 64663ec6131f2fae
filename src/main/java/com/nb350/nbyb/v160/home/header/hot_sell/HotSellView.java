/*
 * Home-header block that loads a short course ranking and shows it through HotSellListAdapter. The
 * constructor inflates the layout, binds the views and builds the adapter; refresh starts a
 * request whose result replaces the adapter's rows, and release cancels pending requests and drops
 * the bound views, adapter and activity. The more button opens the full ranking screen. refresh
 * must not be called after release, since the subscription set is null by then.
 */
package com.nb350.nbyb.v160.home.header.hot_sell;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v160.course_rank.CourseRankActivity;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * 首页头部热卖
 */
public class HotSellView extends RelativeLayout {

    private Activity activity;
    private CompositeSubscription subscriptions;
    private HotSellListAdapter adapter;
    private Unbinder unbinder;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    public HotSellView(Context context) {
        this(context, null);
    }

    public HotSellView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context is cast to Activity, so the view can only be built from an Activity context.
     * Inflation into this view has to come before binding so that tv_title and recyclerView can be
     * found.
     */
    public HotSellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.subscriptions = new CompositeSubscription();
        this.activity = (Activity) context;
        LayoutInflater.from(context).inflate(R.layout.home_hot_sell, this, true);
        unbinder = ButterKnife.bind(this);
        adapter = new HotSellListAdapter(new HotSellListItem(), activity, recyclerView);
    }

    public void refresh() {
        loadRanking();
    }

    /**
     * 加载排行数据 课程
     */
    private void loadRanking() {
        // The request joins the shared CompositeSubscription so release can cancel it; its
        // arguments are fixed literals, with "ranking_course" and "3" passed alongside the first
        // "1".
        subscriptions.add(
                RetrofitManager.getInstance(activity)
                        .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                        .create(NbybApiService.class)
                        .getPageList(ApiParams.pstBizPageList(
                                "1",
                                "ranking_course",
                                "3",
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null
                        ))
                        .compose(new HttpTransformer<>())
                        .subscribe(new ResponseSubscriber<pstbiz_pagelist>() {

                            @Override
                            public void onFailure(ApiException e) {
                                ToastUtils.show(e.errorMessage);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> rawResponse) {
                                // When the subscriber reports the cookie is ready, the identical
                                // request is simply issued again.
                                loadRanking();
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<pstbiz_pagelist> response) {
                                // Only an ok response reaches the adapter, and setNewData replaces
                                // any earlier rows; otherwise the server message is shown as a
                                // toast.
                                if (response.ok) {
                                    List<pstbiz_pagelist.ListBean> list = response.data.list;
                                    adapter.setNewData(list);
                                } else {
                                    ToastUtils.show(response.msg);
                                }
                            }
                        }));
    }

    /**
     * Pending requests are cancelled before the adapter is dropped, so no result is delivered to a
     * cleared field; each step checks for null, so a second call changes nothing more.
     */
    public void release() {
        if (null != subscriptions) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        if (null != unbinder) {
            unbinder.unbind();
            unbinder = null;
        }
        adapter = null;
        activity = null;
    }

    @OnClick({R.id.moreButton})
    public void onViewClicked() {
        // Opens the ranking screen with a fixed title and the code "4".
        String title = "畅销排行";
        String code = "4";
        CourseRankActivity.start(activity, title, code);
    }
}
