/*
 * Runs a live-room screen: a video player, a tabbed pager, a gift animation layer, a treasure
 * panel, a recorded-video list and a follow button for one anchor, whose id comes from the "uid"
 * intent extra. initData builds the pager and wires the controls, then asks the presenter for room
 * info. onRoomInfo stores that info, feeds it to the pager and player, and asks for the IM server.
 * onImServer connects the shared RoomSession and notifies the registered ControlListeners.
 * applyPlayState hides playback behind a login mask when the room requires login and keeps the
 * request in pendingPlay, which onResume replays.
 */
package com.nb350.nbyb.v150.live_room.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.nb350.imclient.bean.body.GiftNotifBody;
import com.nb350.imclient.bean.body.GiftReqBody;
import com.nb350.imclient.bean.body.RecordListNotifBody;
import com.nb350.imclient.listener2.RoomSession;
import com.nb350.nbyb.R;
import com.nb350.nbyb.network.cookie.CookieHelper;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.api.params.ChannelUtils;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.CallbizInfoBean;
import com.nb350.nbyb.bean.live.ImServerBean;
import com.nb350.nbyb.bean.live.attention_attentionOperator;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.login.BindMobileActivity;
import com.nb350.nbyb.module.recharge.RechargeActivity;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.LiveRoomContract;
import com.nb350.nbyb.api.impl.LiveApiImpl;
import com.nb350.nbyb.presenter.RoomPresenter;
import com.nb350.nbyb.util.ActivityUtils;
import com.nb350.nbyb.util.KeyboardUtils;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v150.live_room.main.giftLayout.GiftItem;
import com.nb350.nbyb.v150.live_room.main.giftLayout.GiftItemRenderer;
import com.nb350.nbyb.v150.live_room.main.giftLayout.RewardLayout;
import com.nb350.nbyb.v150.live_room.main.recordVideoList.RecordVideoList;
import com.nb350.nbyb.v150.live_room.talk.LiveTalkHandler;
import com.nb350.nbyb.v150.live_room.talk.cover.treasure.TreasureView;
import com.nb350.nbyb.v150.live_room.talk.model.TalkInfo;
import com.zenrovan.aliyunplayer.AliyunPlayerView;
import com.zenrovan.aliyunplayer.MediaInfo;
import com.zenrovan.aliyunplayer.ProgressListener;
import com.zenrovan.aliyunplayer.common.MediaType;
import com.zenrovan.aliyunplayer.model.Label;
import com.zenrovan.aliyunplayer.model.Quality;
import com.zenrovan.aliyunplayer.ui.control.PlayerView;
import com.zenrovan.aliyunplayer.ui.callback.ControlBarListener;
import com.zenrovan.aliyunplayer.ui.callback.DanmuState;
import com.zenrovan.aliyunplayer.ui.callback.FocusState;
import com.zenrovan.aliyunplayer.ui.callback.TitleBarListener;
import com.zenrovan.aliyunplayer.util.ScreenHelper;
import com.zenrovan.rxtools.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view: presenter callbacks (onRoomInfo, onImServer, onText,
 * onCallbizInfo, onAttentionOperator) arrive here and drive the UI.
 */
public class LiveRoomActivity extends BaseActivity<LiveApiImpl, RoomPresenter> implements LiveRoomContract.LiveRoomView {

    @BindView(R.id.playerView)
    AliyunPlayerView mAliyunPlayerView;
    @BindView(R.id.recordVideoList)
    RecordVideoList recordVideoList;
    @BindView(R.id.rewardLayout)
    RewardLayout rewardLayout;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout slidingTab;
    @BindView(R.id.treasureView)
    TreasureView treasureView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.followImg)
    ImageView followImg;
    @BindView(R.id.followTxt)
    TextView followTxt;
    @BindView(R.id.followContainer)
    LinearLayout followContainer;

    /**
     * Filled through addListener. onDestroy clears the list and sets it to null.
     */
    private List<ControlListener> listeners = new ArrayList<>();
    /**
     * Created with the activity and shared with the pager, whose pages use it for chat. onImServer
     * connects it, and onDestroy destroys it and sets it to null.
     */
    private RoomSession chatClient = new RoomSession(this, ChannelUtils.getChannel());
    private LiveRoomPagerAdapter pagerAdapter;

    /**
     * Read from the "uid" extra in initData. If it is missing it stays null after a toast, and
     * every request is still made with it.
     */
    public String anchorUid;
    private room_roomInfo roomInfo;

    private ScreenHelper orientationHelper = new ScreenHelper();
    /**
     * Holds the latest play request that was blocked by the login mask. applyPlayState sets it to
     * null once a request gets through, and onResume retries it.
     */
    private LiveRoomState pendingPlay;

    /**
     * Set by updateFollowing and passed to treasureView.update when the call-info reply arrives.
     */
    private boolean following;
    /**
     * Holds the last successful onText payload. Only "1" and "2" change the follow UI or let
     * toggleFollow act, so null or any other value makes both do nothing.
     */
    private String followState;


    /**
     * Stores the id under "uid", the key that initData reads back.
     */
    public static void start(Context ctx, String teacherId) {
        Intent intent = new Intent(ctx, LiveRoomActivity.class);
        intent.putExtra("uid", teacherId);
        ctx.startActivity(intent);
    }

    /**
     * Failed replies leave the current follow state and UI untouched.
     */
    @Override
    public void onText(NbybHttpResponse<String> data) {
        if (!data.ok) {
            return;
        }
        followState = data.data;
        updateFollowState(followState);
    }

    /**
     * Without a login the user is sent to log in instead. From state "1" this requests operation
     * "3", and from "2" it requests "1". Before the first onText reply, followState is null and a
     * tap does nothing.
     */
    private void toggleFollow() {
        LoginBean loginBean = UserCache.getLoginBean();
        if (loginBean == null) {
            LoginHelper.start(getSelf());
            return;
        }

        if ("1".equals(followState)) {
            presenter.requestAttention(anchorUid, "3");
        } else if ("2".equals(followState)) {
            presenter.requestAttention(anchorUid, "1");
        }
    }

    /**
     * Keeps two follow indicators in step: the player control bar's focus state and the in-page
     * follow container. For example, "1" sets FocusState.ON, selects the container and hides the
     * plus icon, while "2" reverses all three. The player is null-checked because onDestroy sets
     * it to null.
     */
    private void updateFollowState(String state) {

        if (mAliyunPlayerView != null && mAliyunPlayerView.getControlViewContainer() != null) {
            PlayerView control = mAliyunPlayerView.getControlViewContainer();
            if ("1".equals(state)) {
                control.setFocusState(FocusState.ON);
            } else if ("2".equals(state)) {
                control.setFocusState(FocusState.OFF);
            }
        }



        if ("1".equals(state)) {
            followContainer.setSelected(true);
            followTxt.setText("已关注");
            followImg.setVisibility(View.GONE);
        } else if ("2".equals(state)) {
            followContainer.setSelected(false);
            followTxt.setText("关注");
            followImg.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The pager is built before the room-info request (requestRoom), whose reply its pages take.
     */
    @Override
    protected void initData(Bundle data) {
        anchorUid = getIntent().getStringExtra("uid");
        if (anchorUid == null) {
            ToastUtils.show("缺少讲师id参数");
        }

        // The adapter must exist before onRoomInfo runs, because that callback calls
        // pagerAdapter.updateRoomInfo without a null check.
        pagerAdapter = setupViewPager(anchorUid, viewPager, slidingTab, chatClient);
        setupPlayerControls(mAliyunPlayerView);
        setupRewardLayout();
        setupTreasureView();
        setupRecordList();

        // after the first layout, when the pager's pages (which take the room info) exist
        viewPager.post(() -> presenter.requestRoom(anchorUid));
    }

    @OnClick({R.id.followContainer})
    public void onViewClicked(View view) {
        // followContainer is the only view bound to this handler.
        if (view.getId() == R.id.followContainer) {
            toggleFollow();
        }
    }

    @Override
    protected void setStatusBar() {
        // Black status bar with light-mode icons turned off.
        StatusBarUtils.setColor(this, Color.BLACK, 0);
        StatusBarUtils.setLightMode(this, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pc_live_room;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    /**
     * Fills the player's cover, offline avatar, offline notice and room-number label. Missing
     * values fall back to defaults: for example, a null notice shows the offline text, and a null
     * roomnum leaves only the "房间号: " prefix. Playback is stopped when openflag is 2, the same
     * value STOP_PLAY writes through applyOpenFlag.
     */
    private void bindRoomInfo(room_roomInfo info) {
        String lastStopTime = null;
        if (info.laststoptime != null) {
            lastStopTime = "上次直播时间: " + info.laststoptime;
        }

        String notice = info.notice == null ? "当前讲师不在线" : info.notice;
        String cover = info.getCover() == null ? "" : info.getCover();
        String avatar = info.getAvatar() == null ? "" : info.getAvatar();

        String roomNumText = "房间号: ";
        if (info.roomnum != null) {
            roomNumText = "房间号: " + info.roomnum;
        }

        boolean live = info.openflag == 2;

        if (mAliyunPlayerView != null) {
            mAliyunPlayerView.setCoverUrl(cover);
            mAliyunPlayerView.setOfflineInfo(avatar, notice, "");
            if (live) {
                mAliyunPlayerView.stopPlay();
            }
        }
        if (mAliyunPlayerView != null && mAliyunPlayerView.getControlViewContainer() != null) {
            PlayerView control = mAliyunPlayerView.getControlViewContainer();
            control.setRoomText(roomNumText);
        }
    }


    /**
     * Listeners are called in the order they were registered, on the thread that delivers the
     * click or the IM-server reply.
     */
    public static interface ControlListener {
        void onControlClick();

        void onStateChanged();
    }

    /**
     * Null listeners are ignored. onControlClick comes from the gift button, for a logged-in user
     * only; onStateChanged when the room's IM is joined.
     */
    public void addListener(ControlListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void onTitleBack() {

    }

    /**
     * Returns null until the first successful onRoomInfo.
     */
    public room_roomInfo getRoomInfo() {
        return roomInfo;
    }

    /**
     * Stores the flag first, because onCallbizInfo reads it when the call-info reply comes back.
     * onResume calls this with false on every resume.
     */
    public void updateFollowing(String uid, boolean following) {
        this.following = following;
        presenter.requestCallInfo(uid);
    }

    /**
     * Animates to the page, and does nothing once the pager is unbound.
     */
    public void selectPage(int index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index, true);
        }
    }

    /**
     * Acts only on ACTION_DOWN, hiding the keyboard when the touch lands outside the focused
     * EditText. The event is still dispatched either way, so the touched view also receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.isTouchOutsideEditText(v, ev)) {
                KeyboardUtils.hideKeyboard(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Skipped after onDestroy, which sets recordVideoList to null.
     */
    public void setRecordVideos(List<RecordListNotifBody.UrlBean> data) {
        if (recordVideoList != null) {
            recordVideoList.setData(data);
        }
    }

    /**
     * Forwards gift data as a text danmaku, and drops it when the player or its danmu controller
     * is gone.
     */
    public void sendDanmu(int giftId, String name, int badgeLevel, int giftNumber) {
        if (mAliyunPlayerView != null && mAliyunPlayerView.getDanmuController() != null) {
            mAliyunPlayerView.getDanmuController().sendTextDanmaku(giftId, name, badgeLevel, giftNumber);
        }
    }

    /**
     * Drops the notice unless the gift, the recipient and the sender are all present. The sender
     * id goes through Integer.parseInt, so a non-numeric id throws NumberFormatException. The
     * avatar and gift image paths are resolved to full URLs, and data.n is passed on as the count.
     */
    public void showGift(GiftNotifBody data) {
        if (data == null) {
            return;
        }

        GiftNotifBody.GiftBean gift = data.f;
        GiftNotifBody.ToUserBean toUser = data.tu;
        GiftNotifBody.UserBean fromUser = data.u;

        if (gift == null || toUser == null || fromUser == null) {
            return;
        }

        GiftItem giftItem = new GiftItem(
                Integer.parseInt(fromUser.i),
                fromUser.n,
                ServerUrls.resolveResUrl(fromUser.a),
                gift.i,
                gift.n,
                ServerUrls.resolveResUrl(gift.s),
                data.n,
                5000L
        );
        if (rewardLayout != null) {
            rewardLayout.addGift(giftItem);
        }
    }

    public void showDanmu(String text) {
        if (mAliyunPlayerView != null && mAliyunPlayerView.getDanmuController() != null) {
            mAliyunPlayerView.getDanmuController().sendSpannedDanmaku(text);
        }
    }

    /**
     * Refreshes the viewer count, then decides whether to play. Live or recorded playback in a
     * room with joinwhere 2 and no logged-in user shows the login mask and stores the request
     * instead. For example, STOP_PLAY in the same room with no login is not gated and is
     * dispatched at once. Without room info it only shows a toast.
     */
    public void applyPlayState(PlayMode state, List<TalkInfo> messages, List<String> labels) {
        if (roomInfo == null) {
            ToastUtils.show("房间信息获取失败");
            return;
        }
        updateViewerCount(roomInfo);

        int joinWhere = roomInfo.joinwhere;
        boolean gate = state == PlayMode.PLAY_LIVE || state == PlayMode.PLAY_RECORD;
        boolean isLogin = UserCache.getLoginBean() != null;
        if (gate && joinWhere == 2 && !isLogin) {
            mAliyunPlayerView.setLoginMask(View.VISIBLE, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginHelper.start(getSelf());
                }
            });
            // Reuses one holder, so only the newest blocked request survives until onResume.
            if (pendingPlay == null) {
                pendingPlay = new LiveRoomState();
            }
            pendingPlay.playMode = state;
            pendingPlay.messages = messages;
            pendingPlay.labels = labels;
        } else {
            mAliyunPlayerView.setLoginMask(View.GONE, null);
            pendingPlay = null;
            dispatchPlayState(state, messages, labels);
        }
    }

    /**
     * Live and recorded playback both set openflag 1 (pager page 1) before starting. STOP_PLAY
     * sets openflag 2 (page 3) and stops the player. Any other mode does nothing.
     */
    private void dispatchPlayState(PlayMode state, List<TalkInfo> messages, List<String> labels) {
        if (state == PlayMode.PLAY_LIVE) {
            applyOpenFlag(1);
            playLiveStream(messages);
        } else if (state == PlayMode.PLAY_RECORD) {
            applyOpenFlag(1);
            playRecordStream(labels);
        } else if (state == PlayMode.STOP_PLAY) {
            applyOpenFlag(2);
            if (mAliyunPlayerView != null) {
                mAliyunPlayerView.stopPlay();
            }
        }
    }

    /**
     * Writes the flag back into roomInfo so that later updateViewerCount calls choose online count
     * or fan count to match. Values other than 1 and 2 change neither the page nor the count
     * choice.
     */
    private void applyOpenFlag(int openflag) {
        if (roomInfo != null) {
            roomInfo.openflag = openflag;
        }
        if (openflag == 1) {
            viewPager.setCurrentItem(1, false);
        } else if (openflag == 2) {
            viewPager.setCurrentItem(3, false);
        }
    }

    /**
     * Reads the counts and open flag from the info and defers to updateViewers. Null info is
     * ignored.
     */
    private void updateViewerCount(room_roomInfo info) {
        if (info == null) return;
        long onLineCount = info.onlinecount;
        long fanCount = info.fanscount;
        int openflag = info.openflag;
        updateViewers(onLineCount, fanCount, openflag);
    }

    /**
     * Builds one Quality per message from its avatarUrl and userId, in list order, and hands a
     * LIVE MediaInfo with autoplay on and controls hidden to the player. A null list leaves the
     * player untouched. An empty list still sets data, with no qualities.
     */
    private void playLiveStream(List<TalkInfo> messages) {
        if (messages == null) {
            return;
        }

        List<Quality> qualities = new ArrayList<>();
        for (TalkInfo message : messages) {
            Quality quality = new Quality(message.avatarUrl, message.userId);
            qualities.add(quality);
        }

        // Uses an empty title when room info or its title is missing.
        String title = roomInfo != null && roomInfo.roomtitle != null ? roomInfo.roomtitle : "";
        MediaInfo info = new MediaInfo.Builder()
                .setMediaType(MediaType.LIVE)
                .setQualities(qualities)
                .setTitle(title)
                .setAutoPlay(true)
                .setShowControls(false)
                .build();
        if (mAliyunPlayerView != null) {
            mAliyunPlayerView.setPlayerData(info);
        }
    }

    /**
     * Wraps each string in a Label and sets RECORD media with autoplay on.
     */
    private void playRecordStream(List<String> labels) {
        if (labels == null) {
            return;
        }
        List<Label> lab = new ArrayList<>();
        for (String l : labels) {
            lab.add(new Label(l));
        }
        String title = roomInfo != null && roomInfo.roomtitle != null ? roomInfo.roomtitle : "";
        MediaInfo info = new MediaInfo.Builder()
                .setMediaType(MediaType.RECORD)
                .setLabels(lab)
                .setTitle(title)
                .setAutoPlay(true)
                .setShowControls(false)
                .build();

        // The progress callback is registered before the data is set, so the list highlights the
        // video the player is on from the first report.
        if (mAliyunPlayerView != null) {
            mAliyunPlayerView.setRecordListCallBack(new ProgressListener() {
                @Override
                public void onProgress(int currentIndex) {
                    if (recordVideoList != null) {
                        recordVideoList.setCurrentVideoIndex(currentIndex);
                    }
                }
            });
            mAliyunPlayerView.setPlayerData(info);
        }
    }

    /**
     * Chooses the count by openflag: for example, openflag 1 with onlineCount 300 shows the
     * formatted 300, and openflag 2 shows the fan count instead. Any other flag leaves the text as
     * it was.
     */
    public void updateViewers(long onlineCount, long fansCount, int openflag) {
        if (mAliyunPlayerView != null && mAliyunPlayerView.getControlViewContainer() != null) {
            PlayerView control = mAliyunPlayerView.getControlViewContainer();
            if (openflag == 1) {
                control.setViewPeople(NumberFormatUtils.formatCount(onlineCount));
            } else if (openflag == 2) {
                control.setViewPeople(NumberFormatUtils.formatCount(fansCount));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The parameter shadows the field, and neither is null-checked here, so this must run after
     * view binding and before onDestroy.
     */
    private void setupPlayerControls(AliyunPlayerView mAliyunPlayerView) {
        PlayerView control = mAliyunPlayerView.getControlViewContainer();
        control.setOnTitleBarClickListener(new TitleBarListener.TitleBarAdapter() {
            @Override
            public void onBackClick() {
                onTitleBack();
            }

            @Override
            public void onFocusClick() {
                toggleFollow();
            }
        });
        control.setOnControlBarClickListener(new ControlBarListener.ControlBarAdapter() {

            @Override
            public void onDanmuClick() {
                // Picks the toast text from the danmu state read at the moment of the click.
                DanmuState state = control.getDanmuState();
                if (state == DanmuState.Open) {
                    ToastUtils.show("已关闭弹幕");
                } else if (state == DanmuState.Close) {
                    ToastUtils.show("已开启弹幕");
                }
            }

            @Override
            public void onGiftClick() {
                // Without a login this opens login and no listener is told.
                LoginBean loginBean = UserCache.getLoginBean();
                if (loginBean == null) {
                    LoginHelper.start(getSelf());
                } else {
                    for (ControlListener listener : listeners) {
                        listener.onControlClick();
                    }
                }
            }

            @Override
            public void onSendClick(EditText danmuEdit) {
                // Sending needs a login. Users whose roles include "3" skip the mobile-binding
                // check. Everyone else without a login name is sent to BindMobileActivity with
                // request code 1123, and onActivityResult only forwards that result to the
                // superclass. Blank text is not sent, and the field is cleared only after a
                // successful send.
                LoginBean loginBean = UserCache.getLoginBean();
                if (loginBean == null) {
                    LoginHelper.start(getSelf());
                    return;
                }

                boolean isGhost = loginBean.userinfo.roles.contains("3");
                if (!BindMobileActivity.hasLoginName(true) && !isGhost) {
                    BindMobileActivity.startForResult(LiveRoomActivity.this, 1123);
                } else {
                    if (danmuEdit != null) {
                        String keywords = danmuEdit.getText().toString();
                        if (!TextUtils.isEmpty(keywords)) {
                            chatClient.sendNotice(keywords, anchorUid);
                            danmuEdit.setText("");
                        }
                    }
                }
            }
        });
    }

    /**
     * Wires the treasure panel: recharge needs a login, and gift sending goes straight through the
     * chat session.
     */
    private void setupTreasureView() {
        treasureView.setDelegate(new com.nb350.nbyb.v150.live_room.talk.cover.treasure.listener.TreasureDelegate() {
            @Override
            public void onRechargeClick() {
                LoginBean loginBean = UserCache.getLoginBean();
                if (loginBean == null) {
                    LoginHelper.start(getSelf());
                } else {
                    openActivity(RechargeActivity.class, false);
                }
            }

            @Override
            public void onSendGift(String giftId, long num) {
                // Builds the gift request with the anchor as both t and g, an empty c, and the
                // count as a decimal string, so num 10 becomes "10".
                GiftReqBody body = new GiftReqBody();
                body.c = "";
                body.f = giftId;
                body.n = num + "";
                body.t = anchorUid;
                body.g = anchorUid;
                chatClient.sendGift(body);
            }
        });
    }

    private void setupRewardLayout() {
        // Gives the reward layer the renderer that draws each GiftItem.
        rewardLayout.setGiftAdapter(new GiftItemRenderer(this));
    }

    /**
     * Starts with no data. Tapping a row plays the recorded video at that position.
     */
    private void setupRecordList() {
        recordVideoList.setData(null);
        recordVideoList.setListCellClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAliyunPlayerView != null) {
                    mAliyunPlayerView.playRecord(position);
                }
            }
        });
    }

    /**
     * The treasure panel and record list are shown only on page 0 and hidden on every other page.
     */
    private LiveRoomPagerAdapter setupViewPager(String anchorUid, ViewPager viewPager, SlidingTabLayout slidingTab, RoomSession chatClient) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    treasureView.setVisibility(View.VISIBLE);
                    recordVideoList.setVisibility(View.VISIBLE);
                } else {
                    treasureView.setVisibility(View.GONE);
                    recordVideoList.setVisibility(View.GONE);
                }
            }
        });

        LiveRoomPagerAdapter pagerAdapter = new LiveRoomPagerAdapter(getSupportFragmentManager(), anchorUid, chatClient);
        // The offscreen limit equals the page count, so the ViewPager keeps every page alive.
        // initData posts the room request to run after layout, so the pages that
        // pagerAdapter.updateRoomInfo reaches already exist by then.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        slidingTab.setViewPager(viewPager, pagerAdapter.getTitles());
        return pagerAdapter;
    }

    /**
     * The player layout is recomputed here, on window focus change and on resume, each time
     * through the same ScreenHelper.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientationHelper.updateLayout(this, mAliyunPlayerView);
    }

    @Override
    protected void onDestroy() {
        // Releases the player, listeners, reward layer, chat session and record list, setting the
        // fields to null so the null-guarded methods skip them after this point.
        ActivityUtils.removeActivity(this);

        if (mAliyunPlayerView != null) {
            mAliyunPlayerView.destroy();
            mAliyunPlayerView = null;
        }

        orientationHelper = null;
        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }

        if (rewardLayout != null) {
            rewardLayout.release();
        }
        if (chatClient != null) {
            chatClient.destroy();
            chatClient = null;
        }
        if (recordVideoList != null) {
            recordVideoList.release();
            recordVideoList = null;
        }
        super.onDestroy();
    }

    /**
     * The player sees every key first. When it returns false the activity reports the key as
     * unhandled and the superclass never sees it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAliyunPlayerView != null) {
            if (!mAliyunPlayerView.onKeyDown(keyCode, event)) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pauses playback and the gift animations while the screen is hidden, and onResume restarts
     * both.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mAliyunPlayerView != null) {
            mAliyunPlayerView.pause();
        }
        if (rewardLayout != null) {
            rewardLayout.pause();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        orientationHelper.updateLayout(this, mAliyunPlayerView);
    }

    /**
     * Relayouts and resumes the player and animations, then refreshes the treasure panel with
     * following reset to false. The share text is requested only when someone is logged in.
     * Replaying pendingPlay lets a user returning from login start playback, and if they are still
     * logged out the mask and stored request come back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        orientationHelper.updateLayout(this, mAliyunPlayerView);
        if (mAliyunPlayerView != null) {
            mAliyunPlayerView.resume();
        }
        if (rewardLayout != null) {
            rewardLayout.resume();
        }
        updateFollowing(anchorUid, false);

        LoginBean loginBean = UserCache.getLoginBean();
        if (loginBean != null) {
            presenter.requestShareText(anchorUid);
        }
        if (pendingPlay != null) {
            applyPlayState(pendingPlay.playMode, pendingPlay.messages, pendingPlay.labels);
        }
    }

    /**
     * Failed replies are ignored. When the logged-in user is the anchor of this room the treasure
     * panel is left unchanged.
     */
    @Override
    public void onCallbizInfo(NbybHttpResponse<CallbizInfoBean> ret) {
        if (!ret.ok) {
            return;
        }
        CallbizInfoBean.InfoBean bean = ret.data.info;
        LoginBean loginBean = UserCache.getLoginBean();
        if (loginBean != null && anchorUid.equals(loginBean.userinfo.id)) {
            return;
        }
        treasureView.update(bean, following);
    }

    @Override
    public void showMessage(ApiException message) {
        // Shows the error text from the failed API call.
        ToastUtils.show(message.errorMessage);
    }

    /**
     * Order matters: roomInfo is stored before the pager, player, page choice and counts read it,
     * and the IM server is requested last, so the chat connection only starts once room info has
     * arrived. A failed reply shows its message and stops the chain.
     */
    @Override
    public void onRoomInfo(NbybHttpResponse<room_roomInfo> ret) {
        if (!ret.ok) {
            ToastUtils.show(ret.msg);
            return;
        }

        this.roomInfo = ret.data;
        pagerAdapter.updateRoomInfo(this.roomInfo);
        bindRoomInfo(this.roomInfo);
        applyOpenFlag(this.roomInfo.openflag);
        updateViewerCount(this.roomInfo);
        recordVideoList.setDefaultCover(this.roomInfo.getCover());
        presenter.requestImServer(anchorUid);
    }

    @Override
    public void onAttentionOperator(NbybHttpResponse<attention_attentionOperator> ret) {
        if (!ret.ok) {
            return;
        }

        // Only operators "1" and "3" show a toast. The share text is requested again either way.
        String operator = ret.data.operator;
        if (operator.equals("1")) {
            ToastUtils.show("已添加关注");
        } else if (operator.equals("3")) {
            ToastUtils.show("已取消关注");
        }
        presenter.requestShareText(anchorUid);
    }

    @Override
    public void onImServer(NbybHttpResponse<ImServerBean> ret) {
        if (!ret.ok) {
            return;
        }

        // Host and port for the room's IM server come from the reply.
        String host = ret.data.ip;
        int port = ret.data.port;

        // Joins the room's IM with the session as token; the chat page takes what the room sends.
        if (chatClient == null || chatClient.getClient() != null) {
            // Reached when the session has been destroyed or already holds a client, so a repeated
            // server reply never connects twice.
            return;
        }
        // The session cookie's id is the login token for the IM connection.
        String token = CookieHelper.getSessionId(this);
        chatClient.connect(host, port, token, anchorUid, new LiveTalkHandler(pagerAdapter.getImFragment()));
        chatClient.pause();
        // Listeners hear about the join only after connect has been called.
        for (ControlListener listener : listeners) {
            listener.onStateChanged();
        }
    }
}
