/*
 * Keeps one connection to a room server and turns its incoming packets into typed calls on a
 * MessageListener. connect builds the ImConnection and registers one listener. On open, that
 * listener starts resending the handshake every 3 seconds. A handshake answer (type 127) triggers
 * a room-enter packet, and the room-enter answer (type 125) asks for room info and stops the
 * resends. Every other known packet type is cast to its body class and forwarded. The send methods
 * need connect to have run and the connection to be up; otherwise they drop their packet silently.
 */
package com.nb350.imclient.listener2;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.BanTalkOperationNotifBody;
import com.nb350.imclient.bean.body.BanTalkOperationRespBody;
import com.nb350.imclient.bean.body.BigGiftNotifBody;
import com.nb350.imclient.bean.body.GetLiveStreamRespBody;
import com.nb350.imclient.bean.body.GiftNotifBody;
import com.nb350.imclient.bean.body.GiftReqBody;
import com.nb350.imclient.bean.body.GiftRespBody;
import com.nb350.imclient.bean.body.GroupNotifBody;
import com.nb350.imclient.bean.body.GuessBetRespBody;
import com.nb350.imclient.bean.body.GuessUpdateNotifBody;
import com.nb350.imclient.bean.body.HDNotifBody;
import com.nb350.imclient.bean.body.HDOperNotifBody;
import com.nb350.imclient.bean.body.HDOperRespBody;
import com.nb350.imclient.bean.body.HDRespBody;
import com.nb350.imclient.bean.body.HDTeacherUpdateNotifBody;
import com.nb350.imclient.bean.body.HDUserUpdateNotifBody;
import com.nb350.imclient.bean.body.HandshakeRespBody;
import com.nb350.imclient.bean.body.LiveCloseNotifBody;
import com.nb350.imclient.bean.body.LiveCloseRespBody;
import com.nb350.imclient.bean.body.LiveHeartBeatRespBody;
import com.nb350.imclient.bean.body.LiveOpenNotifBody;
import com.nb350.imclient.bean.body.LiveOpenRespBody;
import com.nb350.imclient.bean.body.MessageWarnBody;
import com.nb350.imclient.bean.body.RecordListNotifBody;
import com.nb350.imclient.bean.body.RoomEnterNotifBody;
import com.nb350.imclient.bean.body.RoomEnterRespBody;
import com.nb350.imclient.bean.body.RoomInfoRespBody;
import com.nb350.imclient.bean.body.RoomLeaveNotifBody;
import com.nb350.imclient.bean.body.RoomManagerOperationNotifBody;
import com.nb350.imclient.bean.body.RoomManagerOperationRespBody;
import com.nb350.imclient.bean.body.UpdateUserInfoRespBody;
import com.nb350.imclient.bean.body.VideoRecordNotifBody;
import com.nb350.imclient.bean.body.WithdrawMsgNotifBody;
import com.nb350.imclient.connection.ConnectionAddress;
import com.nb350.imclient.connection.ImConnection;
import com.nb350.imclient.heartbeat.PacketFactory;
import com.nb350.imclient.listener.ResponseListener;

import java.util.Timer;
import java.util.TimerTask;

public class RoomSession {

    /**
     * Passed to the handshake packet builder, both from the timer and from sendEnterRoom; only
     * sendEnterRoom checks it for null.
     */
    private Activity activity;

    /**
     * Put into every handshake packet this session sends.
     */
    private String userId;

    /**
     * Reset to 1 by connect, sent in each room-enter packet and raised by one on each room-enter
     * answer. The first enter therefore carries 1, and any later enter carries 2.
     */
    private int sessionSeq;

    /**
     * Null until the first onOpen. Stopping cancels the Timer but leaves it in this field.
     */
    private Timer handshakeTimer;

    /**
     * Null before connect and after destroy; close disconnects it but keeps the reference, so
     * getClient may still return it.
     */
    private ImConnection client;

    /**
     * The client's listener. destroy takes it off, so a message the client queued for the main
     * thread before that no longer reaches a destroyed screen.
     */
    private ResponseListener responseListener;


    public RoomSession(Activity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    /**
     * The null check covers a session that was never opened; calling cancel again on a cancelled
     * java.util.Timer has no effect.
     */
    private void stopHandshakeTimer() {
        if (handshakeTimer != null) {
            handshakeTimer.cancel();
        }
    }

    /**
     * Resends the handshake packet; it stops only when stopHandshakeTimer runs.
     */
    private void startHandshakeTimer(final ImConnection client, final String token) {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                client.sendPacket(PacketFactory.buildHandshakePacket(token, userId, activity));
            }
        };
        // A new Timer thread is made on each call, and the handshake is sent from that thread
        // rather than the main thread.
        handshakeTimer = new Timer();
        // A delay of 0 sends the first handshake at once, then again every 3000 ms until
        // stopHandshakeTimer cancels it.
        handshakeTimer.schedule(timerTask, 0, 3000);
    }

    /**
     * Only forwards to the client's connect2, and does nothing before connect or after destroy.
     */
    public void pause() {
        if (client != null) {
            client.connect2();
        }
    }

    /**
     * Removing the listener before disconnecting keeps the disconnect from calling back into
     * onClose and the MessageListener. Nulling the client makes isConnected false, so later sends
     * are skipped. The timer is stopped even when there is no client.
     */
    public void destroy() {
        if (client != null) {
            client.removeConnectListener(responseListener);
            client.disconnect();
            client = null;
        }
        stopHandshakeTimer();
    }

    /**
     * Also what onClose runs. Unlike destroy, it keeps both the client and its listener.
     */
    public void close() {
        if (client != null) {
            client.disconnect();
        }
        stopHandshakeTimer();
    }

    /**
     * Null before connect and after destroy.
     */
    public ImConnection getClient() {
        return client;
    }

    /**
     * Must run before any send method. Each call makes a fresh ImConnection and a fresh listener.
     */
    public void connect(final String host, final int port, final String token, final String groupId,
                        final MessageListener listener) {
        // The sequence restarts at 1 for each new connection.
        sessionSeq = 1;

        client = new ImConnection();
        client.setConfig(new ConnectionAddress(host, port));
        // The assignment inside the argument saves the listener so destroy can remove this exact
        // instance.
        client.addConnectListener(responseListener = new ResponseListener() {
            @Override
            public void onOpen(ImConnection client) {
                // The handshake timer starts before the listener hears of the connection, so the
                // first handshake is already being sent.
                startHandshakeTimer(client, token);
                listener.onConnected(client);
            }

            @Override
            public void onClose(ImConnection client) {
                // Stopping the timer here keeps the handshake from being resent on a closed
                // connection; the listener is told afterwards.
                close();
                listener.onDisconnected(client);
            }

            @Override
            public void onMessage(ImConnection client, @NonNull NbybPacket packet, Object response) {
                // Each packet type maps to one body class and one listener method. A null response
                // reaches the listener as null, a body of another class fails the cast, and
                // unknown types fall to the default branch and are ignored.
                switch (packet.getType()) {
                    case 1:
                        listener.onMessageWarn(response != null ? (MessageWarnBody) response : null);
                        break;

                    case 127:
                        // handshake answered: enter the room
                        client.sendPacket(PacketFactory.buildRoomEnterPacket(groupId, sessionSeq));
                        // The room-enter packet goes out before the listener is told. Because the
                        // handshake keeps being resent until type 125 arrives, several 127 answers
                        // can each send a room-enter packet with the current sequence.
                        listener.onHandshakeResp(response != null ? (HandshakeRespBody) response : null);
                        break;
                    case 125:
                        // room entered: ask for the room info and stop resending the handshake
                        sessionSeq = sessionSeq + 1;
                        client.sendPacket(PacketFactory.buildRoomInfoPacket(groupId));
                        // The timer is stopped only here, on the room-enter answer, not on the
                        // handshake answer.
                        stopHandshakeTimer();
                        listener.onRoomEnterResp(response != null ? (RoomEnterRespBody) response : null);
                        break;

                    case 124:
                        listener.onRoomEnterNotif(response != null ? (RoomEnterNotifBody) response : null);
                        break;
                    case 114:
                        listener.onRoomInfoResp(response != null ? (RoomInfoRespBody) response : null);
                        break;
                    case 123:
                        listener.onRoomLeaveNotif(response != null ? (RoomLeaveNotifBody) response : null);
                        break;

                    case 120:
                        listener.onGiftResp(response != null ? (GiftRespBody) response : null);
                        break;
                    case 119:
                        listener.onGiftNotif(response != null ? (GiftNotifBody) response : null);
                        break;
                    case 121:
                        listener.onGroupNotif(response != null ? (GroupNotifBody) response : null);
                        break;

                    case 118:
                        listener.onLiveOpenResp(response !=null?(LiveOpenRespBody) response:null);
                        break;
                    case 117:
                        listener.onLiveOpenNotif(response != null ? (LiveOpenNotifBody) response : null);
                        break;
                    case 116:
                        listener.onLiveCloseResp(response !=null?(LiveCloseRespBody) response:null);
                        break;
                    case 115:
                        listener.onLiveCloseNotif(response != null ? (LiveCloseNotifBody) response : null);
                        break;
                    case 112:
                        listener.onLiveHeartBeatResp(response != null ? (LiveHeartBeatRespBody) response : null);
                        break;
                    case 113:
                        listener.onGetLiveStreamResp(response != null ? (GetLiveStreamRespBody) response : null);
                        break;

                    case 111:
                        listener.onBanTalkOperationResp(response !=null?(BanTalkOperationRespBody) response:null);
                        break;
                    case 109:
                        listener.onRoomManagerOperationResp(response !=null?(RoomManagerOperationRespBody) response:null);
                        break;
                    case 110:
                        listener.onBanTalkOperationNotif(response != null ? (BanTalkOperationNotifBody) response : null);
                        break;
                    case 108:
                        listener.onRoomManagerOperationNotif(response != null ? (RoomManagerOperationNotifBody) response : null);
                        break;

                    case 107:
                        listener.onHdResp(response != null ? (HDRespBody) response : null);
                        break;
                    case 106:
                        listener.onHdNotif(response != null ? (HDNotifBody) response : null);
                        break;
                    case 105:
                        listener.onHdOperResp(response != null ? (HDOperRespBody) response : null);
                        break;
                    case 104:
                        listener.onHdOperNotif(response != null ? (HDOperNotifBody) response : null);
                        break;
                    case 103:
                        listener.onHdUserUpdateNotif(response != null ? (HDUserUpdateNotifBody) response : null);
                        break;
                    case 102:
                        listener.onHdTeacherUpdateNotif(response != null ? (HDTeacherUpdateNotifBody) response : null);
                        break;

                    case 95:
                        listener.onVideoRecordNotif(response != null ? (VideoRecordNotifBody) response : null);
                        break;
                    case 92:
                        listener.onRecordListNotif(response != null ? (RecordListNotifBody) response : null);
                        break;
                    case 97:
                        listener.onGuessUpdateNotif(response != null ? (GuessUpdateNotifBody) response : null);
                        break;
                    case 98:
                        listener.onGuessBetResp(response != null ? (GuessBetRespBody) response : null);
                        break;
                    case 94:
                        listener.onBigGiftNotif(response != null ? (BigGiftNotifBody) response : null);
                        break;
                    case 90:
                        listener.onWithdrawMsgNotif(response != null ? (WithdrawMsgNotifBody) response : null);
                        break;

                    case 4:
                        listener.onUpdateUserInfoResp(response != null ? (UpdateUserInfoRespBody) response : null);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Both conditions are needed: after destroy the client is null, and after close the client
     * exists but reports itself disconnected. Every send method gates on this.
     */
    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    public void sendBanTalk(String user, String groupId, String operator, String time) {
        if (isConnected()) {
            // Operation code "1" here versus "2" in sendCancelBanTalk selects the variant in the same
            // packet builder.
            client.sendPacket(PacketFactory.buildBanTalkOperationPacket(user, groupId, operator, "1", time));
        }
    }

    public void sendCancelBanTalk(String user, String groupId, String operator) {
        if (isConnected()) {
            // The last argument, the time, is empty.
            client.sendPacket(PacketFactory.buildBanTalkOperationPacket(user, groupId, operator, "2", ""));
        }
    }

    /**
     * Uses the same operation codes as the ban-talk methods, "2" to switch off and "1" to switch
     * on. Here the code is the middle argument and the group comes last.
     */
    public void sendModerationOff(String user, String groupId) {
        if (isConnected()) {
            client.sendPacket(PacketFactory.buildRoomManagerOperationPacket(user, "2", groupId));
        }
    }

    public void sendModerationOn(String user, String groupId) {
        if (isConnected()) {
            client.sendPacket(PacketFactory.buildRoomManagerOperationPacket(user, "1", groupId));
        }
    }

    /**
     * The caller builds the whole gift body; nothing is checked here.
     */
    public void sendGift(GiftReqBody body) {
        if (isConnected()) {
            client.sendPacket(PacketFactory.buildGiftPacket(body));
        }
    }

    public void sendNotice(String content, String groupId) {
        // A null or empty content is rejected before the connection is even checked.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (isConnected()) {
            // The middle argument of the group packet builder is always null here.
            client.sendPacket(PacketFactory.buildGroupPacket(content, null, groupId));
        }
    }

    /**
     * Uses a different builder from sendLiveHeartBeat.
     */
    public void sendHeartbeat() {
        if (isConnected()) {
            client.sendPacket(PacketFactory.buildHeartbeatPacket());
        }
    }

    /**
     * The five strings go to the builder in the order given, unchecked.
     */
    public void sendGuessBet(String tid, String opId, String gTid, String uid, String coin) {
        if (isConnected()) {
            client.sendPacket(PacketFactory.buildGuessBetPacket(tid, opId, gTid, uid, coin));
        }
    }

    public void sendEnterRoom(String roomId) {
        // The handshake builder needs the activity, so a null one skips sending; the roomId fills
        // the slot startHandshakeTimer gives the token.
        if (isConnected() && activity != null) {
            client.sendPacket(PacketFactory.buildHandshakePacket(roomId, userId, activity));
        }
    }

    public void sendLiveClose() {
        if (isConnected()) {
            client.sendPacket(PacketFactory.buildLiveClosePacket());
        }
    }

    public void sendGetLiveStream() {
        if (isConnected()) {
            client.sendPacket(PacketFactory.buildGetLiveStreamPacket());
        }
    }

    public void sendLiveHeartBeat() {
        if (isConnected()) {
            client.sendPacket(PacketFactory.buildLiveHeartBeatPacket());
        }
    }

    public void sendLiveOpen() {
        if (isConnected()) {
            client.sendPacket(PacketFactory.buildLiveOpenPacket());
        }
    }

    /**
     * Builds the same packet as sendLiveClose.
     */
    public void sendLeaveRoom() {
        if (isConnected()) {
            client.sendPacket(PacketFactory.buildLiveClosePacket());
        }
    }

    /**
     * The token goes straight to the update packet builder.
     */
    public void sendUpdateUserInfo(String token) {
        if (isConnected()) {
            client.sendPacket(PacketFactory.buildUpdateUserInfoPacket(token));
        }
    }
}
