/*
 * Supplies AbstractPacketCodec with a table, built once in the constructor, that maps each type
 * byte to the body class decode parses its JSON into. ImClient.onSent casts bodies to these same
 * classes.
 */
package im.client.codec;

import android.util.SparseArray;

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
import com.nortanex.nb350.imsdk.packet.body.ImEnterGroupResp;
import com.nortanex.nb350.imsdk.packet.body.ImGroupNtf;
import com.nortanex.nb350.imsdk.packet.body.ImP2PNtf;
import com.nortanex.nb350.imsdk.packet.body.LiveCloseNotif;
import com.nortanex.nb350.imsdk.packet.body.LiveCloseResp;
import com.nortanex.nb350.imsdk.packet.body.LiveHeartBeatResp;
import com.nortanex.nb350.imsdk.packet.body.LiveOpenNotif;
import com.nortanex.nb350.imsdk.packet.body.LiveOpenResp;
import com.nortanex.nb350.imsdk.packet.body.MessageWarn;
import com.nortanex.nb350.imsdk.packet.body.P2PNotif;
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

class ImPacketCodec extends AbstractPacketCodec {
    /**
     * Keyed by the type byte widened to int. The table is filled only in the constructor and is
     * not changed afterwards.
     */
    private SparseArray<Class> typeClasses = new SparseArray<Class>();

    /**
     * Every key below is distinct, so no put overwrites an earlier one. Adding a type that already
     * has an entry would replace its class.
     */
    ImPacketCodec() {
        // For example, a frame whose type byte is 0x7F has its JSON parsed as HandshakeResp, which
        // ImClient treats as the handshake reply.
        typeClasses.put(127, HandshakeResp.class);
        typeClasses.put(125, RoomEnterResp.class);
        typeClasses.put(122, P2PNotif.class);
        typeClasses.put(124, RoomEnterNotif.class);
        typeClasses.put(123, RoomLeaveNotif.class);
        typeClasses.put(121, GroupNotif.class);
        typeClasses.put(120, GiftResp.class);
        typeClasses.put(119, GiftNotif.class);
        typeClasses.put(118, LiveOpenResp.class);
        typeClasses.put(117, LiveOpenNotif.class);
        typeClasses.put(116, LiveCloseResp.class);
        typeClasses.put(115, LiveCloseNotif.class);
        typeClasses.put(113, GetLiveStreamResp.class);
        typeClasses.put(114, RoomInfoResp.class);

        typeClasses.put(92, RecordListNotif.class);
        typeClasses.put(111, BanTalkOperationResp.class);
        typeClasses.put(110, BanTalkOperationNotif.class);
        typeClasses.put(109, RoomManagerOperationResp.class);
        typeClasses.put(108, RoomManagerOperationNotif.class);

        typeClasses.put(107, HDResp.class);
        typeClasses.put(106, HDNotif.class);
        typeClasses.put(105, HDOperResp.class);
        typeClasses.put(104, HDOperNotif.class);
        typeClasses.put(103, HDUserUpdateNotif.class);
        typeClasses.put(102, HDTeacherUpdateNotif.class);

        typeClasses.put(90, WithdrawMsgNotif.class);

        // Apart from 1, 4, 43, 45 and 46, every key lies between 90 and 127, so all keys fit in a
        // positive byte.
        typeClasses.put(1, MessageWarn.class);
        typeClasses.put(4, UpdateUserInfoResp.class);
        typeClasses.put(112, LiveHeartBeatResp.class);
        typeClasses.put(98, GuessBetResp.class);
        typeClasses.put(97, GuessUpdateNotif.class);
        typeClasses.put(95, VideoRecordNotif.class);
        typeClasses.put(94, BigGiftNotif.class);

        typeClasses.put(45, ImP2PNtf.class);
        typeClasses.put(46, ImGroupNtf.class);
        typeClasses.put(43, ImEnterGroupResp.class);
    }

    @Override
    Class classForType(byte type) {
        // The byte is widened to int, so a negative type byte becomes a negative key that no entry
        // uses. Any unmapped type returns null, SparseArray's result for a missing key, and decode
        // passes that straight to JsonUtil.fromJson.
        return typeClasses.get(type);
    }
}
