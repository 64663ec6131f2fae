/*
 * Implements every ImMessageListener callback with an empty body, so a subclass overrides only the
 * message types it handles and every other body is dropped. Because the base methods do nothing,
 * an override has no need to call super, and a null body reaching an unoverridden method has no
 * effect. The pattern matches HandshakeListenerAdapter and ConnectionListenerAdapter, which do the
 * same for their listener interfaces.
 */
package app.im.listener;

import com.nortanex.nb350.imsdk.packet.body.BanTalkOperationNotif;
import com.nortanex.nb350.imsdk.packet.body.BanTalkOperationResp;
import com.nortanex.nb350.imsdk.packet.body.BigGiftNotif;
import com.nortanex.nb350.imsdk.packet.body.GetLiveStreamResp;
import com.nortanex.nb350.imsdk.packet.body.GiftNotif;
import com.nortanex.nb350.imsdk.packet.body.GiftResp;
import com.nortanex.nb350.imsdk.packet.body.GroupNotif;
import com.nortanex.nb350.imsdk.packet.body.GuessBetResp;
import com.nortanex.nb350.imsdk.packet.body.GuessUpdateNotif;
import com.nortanex.nb350.imsdk.packet.body.HDNotif;
import com.nortanex.nb350.imsdk.packet.body.HDOperNotif;
import com.nortanex.nb350.imsdk.packet.body.HDOperResp;
import com.nortanex.nb350.imsdk.packet.body.HDResp;
import com.nortanex.nb350.imsdk.packet.body.HDTeacherUpdateNotif;
import com.nortanex.nb350.imsdk.packet.body.HDUserUpdateNotif;
import com.nortanex.nb350.imsdk.packet.body.HandshakeResp;
import com.nortanex.nb350.imsdk.packet.body.LiveCloseNotif;
import com.nortanex.nb350.imsdk.packet.body.LiveCloseResp;
import com.nortanex.nb350.imsdk.packet.body.LiveHeartBeatResp;
import com.nortanex.nb350.imsdk.packet.body.LiveOpenNotif;
import com.nortanex.nb350.imsdk.packet.body.LiveOpenResp;
import com.nortanex.nb350.imsdk.packet.body.MessageWarn;
import com.nortanex.nb350.imsdk.packet.body.RecordListNotif;
import com.nortanex.nb350.imsdk.packet.body.RoomEnterNotif;
import com.nortanex.nb350.imsdk.packet.body.RoomEnterResp;
import com.nortanex.nb350.imsdk.packet.body.RoomInfoResp;
import com.nortanex.nb350.imsdk.packet.body.RoomLeaveNotif;
import com.nortanex.nb350.imsdk.packet.body.RoomManagerOperationNotif;
import com.nortanex.nb350.imsdk.packet.body.RoomManagerOperationResp;
import com.nortanex.nb350.imsdk.packet.body.UpdateUserInfoResp;
import com.nortanex.nb350.imsdk.packet.body.VideoRecordNotif;
import com.nortanex.nb350.imsdk.packet.body.WithdrawMsgNotif;

/**
 * Concrete rather than abstract, so it can also be created directly as a listener that discards
 * every incoming message.
 */
public class ImMessageListenerAdapter implements ImMessageListener {
    /**
     * Each method from here down ignores its body, null included; the body is not read, stored or
     * passed on.
     */
    @Override
    public void onBanTalkOperationNotif(BanTalkOperationNotif body) {

    }

    @Override
    public void onBanTalkOperationResp(BanTalkOperationResp body) {

    }

    @Override
    public void onBigGiftNotif(BigGiftNotif body) {

    }

    @Override
    public void onGetLiveStreamResp(GetLiveStreamResp body) {

    }

    @Override
    public void onGiftNotif(GiftNotif body) {

    }

    @Override
    public void onGiftResp(GiftResp body) {

    }

    @Override
    public void onGroupNotif(GroupNotif body) {

    }

    @Override
    public void onGuessBetResp(GuessBetResp body) {

    }

    @Override
    public void onGuessUpdateNotif(GuessUpdateNotif body) {

    }

    /**
     * Left empty like the rest, so a subclass interested only in the handshake response overrides
     * just this method; HandshakeListener gets the same HandshakeResp type together with its
     * packet.
     */
    @Override
    public void onHandshake(HandshakeResp body) {

    }

    @Override
    public void onHDNotif(HDNotif body) {

    }

    @Override
    public void onHDOperNotif(HDOperNotif body) {

    }

    @Override
    public void onHDOperResp(HDOperResp body) {

    }

    @Override
    public void onHDResp(HDResp body) {

    }

    @Override
    public void onHDTeacherUpdateNotif(HDTeacherUpdateNotif body) {

    }

    @Override
    public void onHDUserUpdateNotif(HDUserUpdateNotif body) {

    }

    @Override
    public void onLiveCloseNotif(LiveCloseNotif body) {

    }

    @Override
    public void onLiveCloseResp(LiveCloseResp body) {

    }

    @Override
    public void onLiveHeartBeatResp(LiveHeartBeatResp body) {

    }

    @Override
    public void onLiveOpenNotif(LiveOpenNotif body) {

    }

    @Override
    public void onLiveOpenResp(LiveOpenResp body) {

    }

    /**
     * A warning arriving here is discarded silently; a subclass that must show or log warnings has
     * to override this method.
     */
    @Override
    public void onMessageWarn(MessageWarn body) {

    }

    @Override
    public void onRecordListNotif(RecordListNotif body) {

    }

    @Override
    public void onRoomEnterNotif(RoomEnterNotif body) {

    }

    @Override
    public void onRoomEnterResp(RoomEnterResp body) {

    }

    @Override
    public void onRoomInfoResp(RoomInfoResp body) {

    }

    @Override
    public void onRoomLeaveNotif(RoomLeaveNotif body) {

    }

    /**
     * The notification and response for room manager operations are separate callbacks, so
     * overriding one leaves the other empty.
     */
    @Override
    public void onRoomManagerOperationNotif(RoomManagerOperationNotif body) {

    }

    @Override
    public void onRoomManagerOperationResp(RoomManagerOperationResp body) {

    }

    @Override
    public void onUpdateUserInfoResp(UpdateUserInfoResp body) {

    }

    @Override
    public void onVideoRecordNotif(VideoRecordNotif body) {

    }

    /**
     * Withdrawn-message notifications are also dropped by default; a subclass that displays
     * messages needs to override this to remove them.
     */
    @Override
    public void onWithdrawMsgNotif(WithdrawMsgNotif body) {

    }
}
