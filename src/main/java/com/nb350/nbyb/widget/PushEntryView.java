/*
 * Shows an image button that opens LivePushActivity. It is visible only for a logged-in user whose
 * current-user record contains role "3", and only while forceGone is false. refresh() resets the
 * role flag and, when logged in, fetches the current user; every outcome of that request ends in
 * updateVisibility(), which combines both flags. Requests are tracked in a CompositeSubscription
 * that onDetachedFromWindow cancels. The context passed to the constructors must be an Activity.
 */
package com.nb350.nbyb.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.module.livepush.LivePushActivity;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 推流按钮
 *
 */
public class PushEntryView extends AppCompatImageView implements View.OnClickListener {
	private boolean hasPushRole = false;// 是否拥有推流权限
	private boolean forceGone = false;// 强制隐藏
	private Activity activity;

	private CompositeSubscription subscription = new CompositeSubscription();

	public PushEntryView(Context context) {
		this(context, null);
	}

	public PushEntryView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PushEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		activity = (Activity) context;
		setImageResource(R.drawable.live_push);
		setOnClickListener(this);

		// The role check starts as soon as the view is constructed, before it is attached to a
		// window.
		refresh();
	}

	private void loadUserRole(final Activity activity) {
		Subscription request = RetrofitManager.getInstance(activity.getApplicationContext())
				.newServiceBuilder()
				.baseUrl(ServerUrls.getBaseUrl())
				.create(NbybApiService.class)
				.getCurrentUser(ApiParams.currentUser())
				.compose(new HttpTransformer<>())
				.subscribe(new ResponseSubscriber<UserCurrBean>() {
					@Override
					public void onFailure(ApiException e) {
						ToastUtils.show(e.errorMessage);
						// hasPushRole is still false from refresh(), so a failed request leaves
						// the button hidden.
						updateVisibility();
					}

					@Override
					public void onCookieReady(NbybHttpResponse<UserCurrBean> response) {
						// Sends the same request again as a new subscription; that later result
						// decides visibility, not this response.
						loadUserRole(activity);
					}

					@Override
					public void onSuccess(NbybHttpResponse<UserCurrBean> response) {
						if (response.ok) {
							UserCurrBean data = response.data;
							hasPushRole = data.roles.contains("3");
						} else {
							ToastUtils.show(response.msg);
						}

						updateVisibility();
					}
				});

		// The set is nulled on detach, so a request made after detach gets a fresh set instead of
		// failing on null.
		if (subscription == null) {
			subscription = new CompositeSubscription();
		}
		subscription.add(request);
	}

	private void updateVisibility() {
		if (forceGone || !hasPushRole) {
			setVisibility(GONE);
		} else {
			setVisibility(VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, LivePushActivity.class));
	}

	@Override
	protected void onDetachedFromWindow() {
		if (subscription != null) {
			subscription.unsubscribe();
			subscription = null;
		}

		super.onDetachedFromWindow();
	}

	public void setForceGone(boolean forceGone) {
		this.forceGone = forceGone;
		updateVisibility();
	}

	public void refresh() {
		// While a request is in flight, visibility is left as it was. Clearing the flag first
		// makes a logged-out or failed check end hidden.
		hasPushRole = false;
		if (UserCache.getLoginBean() != null) {
			loadUserRole(activity);
		} else {
			updateVisibility();
		}
	}
}
