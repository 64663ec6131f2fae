/*
 * Turns live-room messages from the IM connection into state changes on the push activity: its
 * pushing flag, button text and log, and starting or stopping the local stream through
 * pusherHolder. A get-live-stream response supplies the push URL and starts pushing. A successful
 * live-open response marks the room live and starts a shared heartbeat timer, which sends a
 * heartbeat through roomSession every 5 s. Close responses, close notices for the user's own uid,
 * disconnects and heartbeat replies saying the room is not live all cancel that one timer. The
 * callbacks read and write the activity's fields directly, so roomSession and pusherHolder are
 * dereferenced without null checks on several paths.
 */
package com.nb350.nbyb.module.livepush.callback;

import android.content.DialogInterface;
import android.os.CountDownTimer;

import androidx.appcompat.app.AlertDialog;

import com.nb350.imclient.bean.body.GetLiveStreamRespBody;
import com.nb350.imclient.bean.body.LiveCloseNotifBody;
import com.nb350.imclient.bean.body.LiveCloseRespBody;
import com.nb350.imclient.bean.body.LiveHeartBeatRespBody;
import com.nb350.imclient.bean.body.LiveOpenNotifBody;
import com.nb350.imclient.bean.body.LiveOpenRespBody;
import com.nb350.imclient.bean.body.MessageWarnBody;
import com.nb350.imclient.bean.body.RoomEnterRespBody;
import com.nb350.imclient.connection.ImConnection;
import com.nb350.imclient.listener2.MessageListener.MessageListenerAdapter;
import com.nb350.nbyb.module.livepush.LivePushActivity;
import com.nb350.nbyb.util.DateUtils2;
import com.nb350.nbyb.util.ToastUtils;

import java.text.DecimalFormat;

/**
 * 自定义的直播间消息回调
 */
public class LivePushCallback extends MessageListenerAdapter {

    /**
     * Owning screen; every callback writes its UI and state fields directly, so these callbacks
     * are expected to run on the thread that may touch btnPush and show dialogs.
     */
    private LivePushActivity activity;
    /**
     * Null until getHeartbeatTimer first runs; after that the same instance is cancelled and
     * restarted for each live session.
     */
    private CountDownTimer heartbeatTimer;

    public LivePushCallback(LivePushActivity activity) {
        this.activity = activity;
    }

    // 发送直播心跳请求
    private void sendHeartbeat() {
        // Runs from onTick, so roomSession must be non-null for the whole time the timer is
        // running.
        activity.roomSession.sendLiveHeartBeat();
        activity.appendLog("-- 发送直播心跳请求 --");
    }

    // 获取发送心跳的定时器
    private CountDownTimer getHeartbeatTimer() {
        // Because the timer is created here on demand, this method never returns null and the
        // callers' null checks always pass.
        if (heartbeatTimer == null) {
            // Created once and reused across start and cancel. A span of Long.MAX_VALUE / 2 (the
            // timer adds it to the clock, so the full maximum would overflow and finish at once)
            // never runs out in practice: a heartbeat every 5 s until cancelled.
            heartbeatTimer = new CountDownTimer(Long.MAX_VALUE / 2, 5000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    sendHeartbeat();
                }

                @Override
                public void onFinish() {
                    // The timer restarts itself only while the room session is still connected.
                    if (activity.roomSession.isConnected()) {
                        // Calls start() on this anonymous timer itself, beginning a new span of
                        // heartbeats.
                        start();
                    }
                }
            };
        }
        return heartbeatTimer;
    }

    // 直播间关闭通知消息
    @Override
    public void onLiveCloseNotif(LiveCloseNotifBody body) {
        // Missing fields become empty text: a null nick, a uid of 0 and a t of 0 are each left out
        // of the log line.
        String nick = "";
        if (body.nick != null) {
            nick += body.nick;
        }
        String uid = "";
        if (body.uid != 0) {
            // Turns the numeric uid into decimal text so it can be compared with activity.userId;
            // e.g. 12345 becomes "12345".
            uid += body.uid;
        }
        String time = "";
        if (body.t != 0) {
            time = DateUtils2.formatDate(body.t, "yyyy-MM-dd HH:mm:ss");
        }
        // Only a close notice for the user's own room changes push state; notices about other
        // users are only logged.
        if (uid.equals(activity.userId)) {
            activity.pushing = false;
            activity.btnPush.setText("开始直播");

            if (getHeartbeatTimer() != null) {
                // Stops the heartbeats but keeps the timer object so a later successful open can
                // start it again.
                getHeartbeatTimer().cancel();
            }
        }
        activity.appendLog("停播通知: " + nick + ", " + uid + ", " + time);

    }

    // 开始直播的响应消息
    @Override
    public void onLiveOpenResp(LiveOpenRespBody body) {
        activity.appendLog("收到开播响应");
        // Result 1 is success; every other value stops the local push, and codes not listed fall
        // to default.
        switch (body.result) {
            case 1:
                // 成功
                activity.pushing = true;
                activity.btnPush.setText("停止直播");
                activity.appendLog("开播成功");
                ToastUtils.show("开播成功");

                if (getHeartbeatTimer() != null) {
                    // CountDownTimer delivers its first onTick right after start, so a heartbeat
                    // goes out at once and then every 5 s.
                    getHeartbeatTimer().start();
                }

                break;
            case 2:
                // 失败：推流码过期，需要用户重新获取推流码
                activity.appendLog("开播失败：推流码过期，需要用户重新获取推流码");
                // The push code has expired: the local stream stops and the button shows the
                // failure text instead of a start label.
                if (activity.pusherHolder != null) {
                    activity.pusherHolder.stopPush();
                }
                activity.btnPush.setText("开播失败");
                break;
            case 3:
                // 失败：已经在直播了，不允许重复开播
                activity.appendLog("开播失败：已经在直播了，不允许重复开播");
                // The account is already live, so the local push stops. The dialog can then ask
                // the server to close that live via sendLiveClose.
                activity.pushing = false;
                activity.btnPush.setText("开始直播");
                if (activity.pusherHolder != null) {
                    activity.pusherHolder.stopPush();
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("当前账号正在直播中");
                builder.setMessage("请确认是否停止直播？");
                // The negative button is the one that stops the live; the positive "cancel" button
                // has no listener and only dismisses.
                builder.setNegativeButton("停止直播", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (activity.roomSession != null) {
                            // The reply to this close request arrives in onLiveCloseResp, which
                            // shows the session summary.
                            activity.roomSession.sendLiveClose();
                        }
                    }
                });
                builder.setPositiveButton("取消", null);
                builder.show();

                break;
            case 4:
                // 失败：没有登录
                activity.appendLog("没有登录");
                if (activity.pusherHolder != null) {
                    activity.pusherHolder.stopPush();
                }
                break;
            case 5:
                // 失败：不是讲师
                activity.appendLog("不是讲师");
                if (activity.pusherHolder != null) {
                    activity.pusherHolder.stopPush();
                }
                break;
            case 6:
                // 失败：还没进入自己的房间
                activity.appendLog("还没进入自己的房间");
                if (activity.pusherHolder != null) {
                    activity.pusherHolder.stopPush();
                }
                break;
            case 7:
                // 失败：用户状态非法（可能被拉黑或被注销）
                activity.appendLog("用户状态非法（可能被拉黑或被注销）");
                if (activity.pusherHolder != null) {
                    activity.pusherHolder.stopPush();
                }
                break;
            // Any result code not listed above, including 0, is treated as an unknown failure.
            default:
                // 失败
                activity.appendLog("开播失败：原因不明");
                if (activity.pusherHolder != null) {
                    activity.pusherHolder.stopPush();
                }
                activity.btnPush.setText("开播失败");
                break;

        }

    }

    // 连上了时回调
    @Override
    public void onConnected(ImConnection connection) {
        activity.appendLog("onConnected");
    }

    @Override
    public void onDisconnected(ImConnection connection) {
        activity.appendLog("onDisconnected");
        // Any disconnect closes the screen, and the heartbeat timer is cancelled right after so it
        // sends nothing on a dead session.
        activity.finish();

        if (getHeartbeatTimer() != null) {
            getHeartbeatTimer().cancel();
        }
    }

    // 直播间开播通知消息
    @Override
    public void onLiveOpenNotif(LiveOpenNotifBody body) {
        String nick = "";
        if (body.nick != null) {
            nick += body.nick;
        }
        String uid = "";
        if (body.uid != 0) {
            uid += body.uid;
        }
        String time = "";
        if (body.t != 0) {
            time = DateUtils2.formatDate(body.t, "yyyy-MM-dd HH:mm:ss");
        }
        // An open notice for the user's own uid sets the pushing flag and button but, unlike
        // onLiveOpenResp, does not start the heartbeat timer.
        if (uid.equals(activity.userId)) {
            activity.pushing = true;
            activity.btnPush.setText("停止直播");
        }
        activity.appendLog("开播通知: " + nick + ", " + uid + ", " + time);

    }

    // 获取直播推流地址的响应消息
    @Override
    public void onGetLiveStreamResp(GetLiveStreamRespBody body) {
        String appurl = body.appurl;
        String streamid = body.streamid;
        long time = body.expire;
        String expire = "";
        if (time != 0) {
            // The expiry time is only formatted for the log; nothing here checks it before
            // pushing.
            expire += DateUtils2.formatDate(time, "yyyy-MM-dd HH:mm:ss");
        }
        // appurl and streamid are joined with no separator; e.g. appurl "A/" and streamid "s1"
        // give "A/s1".
        String pushUrl = appurl + streamid;
        activity.appendLog("得到推流地址：" + pushUrl + ", 推流地址失效时间：" + expire);
        // 开始推流
        activity.pusherHolder.startPush(pushUrl);

    }

    @Override
    public void onRoomEnterResp(RoomEnterRespBody body) {
        activity.appendLog("进房间成功");
    }

    // 直播间心跳包响应消息
    @Override
    public void onLiveHeartBeatResp(LiveHeartBeatRespBody body) {
        // Result 1 is only logged; results 2 and 3 both stop heartbeats and ask the server to
        // close the live; any other value is ignored.
        switch (body.result) {
            case 1:
                activity.appendLog("-- 收到直播心跳响应: 成功 --");
                break;
            case 2:
                if (getHeartbeatTimer() != null) {
                    getHeartbeatTimer().cancel();
                }
                // The server's answer to this close request is handled in onLiveCloseResp.
                activity.roomSession.sendLiveClose();
                activity.appendLog("-- 收到直播心跳响应: 并没有在直播 --");

                break;
            case 3:
                if (getHeartbeatTimer() != null) {
                    getHeartbeatTimer().cancel();
                }
                activity.roomSession.sendLiveClose();
                activity.appendLog("-- 收到直播心跳响应: 心跳已经停止了 --");
                break;
        }

    }

    // 直播间关闭请求的响应消息
    @Override
    public void onLiveCloseResp(LiveCloseRespBody body) {
        activity.appendLog("收到停播响应");
        // Only result 1 resets the pushing flag; on failure the flag stays as it was and only the
        // log and button text change.
        switch (body.result) {
            case 1:
                // 成功
                if (getHeartbeatTimer() != null) {
                    getHeartbeatTimer().cancel();
                }
                activity.pushing = false;
                activity.btnPush.setText("开始直播");
                activity.appendLog("停播成功");
                // pusherHolder is used here without a null check, unlike the failure paths in
                // onLiveOpenResp.
                activity.pusherHolder.stopPush();
                ToastUtils.show("停播成功");

                long seconds = body.d;
                // 时长
                String clock = seconds / 3600 + ":";
                // body.d is seconds, shown as H:MM:SS with unpadded hours; e.g. 3725 s gives
                // "1:02:05" and 90000 s gives "25:00:00".
                clock += new DecimalFormat("00").format((seconds % 3600) / 60) + ":";
                clock += new DecimalFormat("00").format(seconds % 60);
                String duration = "开播时长: " + clock;
                // 最高在线
                String online = "最高在线: " + body.mo;
                // 新增关注
                String follow = "新增关注: " + body.na;
                // 获得牛丸
                String money = "获得牛丸: " + body.fc;
                // 金牛角收益
                String tip = "金牛角收益: " + body.tc;
                // Each summary field is shown on its own line in a dialog that only has a close
                // button.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("直播已结束");
                builder.setMessage(duration + "\n" + online + "\n" + follow + "\n" + money + "\n" + tip);
                builder.setPositiveButton("关闭", null);
                builder.show();


                break;
            case 2:
                // 失败：因为没有在直播
                activity.appendLog("停播失败：因为没有在直播");
                // A failed stop leaves the pushing flag and heartbeat timer untouched.
                activity.btnPush.setText("停播失败");
                break;
            default:
                // 失败
                activity.appendLog("停播失败：原因不明");
                activity.btnPush.setText("停播失败");
                break;

        }

    }

    // 服务器发来的警告类型的消息
    @Override
    public void onMessageWarn(MessageWarnBody body) {
        // Code 1 replaces the server text with a fixed prompt, code 99 shows the server text as a
        // toast, and any other code clears it.
        int code = body.code;
        String msg = body.msg;
        switch (code) {
            case 1:
                // 没有登录
                msg = "请登录";
                // The "exit" button finishes the activity; "cancel" has no listener and only
                // dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("当前账号未登录");
                builder.setMessage("请确认是否退出直播页？");
                builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
                break;
            case 99:
                // 正常情况的服务器提示
                ToastUtils.show(msg);
                break;
            default:
                // For unknown warning codes the server's text is discarded, so an empty line is
                // logged.
                msg = "";
                break;
        }
        // Logging happens for every code, after the switch has chosen what msg holds.
        activity.appendLog(msg);
    }

}
