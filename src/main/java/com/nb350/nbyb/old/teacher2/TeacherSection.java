/*
 * Adds a teacher header to a host list and fills its strip from the server. The constructor
 * inflates the header, lets TeacherAdapter wire the inner list, and sets the more link to open the
 * teacher list screen. Only then does it attach the header to the host adapter. load() requests a
 * page list for the lecturer_index_hall key and replaces the strip's data on an ok response.
 * release() cancels pending requests and drops the adapter and activity.
 */
package com.nb350.nbyb.old.teacher2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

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
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v150.teacher_list.TeacherListActivity;

import java.util.List;

import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

public class TeacherSection {
    private Activity activity;

    /**
     * Holds request subscriptions so release() can cancel them.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private TeacherAdapter adapter;

    public TeacherSection(RecyclerView recyclerView, BaseQuickAdapter recyclerViewAdapter, Activity activity) {
        this.activity = activity;

        // view
        View header = activity.getLayoutInflater().inflate(R.layout.home_fragment_course_teacher, (ViewGroup) recyclerView.getParent(), false);

        RecyclerView rv_list = header.findViewById(R.id.rv_list);
        // Creating the adapter also sets the inner list's layout manager, listener and adapter.
        // The field is kept so the response handler can fill it.
        adapter = new TeacherAdapter(activity, rv_list);

        // 名师导航
        View tv_more = header.findViewById(R.id.tv_more);
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the constructor parameter captured by the listener, not the field, so
                // the link still opens the screen after release() clears the field.
                Intent intent = new Intent(activity, TeacherListActivity.class);
                activity.startActivity(intent);
            }
        });

        // The header joins the host adapter only after its content is wired.
        recyclerViewAdapter.addHeaderView(header);
    }

    /**
     * Requests the page list, passes the response through the HTTP transformer and stores the
     * subscription for release().
     */
    private void loadTeachers() {
        // rxjava
        Subscription subscription = RetrofitManager.getInstance(activity)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPageList(ApiParams.pstBizPageList("1", "lecturer_index_hall", "20", null, null, null, null, null, null, null))
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<pstbiz_pagelist>() {
                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(e.errorMessage);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> httpResponse) {
                        // Repeats the same request when the cookie callback fires.
                        loadTeachers();
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<pstbiz_pagelist> httpResponse) {
                        if (httpResponse.ok) {
                            // A null list inside the page gives an empty strip, since
                            // convertToItems checks for null.
                            List<pstbiz_pagelist.ListBean> teachers = httpResponse.data.list;
                            // 转换
                            List<TeacherItem> items = adapter.convertToItems(teachers);
                            adapter.setNewData(items);
                        } else {
                            // A response not flagged ok shows its message through showMessage and
                            // leaves the strip as it was.
                            ToastUtils.showMessage(httpResponse.msg);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    public void load() {
        loadTeachers();
    }

    public void release() {
        adapter = null;

        // After this step the holder is null, so load() must not be called again.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        activity = null;
    }
}
