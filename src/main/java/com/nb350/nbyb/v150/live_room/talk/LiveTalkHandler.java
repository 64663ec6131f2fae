/*
 * Turns IM server callbacks for one live room into chat rows, toasts, a recharge dialog and calls
 * on the hosting LiveRoomActivity and LiveIMFragment. The constructor copies the fragment's
 * adapter, new-message tip view, teacherId and activity once, so the fragment must have set them
 * before this handler is built. Live open, live close, room info and video record notifications
 * drive activity.applyPlayState, and open and close act only when the notified uid string equals
 * hostUid. Most chat output goes through fragment.addChatMessage with a TalkMessage that wraps a
 * SystemMessage, SimpleMessage, TimedMessage, LogMessage or ChatMessage. Gift and guess responses
 * refresh the balance, offer recharge or submit bets through fragment.presenter.
 */
package com.nb350.nbyb.v150.live_room.talk;

import android.view.View;
import android.widget.TextView;

import com.nb350.imclient.bean.body.BanTalkOperationNotifBody;
import com.nb350.imclient.bean.body.BanTalkOperationRespBody;
import com.nb350.imclient.bean.body.BigGiftNotifBody;
import com.nb350.imclient.bean.body.GiftNotifBody;
import com.nb350.imclient.bean.body.GiftRespBody;
import com.nb350.imclient.bean.body.GroupNotifBody;
import com.nb350.imclient.bean.body.GuessBetRespBody;
import com.nb350.imclient.bean.body.GuessUpdateNotifBody;
import com.nb350.imclient.bean.body.HDNotifBody;
import com.nb350.imclient.bean.body.HDOperNotifBody;
import com.nb350.imclient.bean.body.HDUserUpdateNotifBody;
import com.nb350.imclient.bean.body.LiveCloseNotifBody;
import com.nb350.imclient.bean.body.LiveOpenNotifBody;
import com.nb350.imclient.bean.body.MessageWarnBody;
import com.nb350.imclient.bean.body.RecordListNotifBody;
import com.nb350.imclient.bean.body.RoomEnterNotifBody;
import com.nb350.imclient.bean.body.RoomInfoRespBody;
import com.nb350.imclient.bean.body.RoomLeaveNotifBody;
import com.nb350.imclient.bean.body.RoomManagerOperationNotifBody;
import com.nb350.imclient.bean.body.RoomManagerOperationRespBody;
import com.nb350.imclient.bean.body.UpdateUserInfoRespBody;
import com.nb350.imclient.bean.body.VideoRecordNotifBody;
import com.nb350.imclient.bean.body.WithdrawMsgNotifBody;
import com.nb350.imclient.connection.ImConnection;
import com.nb350.imclient.listener2.MessageListener;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.recharge.RechargeActivity;
import com.nb350.nbyb.util.ChatTimeUtils;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v150.live_room.main.LiveRoomActivity;
import com.nb350.nbyb.v150.live_room.main.PlayMode;
import com.nb350.nbyb.v150.live_room.talk.adapter.MessageListAdapter;
import com.nb350.nbyb.v150.live_room.talk.helper.TalkMessageParser;
import com.nb350.nbyb.v150.live_room.talk.model.ChatMessage;
import com.nb350.nbyb.v150.live_room.talk.model.LogMessage;
import com.nb350.nbyb.v150.live_room.talk.model.SimpleMessage;
import com.nb350.nbyb.v150.live_room.talk.model.SystemMessage;
import com.nb350.nbyb.v150.live_room.talk.model.TalkInfo;
import com.nb350.nbyb.v150.live_room.talk.model.TalkMessage;
import com.nb350.nbyb.v150.live_room.talk.model.TimedMessage;
import com.nb350.nbyb.v150.live_room.talk.model.UserRole;
import com.nb350.nbyb.widget.dialog.CoinRechargeDialog;
import com.nb350.nbyb.widget.superGift.GiftInfo;
import com.nb350.nbyb.widget.superGift.GiftInfoFactory;
import com.nb350.nbyb.widget.superGift.GiftLayout;

import java.util.List;

/**
 * Overrides callbacks of MessageListener.MessageListenerAdapter; any callback not overridden here
 * keeps the adapter's own behaviour.
 */
public class LiveTalkHandler extends MessageListener.MessageListenerAdapter {
    /**
     * Adapter captured at construction; onWithdrawMsgNotif instead reads fragment.messageAdapter
     * at call time.
     */
    private MessageListAdapter messageList;
    private LiveIMFragment fragment;
    private TextView newMsgTip;
    /**
     * Teacher id as a string, compared with decimal uid strings in onLiveOpenNotif and
     * onLiveCloseNotif.
     */
    private String hostUid;
    private LiveRoomActivity activity;
    /**
     * fragment.getActivity() must be a LiveRoomActivity or the cast throws ClassCastException; a
     * null activity is stored as null, and most handlers then dereference it.
     */
    public LiveTalkHandler(LiveIMFragment fragment) {
        this.fragment = fragment;
        activity = (LiveRoomActivity) fragment.getActivity();
        messageList = fragment.messageAdapter;
        newMsgTip = fragment.tv_newMsgTip;
        hostUid = fragment.teacherId;

    }




    @Override
    public void onBigGiftNotif(BigGiftNotifBody bigGiftNotifBody) {
        // Calls the adapter's version first, then shows the big-gift animation.
        super.onBigGiftNotif(bigGiftNotifBody);

        int fromUser = bigGiftNotifBody.f;
        String fn = bigGiftNotifBody.fn;                  // 送礼用户的昵称
        String tn = bigGiftNotifBody.tn;                  // 被送礼用户的昵称
        int num = bigGiftNotifBody.n;                 // 礼物数量

        GiftLayout giftLayout = fragment.giftLayout;
        // Integer.parseInt throws NumberFormatException for a null or non-numeric t before the
        // null checks below are reached; the factory may return null, which is then skipped.
        GiftInfo bean = GiftInfoFactory.create(
                Integer.parseInt(bigGiftNotifBody.t), // 礼物类型
                fn,
                tn,
                num
        );
        // The factory runs even when the fragment has no giftLayout; either missing piece means
        // nothing is shown.
        if (giftLayout == null || bean == null) {
            return;
        }
        giftLayout.showGift(bean);
    }


    @Override
    public void onGuessUpdateNotif(GuessUpdateNotifBody guessUpdateNotifBody) {
        int bet = guessUpdateNotifBody.b;
        long time = guessUpdateNotifBody.t;
        int gid = guessUpdateNotifBody.gid;        // 竞猜ID
        int groupId = guessUpdateNotifBody.g;
        List gtids = guessUpdateNotifBody.gtids;
        // The guess list is reloaded on every update while teacherId is non-null, whatever the
        // value of b.
        if (fragment.teacherId != null)
        fragment.presenter.loadGuessList(""+fragment.teacherId);

        // Only b == 3 submits a bet; a null gtids returns after the reload above.
        if (bet==3) {
            if (gtids==null)
                return;
            String joinedGtids = "";
            // Joins the ids with commas and no trailing comma, e.g. [4, 7, 9] gives "4,7,9"; an
            // empty list gives "", which is still submitted.
            for (int i = 0; i < gtids.size(); i++) {
                if (i == gtids .size() - 1)
                    joinedGtids += gtids.get(i);
                else
                    joinedGtids += gtids.get(i) + ",";
            }
            fragment.presenter.submitGuess(""+gid, joinedGtids);
        }
    }

    @Override
    public void onRoomLeaveNotif(RoomLeaveNotifBody roomLeaveNotifBody) {
        // Decodes the leaving user's fields and role the same way as onRoomEnterNotif, but only
        // the online count leaves this method.
        String time = roomLeaveNotifBody.t;                // 时间戳
        RoomLeaveNotifBody.U u = roomLeaveNotifBody.u;
        String nickname = null;         // 用户昵称
        if (u != null) nickname = u.n;
        String uid = null;              // 用户UID
        if (u != null) uid = u.i;
        int level = 0;                  // 用户等级
        if (u != null)  level = u.l;
        String medal = null;
        if (u != null)  medal = u.m;

        UserRole userRole = null;
        // Medal "1" maps to Manager and "3" to Teacher; a Teacher's level is replaced by the
        // room's level, and a parse failure keeps the user's own level.
        if (medal != null && medal.equals("1")) {
            userRole = UserRole.Manager;
        } else if (medal != null && medal.equals("3")) {
            userRole = UserRole.Teacher;
            try {
                level = Integer.parseInt(activity.getRoomInfo().level);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Long.parseLong throws on a null or non-numeric t, so the viewer update below runs only
        // for a numeric timestamp.
        String time_str = ChatTimeUtils.formatTimeOfDay(Long.parseLong(time));

        // Passes the server's online count with the same trailing arguments that onRoomEnterNotif
        // uses.
        activity.updateViewers(roomLeaveNotifBody.online, 0, 1);
    }

    @Override
    public void onLiveCloseNotif(LiveCloseNotifBody liveCloseNotifBody) {
        String uid;
        // A uid of 0 becomes ""; otherwise it is the decimal string, e.g. 1024 becomes "1024",
        // which must equal hostUid for playback to stop.
        if (liveCloseNotifBody.uid != 0) uid = "" + liveCloseNotifBody.uid; else uid = "";
        if (uid.equals(hostUid)) {
            activity.applyPlayState(PlayMode.STOP_PLAY, null, null);
        }
        // Room status is rechecked on every close, whether or not the uid matched.
        fragment.imInputView.checkRoomStatus(activity.anchorUid);
    }

    @Override
    public void onUpdateUserInfoResp(UpdateUserInfoRespBody updateUserInfoRespBody) {
        super.onUpdateUserInfoResp(updateUserInfoRespBody);
    }

    @Override
    public void onRoomManagerOperationNotif(RoomManagerOperationNotifBody roomManagerOperationNotifBody) {
        // u is dereferenced without a null check, and a null o makes the String switch throw
        // NullPointerException.
        String time = roomManagerOperationNotifBody.t;
        String nickname = roomManagerOperationNotifBody.u.n;
        String operation = roomManagerOperationNotifBody.o;
        String op;
        // "1" reads as hired as room manager and "2" as dismissed; any other code puts the literal
        // "null" into the row text.
        switch (operation) {
            case "1": op = "被聘请为房管"; break;
            case "2": op = "被解雇房管"; break;
            default: op = "null";
        }
        String time_str = ChatTimeUtils.formatTimeOfDay(Long.parseLong(time));
        SystemMessage message = new SystemMessage(time_str, true , nickname + " " + op);
        TalkMessage item = new TalkMessage(TalkMessage.MessageType.system, message);
        fragment.addChatMessage(item, false);
    }

    @Override
    public void onDisconnected(ImConnection connection) {
        // While the connection is down the list shows the error row, whose tap reconnects.
        if (messageList != null) {
            messageList.setShowError(true);
        }
    }

    @Override
    public void onConnected(ImConnection connection) {
        // Connecting hides the error row and the new-message tip.
        if (messageList != null) {
            messageList.setShowError(false);
        }

        // Hides the new-message tip once the connection is back.
        if (newMsgTip != null) newMsgTip.setVisibility(View.GONE);
    }

    @Override
    public void onHdOperNotif(HDOperNotifBody hdOperNotifBody) {
        // Forwards group id g to updateFollowing with true, as onHdNotif does.
        activity.updateFollowing(hdOperNotifBody.g, true);
    }

    @Override
    public void onRoomInfoResp(RoomInfoRespBody roomInfoRespBody) {
        String[][] flv = roomInfoRespBody.flv;             // 视频流地址组
        boolean on = roomInfoRespBody.on;              // 是否开播
        boolean ron = roomInfoRespBody.ron;              // 是否录播
        List<String> urls = roomInfoRespBody.urls;         // 录播流地址组
        List<RecordListNotifBody.UrlBean> urlInfos = roomInfoRespBody.urlInfos;
        // Record videos are set before the state check, so they are replaced even when the room is
        // live.
        activity.setRecordVideos(urlInfos);
        // A live stream takes precedence over recordings; with neither, or with ron but null urls,
        // the play state is left as it was.
        if (on) {
            //有视频流地址
            List<TalkInfo> talkInfos = TalkMessageParser.parseAll(flv);
            activity.applyPlayState(PlayMode.PLAY_LIVE, talkInfos, null);
        } else if (ron) {
            if (urls != null) {
                //有录播地址
                activity.applyPlayState(PlayMode.PLAY_RECORD, null, urls);
            }
        }
    }

    @Override
    public void onGiftResp(GiftRespBody giftRespBody) {
        int result = giftRespBody.result;
        String msg = giftRespBody.msg;

        // Result 1 refreshes the balance, 2 offers recharge, 99 shows the server message as a
        // system row, 6 toasts insufficient coins, 4 toasts not logged in and opens login, 3 adds
        // an invalid-parameter row, and any other code is ignored.
        switch (result) {
            case 1:
                fragment.presenter.refreshBalance();

                break;
            case 2:
                // Declared final so both click listeners can cancel the same dialog.
                final CoinRechargeDialog dialog = new CoinRechargeDialog(activity);
                dialog.getCancelView()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                dialog.getRechargeView()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //打开充值
                                activity.openActivity(RechargeActivity.class, false);
                                dialog.cancel();
                            }
                        });
                dialog.show();
                break;
            case 99:
                // A null server message becomes an empty row text rather than "null".
                SystemMessage message = new SystemMessage(null, true , null != msg ? msg : "");
                TalkMessage item = new TalkMessage(TalkMessage.MessageType.system, message);
                fragment.addChatMessage(item, false);
                break;
            case 6:
                ToastUtils.show("牛丸数量不足");
                break;
            case 4:
                ToastUtils.show("未登录");
                LoginHelper.start(activity);
                break;
            case 3:
                SystemMessage invalidMessage = new SystemMessage(null, true , "无效参数");
                TalkMessage invalidItem = new TalkMessage(TalkMessage.MessageType.system, invalidMessage);
                fragment.addChatMessage(invalidItem, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBanTalkOperationResp(BanTalkOperationRespBody banTalkOperationRespBody) {
        String text = "null";
        String result = banTalkOperationRespBody.result;          // 操作类型  1=成功  2=权限不足  3=无效参数  4=未登录  99=操作失败，原因为其它
        // A null result throws NullPointerException in the String switch; an unknown code shows
        // "null" after the prefix.
        switch (result) {
            case "1": text = "操作成功"; break;
            case "2": text = "权限不足"; break;
            case "3": text = "无效参数"; break;
            case "4": text = "未登录"; break;
            case "99": text = "操作失败，原因为其它"; break;
            default: text = "null";
        }
        // The row has a null time, as the other response rows do.
        SystemMessage message = new SystemMessage(null, true , "禁言操作响应: " + text);
        TalkMessage item = new TalkMessage(TalkMessage.MessageType.system, message);
        fragment.addChatMessage(item, false);
    }

    @Override
    public void onLiveOpenNotif(LiveOpenNotifBody liveOpenNotifBody) {
        String time;
        long timestamp = liveOpenNotifBody.t;
        // A zero timestamp gives an empty time; any other value is the raw number as text, not
        // formatted by ChatTimeUtils like the other notifications.
        if (timestamp == 0)
            time = "";
        else
            time = timestamp + "";

        String uid;
        int uid_int = liveOpenNotifBody.uid;              // 主播UID
        if (uid_int != 0)
            uid = uid_int + "";
        else
            uid = "";

        String nick = liveOpenNotifBody.nick;             // 主播昵称
        String[][] flv = liveOpenNotifBody.flv;             // 视频流地址组

        // Only the room's own teacher switches playback to live; opens for other uids are still
        // announced below.
        if (uid.equals(hostUid)) {
            List<TalkInfo> talkInfos = TalkMessageParser.parseAll(flv);
            activity.applyPlayState(PlayMode.PLAY_LIVE, talkInfos, null);
        }
        // Room status is rechecked on every open, matching or not.
        fragment.imInputView.checkRoomStatus(activity.anchorUid);
        // String concatenation shows a null nick as "null".
        SystemMessage t_message = new SystemMessage(time, true , "讲师 " + nick + " 开播了");
        TalkMessage t_item = new TalkMessage(TalkMessage.MessageType.system, t_message);
        fragment.addChatMessage(t_item, false);

    }

    @Override
    public void onBanTalkOperationNotif(BanTalkOperationNotifBody banTalkOperationNotifBody) {
        // u is dereferenced without a null check; a null or non-numeric t makes the parseLong
        // below throw.
        BanTalkOperationNotifBody.User u = banTalkOperationNotifBody.u;
        String detail = banTalkOperationNotifBody.d;
        String operation = banTalkOperationNotifBody.o;
        String time = banTalkOperationNotifBody.t;
        String nickname = u.n;

        String time_str = ChatTimeUtils.formatTimeOfDay(Long.parseLong(time));

        String content;
        // Operation "1" is a ban; every other value, null included, is reported as a lifted ban.
        if ("1".equals(operation)) {
            // 禁言
            long minutes;
            try {
                // d holds seconds, and integer division truncates, e.g. "150" gives 2 minutes; a
                // non-numeric d gives 0.
                minutes = Long.parseLong(detail) / 60;
            } catch (Exception ex) {
                minutes = 0;
            }
            content = nickname + " 已被禁言" + minutes + "分钟";
        } else {
            // 解除禁言
            content = nickname + " 解除禁言";
        }
        SystemMessage message = new SystemMessage(time_str, true , content);
        TalkMessage item = new TalkMessage(TalkMessage.MessageType.system, message);
        fragment.addChatMessage(item, false);
    }

    @Override
    public void onWithdrawMsgNotif(WithdrawMsgNotifBody withdrawMsgNotifBody) {
        super.onWithdrawMsgNotif(withdrawMsgNotifBody);
        // Reads the fragment's adapter at call time and removes the rows of user i.
        if(fragment.messageAdapter!=null) {
            fragment.messageAdapter.removeUserMessages(withdrawMsgNotifBody.i);
        }
    }

    @Override
    public void onGuessBetResp(GuessBetRespBody guessBetRespBody) {
        int result = guessBetRespBody.result;            // 节点运行结果（1=成功  2=权限不足  3=无效参数  4=未登录  99=其他异常为原因错误 ）
        String msg = guessBetRespBody.msg;               // 异常原因错误信息
        // Every path ends in a toast: codes 1 to 4 get fixed texts, 99 keeps the server message or
        // "null", and unknown codes toast an empty string.
        switch (result) {
            case 1:
                msg = "竞猜下注: 成功";
                // Only a successful bet closes the join view.
                if (fragment.guessingView != null) {
                    fragment.guessingView.dismissJoin();
                }
                break;
            case 2:
                msg = "竞猜下注: 权限不足";
                break;
            case 3:
                msg = "竞猜下注: 无效参数";
                break;
            case 4:
                msg = "竞猜下注: 未登录";
                break;
            case 99:
                if (null == msg) {
                    msg = "null";
                }
                break;
            default:
                msg = "";
        }
        ToastUtils.show(msg);
    }

    @Override
    public void onHdUserUpdateNotif(HDUserUpdateNotifBody hdUserUpdateNotifBody) {
        activity.updateFollowing(hostUid, true);
    }

    @Override
    public void onRoomManagerOperationResp(RoomManagerOperationRespBody roomManagerOperationRespBody) {
        String text = "null";
        String result = roomManagerOperationRespBody.result;          // 操作类型  1=成功  2=权限不足  3=无效参数  4=未登录  99=操作失败，原因为其它
        // Same result mapping as onBanTalkOperationResp, with a room-manager prefix.
        switch (result) {
            case "1": text = "操作成功"; break;
            case "2": text = "权限不足"; break;
            case "3": text = "无效参数"; break;
            case "4": text = "未登录"; break;
            case "99": text = "操作失败，原因为其它"; break;
            default: text = "null";
        }
        SystemMessage message = new SystemMessage(null, true , "房管操作响应: " + text);
        TalkMessage item = new TalkMessage(TalkMessage.MessageType.system, message);
        fragment.addChatMessage(item, false);
    }

    @Override
    public void onGroupNotif(GroupNotifBody groupNotifBody) {
        List<GroupNotifBody.MsgBean> msg = groupNotifBody.msg;              // 消息数组

        // A null msg list throws NullPointerException; each bean becomes one chat row, in list
        // order.
        for (int i = 0; i < msg.size(); i++) {
            GroupNotifBody.MsgBean bean = msg.get(i);

            long id = bean.i;                      // 消息ID
            String time = bean.t;                    // 时间戳
            // Missing time or content is shown as the literal "null"; a missing nickname becomes
            // the guest label.
            if (time == null) time = "null";
            String content = bean.c;                 // 消息内容
            if (content == null) content = "null";
            String nickname = null;             // 用户昵称
            String uid = null;                  // 用户UID
            int level = 0;                      // 用户等级
            String medal = null;
            GroupNotifBody.MsgBean.F fromUser = bean.f;
            if (fromUser != null) nickname = fromUser.n;
            if (nickname == null) nickname = "游客";

            if (fromUser != null) uid = fromUser.i;
            if (fromUser != null) level = fromUser.l;
            if (fromUser != null) medal = fromUser.m;

            String hostId = bean.hs;
            if (hostId == null) hostId = "";

            UserRole userRole = null;
            if (medal != null && medal.equals("1")) {
                userRole = UserRole.Manager;
            } else if (medal != null && medal.equals("3")) {
                userRole = UserRole.Teacher;
                try {
                    level = Integer.parseInt(activity.getRoomInfo().level);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            String time_str;
            // A "null" or other non-numeric time leaves the time column empty instead of throwing.
            try {
                time_str = ChatTimeUtils.formatTimeOfDay(Long.parseLong(time));
            } catch (NumberFormatException e) {
                time_str = "";
            }
            boolean use_uid;

            // A null uid or missing room info throws inside the try and counts as another user.
            try {
                use_uid = uid.equals(activity.getRoomInfo().uid);
            } catch (Exception e) {
                e.printStackTrace();
                use_uid = false;
            }
            // hs equal to "1" passes false as addChatMessage's second argument; every other hs,
            // including an empty one, passes true.
            boolean is_teacher = hostId.equals("1");

            // Messages from the room-info uid go in a right-side LogMessage row, and all others in
            // a left-side TimedMessage row.
            if (use_uid) {
                //use this user
                LogMessage message = new LogMessage(time_str, userRole , level, nickname, uid, content,id);
                TalkMessage item = new TalkMessage(TalkMessage.MessageType.userRight, message);
                fragment.addChatMessage(item, !is_teacher);
            } else {
                //other user
                TimedMessage message = new TimedMessage(time_str, userRole , level, nickname, uid, content,id);
                TalkMessage item = new TalkMessage(TalkMessage.MessageType.userLeft, message);
                fragment.addChatMessage(item, !is_teacher);
            }
        }
    }

    @Override
    public void onRecordListNotif(RecordListNotifBody recordListNotifBody) {
        super.onRecordListNotif(recordListNotifBody);
        // Replaces the activity's recording list with the pushed urls.
        List<RecordListNotifBody.UrlBean> urls = recordListNotifBody.urls;
        activity.setRecordVideos(urls);
    }

    @Override
    public void onGiftNotif(GiftNotifBody giftNotifBody) {
        String time = giftNotifBody.t;                // 时间戳
        Integer num = giftNotifBody.n;      // 礼物数
        String giftName = "null";         // 礼物名
        String giftPic = null;
        GiftNotifBody.GiftBean giftBean = giftNotifBody.f;
        // Gift name defaults to "null"; the style and avatar paths go through
        // ServerUrls.resolveResUrl only when non-null.
        if (giftBean != null && giftBean.n != null) giftName = giftBean.n;
        if (giftBean != null) {
            String style = giftBean.s;
            giftPic = style;
            if (style != null)
                giftPic = ServerUrls.resolveResUrl(style);
        }
        // Gift id and level default to 0 when absent.
        Integer giftId = 0;
        giftBean = giftNotifBody.f;
        if (giftBean != null && giftBean.i != null) {
            giftId = giftBean.i;
        }

        String userName = null;
        String userIcon = null;
        GiftNotifBody.UserBean u = giftNotifBody.u;
        if (u != null) userName = u.n;
        if (u != null) {
            userIcon = u.a;
            if (userIcon != null)
                userIcon = ServerUrls.resolveResUrl(userIcon);
        }

        String uid = null;              // 用户UID
        Integer level = 0;          // 用户等级
        String medal = null;
        u = giftNotifBody.u;
        if (u != null && u.i != null) uid = u.i;
        if (u != null && u.l != null) level = u.l;
        if (u != null) medal = u.m;

        String hostId = giftNotifBody.hs;
        if (hostId == null) hostId = "";
        GiftNotifBody.ToUserBean toUser = giftNotifBody.tu;        // 被赠送礼物用的用户
        if (toUser != null) String.valueOf(toUser.n);

        // Same medal-to-role mapping as the other handlers, but here a Teacher's level is not
        // replaced by the room level.
        UserRole userRole = null;
        if (medal != null && medal.equals("1")) {
            userRole = UserRole.Manager;
        } else if (medal != null && medal.equals("3")) {
            userRole = UserRole.Teacher;
        }

        // A null or non-numeric t throws here, before any row or animation is produced.
        String time_str = ChatTimeUtils.formatTimeOfDay(Long.parseLong(time));
        // The count column is "x" plus the number, e.g. 5 gives "x5", and a null count gives
        // "xnull".
        ChatMessage base = new ChatMessage(
                time_str,
                userRole,
                level,
                uid,
                userName,
                giftName,
                giftPic,
                "x" + num
        );
        TalkMessage item = new TalkMessage(TalkMessage.MessageType.gift, base);

        boolean is_teacher = hostId.equals("1");
        // When hs is not "1", the gift is both animated and sent as danmu; the chat row below is
        // added in every case.
        if (!is_teacher) {
            activity.showGift(giftNotifBody);
        }
        if (!is_teacher ) {
            activity.sendDanmu(giftId, userName, level, num);
        }

        fragment.addChatMessage(item, false);
    }

    @Override
    public void onVideoRecordNotif(VideoRecordNotifBody videoRecordNotifBody) {
        super.onVideoRecordNotif(videoRecordNotifBody);
        String operation = videoRecordNotifBody.o;           // 1=录播结束 2=新录播已上传
        List<String> urls = videoRecordNotifBody.urls;
        // Operation "1" stops playback and clears the recordings, "2" plays the new recordings,
        // and null or any other value is ignored.
        if (operation != null) {
            switch (operation) {
                case "1":
                    activity.applyPlayState(PlayMode.STOP_PLAY, null, null);
                    activity.setRecordVideos(null);
                    break;
                case "2":
                    activity.applyPlayState(PlayMode.PLAY_RECORD, null, urls);
                    break;
                default:
            }
        }

    }

    @Override
    public void onRoomEnterNotif(RoomEnterNotifBody roomEnterNotifBody) {
        String time = roomEnterNotifBody.t;                // 时间戳

        RoomEnterNotifBody.U u =  roomEnterNotifBody.u;
        String name = null;         // 用户昵称
        if (u != null) name = u.n;
        // A null user or nickname is shown as the guest label.
        if (name == null) name = "游客";
        String uid = null;              // 用户ID
        if (u != null) uid = u.i;
        int level = 0;                  // 用户等级
        if (u != null)  level = u.l;
        String medal = null;
        if (u != null)  medal = u.m;

        UserRole userRole = null;
        // Same role and level handling as onGroupNotif; a null activity in the Teacher branch is
        // caught by the try.
        if (medal != null && medal.equals("1")) {
            userRole = UserRole.Manager;
        } else if (medal != null && medal.equals("3")) {
            userRole = UserRole.Teacher;
            try {
                level = Integer.parseInt(activity.getRoomInfo().level);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Long.parseLong throws on a null or non-numeric t, so no welcome row or viewer update
        // happens then.
        String time_str = ChatTimeUtils.formatTimeOfDay(Long.parseLong(time));
        SimpleMessage message = new SimpleMessage(time_str, userRole , level, name, uid , "来到本直播间！");
        TalkMessage item = new TalkMessage(TalkMessage.MessageType.welcome, message);
        fragment.addChatMessage(item, false);
        // The viewer count is updated only here with a null check on activity.
        if (activity != null)
            activity.updateViewers(roomEnterNotifBody.online, 0, 1);
    }

    @Override
    public void onHdNotif(HDNotifBody hdNotifBody) {
        activity.updateFollowing(hdNotifBody.g, true);
    }

    @Override
    public void onMessageWarn(MessageWarnBody messageWarnBody) {
        int code = messageWarnBody.code;         // 未登录为1
        int level = messageWarnBody.level;
        String message;                                // 消息
        message = messageWarnBody.msg;
        // Code 1 replaces the server text with a please-log-in prompt; otherwise a null msg
        // becomes an empty row.
        if (code == 1) {
            message = "请登录";
        }
        SystemMessage message_obj = new SystemMessage(null, true , null != message ? message : "");
        TalkMessage item = new TalkMessage(TalkMessage.MessageType.system, message_obj);
        fragment.addChatMessage(item, false);
    }
}
