/*
 * Shows the broker account-opening screen as one tab per broker type fetched from the server.
 * initData reads the starting tab from the "_pageIndex" extra, sets the title and calls
 * loadBrokerTypes. On a successful reply, showTabs builds a BrokerPagerAdapter, binds the tab
 * strip to the ViewPager and jumps to the stored tab. pageIndex must be set before the reply
 * arrives, because showTabs reads it. The request's Subscription is kept so that cancelRequest can
 * drop it.
 */
package com.nb350.nbyb.v160.broker_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.dict_child;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.CommonTitleBar;
import com.nortanex.widgetlibrary.tablayout.helper.TabLayoutHelper;

import java.util.List;

import rx.Subscription;

/**
 * 开户券商列表
 */
public class BrokerListActivity extends BaseActivity {

    /**
     * 页面指针
     */
    private int pageIndex;
    /**
     * Lets the anonymous subscriber below pass the activity, not itself, as the toast context.
     */
    private BrokerListActivity activity = this;
    private Subscription subscription;

    public static void start(Context from) {
        Intent intent = new Intent(from, BrokerListActivity.class);
        from.startActivity(intent);
    }

    /**
     * Stores the tab to open under "_pageIndex"; start omits it, so initData falls back to tab 0.
     */
    public static void startAtPage(Context context, int pageIndex) {
        Intent intent = new Intent(context, BrokerListActivity.class);
        intent.putExtra("_pageIndex", pageIndex);
        context.startActivity(intent);
    }

    private void loadBrokerTypes() {
        subscription = RetrofitManager.getInstance(this)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getDictChildList(ApiParams.dictChild("brokertype"))
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<List<dict_child>>() {
                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.showToast(activity, e.errorMessage);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<List<dict_child>> response) {
                        // Issues the whole request again and replaces the stored subscription with
                        // the new one.
                        loadBrokerTypes();
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<List<dict_child>> response) {
                        // A reply counts as usable only when ok is set and data is non-null;
                        // otherwise the server's msg is shown and no tabs are built.
                        if (!response.ok || response.data == null) {
                            ToastUtils.showToast(activity, response.msg);
                            return;
                        }
                        showTabs(response.data);
                    }
                });
    }

    /**
     * Runs on each successful reply and builds a fresh adapter each time; a null list leaves the
     * pager untouched. The jump to pageIndex is unanimated, and ViewPager clamps an index past the
     * end, so startAtPage(ctx, 9) with three types lands on the third tab.
     */
    private void showTabs(List<dict_child> tabInfos) {
        if (tabInfos == null) { return; }

        BrokerPagerAdapter pagerAdapter = new BrokerPagerAdapter(getSupportFragmentManager(), tabInfos);
        viewPager.setAdapter(pagerAdapter);
        // 绑定 tab 和 viewPager
        new TabLayoutHelper(rvNavigateTab).setupWithViewPager(viewPager);
        // 显示目标页面
        viewPager.setCurrentItem(pageIndex, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brokerlist;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        pageIndex = getIntent().getIntExtra("_pageIndex", 0);
        titleBar.setTitle("开户");
        loadBrokerTypes();
    }

    /**
     * Unsubscribing stops delivery of a pending reply; nulling the field makes a second call a
     * no-op.
     */
    public void cancelRequest() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_navigateTab)
    RecyclerView rvNavigateTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


}
