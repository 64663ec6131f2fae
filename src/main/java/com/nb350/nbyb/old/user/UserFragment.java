/*
 * A tab fragment inside MainActivity with the same menu list, sign-in handling and on* callbacks
 * as UserCenterActivity. It adds a title bar that fades in as the list scrolls and shows the
 * user's nick. initData only continues when the host is MainActivity; it then registers a page
 * listener, builds the adapter and wires the fade. Refreshes are driven by the host's
 * fragment-switch events rather than onResume. Showing this fragment reloads user data; hiding it
 * reloads and also refreshes the header. With any other host, adapter stays null and no listeners
 * are set.
 */
package com.nb350.nbyb.old.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.bean.course.edu_cList;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.bean.user.UserGetSignBean;
import com.nb350.nbyb.bean.user.UserSignBean;
import com.nb350.nbyb.bean.user.coupon_center;
import com.nb350.nbyb.main.FragmentSwitchListener;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.SignContract;
import com.nb350.nbyb.api.impl.WalletApiImpl;
import com.nb350.nbyb.presenter.UserPresenterImpl;
import com.nb350.nbyb.old.user.multiList.MultiListAdapter;
import com.nb350.nbyb.old.user.multiList.MultiListItem;
import com.nb350.nbyb.old.user.multiList.UserHeaderData;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.zenrovan.rxtools.StatusBarUtils;

public class UserFragment extends BaseFragment<WalletApiImpl, UserPresenterImpl> implements SignContract.SignView {
	@BindView(R.id.rv_list)
	RecyclerView rvList;
	@BindView(R.id.cl_header)
	ConstraintLayout clHeader;
	@BindView(R.id.ll_statusBar)
	LinearLayout llStatusBar;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	private MultiListAdapter adapter;
	private MainActivity mainActivity;

	/**
	 * Same setup as in UserCenterActivity: a vertical one-column list from UserCenterMenu, where
	 * only the header's sign views can trigger presenter.signIn.
	 */
	private MultiListAdapter createAdapter(RecyclerView rvLiveList, MainActivity mainActivity) {
		rvLiveList.setLayoutManager(new GridLayoutManager(mainActivity, 1, GridLayoutManager.VERTICAL, false));
		MultiListAdapter adapter = new MultiListAdapter(new UserCenterMenu().getItems(), mainActivity);
		adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
		rvLiveList.setAdapter(adapter);
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
				MultiListItem item = adapter.getData().get(position);
				// 1006: header item holding the sign-in button
				if (item.viewType == MultiListItem.TYPE_HEADER) {
					// Only the sign icon and sign word are handled; other child views in the
					// header are ignored.
					switch (view.getId()) {
						case R.id.iv_sign_icon:
						case R.id.iv_sign_word: {
							UserHeaderData headerData = item.headerData;
							boolean logined = headerData.loggedIn;
							boolean signedToday = headerData.signedToday;
							// The request is sent only when headerData reports a logged-in user
							// who has not signed today.
							if (logined) {
								if (!signedToday) {
									presenter.signIn();
								}
							}
							break;
						}
						default:
							break;
					}
				}
			}
		});
		// With change animations off, rows updated by setSigned or updateLocation redraw in place.
		RecyclerView.ItemAnimator itemAnimator = rvLiveList.getItemAnimator();
		if (itemAnimator instanceof SimpleItemAnimator) {
			((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
		}
		return adapter;
	}

	/*
	  设置Header滚入滚出效果
	 */
	private void setupHeaderFade(RecyclerView rv_list, ConstraintLayout header) {
		// The header is made visible but fully transparent, so it takes part in layout and gets a
		// real height while nothing shows at the top.
		header.setVisibility(View.VISIBLE);
		header.setAlpha(0);
		rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
			// scrollY is a running sum of every dy since the listener was added, not a position
			// read from the list.
			private int scrollY;//滚动的距离
			private int headerHeight;
			private float alpha;

			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				scrollY += dy;
				// On the first scroll event only the height is captured and alpha is not changed,
				// although that event's dy is still added. While the height reads 0, each event
				// tries again.
				if (headerHeight == 0) {
					headerHeight = header.getHeight();//在此处取值可保证取得的布局高度准确
				} else if (headerHeight > 0) {
					// Example: with a header 200px tall, scrolling 100px gives alpha 0.5 and 200px
					// gives 1.0. Past 400px, or when the sum goes negative, setAlpha is skipped
					// and the last value stays.
					alpha = (float) scrollY / headerHeight;//透明度计算
					if (alpha >= 0 && alpha <= 2) {
						header.setAlpha(alpha);
					}
				}
			}
		});
	}

	/*
	  订阅切换事件
	 */
	private void registerFragmentListener() {
		// The listener is attached to the hosting MainActivity, so refreshes follow its page
		// switches for as long as it is registered.
		mainActivity.addPageListener(new FragmentSwitchListener.EmptyFragmentSwitchListener() {
			@Override
			public void onFragmentShown(int position, Fragment fragment) {
				super.onFragmentShown(position, fragment);
				//切换到我的Fragment时进行刷新
				if (fragment instanceof UserFragment) {
					refreshUserInfo();
				}
			}

			@Override
			public void onFragmentHidden(int position, Fragment fragment) {
				super.onFragmentHidden(position, fragment);
				// On hide, the header is also refreshed from the adapter, after the reload
				// requests are sent.
				if (fragment instanceof UserFragment) {
					refreshUserInfo();
					if (adapter != null) {
						adapter.refreshHeader();
					}
				}
			}
		});
	}

	private void refreshUserInfo() {
		// adapter is used without a null check, so this relies on initData having run with a
		// MainActivity host.
		adapter.setItemsChecked(UserCache.getLoginBean() != null);
		if (UserCache.getLoginBean() != null) {
			presenter.loadCurrency();
			presenter.loadCoinInfo();
			presenter.loadSignInfo();
		} else {
			// Logged out, the title goes back to its default; when logged in, onCurrency replaces
			// it with the nick.
			tvTitle.setText("我的");
		}
	}

	@Override
	public void showMessage(ApiException apiException) {
		ToastUtils.show(apiException.errorMessage);
	}

	@Override
	public void onSignIn(NbybHttpResponse<UserSignBean> response) {
		if (!response.ok) {
			return;
		}
		UserSignBean data = response.data;
		if (data != null) {
			ToastUtils.show("获得: " + data.addexp + "经验 " + data.addfreecoin + "牛丸");
			presenter.loadCoinInfo();
			presenter.loadSignInfo();
		}
	}

	@Override
	public void onEduCourses(NbybHttpResponse<edu_cList> response) {

	}

	@Override
	public void onCoupons(NbybHttpResponse<coupon_center> response) {

	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		FragmentActivity activity = getActivity();
		// With any other host the method returns early, leaving adapter null and no scroll or page
		// listeners set.
		if (!(activity instanceof MainActivity)) {
			return;
		}
		mainActivity = (MainActivity) activity;
		// The page listener is registered before the adapter exists; createAdapter runs right
		// after, in the same call.
		registerFragmentListener();
		adapter = createAdapter(rvList, mainActivity);
		setupHeaderFade(rvList, clHeader);
	}

	@Override
	protected void onFirstVisible() {
		StatusBarUtils.fillStatusBarView(llStatusBar, 0, 0);
	}

	public MultiListAdapter getAdapter() {
		return adapter;
	}

	public RecyclerView getRecyclerView() {
		return rvList;
	}

	@Override
	public void onCoinInfo(NbybHttpResponse<UserCoinInfoBean> response) {
		if (!response.ok) {
			return;
		}
		UserCoinInfoBean data = response.data;
		if (data != null) {
			// As in the activity, the cache is written before userinfo is null-checked.
			UserCache.saveUserCoinInfo(data.userinfo);
			UserCoinInfoBean.UserInfoBean userinfo = data.userinfo;
			if (userinfo != null) {
				long newFree = userinfo.freecoin;
				double newPay = userinfo.coin;
				this.adapter.updateLocation(newPay, newFree);
			}
		}
	}

	@Override
	public void onCurrency(NbybHttpResponse<UserCurrBean> response) {
		if (!response.ok) {
			return;
		}
		UserCurrBean data = response.data;
		if (data != null) {
			// Unlike UserCenterActivity, this screen also puts the nick in its own title bar.
			tvTitle.setText(String.valueOf(data.nick));
			this.adapter.setUserInfo(data.nick, data.level, data.getAvatar());
			this.adapter.setTeacherRoles(data.roles);
		}
	}

	@Override
	public void onSignInfo(NbybHttpResponse<UserGetSignBean> response) {
		if (!response.ok) {
			return;
		}
		UserGetSignBean data = response.data;
		if (data != null) {
			// Status 1 sets signed, 2 sets not signed, and other values leave the header
			// unchanged.
			switch (data.status) {
				case 1: {
					adapter.setSigned(true);
					break;
				}
				case 2: {
					adapter.setSigned(false);
					break;
				}
				default:
					break;
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_user;
	}

	@Override
	protected BaseView getMvpView() {
		return this;
	}
}
