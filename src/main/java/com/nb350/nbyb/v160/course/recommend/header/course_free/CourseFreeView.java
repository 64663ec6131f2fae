/*
 * Header section that fetches the hot course list from the server and shows it through
 * CourseFreeAdapter. The constructor inflates the layout, binds rvList with ButterKnife and builds
 * the adapter, which attaches itself to rvList. loadHotCourses then sends the request, and a
 * successful response goes through toItems into setNewData. A more button opens the category
 * screen. release cancels pending requests and drops the subscription set, the binder, the adapter
 * and the Activity, so it belongs at the end of the view's life.
 */
package com.nb350.nbyb.v160.course.recommend.header.course_free;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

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
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v160.course_category.CourseCategoryActivity;

import java.util.List;
import rx.subscriptions.CompositeSubscription;

public class CourseFreeView extends RelativeLayout {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Collects every request this view makes, including the reissued ones from onCookieReady, so
     * release can cancel them together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private Unbinder unbinder;
    private Activity activity;
    private CourseFreeAdapter adapter;


    public CourseFreeView(Context context) {
        this(context, null);
    }

    public CourseFreeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseFreeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The context must be an Activity; any other kind makes this cast throw
        // ClassCastException.
        activity = (Activity) context;

        LayoutInflater.from(context).inflate(R.layout.course_home_recommend_header_hotcourse, this, true);
        // Binding has to follow inflation so that rv_list exists, and the adapter below needs
        // rvList to be set.
        unbinder = ButterKnife.bind(this);

        // 初始化adapter
        adapter = new CourseFreeAdapter(activity, rvList);
    }

    public void loadHotCourses() {
        String bizType = "course_index_hot";
        // Three matches what toItems can display: one large card and two small cards.
        String bizCount = "3";
        String bizId = null;
        String bizChannel = null;
        String bizIdChannelId = null;
        String bizIdChannelRelatedId = null;

        requestCourses(bizType, bizCount, bizId, bizChannel, bizIdChannelId, bizIdChannelRelatedId);
    }

    /**
     * The parameters are final so the subscriber's onCookieReady can resend exactly the same
     * request.
     */
    private void requestCourses(final String bizType, final String bizCount, final String bizId, final String bizChannel, final String bizIdChannelId, final String bizIdChannelRelatedId) {

        subscriptions.add(RetrofitManager.getInstance(activity).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getPstbizList(ApiParams.pstBizList(bizType, bizCount, bizId, bizChannel, bizIdChannelId, bizIdChannelRelatedId))
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<List<pstbiz_list>>() {

            @Override
            public void onCookieReady(NbybHttpResponse<List<pstbiz_list>> response) {
                // Sends the identical request again as a new subscription in the same set.
                requestCourses(bizType, bizCount, bizId, bizChannel, bizIdChannelId, bizIdChannelRelatedId);
            }

            @Override
            public void onSuccess(NbybHttpResponse<List<pstbiz_list>> response) {
                // A response with ok false only shows its message, so the cards already shown stay
                // unchanged.
                if (response.ok) {
                    List<pstbiz_list> data = response.data;

                    // 转换数据，刷新
                    List<CourseFreeItem> items = adapter.toItems(data);
                    // Replaces the whole list; a null or empty data list becomes an empty item
                    // list and clears the cards.
                    adapter.setNewData(items);
                } else {
                    ToastUtils.showToast(response.msg);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                ToastUtils.showError(e.errorMessage);
            }
        }));

    }

    /**
     * Unsubscribing first stops pending callbacks before the adapter they use is dropped. The
     * subscription set and the unbinder are nulled after use, so a second call skips them.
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

    @OnClick(R.id.moreButton)
    public void onViewClicked() {
        // Opens the category screen with a fixed title and the code "2".
        CourseCategoryActivity.start(activity, "限免课程", "2");
    }

}
