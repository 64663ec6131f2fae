/*
 * Home section showing up to ten quick entry icons and hiding itself when there is nothing to
 * show. load first asks SysCheckHelper whether the open feature is enabled, stores that flag, and
 * only then requests the icon list, so the flag is set before the adapter filters. The response
 * decides visibility and is trimmed and handed to QuickEntryAdapter.setItems. release cancels
 * requests and frees the helper; load must not be called after it.
 */
package com.nb350.nbyb.v160.home.quickentry;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.bean.home.sys_indexicon;
import com.nb350.nbyb.bean.home.sys_indexicon_list;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.check.SysCheckHelper;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * 快捷入口
 */
public class QuickEntryView extends RelativeLayout {
    public QuickEntryView(Context context) {
        this(context, null);
    }

    public QuickEntryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context is cast to Activity, so this view must be inflated with an Activity context.
        activity = (Activity) context;
        LayoutInflater.from(context).inflate(R.layout.home_quick_entry, this, true);

        recyclerView = findViewById(R.id.recyclerView);
        adapter = new QuickEntryAdapter(activity, recyclerView);
        loginManager = new SysCheckHelper(activity, null);
    }

    private Activity activity;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private SysCheckHelper loginManager;

    private RecyclerView recyclerView;
    private QuickEntryAdapter adapter;

    /**
     * Set in load's callback just before loadIcons runs, then read when the response arrives to
     * decide whether openicon entries stay.
     */
    private boolean showOpenIcon;

    private void loadIcons() {
        subscriptions.add(RetrofitManager
                .getInstance(activity)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getIconList(ApiParams.recommendAdParams())
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<sys_indexicon_list>() {
                    @Override
                    public void onCookieReady(NbybHttpResponse<sys_indexicon_list> response) {
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // A failed request hides the whole section instead of showing an error.
                        setVisibility(GONE);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<sys_indexicon_list> response) {
                        // Visible only when the response is ok, has data and a non-empty list; any
                        // other case hides the section and stops.
                        boolean showView = !(!response.ok || response.data == null || response.data.getList().size() == 0);
                        setVisibility(showView ? VISIBLE : GONE);

                        if (!showView) {
                            return;
                        }

                        // Caps the icons at 10: 13 returned keeps the first 10 in order, while 7
                        // are passed on as they are. Filtering comes after the cap, so an openicon
                        // among those 10 leaves 9.
                        int total = 10;
                        if (response.data.getList().size() > total) {
                            List<sys_indexicon> items = new ArrayList<>();
                            // 只显示部分
                            for (int i = 0; i < total; i++) {
                                items.add(response.data.getList().get(i));
                            }
                            adapter.setItems(items, showOpenIcon);
                        } else {
                            adapter.setItems(response.data.getList(), showOpenIcon);
                        }
                    }
                })
        );
    }

    public void load() {
        // The callback may arrive later; loadIcons is only started from it.
        loginManager.checkSysOpen(new SysCheckHelper.OpenFlagCallback() {
            @Override
            public void onResult(boolean openFlag) {
                showOpenIcon = openFlag;
                loadIcons();
            }
        });
    }

    public void release() {
        // The null checks let release be called more than once without repeating the cleanup.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }

        if (loginManager != null) {
            loginManager.release();
            loginManager = null;
        }

        adapter = null;

        activity = null;
    }
}
