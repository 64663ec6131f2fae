/*
 * Header block that inflates home_teacher_list into itself, binds its views and hands rvList to a
 * TeacherListAdapter. refresh starts a page-list request through Retrofit and RxJava. A successful
 * response replaces the adapter's data, while errors show a toast. The "more" button opens the
 * full teacher list. release must be called when the host is done: it cancels pending requests,
 * unbinds the views and drops the Activity reference.
 */
package com.nb350.nbyb.v160.home.header.teacher_list;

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
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v150.teacher_list.TeacherListActivity;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * home_teacher_list.xml
 */
public class TeacherListView extends RelativeLayout {

    /**
     * tv_title
     * 标题
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * rv_list
     * 老师列表
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Returned by ButterKnife.bind; release uses it to clear the bound views.
     */
    private Unbinder unbinder;

    /**
     * Holds every request started by loadTeachers so that release can cancel them together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private Activity activity;

    private TeacherListAdapter adapter;

    public TeacherListView(Context context) {
        this(context, null);
    }

    public TeacherListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeacherListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The context must be an Activity, because the cast fails for any other Context. Both the
        // adapter and the navigation calls need it.
        activity = (Activity) context;

        // Inflation has to come before bind, because bind looks up tv_title, rv_list and
        // moreButton among the children just added to this view.
        LayoutInflater.from(context).inflate(R.layout.home_teacher_list, this, true);
        unbinder = ButterKnife.bind(this);

        // Created after binding, so rvList is already set when the adapter attaches to it.
        adapter = new TeacherListAdapter(activity, rvList);
    }

    @OnClick(R.id.moreButton)
    public void onViewClicked() {
        TeacherListActivity.start(activity);
    }

    /**
     * The request runs only when refresh is called, not when the view is built. Each call adds one
     * more subscription to the composite.
     */
    private void loadTeachers() {
        subscriptions.add(
                RetrofitManager.getInstance(activity).newServiceBuilder()
                        .baseUrl(ServerUrls.getBaseUrl())
                        .create(NbybApiService.class)
                        .getPageList(
                                ApiParams.pstBizPageList(
                                        "1",
                                        "lecturer_index_hall",
                                        "20",
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null
                                )
                        )
                        .compose(new HttpTransformer<>())
                        .subscribe(new ResponseSubscriber<pstbiz_pagelist>() {

                            @Override
                            public void onFailure(ApiException e) {
                                ToastUtils.showToast(e.errorMessage);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> response) {
                                // When the subscriber reports the cookie as ready, the whole
                                // request is sent again from scratch.
                                loadTeachers();
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<pstbiz_pagelist> response) {
                                // response.ok decides the outcome. A null list is still accepted,
                                // because the adapter turns it into an empty one.
                                if (response.ok) {
                                    List<pstbiz_pagelist.ListBean> list = response.data.list;
                                    adapter.setNewData(list);
                                } else {
                                    ToastUtils.showText(response.msg);
                                }
                            }
                        })
        );
    }

    public void refresh() {
        loadTeachers();
    }

    /**
     * Each step checks for null first, so a second call does nothing.
     */
    public void release() {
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
}
