/*
 * Standalone user-centre screen with a menu list whose header holds the profile, coin balance and
 * sign-in state. On each resume it re-marks the menu items by login state. When logged in, it also
 * asks the presenter for currency, coin and sign info, and the on* callbacks push the results into
 * MultiListAdapter. Tapping the header's sign icon or word calls presenter.signIn only for a
 * logged-in user who has not signed today. A successful sign-in toasts the reward and reloads coin
 * and sign info. refreshUserInfo uses adapter without a null check, so it depends on initData
 * having created it.
 */
package com.nb350.nbyb.old.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.SignContract;
import com.nb350.nbyb.api.impl.WalletApiImpl;
import com.nb350.nbyb.presenter.UserPresenterImpl;
import com.nb350.nbyb.old.user.multiList.MultiListAdapter;
import com.nb350.nbyb.old.user.multiList.MultiListItem;
import com.nb350.nbyb.old.user.multiList.UserHeaderData;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;

public class UserCenterActivity extends BaseActivity<WalletApiImpl, UserPresenterImpl> implements SignContract.SignView {
	@BindView(R.id.rv_list)
	RecyclerView rvList;
	@BindView(R.id.titleview_tv_title)
	TextView titleviewTvTitle;

	private MultiListAdapter adapter;//适配器

	@Override
	protected BaseView getView() {
		return this;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_user_center;
	}

	/**
	 * Builds a vertical one-column list seeded with the UserCenterMenu items; the parameter named
	 * mainActivity receives this activity.
	 */
	private MultiListAdapter createAdapter(RecyclerView rvLiveList, UserCenterActivity mainActivity) {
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
					// Only the two sign views react; any other child click in the header falls
					// through to default and does nothing.
					switch (view.getId()) {
						case R.id.iv_sign_icon:
						case R.id.iv_sign_word: {
							UserHeaderData headerData = item.headerData;
							boolean logined = headerData.loggedIn;
							boolean signedToday = headerData.signedToday;
							// Both conditions must hold: a logged-out user, or one who has already
							// signed today, sends no request.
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
		// Change animations are turned off so that updated rows redraw in place without a change
		// animation.
		RecyclerView.ItemAnimator itemAnimator = rvLiveList.getItemAnimator();
		if (itemAnimator instanceof SimpleItemAnimator) {
			((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
		}
		return adapter;
	}

	private void refreshUserInfo() {
		// Items are re-marked by login state first; when logged out, no request is sent and only
		// the title is reset.
		adapter.setItemsChecked(UserCache.getLoginBean() != null);
		if (UserCache.getLoginBean() != null) {
			presenter.loadCurrency();
			presenter.loadCoinInfo();
			presenter.loadSignInfo();
		} else {
			titleviewTvTitle.setText("个人中心");
		}
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		titleviewTvTitle.setText("个人中心");
		this.adapter = createAdapter(rvList, this);
		new UserCenterGuide().startGuideOnScroll(this);
	}

	@Override
	public void showMessage(ApiException apiException) {
		ToastUtils.show(apiException.errorMessage);
	}

	@Override
	public void onSignIn(NbybHttpResponse<UserSignBean> response) {
		// A response with ok false is dropped here without any message.
		if (!response.ok) {
			return;
		}
		UserSignBean data = response.data;
		if (data != null) {
			// After the reward toast, coin and sign info are reloaded so the balance and sign
			// state reflect the sign-in.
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
			// The cache is written before the null check, so it also receives userinfo when that
			// is null.
			UserCache.saveUserCoinInfo(data.userinfo);
			UserCoinInfoBean.UserInfoBean userinfo = data.userinfo;
			if (userinfo != null) {
				long newFree = userinfo.freecoin;
				double newPay = userinfo.coin;
				// updateLocation takes the paid coin (a double) first and the free coin (a long)
				// second.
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
			// Status 1 marks the user as signed and 2 as not signed; any other value leaves the
			// header unchanged.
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
	protected void onResume() {
		super.onResume();
		// User info reloads first, then the header is refreshed from the adapter's current state.
		refreshUserInfo();
		if (adapter != null) {
			adapter.refreshHeader();
		}
	}

	@OnClick(R.id.titleview_iv_back)
	public void onViewClicked() {
		finish();
	}
}
