/*
 * Builds the user centre screen as one RecyclerView: a MultiListAdapter holds the menu items from
 * UserMenuFactory, with six header views above and four footer views below. initData must create
 * the adapter before the headers, footers and login receiver, since all of them call into it.
 * Login state reaches the adapter through updateLoginInfo, which UserBroadcastReceiver calls on
 * registration and on each login-update broadcast. The coin info header is refreshed from
 * UserCache on resume and after a successful sign. onDestroy unregisters the receiver and releases
 * the views it holds.
 */
package com.nb350.nbyb.module.user;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.module.user.multilist.MultiListAdapter;
import com.nb350.nbyb.module.user.multilist.SurveyLoader;
import com.nb350.nbyb.module.user.multilist.UserMenuFactory;
import com.nb350.nbyb.module.user.view.AppVersionView;
import com.nb350.nbyb.module.user.view.BottomBannerView;
import com.nb350.nbyb.module.user.view.BottomEntryView;
import com.nb350.nbyb.module.user.view.CoinInfoView;
import com.nb350.nbyb.module.user.view.MediaOwnerHeaderView;
import com.nb350.nbyb.module.user.view.QuickEntryView;
import com.nb350.nbyb.module.user.view.SignView;
import com.nb350.nbyb.module.user.view.UserHeaderView;
import com.nb350.nbyb.module.user.view.UserTitleBar;
import com.nb350.nbyb.module.user.view.VipView;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v160.home.newuser.NewUserBannerView;
import com.zenrovan.rxtools.StatusBarUtils;

/**
 * 用户中心
 */
public class UserActivity extends BaseActivity {
  @BindView(R.id.rv_list)
  RecyclerView rvList;
  @BindView(R.id.userTitleBar)
  UserTitleBar userTitleBar;
  private MultiListAdapter adapter;
  private UserHeaderView headerView;
  private CoinInfoView userInfoView;
  private QuickEntryView sectionView;
  private BottomEntryView menuView;
  private BottomBannerView settingsView;
  private NewUserBannerView homeHelper;
  private SignView avatarView;
  private MediaOwnerHeaderView vipView;
  private UserBroadcastReceiver broadcastReceiver;
  private SurveyLoader dataLoader = new SurveyLoader();
  private VipView floatingView; // vip 按钮

  @Override
  protected int getLayoutId() {
    return R.layout.activity_user;
  }

  /**
   * The footers below the menu, in this order; all but the version view are released in onDestroy.
   */
  private void initFooterView() {
    menuView = new BottomEntryView(this);
    vipView = new MediaOwnerHeaderView(this);
    settingsView = new BottomBannerView(this);
    AppVersionView appVersionView = new AppVersionView(this);
    adapter.addFooterView(menuView);
    adapter.addFooterView(vipView);
    adapter.addFooterView(settingsView);
    adapter.addFooterView(appVersionView);
  }

  private void initHeaderViews() {
    this.headerView = new UserHeaderView(this);
    this.userInfoView = new CoinInfoView(this);
    this.sectionView = new QuickEntryView(this);
    this.homeHelper = new NewUserBannerView(this);
    this.avatarView = new SignView(this);
    // After a successful sign, the coin info header is reloaded from the cached login so it shows
    // the latest state.
    this.avatarView.setCallback(new SignView.SignCallback() {
      @Override
      public void onSignSuccess() {
        userInfoView.onLoginChanged(UserCache.getLoginBean());
      }
    });
    this.floatingView = new VipView(this);
    // The headers above the menu, in this order; all are released in onDestroy.
    adapter.addHeaderView(headerView);
    adapter.addHeaderView(userInfoView);
    adapter.addHeaderView(floatingView);
    adapter.addHeaderView(sectionView);
    adapter.addHeaderView(avatarView);
    adapter.addHeaderView(homeHelper);
  }

  private MultiListAdapter createAdapter(RecyclerView recyclerView, UserActivity activity) {
    // A one-span vertical grid lays the items out as a single column.
    GridLayoutManager layoutManager = new GridLayoutManager(activity, 1, RecyclerView.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    MultiListAdapter adapter = new MultiListAdapter(new UserMenuFactory().buildItems(), activity);
    recyclerView.setAdapter(adapter);
    return adapter;
  }

  private void registerLoginReceiver() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("LocalBroadcast_UpdateLoginInfo");
    // The receiver's constructor at once pushes the cached login into updateLoginInfo, so the
    // adapter must already exist when this runs.
    broadcastReceiver = new UserBroadcastReceiver(this);
    LocalBroadcastManager localBroadcastManager =
        LocalBroadcastManager.getInstance(getApplicationContext());
    // Registered with the application context's local broadcast manager, so only in-app broadcasts
    // with this action arrive; onDestroy unregisters it through the same manager.
    localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
  }

  @Override
  protected void initData(@Nullable Bundle savedInstanceState) {
    // Order matters: the header, footer and receiver steps all use adapter and would throw on a
    // null one.
    this.adapter = createAdapter(rvList, this);
    initHeaderViews();
    initFooterView();

    registerLoginReceiver();
  }

  @Override
  protected void setStatusBar() {
    StatusBarUtils.setTransparent(this);
    StatusBarUtils.fillStatusBarView(userTitleBar.fakerView, 0, 0);
  }

  public void updateLoginInfo(LoginBean loginBean) {
    // The login is handed to the adapter unchanged, including a null one taken from a broadcast
    // without the extra.
    adapter.updateLoginState(loginBean);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is also passed to the title bar, whatever its request code.
    userTitleBar.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onDestroy() {
    // The receiver is removed first, so no broadcast can reach updateLoginInfo after adapter is
    // nulled below.
    if (broadcastReceiver != null) {
      LocalBroadcastManager localBroadcastManager =
          LocalBroadcastManager.getInstance(getApplicationContext());
      localBroadcastManager.unregisterReceiver(broadcastReceiver);
      broadcastReceiver = null;
    }

    // Each held view is released and nulled under a null check, so cleanup does not fail on a
    // field that was never set.
    if (userTitleBar != null) {
      userTitleBar.release();
      userTitleBar = null;
    }

    if (homeHelper != null) {
      homeHelper.release();
      homeHelper = null;
    }

    if (vipView != null) {
      vipView.release();
      vipView = null;
    }

    if (dataLoader != null) {
      dataLoader.release();
      dataLoader = null;
    }

    if (avatarView != null) {
      avatarView.release();
      avatarView = null;
    }

    if (menuView != null) {
      menuView.release();
      menuView = null;
    }
    if (userInfoView != null) {
      userInfoView.release();
      userInfoView = null;
    }
    if (sectionView != null) {
      sectionView.release();
      sectionView = null;
    }
    if (headerView != null) {
      headerView.release();
      headerView = null;
    }

    if (settingsView != null) {
      settingsView.release();
      settingsView = null;
    }
    if (floatingView != null) {
      floatingView.release();
      floatingView = null;
    }

    // Cleared last, after the receiver that used it has been unregistered.
    adapter = null;

    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Refreshes the coin info header each time the screen comes back, picking up login changes
    // made elsewhere. userInfoView is set in initHeaderViews and would throw here if still null.
    userInfoView.onLoginChanged(UserCache.getLoginBean());
  }
}
