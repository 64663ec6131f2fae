/*
 * Declares one callback per incoming message body type, each receiving only the decoded body
 * object and not the packet that carried it. The body types split into responses, whose names end
 * in Resp, and notifications, whose names end in Notif, plus one warning type. They cover talk
 * bans, gifts, guessing bets, live open and close, rooms, room managers, user info, recordings and
 * withdrawn messages. An implementer must supply every method; ImMessageListenerAdapter provides
 * empty ones to extend instead.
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

public interface ImMessageListener {
    void onBanTalkOperationNotif(BanTalkOperationNotif body);

    void onBanTalkOperationResp(BanTalkOperationResp body);

    void onBigGiftNotif(BigGiftNotif body);

    /**
     * GetLiveStreamResp matches by name PacketFactory.packGetLiveStream, whose request is packed
     * with a null body, so this response is the only side of that exchange with a typed body.
     */
    void onGetLiveStreamResp(GetLiveStreamResp body);

    void onGiftNotif(GiftNotif body);

    void onGiftResp(GiftResp body);

    void onGroupNotif(GroupNotif body);

    void onGuessBetResp(GuessBetResp body);

    void onGuessUpdateNotif(GuessUpdateNotif body);

    /**
     * Shares its body type with HandshakeListener.onHandshakeResult, which also receives the
     * enclosing Packet; this callback gets the HandshakeResp alone.
     */
    void onHandshake(HandshakeResp body);

    void onHDNotif(HDNotif body);

    void onHDOperNotif(HDOperNotif body);

    void onHDOperResp(HDOperResp body);

    void onHDResp(HDResp body);

    void onHDTeacherUpdateNotif(HDTeacherUpdateNotif body);

    void onHDUserUpdateNotif(HDUserUpdateNotif body);

    void onLiveCloseNotif(LiveCloseNotif body);

    void onLiveCloseResp(LiveCloseResp body);

    /**
     * LiveHeartBeatResp matches by name PacketFactory.packLiveHeartBeat, which sends its request
     * with no body.
     */
    void onLiveHeartBeatResp(LiveHeartBeatResp body);

    void onLiveOpenNotif(LiveOpenNotif body);

    void onLiveOpenResp(LiveOpenResp body);

    /**
     * MessageWarn is the only body type here whose name ends in neither Resp nor Notif.
     */
    void onMessageWarn(MessageWarn body);

    void onRecordListNotif(RecordListNotif body);

    void onRoomEnterNotif(RoomEnterNotif body);

    void onRoomEnterResp(RoomEnterResp body);

    void onRoomInfoResp(RoomInfoResp body);

    void onRoomLeaveNotif(RoomLeaveNotif body);

    void onRoomManagerOperationNotif(RoomManagerOperationNotif body);

    void onRoomManagerOperationResp(RoomManagerOperationResp body);

    /**
     * UpdateUserInfoResp matches by name UpdateUserInfoReq, the body that IMClient.sendUserInfo
     * packs with PacketFactory.packUpdateUserInfo and sends.
     */
    void onUpdateUserInfoResp(UpdateUserInfoResp body);

    void onVideoRecordNotif(VideoRecordNotif body);

    void onWithdrawMsgNotif(WithdrawMsgNotif body);
}
