/*
 * Runs the screen for one course: a video player with a cover overlay, a four-tab pager and a buy
 * bar, all keyed by the course id read from the launching intent. initData wires the tabs, buy
 * bar, dialogs and player callbacks once. Each onResume asks the presenter for course data, course
 * info and, when logged in, coin prices; the presenter's callbacks then fill the catalogue tab
 * title, the player cover image, the buy bar and the bought state. Callers pass a play URL and
 * chapter to playVideo, and player events move the cover between its play, hidden and trial-ended
 * states. Buying goes through an order screen started for result.
 */
package com.nb350.nbyb.v160.course_room;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.flyco.tablayout.SlidingTabLayout;
import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.course.eduCom_comList;
import com.nb350.nbyb.bean.course.eduCom_operator;
import com.nb350.nbyb.bean.course.eduCom_reviewList;
import com.nb350.nbyb.bean.course.eduCom_userPraise;
import com.nb350.nbyb.bean.course.edu_cDataInfo;
import com.nb350.nbyb.bean.course.edu_chList;
import com.nb350.nbyb.bean.course.edu_cinfo;
import com.nb350.nbyb.bean.course.edu_grant;
import com.nb350.nbyb.bean.course.edu_playUrl;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.courseorder.CourseOrderActivity;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.CourseDetailContract;
import com.nb350.nbyb.api.impl.CourseCommentApiImpl;
import com.nb350.nbyb.presenter.CourseInfoPresenter;
import com.nb350.nbyb.share.ShareHelper;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v160.course_room.index.multiList.CourseHourItem;
import com.nb350.nbyb.v160.course_room.index.multiList.CourseIndexItem;
import com.nb350.nbyb.v160.course_room.view.CourseBuyView;
import com.nb350.nbyb.v160.course_room.view.CoursePlayerCover;
import com.nb350.nbyb.v160.course_room.view.SubOkDialog;
import com.zenrovan.aliyunplayer.AliyunPlayerView;
import com.zenrovan.aliyunplayer.common.MediaType;
import com.zenrovan.aliyunplayer.MediaInfo;
import com.zenrovan.aliyunplayer.model.Quality;
import com.zenrovan.aliyunplayer.module.cover.CoverView;
import com.zenrovan.aliyunplayer.ui.control.PlayerView;
import com.zenrovan.aliyunplayer.ui.callback.TitleBarListener;
import com.zenrovan.aliyunplayer.util.ScreenHelper;
import com.zenrovan.rxtools.KeyboardUtils;
import com.zenrovan.rxtools.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * As the contract's view, it handles only course info, coin prices and course data; the other
 * callbacks have empty bodies. BaseActivity supplies the presenter that refreshCourseData calls.
 */
public class CourseRoomActivity extends BaseActivity<CourseCommentApiImpl, CourseInfoPresenter> implements CourseDetailContract.CourseDetailView {

    //播放器UI
    @BindView(R.id.rl_player)
    RelativeLayout rlPlayer;            //播放器父布局
    @BindView(R.id.playerView)
    AliyunPlayerView playerView;        //播放器
    @BindView(R.id.coursePlayerCover)
    CoursePlayerCover coursePlayerCover;//播放器封面

    //tab，加载课程详情和课程目录
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    //购买成功弹窗
    private SubOkDialog subOkDialog;
    //底部购买栏
    private CourseBuyView courseBuyView;

    private CourseRoomPagerAdapter pagerAdapter;
    private ShareHelper shareHelper;

    /**
     * The order screen's return counts as a purchase only when it comes back with this request
     * code and RESULT_CODE_PAID.
     */
    public static final int REQUEST_CODE_ORDER = 3001;
    public static final int RESULT_CODE_PAID = 4001;

    /**
     * Recomputes the player container layout on resume, on focus change and on configuration
     * change.
     */
    private ScreenHelper screenHelper = new ScreenHelper();

    //课程id
    private int cid = 0;
    //课程信息
    private edu_cinfo courseInfo;

    //播放视频信息
    private edu_playUrl playUrl;
    /**
     * When false, onPrepared shows the play-state cover so the user must tap to start; when true
     * the first frame hides the cover by itself.
     */
    private boolean autoPlay;
    /**
     * Set by playVideo and read when the first frame renders, to highlight that lesson in the
     * catalogue.
     */
    private CourseIndexItem currentChapter;
    /**
     * Set only when the played item has a class hour, so otherwise the previous value stays; type
     * 2 makes the first-frame callback hide the player's own cover view.
     */
    private int chapterType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_room;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        //获取cid
        cid = getIntent().getIntExtra("intent_cid", -1);
        if (cid == -1) {
            ToastUtils.show("cid不能为空");
            return;
        }

        // The adapter is kept so purchase results and playback can reach the catalogue and detail
        // tabs.
        pagerAdapter = setupTabs(viewPager, slidingTabLayout);

        //弹窗
        subOkDialog = createSubOkDialog(this);
        // The buy bar is looked up here, not bound with the other views.
        courseBuyView = findViewById(R.id.courseBuyView);
        setupBuyView(courseBuyView);
        shareHelper = createHelper(this);

        // These listeners read playUrl, autoPlay, currentChapter and chapterType, which playVideo
        // sets before loading a video.
        setupPlayerListeners(playerView, this);
        setupPlayerCover(coursePlayerCover);
    }


    private void setupBuyView(CourseBuyView buyView) {
        buyView.setBuyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToBuy();
            }
        });
    }

    private void setupPlayerCover(CoursePlayerCover playerCover) {
        playerCover.setMyListener(new CoursePlayerCover.CoverListener() {
            @Override
            public void onBuy(int buyType) {
                //点击购买
                goToBuy();
            }

            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onShare() {
                openCourseH5();
            }

            @Override
            public void onPlay() {
                //没有播放url的时候，点击不会响应
                if (playUrl != null && playerView != null) {
                    playerView.start();
                }
            }
        });

        // The cover starts hidden and appears only when a video is prepared without autoplay or
        // when playback ends.
        playerCover.setState(CoursePlayerCover.STATE_HIDE);
    }

    private void setupPlayerListeners(AliyunPlayerView playerView, CourseRoomActivity self) {
        //设置播放器监听
        playerView.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // With autoplay the first frame follows on its own and hides the cover, so the
                // play-state cover is needed only when the user has to start playback.
                if (!autoPlay) {
                    coursePlayerCover.setState(CoursePlayerCover.STATE_PLAY);
                }
            }
        });
        playerView.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                if (coursePlayerCover != null) {
                    coursePlayerCover.setState(CoursePlayerCover.STATE_HIDE);//播放开始，隐藏封面
                }
                if (currentChapter != null) {
                    // Only class-hour rows carry an id to highlight; for other items the catalogue
                    // selection is left as it was.
                    if (currentChapter.viewType == CourseIndexItem.TYPE_COURSE_HOUR && currentChapter.courseItem != null && currentChapter.courseItem.classHour != null) {
                        if (pagerAdapter != null) {
                            int hour_id = currentChapter.courseItem.classHour.getId();
                            pagerAdapter.selectChapter(hour_id, true);  //选中当前播放课时
                        }
                    }
                }
                if (chapterType == 2) {
                    CoverView coverView = playerView.getCoverView();
                    if (coverView != null) {
                        coverView.hide();
                    }
                }
            }
        });
        playerView.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                if (playUrl != null && coursePlayerCover != null) {
                    // The url type picks the ending: "vip" is a full play and returns to the
                    // play-state cover, "free" is a trial and shows the trial-ended cover, and any
                    // other type leaves the player and cover unchanged.
                    if ("vip".equals(playUrl.getUrltype())) {
                        //正常结束
                        playerView.finishPlay();
                        coursePlayerCover.setState(CoursePlayerCover.STATE_PLAY);
                    } else if ("free".equals(playUrl.getUrltype())) {
                        //试看结束
                        playerView.finishTrial();
                        coursePlayerCover.setState(CoursePlayerCover.STATE_TRY_END);
                    }
                }
            }
        });

        //播放器点击标题回调
        PlayerView controlView = playerView.getControlViewContainer();
        if (controlView != null) {
            controlView.setOnTitleBarClickListener(new TitleBarListener.TitleBarAdapter() {
                @Override
                public void onShareClick() {
                    self.openCourseH5();
                }
            });
        }
    }

    private SubOkDialog createSubOkDialog(final CourseRoomActivity self) {
        return new SubOkDialog(self);
    }

    private ShareHelper createHelper(CourseRoomActivity self) {
        ShareHelper shareHelper = new ShareHelper(self);
        shareHelper.init();
        return shareHelper;
    }

    private CourseRoomPagerAdapter setupTabs(ViewPager viewPager, SlidingTabLayout slidingTabLayout) {
        CourseRoomPagerAdapter pagerAdapter = new CourseRoomPagerAdapter(getSupportFragmentManager());

        //隐藏键盘
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Switching tabs hides an open soft keyboard so it doesn't stay over the new page.
                if (KeyboardUtils.isSoftInputVisible(CourseRoomActivity.this)) {
                    KeyboardUtils.hideSoftInput(CourseRoomActivity.this);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        viewPager.setAdapter(pagerAdapter);
        slidingTabLayout.setViewPager(viewPager);
        return pagerAdapter;
    }

    /**
     * The extra key must match the one initData reads, or cid falls back to -1.
     */
    public static void start(Context context, int cid) {
        Intent starter = new Intent(context, CourseRoomActivity.class);
        starter.putExtra("intent_cid", cid);
        context.startActivity(starter);
    }

    public int getCid() {
        return cid;
    }

    /**
     * Records the state the player listeners read, resets the player, and loads the URL only if
     * there is one. With a null playUrl the player is just reset and left empty, but the cover
     * title still updates.
     */
    public void playVideo(edu_playUrl playUrl, boolean autoPlay, CourseIndexItem item) {
        this.playUrl = playUrl;
        this.autoPlay = autoPlay;
        this.currentChapter = item;
        String url = playUrl != null ? playUrl.getUrl() : null;
        // The title stays empty unless the item is a class-hour row that has a class hour.
        String title = "";
        if (item != null) {
            if (item.viewType == CourseIndexItem.TYPE_COURSE_HOUR && item.courseItem != null) {
                CourseHourItem courseItem = item.courseItem;
                if (courseItem.classHour != null) {
                    edu_chList.ChlistBean.ClasshoursBean classHour = courseItem.classHour;
                    title = classHour.getTitle();//课时标题
                    chapterType = classHour.getType();//课时类型
                }
            }
        }

        playerView.reset();
        if (url != null) {
            ArrayList<Quality> qualities = new ArrayList<>();
            // The builder takes a list of qualities, so the single URL is wrapped as one quality
            // with an empty name.
            qualities.add(new Quality("", url));
            playerView.setPlayerData(new MediaInfo.Builder()
                    .setMediaType(MediaType.VIDEO)
                    .setQualities(qualities)
                    .setTitle(title)
                    .setAutoPlay(autoPlay)
                    .setShowControls(false)
                    .build());
        }
        coursePlayerCover.setTitle(title);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.setColor(this, Color.BLACK, 0);
        StatusBarUtils.setLightMode(this, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareHelper != null) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }

        // After the share helper has seen the result, a paid return reloads course data, refreshes
        // the catalogue and detail tabs, and opens the success dialog.
        if (requestCode == REQUEST_CODE_ORDER && resultCode == RESULT_CODE_PAID) {
            ToastUtils.show("课程购买成功");
            refreshCourseData();//刷新信息

            pagerAdapter.refreshIndex();
            pagerAdapter.refreshDetail();
            subOkDialog.show();
        }
    }

    /**
     * Without a logged-in user the login screen opens and no order starts. Otherwise the order
     * screen gets the course id under its own extra key and reports back through onActivityResult.
     */
    private void goToBuy() {
        if (UserCache.getLoginBean() == null) {
            //若没有登录，跳去登录页面
            LoginHelper.start(getSelf());
            return;
        }

        Intent intent = new Intent(this, CourseOrderActivity.class);
        intent.putExtra("param_cid", cid);
        startActivityForResult(intent, REQUEST_CODE_ORDER);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Orientation changes resize the player container to match the new screen.
        screenHelper.updateLayout(this, rlPlayer);
    }

    @Override
    protected void onDestroy() {
        //销毁视频播放器
        if (playerView != null) {
            // The player, dialog and share helper are released before super.onDestroy. Nulling the
            // fields makes later callbacks, such as onCourseInfoLoaded, stop at their null checks.
            playerView.destroy();
            playerView = null;
        }

        //销毁购买成功弹窗
        if (subOkDialog != null) {
            subOkDialog.dismiss();
            subOkDialog = null;
        }

        if (shareHelper != null) {
            shareHelper.release();
            shareHelper = null;
        }
        screenHelper = null;
        pagerAdapter = null;

        courseInfo = null;
        playUrl = null;

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (playerView != null) {
            // When the player returns false, handling ends here without calling super, so the
            // activity's default key handling is skipped for that event.
            if (!playerView.onKeyDown(keyCode, event)) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The video stops while the screen is in the background and continues in onResume.
        if (playerView != null)
            playerView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        screenHelper.updateLayout(this, rlPlayer);

        if (playerView != null)
            playerView.resume();
        // Data is reloaded on every resume, including returns from the login and order screens, so
        // the buy state and catalogue count follow the latest server data.
        refreshCourseData();
    }

    private void refreshCourseData() {
        if (presenter != null) {
            // The presenter takes the course id as a string, e.g. cid 12 is sent as "12".
            presenter.loadCourseData(cid + "");
            presenter.loadCourseInfo(cid + "");

            // Coin prices are requested only with a logged-in user, so without one the buy bar's
            // bought state is not updated.
            if (UserCache.getLoginBean() != null) {
                presenter.loadCoinPrices();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The layout is recomputed once the window gains or loses focus, after the screen's size
        // is settled.
        screenHelper.updateLayout(this, rlPlayer);
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void showMessage(ApiException ae) {
        ToastUtils.show(ae.errorMessage);
    }

    @Override
    public void onGrantLoaded(NbybHttpResponse<edu_grant> bean) {

    }

    //课程信息
    @Override
    public void onCourseInfoLoaded(NbybHttpResponse<edu_cinfo> response) {
        // On success with data, the info becomes the source for sharing and supplies the player
        // cover image and the buy bar's coin data. A failed response only shows its message.
        if (response.ok) {
            if (response.data == null || playerView == null) {
                return;
            }
            courseInfo = response.data;
            playerView.setCoverUrl(courseInfo.getCover());
            courseBuyView.setCoinData(courseInfo);
        } else {
            ToastUtils.show(response.msg);
        }
    }

    @Override
    public void onCoinPricesLoaded(NbybHttpResponse<Map<String, Integer>> response) {
        if (response.ok) {
            // The returned map decides whether the buy bar shows the bought state.
            updateCounts(response.data);
        } else {
            ToastUtils.show(response.msg);
        }
    }

    @Override
    public void onPlayUrlLoaded(NbybHttpResponse<edu_playUrl> response) {
    }

    @Override
    public void onChaptersLoaded(NbybHttpResponse<edu_chList> response) {
    }

    @Override
    public void onCourseDataLoaded(NbybHttpResponse<edu_cDataInfo> response) {
        if (response.ok && response.data != null) {
            edu_cDataInfo cData = response.data;
            // The catalogue tab title shows the chapter count from the course data.
            updateCatalogTitle(cData.getChnum());//刷新目录标题
        }
    }

    @Override
    public void onPraiseLoaded(NbybHttpResponse<eduCom_userPraise> response) {
    }

    @Override
    public void onOperatorResult(NbybHttpResponse<eduCom_operator> response, String type) {
    }

    @Override
    public void onCommentsLoaded(NbybHttpResponse<eduCom_comList> response) {
    }

    @Override
    public void onReviewsLoaded(NbybHttpResponse<eduCom_reviewList> response) {
    }

    @Override
    public void onPbizListLoaded(NbybHttpResponse<List<pstbiz_list>> response, String type) {
    }

    /**
     * The keys are the ids of the courses the user has bought.
     */
    private void updateCounts(Map<String, Integer> counts) {
        if (courseBuyView != null) {
            // A course counts as bought when its id, as a string, is a key of the map. For
            // example, cid 12 with keys {"12"} gives BUY, while a null map or a missing key gives
            // NOT_BUY.
            courseBuyView.setUIStatus(counts != null && counts.containsKey(String.valueOf(cid))
                    ? CourseBuyView.BuyStatus.BUY : CourseBuyView.BuyStatus.NOT_BUY);
        }
    }

    private void updateCatalogTitle(int chnum) {
        if (slidingTabLayout == null) {
            return;
        }

        // Index 1 is the catalogue tab in the adapter's title order; e.g. chnum 8 gives the label
        // 目录(8).
        TextView titleView = slidingTabLayout.getTitleView(1);
        if (titleView != null) {
            titleView.setText(String.valueOf("目录(" + chnum + ")"));
        }
    }

    /**
     * 拼接课程h5内页地址，分享课程封面、标题与讲师
     */
    private void openCourseH5() {
        String url = ServerUrls.getBaseUrl() + "/h5c/" + cid;

        // Sharing needs the loaded course info, so until onCourseInfoLoaded succeeds a share tap
        // does nothing.
        if (courseInfo != null && shareHelper != null) {
            shareHelper.share(url, courseInfo.getCover(), courseInfo.getTitle(), courseInfo.getLname(), null);
        }
    }

}
