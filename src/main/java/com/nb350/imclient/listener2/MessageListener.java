/*
 * Callback contract for IM events. It has one method per incoming body type, each receiving that
 * body object. It also has two connection callbacks that receive the ImConnection itself. The
 * nested MessageListenerAdapter implements every method with an empty body. A listener can extend
 * it and override only the events it needs, and any event whose method is not overridden is
 * dropped silently.
 */
package com.nb350.imclient.listener2;

import com.nb350.imclient.connection.ImConnection;
import com.nb350.imclient.bean.body.BanTalkOperationNotifBody;
import com.nb350.imclient.bean.body.BanTalkOperationRespBody;
import com.nb350.imclient.bean.body.BigGiftNotifBody;
import com.nb350.imclient.bean.body.GetLiveStreamRespBody;
import com.nb350.imclient.bean.body.GiftNotifBody;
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

public interface MessageListener {

    /**
     * Adding a method here breaks every class that implements this interface directly. The adapter
     * below must gain a matching empty override so that its subclasses still compile.
     */
    void onBigGiftNotif(BigGiftNotifBody body);

    void onGuessUpdateNotif(GuessUpdateNotifBody body);

    void onBanTalkOperationNotif(BanTalkOperationNotifBody body);

    /**
     * Each Notif and Resp pair, such as this one and onBanTalkOperationNotif, has separate body
     * classes and separate methods, so handling one does not handle the other.
     */
    void onBanTalkOperationResp(BanTalkOperationRespBody body);

    void onHdNotif(HDNotifBody body);

    void onHdOperNotif(HDOperNotifBody body);

    void onHdOperResp(HDOperRespBody body);

    void onHdResp(HDRespBody body);

    void onHdTeacherUpdateNotif(HDTeacherUpdateNotifBody body);

    void onHdUserUpdateNotif(HDUserUpdateNotifBody body);

    void onGetLiveStreamResp(GetLiveStreamRespBody body);

    void onGiftNotif(GiftNotifBody body);

    void onGiftResp(GiftRespBody body);

    void onGroupNotif(GroupNotifBody body);

    void onGuessBetResp(GuessBetRespBody body);

    void onLiveCloseNotif(LiveCloseNotifBody body);

    void onLiveCloseResp(LiveCloseRespBody body);

    void onLiveHeartBeatResp(LiveHeartBeatRespBody body);

    void onLiveOpenNotif(LiveOpenNotifBody body);

    void onLiveOpenResp(LiveOpenRespBody body);

    void onRecordListNotif(RecordListNotifBody body);

    void onRoomEnterNotif(RoomEnterNotifBody body);

    /**
     * Several Resp callbacks share a name stem with a PacketFactory builder, such as RoomEnter,
     * RoomInfo, GuessBet, Gift, LiveOpen and Handshake.
     */
    void onRoomEnterResp(RoomEnterRespBody body);

    void onRoomInfoResp(RoomInfoRespBody body);

    void onRoomLeaveNotif(RoomLeaveNotifBody body);

    void onRoomManagerOperationNotif(RoomManagerOperationNotifBody body);

    void onRoomManagerOperationResp(RoomManagerOperationRespBody body);

    void onUpdateUserInfoResp(UpdateUserInfoRespBody body);

    void onVideoRecordNotif(VideoRecordNotifBody body);

    void onWithdrawMsgNotif(WithdrawMsgNotifBody body);

    void onMessageWarn(MessageWarnBody body);

    void onHandshakeResp(HandshakeRespBody body);

    /**
     * This method and onDisconnected receive the connection object instead of a body. They are the
     * only callbacks here not tied to a message type.
     */
    void onConnected(ImConnection connection);

    void onDisconnected(ImConnection connection);

    class MessageListenerAdapter implements MessageListener {

        @Override
        public void onBigGiftNotif(BigGiftNotifBody body) {

        }

        @Override
        public void onGuessUpdateNotif(GuessUpdateNotifBody body) {

        }

        @Override
        public void onBanTalkOperationNotif(BanTalkOperationNotifBody body) {

        }

        @Override
        public void onBanTalkOperationResp(BanTalkOperationRespBody body) {

        }

        @Override
        public void onHdNotif(HDNotifBody body) {

        }

        @Override
        public void onHdOperNotif(HDOperNotifBody body) {

        }

        @Override
        public void onHdOperResp(HDOperRespBody body) {

        }

        @Override
        public void onHdResp(HDRespBody body) {

        }

        @Override
        public void onHdTeacherUpdateNotif(HDTeacherUpdateNotifBody body) {

        }

        @Override
        public void onHdUserUpdateNotif(HDUserUpdateNotifBody body) {

        }

        @Override
        public void onGetLiveStreamResp(GetLiveStreamRespBody body) {

        }

        @Override
        public void onGiftNotif(GiftNotifBody body) {

        }

        @Override
        public void onGiftResp(GiftRespBody body) {

        }

        @Override
        public void onGroupNotif(GroupNotifBody body) {

        }

        @Override
        public void onGuessBetResp(GuessBetRespBody body) {

        }

        @Override
        public void onLiveCloseNotif(LiveCloseNotifBody body) {

        }

        @Override
        public void onLiveCloseResp(LiveCloseRespBody body) {

        }

        @Override
        public void onLiveHeartBeatResp(LiveHeartBeatRespBody body) {

        }

        @Override
        public void onLiveOpenNotif(LiveOpenNotifBody body) {

        }

        @Override
        public void onLiveOpenResp(LiveOpenRespBody body) {

        }

        @Override
        public void onRecordListNotif(RecordListNotifBody body) {

        }

        @Override
        public void onRoomEnterNotif(RoomEnterNotifBody body) {

        }

        @Override
        public void onRoomEnterResp(RoomEnterRespBody body) {

        }

        @Override
        public void onRoomInfoResp(RoomInfoRespBody body) {

        }

        @Override
        public void onRoomLeaveNotif(RoomLeaveNotifBody body) {

        }

        @Override
        public void onRoomManagerOperationNotif(RoomManagerOperationNotifBody body) {

        }

        @Override
        public void onRoomManagerOperationResp(RoomManagerOperationRespBody body) {

        }

        @Override
        public void onUpdateUserInfoResp(UpdateUserInfoRespBody body) {

        }

        @Override
        public void onVideoRecordNotif(VideoRecordNotifBody body) {

        }

        @Override
        public void onWithdrawMsgNotif(WithdrawMsgNotifBody body) {

        }

        @Override
        public void onMessageWarn(MessageWarnBody body) {

        }

        @Override
        public void onHandshakeResp(HandshakeRespBody body) {

        }

        /**
         * Left empty like the message callbacks, so adapter subclasses must override this and
         * onDisconnected explicitly to learn of connection changes.
         */
        @Override
        public void onConnected(ImConnection connection) {

        }

        @Override
        public void onDisconnected(ImConnection connection) {

        }
    }
}
