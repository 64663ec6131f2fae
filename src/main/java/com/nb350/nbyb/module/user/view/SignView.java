/*
 * Shows the daily check-in panel: a seven-column grid of check-in records, a running day count and
 * a check-in button whose label and action follow the server state. Construction inflates the
 * layout, wires the grid adapter and registers a SignBroadcastReceiver for the login-update
 * action. onLoginChanged then either loads the state and the records, or resets everything to a
 * logged-out default. Each request goes through RetrofitManager and HttpTransformer, and its
 * Subscription is added to one lazily created CompositeSubscription, so logout can clear the
 * requests and release can end them. A successful check-in reloads both state and records and
 * notifies the optional SignCallback.
 */
package com.nb350.nbyb.module.user.view;

import com.zenrovan.rxtools.SpanBuilder;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.nb350.nbyb.bean.user.UserGetSignBean;
import com.nb350.nbyb.bean.user.UserSignBean;
import com.nb350.nbyb.bean.user.user_signList;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.util.ToastUtils;

import java.util.List;

import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

/**
 * 签到View
 */
public class SignView extends RelativeLayout {

	private Activity activity;
	private SignAdapter signAdapter;
	private SignBroadcastReceiver receiver;
	/**
	 * Optional listener set through setCallback; doSign checks it for null before calling
	 * onSignSuccess.
	 */
	private SignCallback callback;

	/**
	 * Null until the first request and again after release; getSubscription builds a new composite
	 * whenever it is null.
	 */
	private CompositeSubscription subscription;

	private CompositeSubscription getSubscription() {
		if (subscription == null) {
			subscription = new CompositeSubscription();
		}
		return subscription;
	}

	public SignView(Context context) {
		this(context, null);
	}

	public SignView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SignView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The cast throws ClassCastException unless the context is an Activity; the activity is
		// later used for network setup, the broadcast manager and launching login.
		activity = (Activity) context;
		LayoutInflater.from(context).inflate(R.layout.user2_view_sign, this, true);

		RecyclerView rv_list = findViewById(R.id.rv_list);
		// Kept in a field because loadSignRecords and the logout path fill the adapter later.
		signAdapter = setupAdapter(activity, rv_list);

		// Registration happens during construction, so release has to be called to unregister it.
		receiver = registerReceiver();
	}

	// 设置adapter
	private SignAdapter setupAdapter(Activity activity, RecyclerView recyclerView) {
		// Seven spans per row, laid out vertically, so records wrap into rows of seven cells.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 7, GridLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(gridLayoutManager);
		SignAdapter adapter = new SignAdapter();
		// The listener body is empty, so tapping a cell does nothing.
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
			}
		});
		recyclerView.setAdapter(adapter);
		return adapter;
	}

	// 注册广播接收器
	private SignBroadcastReceiver registerReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("LocalBroadcast_UpdateLoginInfo");
		LocalBroadcastManager manager = LocalBroadcastManager.getInstance(activity.getApplicationContext());
		SignBroadcastReceiver receiver = new SignBroadcastReceiver(this);
		manager.registerReceiver(receiver, filter);
		return receiver;
	}

	// 加载签到状态
	private void loadSignState() {
		// Builds a fresh service for each call; the result decides whether the button is marked
		// done and inert, or unmarked and wired to doSign.
		Subscription subscription = RetrofitManager.getInstance(activity).newServiceBuilder()
				.baseUrl(ServerUrls.getBaseUrl())
				.create(NbybApiService.class)
				.getGetSign(ApiParams.userGetSign())
				.compose(new HttpTransformer<>())
				.subscribe(new ResponseSubscriber<UserGetSignBean>() {
					@Override
					public void onFailure(ApiException e) {
						ToastUtils.show(e.errorMessage);
					}

					@Override
					public void onCookieReady(NbybHttpResponse<UserGetSignBean> response) {
						// Reissues the whole request when the subscriber reports cookies are
						// ready; each retry adds another subscription to the composite.
						loadSignState();
					}

					@Override
					public void onSuccess(NbybHttpResponse<UserGetSignBean> response) {
						UserGetSignBean data = response.data;
						if (data != null) {
							// Example: status 1 marks the button selected and removes its
							// listener, so a second tap sends nothing; any other value, such as 0,
							// leaves it clickable.
							if (data.status == 1) {
								setSignBtnSelected(true);
								setSignBtnClick(null);
							} else {
								setSignBtnSelected(false);
								setSignBtnClick(new OnClickListener() {
									@Override
									public void onClick(View v) {
										doSign();
									}
								});
							}
						} else {
							// A response without data is treated as a failure and its message is
							// shown.
							ToastUtils.show(response.msg);
						}
					}
				});
		getSubscription().add(subscription);
	}

	// 执行签到
	private void doSign() {
		Subscription subscription = RetrofitManager.getInstance(activity).newServiceBuilder()
				.baseUrl(ServerUrls.getBaseUrl())
				.create(NbybApiService.class)
				.getSign(ApiParams.userSign())
				.compose(new HttpTransformer<>())
				.subscribe(new ResponseSubscriber<UserSignBean>() {
					@Override
					public void onFailure(ApiException e) {
						ToastUtils.show(e.errorMessage);
					}

					@Override
					public void onCookieReady(NbybHttpResponse<UserSignBean> response) {
						doSign();
					}

					@Override
					public void onSuccess(NbybHttpResponse<UserSignBean> response) {
						UserSignBean data = response.data;
						if (data != null) {
							// The toast reports the experience and coin amounts granted by this
							// check-in.
							ToastUtils.show("获得: " + data.addexp + "经验 " + data.addfreecoin + "牛丸");
							// Both reloads run as separate subscriptions, refreshing the button
							// and then the grid and count after the server has recorded the
							// check-in.
							loadSignState();
							loadSignRecords(); // 重新加载签到数据
							if (callback != null) {
								callback.onSignSuccess();
							}
						} else {
							ToastUtils.show(response.msg);
						}
					}
				});
		getSubscription().add(subscription);
	}

	// 加载签到记录
	private void loadSignRecords() {
		Subscription subscription = RetrofitManager.getInstance(activity).newServiceBuilder()
				.baseUrl(ServerUrls.getBaseUrl())
				.create(NbybApiService.class)
				.getSignList(ApiParams.userSignList("4"))
				.compose(new HttpTransformer<>())
				.subscribe(new ResponseSubscriber<user_signList>() {
					@Override
					public void onFailure(ApiException e) {
						ToastUtils.show(e.errorMessage);
					}

					@Override
					public void onCookieReady(NbybHttpResponse<user_signList> response) {
						loadSignRecords();
					}

					@Override
					public void onSuccess(NbybHttpResponse<user_signList> response) {
						// Unlike the other two requests, this one tests response.ok instead of
						// checking for data; on success the list goes to the adapter and the total
						// goes to the label.
						if (response.ok) {
							// 设置签到记录
							List<user_signList.ListBean> signList = response.data.getList();
							signAdapter.setSignData(signList);

							// 设置累计签到天数
							user_signList.CountBean countBean = response.data.getCount();
							int signCount = countBean.getSigncount();
							setSignCount(signCount);
						} else {
							ToastUtils.show(response.msg);
						}
					}
				});
		getSubscription().add(subscription);
	}

	/**
	 * Passing null detaches the listener, which is how a completed check-in disables the button.
	 */
	private void setSignBtnClick(@Nullable OnClickListener listener) {
		TextView tv_signBtn = findViewById(R.id.tv_signBtn);
		tv_signBtn.setOnClickListener(listener);
	}

	private void setSignBtnSelected(boolean selected) {
		TextView tv_signBtn = findViewById(R.id.tv_signBtn);
		// Label and selected flag are set together; both the checked-in path and the logged-out
		// path go through here.
		tv_signBtn.setText(selected ? "今日已签到" : "签到有礼");
		tv_signBtn.setSelected(selected);
	}

	private void setSignCount(int count) {
		TextView tv_signCount = findViewById(R.id.tv_signCount);
		// Builds one styled string in three runs, with the prefix and suffix in dark grey and the
		// count in red; a count of 5 reads as the prefix, a red 5, then the suffix.
		tv_signCount.setText(SpanBuilder.of("累计签到")
				.setForegroundColor(Color.parseColor("#1A1A1A"))
				.append(String.valueOf(count))
				.setForegroundColor(Color.parseColor("#F44236"))
				.append("天")
				.setForegroundColor(Color.parseColor("#1A1A1A"))
				.create());
	}

	/**
	 * A non-null bean shows the view and starts the state and records requests. Null first clears
	 * pending requests, so a late response cannot restore logged-in data, then hides the view,
	 * zeroes the count and makes the button open login.
	 */
	public void onLoginChanged(LoginBean loginBean) {
		if (loginBean != null) {
			// 显示
			setVisibility(VISIBLE);

			loadSignState();
			loadSignRecords();
		} else {
			if (subscription != null) {
				// clear, unlike unsubscribe, leaves the composite usable for the next login's
				// requests.
				subscription.clear();
			}
			// 隐藏
			setVisibility(GONE);

			setSignCount(0);
			setSignBtnSelected(false);
			setSignBtnClick(new OnClickListener() {
				@Override
				public void onClick(View v) {
					LoginHelper.start(activity);
				}
			});

			// 填充默认
			signAdapter.fillDefaultList();
		}
	}

	/**
	 * Meant as the final call: unsubscribe makes the composite reject new work, so it is dropped;
	 * the receiver is unregistered and the references are nulled so the view no longer holds the
	 * activity.
	 */
	public void release() {
		if (subscription != null) {
			subscription.unsubscribe();
			subscription = null;
		}
		if (receiver != null) {
			LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
			receiver = null;
		}
		activity = null;
		signAdapter = null;
	}

	/**
	 * Lets the host react after a check-in succeeds.
	 */
	public interface SignCallback {
		void onSignSuccess();
	}

	public void setCallback(SignCallback callback) {
		this.callback = callback;
	}

}
