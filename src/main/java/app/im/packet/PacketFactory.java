/*
 * Wraps request bodies into Packet objects, each factory method fixing its own command byte; no
 * two methods use the same byte. Every method delegates to packRequest, which makes a fresh
 * Packet, sets the command and then the body. Requests that carry no body pass null. Callers pair
 * a RequestBuilder method with the matching pack method, as IMClient does for user-info updates
 * with buildUpdateUserInfo and packUpdateUserInfo.
 */
package app.im.packet;

import com.nortanex.nb350.imsdk.packet.Packet;
import com.nortanex.nb350.imsdk.packet.body.BanTalkOperationReq;
import com.nortanex.nb350.imsdk.packet.body.EnterRoomReq;
import com.nortanex.nb350.imsdk.packet.body.GiftReq;
import com.nortanex.nb350.imsdk.packet.body.GroupReq;
import com.nortanex.nb350.imsdk.packet.body.GuessBetReq;
import com.nortanex.nb350.imsdk.packet.body.HandshakeReq;
import com.nortanex.nb350.imsdk.packet.body.ImEnterGroupReq;
import com.nortanex.nb350.imsdk.packet.body.ImGroupReq;
import com.nortanex.nb350.imsdk.packet.body.ImP2PReq;
import com.nortanex.nb350.imsdk.packet.body.RoomInfoReq;
import com.nortanex.nb350.imsdk.packet.body.RoomManagerOperationReq;
import com.nortanex.nb350.imsdk.packet.body.UpdateUserInfoReq;

/**
 * Packet Factory.
 */
public class PacketFactory {
    public static Packet packBanTalkOperation(BanTalkOperationReq body) {
        // The cast keeps the bit pattern but the stored value is negative, since Java bytes are
        // signed: (byte) 0x91 is -111.
        return packRequest(body, (byte) 0x91);
    }

    public static Packet packEnterRoom(EnterRoomReq body) {
        return packRequest(body, (byte) 0x83);
    }

    /**
     * Get live stream, heartbeat, live close, live heartbeat and live open carry no body; only the
     * command byte is set.
     */
    public static Packet packGetLiveStream() {
        return packRequest(null, (byte) 0x8f);
    }

    public static Packet packGift(GiftReq body) {
        return packRequest(body, (byte) 0x88);
    }

    public static Packet packGroup(GroupReq body) {
        return packRequest(body, (byte) 0x87);
    }

    public static Packet packGuessBet(GuessBetReq body) {
        return packRequest(body, (byte) 0x9e);
    }

    public static Packet packHandshake(HandshakeReq body) {
        return packRequest(body, (byte) 0x81);
    }

    public static Packet packHeartbeat() {
        return packRequest(null, (byte) 0x80);
    }


    public static Packet packImEnterGroup(ImEnterGroupReq body) {
        return packRequest(body, (byte) 0xd5);
    }

    public static Packet packImGroup(ImGroupReq body) {
        return packRequest(body, (byte) 0xd2);
    }


    public static Packet packImP2P(ImP2PReq body) {
        return packRequest(body, (byte) 0xd3);
    }

    public static Packet packLiveClose() {
        return packRequest(null, (byte) 0x8c);
    }

    public static Packet packLiveHeartBeat() {
        return packRequest(null, (byte) 0x90);
    }

    public static Packet packLiveOpen() {
        return packRequest(null, (byte) 0x8a);
    }

    /**
     * Public, so a caller can pack a command that has no dedicated method. Nothing ties the
     * command to the body type, so a mismatched pair is packed exactly as given. A new Packet is
     * created on each call and never reused. Example: packGift(body) calls packRequest(body,
     * (byte) 0x88) and returns a new Packet whose command is 0x88 and whose body is that same
     * object.
     */
    public static Packet packRequest(Object o, byte command) {
        Packet packet = new com.nortanex.nb350.imsdk.packet.Packet();
        packet.setCommand(command);
        packet.setBody(o);
        return packet;
    }

    public static Packet packRoomInfo(RoomInfoReq body) {
        return packRequest(body, (byte) 0x8e);
    }

    public static Packet packRoomManagerOperation(RoomManagerOperationReq body) {
        return packRequest(body, (byte) 0x93);
    }

    public static Packet packUpdateUserInfo(UpdateUserInfoReq body) {
        // (byte) 0xfc is stored as -4; any code that compares command values must use the same
        // cast rather than the int 252.
        return packRequest(body, (byte) 0xfc);
    }
}
