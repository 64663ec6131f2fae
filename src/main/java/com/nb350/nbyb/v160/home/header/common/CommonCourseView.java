/*
 * Abstract home section that fetches one category of courses and lists them under a title with a
 * more button. The constructor inflates home_common_view, binds views with ButterKnife, then
 * builds a CommonCourseAdapter on the bound RecyclerView. Subclasses supply the category code,
 * title and more action, and may turn on the load animation. Nothing loads until refresh is
 * called; release cancels pending requests and unbinds views, and since it nulls the subscription
 * holder, refresh must not be called after it.
 */
package com.nb350.nbyb.v160.home.header.common;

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
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.comm.item.course.CourseHomeItem;
import com.nb350.nbyb.util.ToastUtils;

import rx.subscriptions.CompositeSubscription;

/**
 * 基础课程表格
 */
public abstract class CommonCourseView extends RelativeLayout {
    public CommonCourseView(Context context) {
        this(context, null);
    }

    public CommonCourseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCourseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context is cast to Activity, so this view must be inflated with an Activity context
        // or the constructor throws ClassCastException.
        activity = (Activity) context;
        LayoutInflater.from(context).inflate(R.layout.home_common_view, this, true);

        // Binding has to happen before the adapter is built, because the adapter constructor uses
        // the bound recyclerView.
        unbinder = ButterKnife.bind(this);

        adapter = new CommonCourseAdapter(new CourseHomeItem(), activity, recyclerView);
        if (shouldAnimateLoad()) {
            adapter.openLoadAnimation(2);
        }

        // getTitle runs inside this constructor, before a subclass's own fields are initialized,
        // so overrides must not rely on those fields.
        tvTitle.setText(getTitle());
    }

    protected Activity activity;
    private Unbinder unbinder;

    /**
     * Collects every request so release can cancel them together; release sets it to null.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CommonCourseAdapter adapter;

    /**
     * 课程类型, 自定义返回
     *
     * @return code
     */
    protected abstract String getPstCode();

    /**
     * 标题 自定义返回
     */
    protected abstract CharSequence getTitle();

    /**
     * 加载课程
     */
    private void loadCourses() {
        // Requests the page list for the subclass's code; an ok response replaces the adapter's
        // rows, otherwise the server message or error text is shown as a toast.
        subscriptions.add(RetrofitManager
                .getInstance(activity)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPageList(ApiParams.pstBizPageList("1", getPstCode(), "4", null, null, null, null, null, null, null))
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<pstbiz_pagelist>() {
                    @Override
                    public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> response) {
                        // When the subscriber reports the cookie is ready, the same request is
                        // sent again.
                        loadCourses();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(e.errorMessage);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<pstbiz_pagelist> response) {
                        if (response.ok) {
                            // setNewData replaces the whole list instead of appending, so each
                            // refresh shows only the latest result.
                            adapter.setNewData(response.data.list);
                        } else {
                            ToastUtils.show(response.msg);
                        }
                    }
                })
        );
    }

    /**
     * 刷新
     */
    public void refresh() {
        loadCourses();
    }

    /**
     * 资源
     */
    public void release() {
        // The null checks let release be called more than once; a later call skips what the first
        // already cleared.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }


        adapter = null;

        activity = null;
    }

    /**
     * Clicks on moreButton arrive here through the generated binding and are passed to the
     * subclass.
     */
    @OnClick(R.id.moreButton)
    public void onViewClicked() {
        onMoreClicked();
    }

    /**
     * 更多点击事件
     */
    protected abstract void onMoreClicked();

    /**
     * 是否显示加载动画
     */
    protected boolean shouldAnimateLoad() {
        // Defaults to no animation; subclasses override to enable it.
        return false;
    }
}
