/*
 * Shows one user's home page. It reads the target uid from the launch intent, compares it with the
 * logged-in user's id, builds a three-tab indicator and a ViewPager that follow each other, then
 * asks the presenter for that user's info. When the info arrives in onUserInfo, the header is
 * filled and a share click handler is built from the same info. The ShareHelper is created on the
 * first share and receives activity results until onDestroy releases it; getUid and isSelf expose
 * the page's identity to other code.
 */
package com.nb350.nbyb.v150.user_homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.cmty.cbo_centerDynList;
import com.nb350.nbyb.bean.cmty.center_attenList;
import com.nb350.nbyb.bean.cmty.center_cmtyList;
import com.nb350.nbyb.bean.cmty.center_userInfo;
import com.nb350.nbyb.bean.common.UmengShareUrlBean;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.api.impl.CenterApiImpl;
import com.nb350.nbyb.share.ShareHelper;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.widget.indicator.Indicator;
import com.nb350.nbyb.widget.indicator.IndicatorItem;
import com.nb350.nbyb.widget.indicator.IndicatorSelectListener;
import com.zenrovan.rxtools.StatusBarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 个人主页
 */
public class UserHomePageActivity extends
        com.nb350.nbyb.mvp.BaseActivity<CenterApiImpl, com.nb350.nbyb.presenter.CenterPresenterImpl>
        implements com.nb350.nbyb.contract.CenterContract.CenterView {

    @BindView(R.id.userHomePageHeader)
    UserHomePageHeader homePageHeader;
    @BindView(R.id.indicator)
    Indicator indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ShareHelper shareHelper;
    private int uid;
    /**
     * True only when the logged-in user's id string equals the shown uid; it stays false when no
     * login is cached or reading it throws.
     */
    boolean isSelf;

    /**
     * Tab order must match the fragment order in UserHomePageAdapter, because clicking tab i moves
     * the pager to page i.
     */
    private void setupIndicator() {
        List<String> titlesList = Arrays.asList("动态", "社群", "关注");

        List<IndicatorItem> itemList = new ArrayList<>();
        for (String s : titlesList) {
            itemList.add(new IndicatorItem(s));
        }
        indicator.setNewData(itemList);
        indicator.setOnItemClickListener(new IndicatorSelectListener() {
            @Override
            public boolean onSelect(int position, List<IndicatorItem> data) {
                viewPager.setCurrentItem(position);
                return true;
            }
        });
    }

    /**
     * A null info attaches no listener. The click handler builds the share url from the current
     * uid and uses a fixed description when the signature is empty.
     */
    private void setupShareListener(final center_userInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        homePageHeader.setShareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengShareUrlBean umengShareUrlBean = new UmengShareUrlBean();
                umengShareUrlBean.setUrl(ServerUrls.resolveUrl("/h5/clubarea/userpage/index.html?uid=" + uid));
                umengShareUrlBean.setDescription(TextUtils.isEmpty(userInfo.getSign()) ? "我的主页" : userInfo.getSign());
                umengShareUrlBean.setImgUrl(ServerUrls.resolveResUrl(userInfo.getAvatar()));
                umengShareUrlBean.setTitle(userInfo.getNick());
                share(umengShareUrlBean, null);
            }
        });
    }

    private void setupViewPager() {
        // The adapter installs itself on the pager in its constructor, so the instance is not kept
        // here.
        new UserHomePageAdapter(getSupportFragmentManager(), viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the indicator in step when the page changes by swiping rather than by
                // tapping a tab.
                indicator.selectPosition(position);
            }
        });
    }

    /**
     * The uid travels under the _uid extra, which initData reads back with -1 as the missing
     * value.
     */
    public static void start(Context context, int uid) {
        Intent intent = new Intent(context, UserHomePageActivity.class);
        intent.putExtra("_uid", uid);
        context.startActivity(intent);
    }

    /**
     * The helper is built once and reused for later shares; the callback may be null.
     */
    private void share(UmengShareUrlBean shareUrlBean, com.nb350.nbyb.share.ShareCallback callback) {
        if (shareHelper == null) {
            shareHelper = new ShareHelper(this);
        }
        shareHelper.share(shareUrlBean.getUrl(), shareUrlBean.getImgUrl(), shareUrlBean.getTitle(), shareUrlBean.getDescription(), callback);
    }

    /** Requests the user info of the shown user; the result arrives in onUserInfo. */
    private void logUid() {
        presenter.loadUserInfo("" + uid);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_homepage;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

        uid = getIntent().getIntExtra("_uid", -1);
        // Any exception while reading the cached login is swallowed, which leaves isSelf false.
        try {
            LoginBean loginBean = UserCache.getLoginBean();
            if (loginBean != null) {
                String uid_me = loginBean.userinfo.id;
                // The comparison is done as strings because the login id is a String, e.g. uid 42
                // becomes "42".
                isSelf = (("" + uid).equals(uid_me));

            }
        } catch (Exception e) {
        }
        // Without a uid the tabs, pages and info request are all skipped, but isSelf has already
        // been computed.
        if (uid == -1) {
            return;
        }

        setupIndicator();
        setupViewPager();

        // The request is sent after the views are set up, so onUserInfo always has a header to
        // fill.
        logUid();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.fillStatusBarView(homePageHeader.getLl_statusBar(), 0, 0);
        StatusBarUtils.setLightMode(this, false);
    }

    @Override
    public void showMessage(ApiException e) {

    }

    @Override
    public void onUserInfo(NbybHttpResponse<center_userInfo> response) {
        // On failure the server message is shown as a toast and the header keeps its layout
        // defaults.
        if (response.ok) {
            center_userInfo userInfo = response.data;
            homePageHeader.set_center_userInfo(userInfo);
            setupShareListener(userInfo);
        } else {
            ToastUtils.show(response.msg);
        }

    }

    @Override
    public void onCmtyList(NbybHttpResponse<center_cmtyList> response) {

    }

    @Override
    public void onDynamics(NbybHttpResponse<cbo_centerDynList> response) {

    }

    @Override
    public void onAttention(NbybHttpResponse<center_attenList> response) {

    }

    /**
     * Returns null rather than "-1" when no uid was passed.
     */
    public String getUid() {
        if (uid == -1) {
            return null;
        }
        return "" + uid;
    }

    public boolean isSelf() {
        return isSelf;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only if a share has created the helper in this activity instance.
        if (shareHelper != null) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is released and dropped once, so a later destroy or result does nothing with
        // it.
        if (shareHelper != null) {
            shareHelper.release();
            shareHelper = null;
        }
    }
}
