/*
 * Main screen: a pager of top-level fragments driven by a bottom navigation bar, plus startup
 * work. initData runs the startup steps: it handles a launch push or else asks the presenter for
 * update info, shows the newcomer gift, builds the pager, opens login when there is no login data
 * and registers with WeChat. Presenter replies arrive in onSysUpdate and onMsgReadFlag. Registered
 * FragmentSwitchListeners hear about tab switches and resumes, later intents are handled in
 * onNewIntent, and activity and permission results are passed on to the web tab.
 */
package com.nb350.nbyb.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nb350.imclient.heartbeat.DeviceInfo;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.common.SysUpdateBean;
import com.nb350.nbyb.bean.common.UmengPushBean;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.MsgReadFlagBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.web.fragment.WebViewH5Fragment;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.SysUpdateContract;
import com.nb350.nbyb.api.impl.SystemApiImpl;
import com.nb350.nbyb.presenter.MessagePresenter;
import com.nb350.nbyb.umengPush.UmengPushHelper;
import com.nb350.nbyb.util.PrefsUtils;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v150.cmty.CmtyFragment;
import com.nb350.nbyb.widget.NoScrollViewPager;
import com.nb350.nbyb.widget.bottomNav.NbBottomNavigation;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import com.bytedance.applog.AppLog;

public class MainActivity extends BaseActivity<SystemApiImpl, MessagePresenter> implements SysUpdateContract.SysUpdateView {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    @BindView(R.id.nbBottomNavigation)
    NbBottomNavigation nbBottomNavigation;

    private MainPagerAdapter pagerAdapter;

    /**
     * Copy-on-write, so a listener may add or remove listeners while the others are being
     * notified.
     */
    private List<FragmentSwitchListener> pageListeners = new CopyOnWriteArrayList<>();

    /**
     * Starts at 0, so the first back press always just shows the exit hint.
     */
    private long lastBackPressTime = 0;

    private IWXAPI wxApi;
    private BroadcastReceiver wxRefreshReceiver;
    private NewcomerGiftManager startupHelper;

    public NbBottomNavigation getBottomNavigation() {
        return nbBottomNavigation;
    }

    public NoScrollViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Returns the first pager fragment whose class is exactly the given one (a subclass does not
     * match) and makes that page current as a side step; returns null before the pager exists or
     * when no page matches.
     */
    public Fragment findFragmentByClass(Class targetFragmentClass) {
        if (pagerAdapter == null || viewPager == null) return null;

        List<Fragment> fragments = pagerAdapter.getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment.getClass().equals(targetFragmentClass)) {
                viewPager.setCurrentItem(i);
                return fragment;
            }
        }
        return null;
    }

    public void addPageListener(FragmentSwitchListener l) {
        // Null and already-added listeners are ignored, so each listener is notified at most once
        // per event.
        if (l != null && !pageListeners.contains(l))
            pageListeners.add(l);
    }

    public void removePageListener(FragmentSwitchListener l) {
        if (l != null) pageListeners.remove(l);
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //获取屏幕尺寸（初始化）
        PrefsUtils.putStringPref("screenInch", DeviceInfo.getScreenSize(this));

        //启动时处理友盟通知
        UmengPushBean umengPushBean = UmengPushHelper.getPushBean(getIntent());
        // A push payload in the launch intent takes precedence. The update check runs here only
        // when there is no payload.
        if (umengPushBean != null) {
            UmengPushHelper.handlePush(this, umengPushBean);
        } else {
            presenter.requestSysUpdate();
        }

        //新人礼包自动弹窗
        startupHelper = new NewcomerGiftManager();
        startupHelper.checkAndShow(this);

        //初始化pager
        pagerAdapter = setupPager(viewPager, nbBottomNavigation);

        //检查登陆信息
        if (UserCache.getLoginBean() == null) {
            LoginHelper.start(this);
        }

        //注册app到微信
        registerWxApp();
    }

    @Override
    public void onSysUpdate(NbybHttpResponse<SysUpdateBean> response) {
        // On failure the server message is shown and no update check is made.
        if (response.ok) {
            new AppUpdater().checkUpdate(this, response.data);//判断是否需要更新
        } else {
            ToastUtils.showError(response.msg);
        }
    }

    /**
     * Applies the two jump forms of an intent passed to onNewIntent. Both may be present; the URL
     * form runs second, so its page ends up current. Example: a class extra for tab 0 plus index 2
     * with a URL leaves page 2 showing with the URL loaded.
     */
    private void handleJumpIntent(Intent intent) {
        if (intent == null) return;

        //方式1-类
        Serializable serializableClass = intent.getSerializableExtra("jumpFragment_level0FragmentClass");
        if (serializableClass instanceof Class<?>) {
            Class<?> targetFragmentClass = (Class<?>) serializableClass;
            // A class not in the adapter gives -1, and the page stays unchanged.
            int index = pagerAdapter.indexOfFragmentClass(targetFragmentClass);
            if (index != -1) {
                viewPager.setCurrentItem(index, false);
            }
        }

        //方式2-拼h5
        int urlPagerIndex = intent.getIntExtra("jumpFragment_level0FragmentIndex", -1);
        String url = intent.getStringExtra("jumpFragment_level0FragmentH5Url");
        // The index must lie in 0 to getCount()-1 and a URL must be present, or nothing happens;
        // the URL is loaded only when that page is a WebViewH5Fragment.
        if (urlPagerIndex >= 0 && url != null && urlPagerIndex < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(urlPagerIndex, false);
            Fragment fragment = pagerAdapter.getFragments().get(urlPagerIndex);
            if (fragment instanceof WebViewH5Fragment) {
                ((WebViewH5Fragment) fragment).loadPage(url);
            }
        }
    }

    private MainPagerAdapter setupPager(final NoScrollViewPager viewPager, final NbBottomNavigation nb) {

        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());

        viewPager.setCanScroll(false);
        viewPager.setAdapter(adapter);
        // Page changes made in code, such as in findFragmentByClass or handleJumpIntent, also move
        // the bottom bar's selection, keeping both in step.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                nb.getBnve().setCurrentItem(position);
            }
        });

        adapter.indexOfFragmentClass(CmtyFragment.class);

        //下面tab与viewPager关联
        nb.setOnNavigationItemSelectedListener(new NbBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(@NonNull MenuItem item, int position) {
                viewPager.setCurrentItem(position, false);
                // Each registered listener gets onFragmentHidden with the newly selected position
                // and that page's fragment.
                for (FragmentSwitchListener l : pageListeners) {
                    l.onFragmentHidden(position, adapter.getItem(position));
                }

                return true;
            }
        });
        return adapter;
    }

    private void registerWxApp() {
        // The same app id creates the API object and registers it; the receiver below registers
        // again whenever the refresh broadcast arrives.
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);

        wxRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                wxApi.registerApp(WX_APP_ID);
            }
        };
        registerReceiver(wxRefreshReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    public void onMsgReadFlag(NbybHttpResponse<MsgReadFlagBean> response) {
        if (response.ok) {
            // The cached flag is cleared again in onResume once there is no login.
            UserCache.saveUnreadMsgFlag(response.data);
        } else {
            ToastUtils.showError(response.msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (pageListeners != null) {
            pageListeners.clear();
            pageListeners = null;
        }

        if (pagerAdapter != null) {
            pagerAdapter = null;
        }

        if (startupHelper != null) {
            startupHelper.release();
            startupHelper = null;
        }

        // Pairs with registerReceiver in registerWxApp; nulling the field keeps it from being
        // unregistered twice.
        if (wxRefreshReceiver != null) {
            unregisterReceiver(wxRefreshReceiver);
            wxRefreshReceiver = null;
        }

        ToastUtils.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // Exiting takes two back presses within 2000 ms. Example: a press at 10000 ms shows
            // the hint and is recorded; a press at 11500 ms exits, while one at 12500 ms shows the
            // hint again.
            if ((currentTime - lastBackPressTime) > 2000) {
                ToastUtils.showToast(this, "再按一次退出应用");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // The back key never reaches super.onKeyDown, so the default back handling does not
            // run.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Push data in the new intent is handled before the jump extras.
        UmengPushHelper.handleIntent(this, intent);

        handleJumpIntent(intent);
    }

    /** The VIP class room tab's web view starts the gallery/camera from this activity: its answers go back to it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment web = webTab();
        if (web != null) web.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment web = webTab();
        if (web != null) web.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** The web tab while its web view is there, else null. */
    private Fragment webTab() {
        // Without a WebViewH5Fragment in the adapter the index is -1 and null is returned.
        int index = pagerAdapter == null ? -1 : pagerAdapter.indexOfFragmentClass(WebViewH5Fragment.class);
        Fragment web = index == -1 ? null : pagerAdapter.getItem(index);
        return web != null && web.getView() != null ? web : null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 字节跳动统计
        AppLog.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On every resume each listener is told which page is current, including after a return
        // from another screen.
        for (FragmentSwitchListener l : pageListeners) {
            int currentItem = viewPager.getCurrentItem();
            l.onFragmentShown(currentItem, pagerAdapter.getItem(currentItem));
        }

        // With a login the presenter asks for the unread flag, which comes back in onMsgReadFlag.
        // Without one, any cached flag is cleared, so a flag from an earlier login does not stay
        // cached.
        if (UserCache.getLoginBean() != null)
            presenter.requestMsgRead(null);
        else {
            if (UserCache.getUnreadMsgFlag() != null) {
                UserCache.saveUnreadMsgFlag(null);
            }
        }

        // 字节跳动统计
        AppLog.onResume(this);
    }

    @Override
    public void showMessage(ApiException e) {
        ToastUtils.showError(e.errorMessage);
    }
}
