/*
 * Runs the chat panel of a live room: it builds the message list, the input bar with its gift
 * dialog and the guessing overlay on the cover, and hooks into the host LiveRoomActivity. User
 * actions (chat, gifts, bets, moderation) go out through the RoomSession handed in by setImClient,
 * and presenter results come back through the LiveView callbacks below. initData must run first
 * because it sets roomActivity, teacherId and every listener; any send attempted while imClient is
 * still null is dropped without notice. Moderation is a two-step status lookup whose state lives
 * in targetId, pendingStatCheck and userStatResponse.
 */
package com.nb350.nbyb.v150.live_room.talk;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nb350.imclient.bean.body.GiftReqBody;
import com.nb350.imclient.listener2.RoomSession;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.GiftListBean;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.CallbizInfoBean;
import com.nb350.nbyb.bean.live.GetUserStatOfRoomBean;
import com.nb350.nbyb.bean.live.GuessInfoBean;
import com.nb350.nbyb.bean.live.GuessUserResultBean;
import com.nb350.nbyb.bean.live.ImServerBean;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.dict_child;
import com.nb350.nbyb.bean.video.nmvideo_tAlbum;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.guess.GuessActivity;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.LiveContract;
import com.nb350.nbyb.api.impl.LiveApiImpl2;
import com.nb350.nbyb.presenter.LivePresenter2;
import com.nb350.nbyb.network.cookie.CookieHelper;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v150.live_room.main.LiveRoomActivity;
import com.nb350.nbyb.v150.live_room.talk.adapter.MessageListAdapter;
import com.nb350.nbyb.v150.live_room.talk.cover.LiveRoomCover;
import com.nb350.nbyb.v150.live_room.talk.cover.guessing.GuessCallback;
import com.nb350.nbyb.v150.live_room.talk.cover.guessing.GuessDialogs;
import com.nb350.nbyb.v150.live_room.talk.cover.guessing.GuessSubmitListener;
import com.nb350.nbyb.v150.live_room.talk.model.SystemMessage;
import com.nb350.nbyb.v150.live_room.talk.model.TalkMessage;
import com.nb350.nbyb.widget.popup.ManagerPopup;
import com.nb350.nbyb.widget.popup.TeacherManagerPopup;
import com.nb350.nbyb.widget.gift.GiftAdapter;
import com.nb350.nbyb.widget.superGift.GiftLayout;

import java.text.DecimalFormat;
import java.util.List;

/**
 * getMvpView returns this, so every presenter result for this fragment arrives in the on*
 * callbacks further down.
 */
public class LiveIMFragment extends BaseFragment<LiveApiImpl2, LivePresenter2>
        implements LiveContract.LiveView {

    @BindView(R.id.imInputView)
    ImInputView imInputView;

    @BindView(R.id.rv_message)
    RecyclerView rv_message;
    @BindView(R.id.tv_newMsgTip)
    public TextView tv_newMsgTip;

    public MessageListAdapter messageAdapter;

    @BindView(R.id.giftLayout)
    public GiftLayout giftLayout;

    /**
     * Read from the "bundle_teacherId" argument; it is the target of chat and gifts and the room
     * argument of every moderation send.
     */
    public String teacherId;
    // *** 用户的id, 若未登录则为null
    private String userId;
    // *** 对方的id
    private String targetId;

    // *** 自己在房间的状态
    private NbybHttpResponse<GetUserStatOfRoomBean> userStatResponse;
    // *** 等待获取自己在房间的状态
    private boolean pendingStatCheck;

    // *** im客户端: 发送消息
    private RoomSession imClient;

    /**
     * Set only when the host is a LiveRoomActivity; the guessing, login and popup code all rely on
     * it.
     */
    private LiveRoomActivity roomActivity;
    /**
     * Null when the cover has no guessing view or after onDestroy; every use checks for null
     * first.
     */
    public GuessDialogs guessingView;

    @BindView(R.id.lr_cover)
    LiveRoomCover lrCover;

    /**
     * Stays true while the user leaves the list at its bottom; the data observer reads it to
     * choose between scrolling and showing the new-message tip.
     */
    private boolean autoScroll = true;
    private boolean wasAtBottom = false;

    /**
     * Passed to the adapter: a reload request pauses the IM session, and a tap on a user starts
     * the moderation lookup in onTargetSelected.
     */
    private MessageListAdapter.MessageActionListener messageListener = new MessageListAdapter.MessageActionListener() {
        @Override
        public void onReload() {
            if (imClient != null) {
                imClient.pause();
            }
        }

        @Override
        public void onUserClick(String userId) {
            // *** 查看用户信息
            onTargetSelected(userId);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pc_video_im;
    }

    @Override
    protected void initData(Bundle saveInstanceState) {
        Bundle bundle = getArguments();
        // Needs both the expected host type and arguments; otherwise it toasts and returns before
        // any listener is set, leaving roomActivity and teacherId null.
        if (getActivity() instanceof LiveRoomActivity && bundle != null) {
            roomActivity = (LiveRoomActivity) getActivity();
        } else {
            ToastUtils.show("初始化失败");
            return;
        }
        teacherId = bundle.getString("bundle_teacherId");
        // *** userId
        userId = null;
        // userId stays null when logged out; onResume reads it again, so a login made while the
        // fragment was paused is picked up.
        if (UserCache.getLoginBean() != null) {
            userId = UserCache.getLoginBean().userinfo.id;
        }

        // *** 列表
        setupMessageList();

        // *** 输入
        setupInputView();

        // Must be registered before any ban flow, because the presenter delivers the chosen gag
        // code through this listener.
        setupOrderSender();

        // May be null when the cover has no guessing view.
        guessingView = setupGuessing();

        setupRoomCallbacks();

        // The result arrives in onGiftList, which fills the gift dialog.
        presenter.loadGiftList("");
    }

    /**
     * Last step of a ban: BanTalk loads the "gagtime" dictionary, onDictChildren shows the picker,
     * and the picked code arrives here and is sent for the user stored in targetId.
     */
    private void setupOrderSender() {
        presenter.setListener(new LivePresenter2.OnCodeSelectListener() {
            @Override
            public void onCodeSelected(String code) {
                if (imClient != null) {
                    imClient.sendBanTalk(targetId, teacherId, userId, code);
                }
            }
        });
    }

    private GuessDialogs setupGuessing() {
        GuessDialogs guessing = lrCover.getGuessing();
        if (guessing == null) {
            return null;
        }
        // Hidden until onGuessList receives a non-empty list.
        guessing.setVisibility(View.GONE);
        guessing.setImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkLoggedIn()) {
                    return;
                }
                // The balance arrives later in onCoinInfo, which also pushes the free-coin count
                // into this view.
                presenter.refreshBalance();
                guessing.setContentFragmentManager(roomActivity.getSupportFragmentManager());
            }
        });
        guessing.setContentListener(new GuessCallback() {
            @Override
            public void dismiss() {
                // Closing the guessing content opens GuessActivity for a logged-in user and the
                // login screen otherwise.
                LoginBean loginBean = UserCache.getLoginBean();
                if (loginBean != null) {
                    openActivity(GuessActivity.class, false);
                } else {
                    LoginHelper.start(roomActivity);
                }
            }

            @Override
            public void showJoin(boolean flag, int balance, GuessInfoBean info) {
                guessing.showJoinInfo(flag, balance, info);
                guessing.setJoinFragmentManager(roomActivity.getSupportFragmentManager());
            }

            @Override
            public void onCountdown(long id) {
                guessing.setJoinTime(id);
            }
        });
        guessing.setJoinListener(new GuessSubmitListener() {
            @Override
            public void onGuessSubmit(int count, int sales, int recovery, long id) {
                if (imClient == null) {
                    return;
                }
                LoginBean loginBean = UserCache.getLoginBean();
                if (loginBean == null) {
                    LoginHelper.start(roomActivity);
                    return;
                }
                String userId = loginBean.userinfo.id;
                imClient.sendGuessBet("" + count, "" + sales, "" + recovery, userId, "" + id);
                // Requests the balance again after the bet so that onCoinInfo can update the gift
                // dialog and guessing view.
                presenter.refreshBalance();
            }
        });
        return guessing;
    }

    private void setupInputView() {
        // *** 礼物
        imInputView.getGiftDialog().setGiftSelectListener(new GiftAdapter.GiftSelectListener() {
            @Override
            public void onGiftSelected(int num, GiftListBean gift) {
                // The body carries an empty content c, the gift id f, the count n as a string, and
                // teacherId as both t and g.
                GiftReqBody giftBean = new GiftReqBody();
                // *** 内容
                giftBean.c = "";
                giftBean.f = gift.id;
                // *** 数量
                giftBean.n = num + "";
                // *** 目标
                giftBean.t = giftBean.g = teacherId;
                if (imClient != null) {
                    imClient.sendGift(giftBean);
                }
            }
        });

        // *** 输入栏
        imInputView.setOnKeyboardListener(new ImInputView.SendListener() {
            @Override
            public void onSend(EditText editText) {
                if (imClient != null) {
                    // *** 发送聊天消息
                    imClient.sendNotice(editText.getText().toString(), teacherId);
                }
                // The field is cleared even when imClient is null, so the typed text is then lost.
                editText.setText("");
            }
        });
    }

    /**
     * Vertical list whose scroll listener and data observer share autoScroll and wasAtBottom to
     * decide between following new messages and showing the tip.
     */
    private void setupMessageList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_message.setLayoutManager(layoutManager);

        messageAdapter = new MessageListAdapter(messageListener);
        rv_message.setAdapter(messageAdapter);

        setNewMsgTipVisible(false);

        // *** 设置状态，若滚动到底部，进行自动滚动。
        rv_message.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Both flags change only when scrolling comes to rest; for example, the user
                    // scrolls up and stops, autoScroll becomes false, and later changes show the
                    // tip instead of jumping down.
                    autoScroll = wasAtBottom = isAtBottom(rv_message);
                    // *** 若滚动到底部，隐藏提示，
                    if (wasAtBottom) {
                        setNewMsgTipVisible(false);
                    }
                }
            }
        });
        // Only onChanged is overridden, so this reacts to whole-data change notifications from the
        // adapter; item-range notifications do not reach it.
        messageAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // *** 数据变化：自动滚动，不在底部时显示提示。
                if (autoScroll) {
                    scrollToBottom();
                }
                // The tip is shown exactly when auto-scroll is off.
                setNewMsgTipVisible(!autoScroll);
            }
        });
    }

    // *** 检查是否登录，false时提示登录
    private boolean checkLoggedIn() {
        // Opens the login screen as a side effect when no login is cached.
        boolean flag = UserCache.getLoginBean() != null;
        if (!flag) {
            LoginHelper.start(roomActivity);
        }
        return flag;
    }

    // *** 列表是否在底部
    private boolean isAtBottom(RecyclerView list) {
        if (list == null) {
            return false;
        }
        LinearLayoutManager llm = (LinearLayoutManager) list.getLayoutManager();
        // Bottom means the last fully visible index is the final index, for example index 9 of 10
        // items. NO_POSITION (-1), as with an empty list, also counts as bottom.
        int last = llm.findLastCompletelyVisibleItemPosition();
        return last == llm.getItemCount() - 1 || last == RecyclerView.NO_POSITION;
    }

    // *** 切换提示框的可见度
    private void setNewMsgTipVisible(boolean visible) {
        final TextView textView = tv_newMsgTip;
        if (textView == null) {
            return;
        }
        // Visibility is set only when it actually changes, so repeated calls with the same value
        // do nothing.
        int oldVisible = textView.getVisibility();
        if (visible) {
            if (oldVisible != View.VISIBLE) {
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            if (oldVisible != View.GONE) {
                textView.setVisibility(View.GONE);
            }
        }
    }

    private void setupRoomCallbacks() {
        // *** 房间交互信息
        roomActivity.addListener(new LiveRoomActivity.ControlListener() {
            @Override
            public void onControlClick() {
                // *** 打开礼物界面
                imInputView.getGiftDialog().show();
            }

            @Override
            public void onStateChanged() {
                SystemMessage systemMessage = new SystemMessage(null, false, "系统：欢迎来到直播间。执行家提倡健康的直播环境，对直播内容24小时巡查。任何传播违法、违规、低俗等不良信息时将被封号。");
                TalkMessage talkMessage = new TalkMessage(TalkMessage.MessageType.system, systemMessage);
                addChatMessage(talkMessage, false);
            }
        });

    }

    // *** 点击列表中的某个用户
    private void onTargetSelected(String userId) {
        if (userId == null) {
            return;
        }
        // First step of moderation: the caller's own status is requested with (userId, teacherId),
        // and onRoomStat, seeing pendingStatCheck, then requests the target's status. When logged
        // out or teacherId is null, nothing is requested.
        targetId = userId;
        // *** 先获取自己在房间的状态，再获取目标用户的状态
        pendingStatCheck = true;
        if (this.userId != null && teacherId != null) {
            presenter.loadUserStatOfRoom(this.userId, teacherId);
        }
    }

    // *** 滚到底部，新消息或点击提示调用
    private void scrollToBottom() {
        RecyclerView rv = rv_message;
        if (rv != null && messageAdapter != null) {
            // Uses the item count as the scroll target; it is reached both from the data observer
            // and from a tap on the tip.
            rv.smoothScrollToPosition(messageAdapter.getItemCount());
        }
    }

    // *** 回调： result
    @Override
    public void onGuessResults(NbybHttpResponse<List<GuessUserResultBean>> response) {
        // Failed responses and empty result lists show nothing; otherwise the results are handed
        // to the guessing view and shown through the activity's fragment manager.
        if (!response.ok) {
            return;
        }
        List<GuessUserResultBean> results = response.data;
        // *** 若没有记录，不进行显示
        if ((results == null || results.size() == 0)) {
            return;
        }
        if (guessingView != null) {
            guessingView.setResultList(results);
            guessingView.showResult(roomActivity.getSupportFragmentManager());
        }
    }

    // *** 回调：余额
    @Override
    public void onCoinInfo(NbybHttpResponse<UserCoinInfoBean> response) {
        if (!response.ok) {
            return;
        }
        // Free coins are whole numbers and are shown as-is; coins are formatted as below, and both
        // go to the gift dialog.
        long freeCoin = response.data.userinfo.freecoin;
        double coin = response.data.userinfo.coin;
        String sFreeCoin = freeCoin + "";
        // At most three decimals with rounding, e.g. 12.34567 gives "12.346", 3.0 gives "3" and
        // 0.5 gives "0.5".
        String sCoin = new DecimalFormat("0.###").format(coin);
        imInputView.getGiftDialog().setCowCounts(sFreeCoin, sCoin);

        // *** 竞猜：刷新余额
        if (guessingView != null) {
            // Only the free-coin count is passed to the guessing view.
            guessingView.setContentTime(freeCoin);
        }

        // *** 保存用户余额信息
        UserCache.saveUserCoinInfo(response.data.userinfo);
    }

    @Override
    public void onDictChildren(NbybHttpResponse<List<dict_child>> response) {
        if (!response.ok) {
            return;
        }
        List<dict_child> children = response.data;
        // Shows the gag-duration options; the picked code comes back through the listener
        // registered in setupOrderSender.
        presenter.showPicker(children);
    }

    @Override
    public void onGiftList(NbybHttpResponse<List<GiftListBean>> response) {
        if (!response.ok) {
            return;
        }
        // *** 礼物： 更新列表
        List<GiftListBean> giftList = response.data;
        imInputView.getGiftDialog().setGiftList(giftList);
    }

    /**
     * Handles both steps of the moderation lookup; the pendingStatCheck flag tells the caller's
     * own status apart from the target's.
     */
    @Override
    public void onRoomStat(NbybHttpResponse<GetUserStatOfRoomBean> response) {
        if (!response.ok) {
            return;
        }
        // *** 若是等待状态，保存自己的状态，再获取目标用户的状态
        if (pendingStatCheck) {
            // When the caller's own joinType is 2 the flow stops here and the flag stays set, so
            // the next response is again treated as the caller's own.
            if (response.data.joinType == 2) {
                return;
            }
            // *** 保存
            userStatResponse = response;
            pendingStatCheck = false;
            // The second request reuses the same callback; with the flag now cleared, the next
            // response is treated as the target's.
            presenter.loadUserStatOfRoom(this.targetId, this.teacherId);
            return;
        }

        // *** 对目标使用功能
        GetUserStatOfRoomBean status = response.data;
        boolean gagFlag = status.gagFlag;

        // Popup choice: own 3 with target 1 or 2 gives TeacherManagerPopup, own 1 with target 2
        // gives ManagerPopup, and every other pair shows nothing, for example own 1 with target 1.
        int mType = userStatResponse.data.joinType;
        if (mType == 3) {
            if (status.joinType == 1 || status.joinType == 2) {
                // The ban flag given to the popup is true only when the target's joinType is 1.
                boolean ban = status.joinType == 1;
                TeacherManagerPopup popup = new TeacherManagerPopup(getActivity());
                popup.bindUser(ban, gagFlag, response.data);
                popup.setListener(new TeacherManagerPopup.OnTeacherActionListener() {
                    @Override
                    public void onTeacherAction(TeacherManagerPopup.TeacherAction action) {
                        switch (action) {
                            case BanTalk: {
                                // *** 禁言
                                presenter.loadDictChildren("gagtime");
                                break;
                            }
                            case CancelBanTalk: {
                                // *** 取消禁言
                                if (imClient != null) {
                                    imClient.sendCancelBanTalk(targetId, teacherId, userId);
                                }
                                break;
                            }
                            case GiveRoomManager: {
                                if (imClient != null) {
                                    imClient.sendModerationOn(targetId, teacherId);
                                }
                                break;
                            }
                            case CancelRoomManager: {
                                if (imClient != null) {
                                    imClient.sendModerationOff(targetId, teacherId);
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                });
                popup.showPopupWindow();
            }
        } else if (mType == 1) {
            if (status.joinType == 2) {
                ManagerPopup popup = new ManagerPopup(getActivity());
                popup.bindUser(gagFlag, response.data);
                popup.setListener(new ManagerPopup.OnBanToggleListener() {
                    @Override
                    public void onBanToggled(boolean newBan) {
                        // Turning the ban on goes through the duration picker; turning it off
                        // sends the cancel directly.
                        if (newBan) {
                            // *** 将会执行禁言
                            presenter.loadDictChildren("gagtime");
                        } else {
                            if (imClient != null) {
                                // *** 将会取消禁言
                                imClient.sendCancelBanTalk(targetId, teacherId, userId);
                            }
                        }
                    }
                });
                popup.showPopupWindow();
            }
        }
    }

    // *** 回调：列表
    @Override
    public void onGuessList(NbybHttpResponse<List<GuessInfoBean>> response) {
        if (!response.ok) {
            return;
        }
        List<GuessInfoBean> list = response.data;
        // *** 自己的直播间不显示
        if (teacherId.equals(userId)) {
            return;
        }
        // *** 若没有初始化，直接跳过
        if (guessingView == null) {
            return;
        }
        // *** 若没有数据，即隐藏
        if (list == null || list.size() == 0) {
            guessingView.dismissContent();
            guessingView.setVisibility(View.GONE);
            return;
        }
        // *** 显示list模块
        guessingView.setVisibility(View.VISIBLE);
        guessingView.setContentList(list);
    }

    @Override
    public void onCallbizInfo(NbybHttpResponse<CallbizInfoBean> response) {
    }

    @Override
    public void onImServer(NbybHttpResponse<ImServerBean> response) {
    }

    // *** 回调：更新封面
    @Override
    public void onVideoAlbum(NbybHttpResponse<nmvideo_tAlbum> response) {
        // On success the album id goes to the cover; on failure the server message is shown as a
        // toast.
        if (response.ok) {
            int aid = response.data.getId();
            if (lrCover != null) {
                lrCover.setInfoView(aid);
            }
        } else {
            ToastUtils.show(response.msg);
        }
    }

    /**
     * Until this is called, every send in the fragment is skipped.
     */
    public void setImClient(RoomSession imClient) {
        this.imClient = imClient;
    }

    // *** 设置：直播信息
    public void setRoomInfo(room_roomInfo result) {
        if (result == null) {
            return;
        }

        // Uses the host activity's anchor uid, so roomActivity must already be set.
        imInputView.checkRoomStatus(roomActivity.anchorUid);

        // *** 更新封面
        if (lrCover != null) {
            // *** 设置课程信息
            lrCover.setCourseView(result.cid);
            // *** 设置系列课信息
            Integer aid = result.aid;
            // A room aid is used directly; otherwise the album is loaded by teacherId and applied
            // later in onVideoAlbum.
            if (aid != null) {
                lrCover.setInfoView(aid);
            } else {
                // *** 获取老师对应的封面aid
                if (teacherId != null) {
                    presenter.loadVideoAlbum(teacherId);
                }
            }
        }
    }

    // *** 添加聊天消息
    public void addChatMessage(TalkMessage msg, boolean danmus) {
        if (msg == null) {
            return;
        }

        // showText is taken by message type; any other type leaves it null, and that null is still
        // passed to showDanmu when danmus is set.
        String showText = null;
        switch (msg.type) {
            case welcome:
                showText = msg.simple.badgeUrl;
                break;
            case system:
                showText = msg.system.content;
                break;
            case userRight:
                showText = msg.log.badgeUrl;
                break;
            case userLeft:
                showText = msg.timed.badgeUrl;
                break;
            default:
                break;
        }

        // *** 滚动栏
        if (danmus && getActivity() instanceof LiveRoomActivity) {
            ((LiveRoomActivity) getActivity()).showDanmu(showText);
        }

        // The message reaches the list whether or not it was also shown as danmaku.
        if (messageAdapter != null) {
            messageAdapter.addMessage(msg);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // *** 根据屏幕方向切换礼物框
        int ort = getResources().getConfiguration().orientation;
        if (ort == Configuration.ORIENTATION_PORTRAIT) {
            imInputView.getGiftDialog().setWideLayout(false);
        } else if (ort == Configuration.ORIENTATION_LANDSCAPE) {
            imInputView.getGiftDialog().setWideLayout(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With these cleared, later guessing and cover callbacks skip their work through their
        // null checks.
        guessingView = null;
        if (lrCover != null) {
            lrCover.unbind();
            lrCover = null;
        }
        if (imInputView != null) {
            imInputView.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // *** 更新用户id
        userId = UserCache.getLoginBean() != null ? UserCache.getLoginBean().userinfo.id : null;

        // *** 刷新余额
        presenter.refreshBalance();

        // *** 竞猜列表
        presenter.loadGuessList(teacherId);

        // The session id from cookies is forwarded to the IM session; the step is skipped when
        // there is no cookie or no client yet.
        String sid = CookieHelper.getSessionId(roomActivity);
        if (sid != null) {
            if (imClient != null) {
                imClient.sendUpdateUserInfo(sid);
            }
        }
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    public void showMessage(ApiException e) {
        ToastUtils.show(e.errorMessage);
    }

    @OnClick({R.id.tv_newMsgTip})
    public void onViewClicked(View view) {
        // Tapping the tip jumps to the newest messages; the scroll listener then hides it once the
        // list is idle at the bottom.
        if (view.getId() == R.id.tv_newMsgTip) {
            scrollToBottom();
        }
    }

}
