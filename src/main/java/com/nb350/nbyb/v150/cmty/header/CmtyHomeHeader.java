/*
 * Builds a vertical header from a title bar, a two-cell quick-entry grid and a banner, then asks a
 * system-check helper whether the banner should show. When the helper reports true, the banner
 * becomes visible and a "broker" business list is requested; the first entry's image fills the
 * banner's image view. Each request goes into one shared CompositeSubscription. release()
 * unsubscribes it, releases the helper and drops the activity and view references, so the host
 * should call it when the header is no longer used.
 */
package com.nb350.nbyb.v150.cmty.header;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.check.SysCheckHelper;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v160.broker_list.BrokerListActivity;
import com.nb350.nbyb.widget.titleBar.NbHomeTitleBar;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class CmtyHomeHeader extends LinearLayout {

    private View bannerView;

    private Activity activity;
    private SysCheckHelper bannerController;

    public CmtyHomeHeader(Context context) {
        this(context, null);
    }

    public CmtyHomeHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CmtyHomeHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The context is cast straight to Activity, so this header can only be built with an
        // Activity context; any other context throws ClassCastException here.
        activity = (Activity)context;
        bannerController = new SysCheckHelper(context, null);

        setOrientation(VERTICAL);
        addView(new NbHomeTitleBar(context));
        addView(createQuickEntryList(context));
        // bannerView is assigned before observeVisibility runs because the check callback and the
        // banner request both read it.
        addView(bannerView = createBannerView(context));

        observeVisibility();
    }

    private RecyclerView createQuickEntryList(Context context) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The adapter sets its own layout manager and attaches itself to the RecyclerView, so no
        // reference to it is kept here.
        new QuickEntryListAdapter(context, recyclerView);
        return recyclerView;
    }

    private View createBannerView(Context context) {
        // Inflated with attachToRoot false so that the addView call in the constructor is the only
        // place it is added.
        View view = LayoutInflater.from(context).inflate(R.layout.cmty_home_banner_view, this, false);
        view.findViewById(R.id.sdv_img).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BrokerListActivity.start(activity);
            }
        });
        return view;
    }

    /**
     * Each call adds a new subscription to the shared set, so release() cancels every request
     * started here.
     */
    private void loadBannerData() {
        subscriptions.add(
            RetrofitManager.getInstance(activity).newServiceBuilder()
            .baseUrl(ServerUrls.getBaseUrl())
            .create(NbybApiService.class)
            .getPstbizList(ApiParams.pstBizList("broker", null, null, null, null, null))
            .compose(new HttpTransformer<>())
            .subscribe(new ResponseSubscriber<List<pstbiz_list>>() {
                @Override
                public void onCookieReady(NbybHttpResponse<List<pstbiz_list>> response) {
                    // Starts the request over by calling this method again, which adds one more
                    // subscription.
                    loadBannerData();
                }

                @Override
                public void onSuccess(NbybHttpResponse<List<pstbiz_list>> response) {
                    if (response.ok) {
                        // Null or empty data leaves the banner image as it was and shows no toast.
                        if (response.data == null || response.data.isEmpty()) {
                            return;
                        }
                        String bizImgSrc = response.data.get(0).getBizImgSrc();
                        SimpleDraweeView sdv_img = (SimpleDraweeView)bannerView.findViewById(R.id.sdv_img);
                        // Concatenating with "" turns a null source into the string "null" before
                        // Uri.parse sees it.
                        sdv_img.setImageURI(Uri.parse("" + bizImgSrc));
                    } else {
                        ToastUtils.show(response.msg);
                    }
                }

                @Override
                public void onFailure(ApiException e) {
                    ToastUtils.show(e.errorMessage);
                }
            })
        );
    }

    /**
     * Each call runs a new check, and a true result triggers a new banner request.
     */
    public void observeVisibility() {
        bannerController.checkSysOpen(new SysCheckHelper.OpenFlagCallback() {
            @Override
            public void onResult(boolean flag) {
                // GONE rather than INVISIBLE, so a hidden banner takes no space in the header.
                bannerView.setVisibility(flag ? VISIBLE : GONE);
                if (flag) {
                    loadBannerData();
                }
            }
        });
    }

    /**
     * Field initializers run before the constructor body, so this set already exists when
     * observeVisibility can lead to loadBannerData.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * The null checks let release() be called more than once; later calls do nothing.
     */
    public void release() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        if (bannerController != null) {
            bannerController.release();
            bannerController = null;
        }
        activity = null;
        bannerView = null;
    }
}
