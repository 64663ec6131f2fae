/*
 * An image view that shows the contact icon, opens the contact dialog through a
 * ContactDialogHelper on click, and hides itself when forced or when the user's roles mark a
 * teacher. The constructor and each refresh check the cached login. For a logged-in user they
 * fetch the current user's roles and recompute visibility when the response or error arrives;
 * otherwise they recompute at once. Detaching from the window releases the helper and unsubscribes
 * pending role requests.
 */
package com.nb350.nbyb.old.contactus;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/** 联系我们 */
public class ContactUsView extends AppCompatImageView {
    /** 联系我们的辅助 */
    private ContactDialogHelper helper;

    /** 上下文 */
    private Activity activity;

    /** 订阅 */
    private CompositeSubscription subscription;

    /** 是否是老师 */
    private boolean isTeacher = false;

    /** 是否始终设置了 GONE */
    private boolean forceGone = false;

    public ContactUsView(Context context) {
        this(context, null);
    }

    public ContactUsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContactUsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        helper = new ContactDialogHelper();
        subscription = new CompositeSubscription();
        // The cast requires the view to be created with an Activity context; any other context
        // throws ClassCastException.
        activity = (Activity) context;

        setImageResource(R.drawable.icon_contact_us);
        // Clicks go straight to the helper, which loads the contact data and shows the dialog.
        setOnClickListener(helper);

        // Runs during construction, so a role request can start before the view is attached to a
        // window.
        refresh();
    }

    /** 获取用户角色 */
    private void loadUserRoles(final Activity activity) {
        Context context = activity.getApplicationContext();
        Subscription sub = RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class).getCurrentUser(ApiParams.currentUser()).compose(new HttpTransformer<>()).subscribe(new ResponseSubscriber<UserCurrBean>() {
            @Override
            public void onSuccess(NbybHttpResponse<UserCurrBean> data) {
                if (data.ok) {
                    UserCurrBean bean = data.data;
                    // isTeacher becomes true only when the roles list contains the string "3".
                    isTeacher = bean.roles.contains("3");
                } else {
                    ToastUtils.show(data.msg);
                }
                // Visibility is recomputed on both branches. A non-ok response leaves isTeacher
                // false, as reset by refresh, so the icon shows unless it is forced gone.
                updateVisibility();
            }

            @Override
            public void onFailure(ApiException e) {
                ToastUtils.show(e.errorMessage);
                // A failed request also recomputes visibility with isTeacher still false.
                updateVisibility();
            }

            @Override
            public void onCookieReady(NbybHttpResponse<UserCurrBean> data) {
                // Retries by issuing the same role request again.
                loadUserRoles(activity);
            }
        });
        // The container is null after detach, so it is recreated here before the new subscription
        // is added.
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
        subscription.add(sub);
    }

    /** 更新可见性 */
    private void updateVisibility() {
        // For example, forceGone false and isTeacher true give GONE; both false give VISIBLE.
        boolean isGone = forceGone || isTeacher;
        int visibility = isGone ? View.GONE : View.VISIBLE;
        setVisibility(visibility);
    }

    /** 刷新是否隐藏 */
    public void refresh() {
        if (UserCache.getLoginBean() != null) {
            // The flag is reset before the request, but the shown visibility stays unchanged until
            // the response or error calls updateVisibility.
            isTeacher = false;
            loadUserRoles(activity);
        } else {
            // Without a login the user is never treated as a teacher, so visibility depends only
            // on forceGone.
            isTeacher = false;
            updateVisibility();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (helper != null) {
            helper.release();
            helper = null;
        }
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        // Subscriptions and the helper are released before the superclass detaches.
        super.onDetachedFromWindow();
    }

    /**
     * 设置是否隐藏
     * @param v true=隐藏，false=refresh会修改
     */
    public void setForceGone(boolean v) {
        forceGone = v;
        // Applies at once. Passing false restores the visibility derived from the last known
        // isTeacher value.
        updateVisibility();
    }
}
