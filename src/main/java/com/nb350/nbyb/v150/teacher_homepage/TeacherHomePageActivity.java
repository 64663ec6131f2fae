/*
 * Shows one user's home page for the uid passed through start, with a collapsible header, four
 * tabbed pages and a publish button. initData reads the uid, then wires the app bar listener and
 * tabs before loading, since the result callbacks use pagerAdapter. The presenter delivers results
 * to the on* callbacks: onMediaCenter fills both headers and the video page, onCenterText sets the
 * like buttons, and onAttentionChanged adjusts the fan count and reloads the like state. Pages
 * report their counts back through updateTabCounts, which picks the first page shown once.
 */
package com.nb350.nbyb.v150.teacher_homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.cmty.cbo_centerDynList;
import com.nb350.nbyb.bean.cmty.cbo_mediaCenter;
import com.nb350.nbyb.bean.cmty.cmty_toTList;
import com.nb350.nbyb.bean.cmty.edu_mediaCList;
import com.nb350.nbyb.bean.common.UmengShareUrlBean;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.attention_attentionOperator;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.CommunityContract;
import com.nb350.nbyb.api.impl.CommunityRemote;
import com.nb350.nbyb.presenter.CommunityPresenter;
import com.nb350.nbyb.share.ShareCallback;
import com.nb350.nbyb.share.ShareHelper;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v150.teacher_homepage.dynamic.DynamicFragment;
import com.nb350.nbyb.widget.NbRefreshLayout;
import com.nb350.nbyb.widget.indicator.Indicator;
import com.nb350.nbyb.widget.indicator.IndicatorItem;
import com.nb350.nbyb.widget.indicator.IndicatorSelectListener;
import com.nb350.nbyb.widget.publish_button.PublishButton;
import com.zenrovan.rxtools.StatusBarUtils;

import java.util.Arrays;
import java.util.List;

public class TeacherHomePageActivity extends BaseActivity<CommunityRemote, CommunityPresenter> implements CommunityContract.CommunityView {
    private int uid;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.vp_pager)
    ViewPager viewPager;
    @BindView(R.id.nbRefresh)
    NbRefreshLayout nbRefresh;
    //Top
    @BindView(R.id.largeHeader)
    LargeHeader largeHeader;
    @BindView(R.id.smallHeader)
    SmallHeader smallHeader;
    @BindView(R.id.indicatorList)
    Indicator indicatorList;

    //Float button
    @BindView(R.id.publishButton)
    PublishButton publishButton;

    private HomePagerAdapter pagerAdapter;

    /**
     * Releases both headers and the share helper, nulling each so that any later call skips it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (largeHeader != null) {
            largeHeader.release();
            largeHeader = null;
        }

        if (smallHeader != null) {
            smallHeader.release();
            smallHeader = null;
        }

        if (shareHelper != null) {
            shareHelper.release();
            shareHelper = null;
        }
    }

    private void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private int threshold = DensityUtil.dp2px(46);

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // verticalOffset is the scroll distance still left before the bar fully collapses.
                // The toolbar shows only within the last threshold pixels, fading in as it closes:
                // with half the threshold left alpha is 0.5, fully collapsed gives 1, and further
                // open it is gone.
                int verticalOffset = appBarLayout.getTotalScrollRange() - Math.abs(i);
                if (verticalOffset >= 0 && verticalOffset <= threshold) {
                    float alpha = 1 - ((float) verticalOffset / threshold);
                    toolbar.setAlpha(alpha);
                    toolbar.setVisibility(View.VISIBLE);
                } else {
                    toolbar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void bindHeaders(cbo_mediaCenter data) {
        largeHeader.setTitle(data.getOrglevel());
        largeHeader.setCertificationTag(data.getOrglevel());
        largeHeader.setLevel(data.getLevel());
        largeHeader.setAvatar(data.getAvatar());
        largeHeader.setName(data.getNick());
        largeHeader.setFansCount(data.getFanscount());
        largeHeader.setDesc(data.getIntro());
        largeHeader.setTags(data.getLabelnames(), data.getLabelcodes());
        largeHeader.setLiveAndAlbum(data.getUid(), data.getRoomstatus(), data.getAid(), data.getOpenurl(),
                data.getOpenflag());
        // Sends op 3 when already liked and 1 otherwise; a user not logged in is sent to login and
        // nothing is toggled. The result returns through onAttentionChanged with the same op
        // string.
        largeHeader.setLikeClickListener(data.getUid(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserCache.getLoginBean() == null) {
                    LoginHelper.start(getSelf());
                    return;
                }
                int op = largeHeader.isLiked() ? 3 : 1;
                presenter.toggleAttention(getUid() + "", op + "");
            }
        });

        //Bind small header
        smallHeader.setAvatar(data.getAvatar());
        smallHeader.setName(data.getNick());
        // Mirrors the large header's listener, reading the liked state from the small header
        // instead.
        smallHeader.setLikeClickListener(data.getUid(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserCache.getLoginBean() == null) {
                    LoginHelper.start(getSelf());
                    return;
                }
                int op = smallHeader.isLiked() ? 3 : 1;
                presenter.toggleAttention(getUid() + "", op + "");
            }
        });
    }

    /**
     * The adapter attaches itself to the pager on construction. Swipes and indicator taps keep
     * each other in step: selecting a page moves the indicator, and tapping an item moves the
     * pager.
     */
    private void setupTabs() {
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                indicatorList.selectPosition(i);

                updatePublishVisibility(pagerAdapter, i);
            }
        });
        // Four labels, in the same order as the adapter's pages.
        indicatorList.setNewData(Arrays.asList(new IndicatorItem("动态"), new IndicatorItem("课程"), new IndicatorItem
                ("视频"), new IndicatorItem("社群")));
        indicatorList.setOnItemClickListener(new IndicatorSelectListener() {
            @Override
            public boolean onSelect(int pos, List<IndicatorItem> data) {
                viewPager.setCurrentItem(pos);
                return true;
            }
        });

        // The listener covers later page changes; this sets the button for the page shown first.
        updatePublishVisibility(pagerAdapter, 0);
    }

    /**
     * The "_uid" key must match the one read in initData.
     */
    public static void start(Context context, int uid) {
        Intent starter = new Intent(context, TeacherHomePageActivity.class);
        starter.putExtra("_uid", uid);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_homepage;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    private ShareHelper shareHelper;

    /**
     * Creates the helper lazily on first share and reuses it; onActivityResult forwards results
     * only once it exists.
     */
    private void share(UmengShareUrlBean shareUrlBean, ShareCallback callback) {
        if (shareHelper == null) shareHelper = new ShareHelper(this);
        shareHelper.share(shareUrlBean.getUrl(), shareUrlBean.getImgUrl(), shareUrlBean.getTitle(), shareUrlBean.getDescription(), callback);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // -1 marks a missing extra; returning early leaves the tabs and pagerAdapter unset, which
        // updateTabCounts checks for.
        uid = getIntent().getIntExtra("_uid", -1);
        if (uid == -1) return;

        nbRefresh.setEnabled(false);
        setupAppBarListener();
        setupTabs();
        loadData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.fillStatusBarView(largeHeader.llStatusBar, 0, 0);
        StatusBarUtils.fillStatusBarView(smallHeader.llStatusBar, 0, 0);
        StatusBarUtils.setLightMode(this, true);
    }

    @Override
    public void showMessage(ApiException e) {

    }

    private void loadData() {
        presenter.loadMediaCenter(getUid() + "");
        loadUserState();
    }

    /**
     * The like state is fetched only when logged in; onResume repeats this, so it updates after
     * returning from the login screen.
     */
    private void loadUserState() {
        if (UserCache.getLoginBean() != null) {
            presenter.loadCenterText(getUid() + "");
        }
    }

    public int getUid() {
        return uid;
    }

    @Override
    public void onMediaCenter(NbybHttpResponse<cbo_mediaCenter> bean) {
        if (!bean.ok) {
            ToastUtils.show(bean.msg);
            return;
        }

        //Bind headers
        cbo_mediaCenter data = bean.data;
        pagerAdapter.updateVideoFragments(data.getListpstcode(), data.getAid());
        bindHeaders(data);
    }

    @Override
    public void onCenterText(NbybHttpResponse<String> bean) {
        if (!bean.ok) {
            ToastUtils.show(bean.msg);
            return;
        }

        // The same string sets the like button on both headers.
        String _data = bean.data;
        largeHeader.setLikeBtn(_data);
        smallHeader.setLikeBtn(_data);
    }

    @Override
    public void onPageList(NbybHttpResponse<pstbiz_pagelist> bean) {

    }

    @Override
    public void onMediaCList(NbybHttpResponse<List<edu_mediaCList>> bean) {

    }

    @Override
    public void onCenterDynList(NbybHttpResponse<cbo_centerDynList> bean) {

    }

    @Override
    public void onAttentionChanged(NbybHttpResponse<attention_attentionOperator> bean, String op) {
        // op is the string the click listener sent: 1 raises the shown fan count by one and 3
        // lowers it; the like state is then fetched again and applied through onCenterText.
        if (bean.ok) {
            //关注
            if ("1".equals(op)) {
                largeHeader.setFansCount(largeHeader.getFanscount() + 1.0);
            }
            //取消关注
            else if ("3".equals(op)) {
                largeHeader.setFansCount(largeHeader.getFanscount() - 1.0);
            }

            /**
             * 统一刷新策略 , 重新获取数据会触发onCenterText
             */
            presenter.loadCenterText(getUid() + "");
            return;
        }
        ToastUtils.show(bean.msg);
    }

    @Override
    public void onToTList(NbybHttpResponse<cmty_toTList> bean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareHelper != null) shareHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();

        loadUserState();
    }

    /**
     * Ignored until setupTabs has created the adapter, as when the uid extra was missing.
     */
    public void updateTabCounts(Integer dynamicCount, Integer courseCount, Integer videoCount) {
        if (pagerAdapter != null) pagerAdapter.setCounts(dynamicCount, courseCount, videoCount);
    }

    /**
     * The button shows only on the dynamic page and only when guest is true, that is when the
     * cached login's userinfo.id equals this page's uid as a string. Any exception while reading
     * the login leaves guest false and hides the button.
     */
    private void updatePublishVisibility(HomePagerAdapter pagerAdapter, int i) {
        if (pagerAdapter.getItem(i) instanceof DynamicFragment) {
            boolean guest = false;
            try {
                LoginBean loginBean = UserCache.getLoginBean();
                if (loginBean != null) guest = loginBean.userinfo.id.equals(uid + "");
            } catch (Exception ignore) {
            }
            publishButton.setVisibility(guest ? View.VISIBLE : View.GONE);
        } else {
            publishButton.setVisibility(View.GONE);
        }
    }
}
