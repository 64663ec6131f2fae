/*
 * A RelativeLayout that shows a teacher room's latest dynamic as one clickable item, or an empty
 * placeholder when there is none. The constructor inflates the layout, attaches a DynamicItem to
 * the item container and starts in the empty state. loadDynamic requests the dynamic for a uid
 * through Retrofit and RxJava. On success it first switches the item and empty visibility, then
 * binds the item and its click handler. The request's Subscription is kept so that
 * onDetachedFromWindow can cancel it.
 */
package com.nb350.nbyb.v150.live_room.teacher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.cmty.cbo_roomDyn;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.comm.item.DynamicItem;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Subscription;

/**
 * 老师 页面的 动态
 */
public class DynamicView extends RelativeLayout {
    /**
     * The container the DynamicItem binds into; it is visible only while a dynamic is shown.
     */
    private View itemContainer;
    private View emptyView;

    /**
     * Chains to the three-argument constructor, which does all the inflation and setup.
     */
    public DynamicView(Context context) {
        this(context, null);
    }

    /**
     * Created as a field initialiser, so it exists before the constructor body calls attach on it.
     */
    private DynamicItem dynamicItem = new DynamicItem();

    private void setItemData(final cbo_roomDyn dyn) {

        // Null data leaves the previous binding in place and clears the click listener. The
        // caller has already switched to the empty view.
        if (dyn == null) {
            this.setOnClickListener(null);
            return;
        }

        dynamicItem.bindDynamic(dyn);

        // The listener captures this dyn, so a click opens the id, outtype and outurl of the most
        // recently bound data.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dynamicItem.openDynamicOrUrl(getContext(), dyn.getId(), dyn.getOuttype(), dyn.getOuturl());
            }
        });

    }

    public DynamicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with attachToRoot set to true makes this view the parent, which lets the
        // findViewById calls below find cl_item and ll_empty.
        LayoutInflater.from(context).inflate(R.layout.liveroom_teacher_dynamic, this, true);
        itemContainer = findViewById(R.id.cl_item);
        emptyView = findViewById(R.id.ll_empty);

        // Must run after the container lookup, because the item binds into itemContainer.
        dynamicItem.attach(itemContainer);

        // Starts in the empty state until a load succeeds.
        setViewVisibility(null);
    }

    private void setViewVisibility(cbo_roomDyn dyn) {

        if (dyn != null) {
            //显示 item 隐藏 empty
            itemContainer.setVisibility(VISIBLE);
            emptyView.setVisibility(GONE);
        } else {
            itemContainer.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
        }
    }

    /**
     * Builds the API service, sends ApiParams.roomDyn(uid) through HttpTransformer, and stores the
     * Subscription so it can be cancelled on detach.
     */
    public void loadDynamic(final Context context, final String uid) {

        subscription = RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getRoomDyn(ApiParams.roomDyn(uid))
                .compose(new HttpTransformer<cbo_roomDyn>())
                .subscribe(new ResponseSubscriber<cbo_roomDyn>() {
                    @Override
                    public void onCookieReady(NbybHttpResponse<cbo_roomDyn> response) {
                        // When the cookie becomes ready, the same request is sent again with the
                        // same context and uid, and the new subscription replaces the stored one.
                        loadDynamic(context, uid);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<cbo_roomDyn> response) {

                        cbo_roomDyn dyn = response.data;
                        // Visibility is set before binding. A null payload therefore shows the
                        // empty view, and setItemData only clears the click listener.
                        setViewVisibility(dyn);
                        setItemData(dyn);
                    }

                    // A failure leaves the current state unchanged, which is the empty view when
                    // nothing has loaded yet.
                    @Override
                    public void onFailure(ApiException exception) {

                    }
                });
    }

    private Subscription subscription;

    /**
     * Unsubscribing on detach stops the callbacks from touching views after this view leaves the
     * window. Setting the field to null avoids a second unsubscribe.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
