/*
 * Adds a headline header above a list and fills its flipping notice bar with titles fetched from
 * the server. The constructor inflates the header and attaches it to the adapter. load() requests
 * page "1" with 6 rows, and a successful response hands the titles to the flipper. release() drops
 * the activity and cancels pending requests through the shared CompositeSubscription. Calls must
 * come in the order construct, load, release: after release the subscription is null, so a later
 * load throws NullPointerException when it adds its request.
 */
package com.nb350.nbyb.old.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.info_list;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.module.web.WebPageData;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.util.ToastUtils;
import com.nortanex.widgetlibrary.NoticeFlipper;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

public class HomeHeadlinePresenter {
    private Activity activity;
    private final NoticeFlipper flipper;
    /**
     * Collects every request, including cookie retries, so release can cancel them all in one
     * call.
     */
    private CompositeSubscription subscription = new CompositeSubscription();

    public HomeHeadlinePresenter(RecyclerView view, BaseQuickAdapter adapter, Activity activity) {
        this.activity = activity;
        // Passing the RecyclerView's parent as root with attachToRoot false gives the header
        // layout params from that parent without adding it there; addHeaderView below does the
        // adding.
        View headView = this.activity.getLayoutInflater().inflate(R.layout.home_fragment_headline, (ViewGroup) view.getParent(), false);
        this.flipper = headView.findViewById(R.id.vf_notice);

        adapter.addHeaderView(headView);
    }

    /**
     * A null list becomes empty, so the flipper is started with no titles rather than failing;
     * titles keep the server's order.
     */
    private void showNotices(List<info_list.ListBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            titles.add(list.get(i).getTitle());
        }
        // The tapped position and view are ignored: every title opens the same information list
        // page.
        flipper.setOnItemClickListener(new NoticeFlipper.OnItemClickListener() {
            @Override
            public void onItemClick(int posInView, TextView fliperView) {
                Intent intent = new Intent(activity, WebViewH5Activity.class);
                String url = ServerUrls.resolveUrl("/h5/appinlay/information/list.html");
                // The page data travels under the extra key "WebViewH5Bean".
                intent.putExtra("WebViewH5Bean", new WebPageData(url));
                activity.startActivity(intent);
            }
        });
        flipper.startWithList(titles);
    }

    /**
     * Builds a fresh service on each call; when onCookieReady fires, the same page and rows are
     * requested again and that retry is added to the same composite.
     */
    private void loadNotices(final String page, final String rows) {
        Subscription requestSubscription = RetrofitManager.getInstance(activity)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getInfoList(ApiParams.infoList(page, rows))
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<info_list>() {
                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(e.errorMessage);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<info_list> nbybHttpResponse) {
                        loadNotices(page, rows);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<info_list> nbybHttpResponse) {
                        // A response with ok false is shown as a toast of the server message, and
                        // the flipper keeps whatever it had.
                        if (nbybHttpResponse.ok) {
                            List<info_list.ListBean> list = nbybHttpResponse.data.getList();
                            showNotices(list);
                        } else {
                            ToastUtils.show(nbybHttpResponse.msg);
                        }
                    }
                });
        subscription.add(requestSubscription);
    }

    public void load() {
        loadNotices("1", "6");
    }

    /**
     * Unsubscribing stops delivery of pending responses, so no callback reaches showNotices or a
     * nulled activity afterwards.
     */
    public void release() {
        if (activity != null) activity = null;
        if (subscription != null) {
            subscription.unsubscribe();
            subscription.clear();
            subscription = null;
        }
    }
}
