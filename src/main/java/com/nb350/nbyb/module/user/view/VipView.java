/*
 * Shows the user's VIP status and three shortcut entries, each opening MainActivity at its third
 * top-level page with a VIP web address. Construction inflates the layout, looks up the icon and
 * two labels, wires the shortcuts, then registers a LoginReceiver whose constructor immediately
 * applies the cached login. When logged in, the view fetches the current user and switches between
 * a VIP layout showing the expiry date and a non-VIP layout offering recharge. When logged out, it
 * cancels pending requests and shows the non-VIP layout. Requests share a lazily created
 * CompositeSubscription that release disposes of together with the receiver.
 */
package com.nb350.nbyb.module.user.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;

import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

/**
 * VIP View
 */
public class VipView extends RelativeLayout {

	private Activity activity;
	private CompositeSubscription subscription;
	private LoginReceiver receiver;

	/**
	 * Final view references, assigned in the constructor before the receiver exists, because
	 * creating the receiver can already reach updateVipState.
	 */
	private final ImageView vipIcon;
	private final TextView deadlineView;
	private final TextView openVipView;

	public VipView(Context context) {
		this(context, null);
	}

	public VipView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VipView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		activity = (Activity) context;
		LayoutInflater.from(context).inflate(R.layout.user2_view_vip, this, true);

		vipIcon = findViewById(R.id.iv_vipIcon);
		openVipView = findViewById(R.id.tv_openVip);
		deadlineView = findViewById(R.id.tv_vipDeadline);

		findViewById(R.id.ll_celue).setOnClickListener(v -> onCelueClick(v));
		findViewById(R.id.ll_tougu).setOnClickListener(v -> onTouguClick(v));
		findViewById(R.id.ll_daka).setOnClickListener(v -> onDakaClick(v));

		// Must stay after the findViewById calls: building the receiver runs onLoginChanged at
		// once, and on the logged-out path that touches vipIcon and both labels straight away.
		receiver = registerReceiver();
	}

	// 打开VIP页 tabId=1
	private void onCelueClick(View v) {
		openVipTab1();
	}

	private void openVipTab1() {
		// The three shortcut launches and the recharge launch differ only in the address passed
		// through ServerUrls.resolveUrl; here the tabId is 1.
		Intent intent = new Intent(activity, MainActivity.class);
		intent.putExtra("jumpFragment_level0FragmentIndex", 2); // 选中第3个一级Fragment
		intent.putExtra("jumpFragment_level0FragmentH5Url", ServerUrls.resolveUrl("http://vip.example/homevip?tabId=1")); // 跳转地址
		activity.startActivity(intent);
	}

	// 打开VIP页 tabId=0
	private void onTouguClick(View v) {
		openVipTab0();
	}

	private void openVipTab0() {
		Intent intent = new Intent(activity, MainActivity.class);
		intent.putExtra("jumpFragment_level0FragmentIndex", 2); // 选中第3个一级Fragment
		intent.putExtra("jumpFragment_level0FragmentH5Url", ServerUrls.resolveUrl("http://vip.example/homevip?tabId=0")); // 跳转地址
		activity.startActivity(intent);
	}

	// 打开VIP页 tabId=2
	private void onDakaClick(View v) {
		openVipTab2();
	}

	private void openVipTab2() {
		Intent intent = new Intent(activity, MainActivity.class);
		intent.putExtra("jumpFragment_level0FragmentIndex", 2); // 选中第3个一级Fragment
		intent.putExtra("jumpFragment_level0FragmentH5Url", ServerUrls.resolveUrl("http://vip.example/homevip?tabId=2")); // 跳转地址
		activity.startActivity(intent);
	}

	// 注册广播接收器
	private LoginReceiver registerReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("LocalBroadcast_UpdateLoginInfo");
		LocalBroadcastManager manager = LocalBroadcastManager.getInstance(activity);
		// The receiver's constructor performs the first login sync, so registering also triggers
		// the initial load or reset.
		LoginReceiver receiver = new LoginReceiver();
		manager.registerReceiver(receiver, filter);
		return receiver;
	}

	private CompositeSubscription getSubscription() {
		if (subscription == null) {
			subscription = new CompositeSubscription();
		}
		return subscription;
	}

	// 加载VIP状态
	private void loadVipInfo() {
		// When ok with data, the vip flag and expiry string drive the layout; ok with null data
		// changes nothing, and a failed response only shows its message.
		Subscription subscription = RetrofitManager.getInstance(activity).newServiceBuilder()
				.baseUrl(ServerUrls.getBaseUrl())
				.create(NbybApiService.class)
				.getCurrentUser(ApiParams.currentUser())
				.compose(new HttpTransformer<>())
				.subscribe(new ResponseSubscriber<UserCurrBean>() {
					@Override
					public void onFailure(ApiException e) {
						ToastUtils.show(e.errorMessage);
					}

					@Override
					public void onCookieReady(NbybHttpResponse<UserCurrBean> response) {
						// Retries the full request when the subscriber signals that cookies are
						// ready.
						loadVipInfo();
					}

					@Override
					public void onSuccess(NbybHttpResponse<UserCurrBean> response) {
						if (response.ok) {
							UserCurrBean data = response.data;
							if (data != null) {
								updateVipState(data.vip, data.expirDate);
							}
						} else {
							ToastUtils.show(response.msg);
						}
					}
				});
		getSubscription().add(subscription);
	}

	// 更新VIP状态
	private void updateVipState(boolean vip, String expirDate) {
		// Non-VIP: off icon, expiry hidden, recharge entry shown and wired; the listener is set
		// again each time this branch runs.
		if (!vip) {
			vipIcon.setImageResource(R.drawable.vip_icon_off);
			deadlineView.setVisibility(GONE);
			openVipView.setVisibility(VISIBLE);
			openVipView.setOnClickListener(v -> onOpenVipClick(v));
		} else {
			vipIcon.setImageResource(R.drawable.vip_icon_on);
			openVipView.setVisibility(GONE);
			deadlineView.setVisibility(VISIBLE);
			// A null date becomes empty, so the label reads just the suffix instead of starting
			// with the word null, as String.format would otherwise print.
			expirDate = expirDate == null ? "" : expirDate;
			deadlineView.setText(String.format("%s到期", expirDate));
		}
	}

	// 充值
	private void onOpenVipClick(View v) {
		openRecharge();
	}

	private void openRecharge() {
		Intent intent = new Intent(activity, MainActivity.class);
		intent.putExtra("jumpFragment_level0FragmentIndex", 2); // 选中第3个一级Fragment
		intent.putExtra("jumpFragment_level0FragmentH5Url", ServerUrls.resolveUrl("http://vip.example/recharge")); // 充值跳转地址
		activity.startActivity(intent);
	}

	/**
	 * Unlike SignView, this never changes visibility. Logout clears pending requests, so a late
	 * response cannot switch back to VIP, then resets to the non-VIP layout.
	 */
	public void onLoginChanged(LoginBean loginBean) {
		if (loginBean != null) {
			loadVipInfo();
		} else {
			if (subscription != null) {
				subscription.clear();
			}
			updateVipState(false, null);
		}
	}

	/**
	 * Unregisters the receiver, then unsubscribes and drops the composite, which can no longer
	 * accept work, and clears the activity; this is meant as the final call on the view.
	 */
	public void release() {
		if (receiver != null) {
			LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
			receiver = null;
		}
		if (subscription != null) {
			subscription.unsubscribe();
			subscription = null;
		}
		activity = null;
	}

	/**
	 * An inner class, so it can call the enclosing view's onLoginChanged; its constructor syncs
	 * with UserCache at registration time.
	 */
	private class LoginReceiver extends BroadcastReceiver {
		public LoginReceiver() {
			onLoginChanged(UserCache.getLoginBean());
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if ("LocalBroadcast_UpdateLoginInfo".equals(intent.getAction())) {
				// A missing extra yields null, which the view treats as logged out.
				LoginBean loginBean = (LoginBean) intent.getSerializableExtra("LoginBean");
				VipView.this.onLoginChanged(loginBean);
			}
		}
	}

}
