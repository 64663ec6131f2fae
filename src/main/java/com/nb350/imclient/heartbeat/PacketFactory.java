/*
 * Builds NbybPacket request objects, each with a different type byte and with the gzip flag set to
 * 0. Builders that carry data fill a request body bean, serialise it to UTF-8 JSON through
 * Codec.encodeJson and store the byte count as the body length. They attach the bytes only when
 * that count is nonzero. The other builders produce a header with length 0 and no body. The
 * handshake builder also gathers device details from DeviceInfo and signs them with Md5Utils.
 * Nothing is sent here: each method only returns the packet.
 */
package com.nb350.imclient.heartbeat;

import android.app.Activity;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.BanTalkOperationReqBody;
import com.nb350.imclient.bean.body.GiftReqBody;
import com.nb350.imclient.bean.body.GroupReqBody;
import com.nb350.imclient.bean.body.GuessBetReqBody;
import com.nb350.imclient.bean.body.HandshakeReqBody;
import com.nb350.imclient.bean.body.RoomEnterReqBody;
import com.nb350.imclient.bean.body.RoomInfoReqBody;
import com.nb350.imclient.bean.body.RoomManagerOperationReqBody;
import com.nb350.imclient.bean.body.UpdateUserInfoReqBody;

/**
 * 构建各类请求数据包
 */
public class PacketFactory {

    public static NbybPacket buildLiveOpenPacket() {
        NbybPacket packet = new NbybPacket();

        // No body is set, so a length of 0 keeps the header consistent with the empty payload.
        packet.setBodylength((short) 0);
        packet.setType((byte) -118);
        packet.setGzip((byte) 0);

        return packet;
    }

    public static NbybPacket buildRoomInfoPacket(String uid) {
        RoomInfoReqBody body = new RoomInfoReqBody();
        body.setUid(uid);

        // If the result is null, the length becomes 0 and no body is attached below.
        byte[] bytes = Codec.encodeJson(body, "utf-8");

        NbybPacket packet = new NbybPacket();
        // The length is cast to short, so it equals the byte count only for bodies up to 32767
        // bytes. A larger body would wrap to a negative length.
        short bodyLength = bytes != null ? (short) bytes.length : (short) 0;
        packet.setBodylength(bodyLength);
        packet.setType((byte) -114);
        packet.setGzip((byte) 0);

        // Setting the body only when the length is nonzero leaves it unset after an empty or
        // failed encoding, which matches the 0 written as the length.
        if (bodyLength != 0) {
            packet.setBody(bytes);
        }

        return packet;
    }

    /**
     * Header-only like buildLiveOpenPacket. The body-less builders differ only in their type byte.
     */
    public static NbybPacket buildHeartbeatPacket() {
        NbybPacket packet = new NbybPacket();

        packet.setBodylength((short) 0);
        packet.setType((byte) -128);
        packet.setGzip((byte) 0);

        return packet;
    }

    public static NbybPacket buildLiveHeartBeatPacket() {
        NbybPacket packet = new NbybPacket();

        packet.setBodylength((short) 0);
        packet.setType((byte) -112);
        packet.setGzip((byte) 0);

        return packet;
    }

    public static NbybPacket buildRoomEnterPacket(String groupId, int tId) {
        RoomEnterReqBody body = new RoomEnterReqBody();
        body.g = groupId;
        body.c = tId;

        byte[] bytes = Codec.encodeJson(body, "utf-8");

        NbybPacket packet = new NbybPacket();
        short bodyLength = bytes != null ? (short) bytes.length : (short) 0;
        packet.setBodylength(bodyLength);
        packet.setType((byte) -125);
        packet.setGzip((byte) 0);

        if (bodyLength != 0) {
            packet.setBody(bytes);
        }

        return packet;
    }

    public static NbybPacket buildBanTalkOperationPacket(String user, String groupid, String operator, String operation, String time) {
        BanTalkOperationReqBody body = new BanTalkOperationReqBody();
        body.u = user;
        body.g = groupid;
        body.b = operator;
        body.o = operation;
        body.d = time;

        byte[] bytes = Codec.encodeJson(body, "utf-8");

        NbybPacket packet = new NbybPacket();
        short bodyLength = bytes != null ? (short) bytes.length : (short) 0;
        packet.setBodylength(bodyLength);
        packet.setType((byte) -111);
        packet.setGzip((byte) 0);

        if (bodyLength != 0) {
            packet.setBody(bytes);
        }

        return packet;

    }

    public static NbybPacket buildGetLiveStreamPacket() {
        NbybPacket packet = new NbybPacket();

        packet.setBodylength((short) 0);
        packet.setType((byte) -113);
        packet.setGzip((byte) 0);

        return packet;
    }

    public static NbybPacket buildLiveClosePacket() {
        NbybPacket packet = new NbybPacket();

        packet.setBodylength((short) 0);
        packet.setType((byte) -116);
        packet.setGzip((byte) 0);

        return packet;
    }

    public static NbybPacket buildHandshakePacket(String token, String cid, Activity activity) {
        // All device fields are read before the body is built. getScreenSize needs an Activity
        // rather than a plain Context, which is why this builder takes one.
        String appVersion = DeviceInfo.getAppVersion(activity);
        String imei = DeviceInfo.getImei(activity);
        String deviceInfo = DeviceInfo.getDeviceModel();
        String resolution = DeviceInfo.getResolution(activity);
        String size = DeviceInfo.getScreenSize(activity);
        String operator = DeviceInfo.getOperatorName(activity);

        // The signature covers the token, IMEI, device model, the literal "2" (the same value set
        // as devicetype below) and cid, followed by a fixed suffix. getImei always returns an
        // empty string, so that part adds nothing. A null token or cid is concatenated as the text
        // "null".
        String signRaw = token + imei + deviceInfo + "2" + cid + "SIGN_SALT_PLACEHOLDER";
        // md5 can return null, and in that case the sign field is left null.
        String sign = Md5Utils.md5(signRaw);


        HandshakeReqBody.MobileInfo mobileInfo = new HandshakeReqBody.MobileInfo();
        mobileInfo.setAppversion(appVersion);
        mobileInfo.setImei(imei);
        mobileInfo.setDeviceinfo(deviceInfo);
        mobileInfo.setCid(cid);
        mobileInfo.setResolution(resolution);
        mobileInfo.setSize(size);
        mobileInfo.setOperator(operator);

        HandshakeReqBody body = new HandshakeReqBody();
        body.setToken(token);
        body.setSign(sign);
        body.setMobileInfo(mobileInfo);
        body.setDevicetype((byte) 2);

        byte[] bodyBytes = Codec.encodeJson(body, "utf-8");

        NbybPacket packet = new NbybPacket();
        short bodyLength = bodyBytes != null ? (short) bodyBytes.length : (short) 0;
        packet.setBodylength(bodyLength);
        packet.setType((byte) -127);
        packet.setGzip((byte) 0);

        if (bodyLength != 0) {
            packet.setBody(bodyBytes);
        }

        return packet;
    }

    public static NbybPacket buildGuessBetPacket(String tid, String opId, String gTid, String uid, String coin) {
        GuessBetReqBody body = new GuessBetReqBody();
        body.tid = tid;
        body.opid = opId;
        body.gtid = gTid;
        body.uid = uid;
        body.coin = coin;

        byte[] bytes = Codec.encodeJson(body, "utf-8");

        NbybPacket packet = new NbybPacket();
        short bodyLength = bytes != null ? (short) bytes.length : (short) 0;
        packet.setBodylength(bodyLength);
        packet.setType((byte) -98);
        packet.setGzip((byte) 0);

        if (bodyLength != 0) {
            packet.setBody(bytes);
        }

        return packet;
    }

    public static NbybPacket buildGroupPacket(String content, String[] at, String groupId) {
        GroupReqBody gb = new GroupReqBody();
        gb.setC(content);
        gb.setAt(at);
        gb.setG(groupId);

        byte[] bodyBytes = Codec.encodeJson(gb, "utf-8");


        NbybPacket packet = new NbybPacket();
        short bodyLength = bodyBytes != null ? (short) bodyBytes.length : (short) 0;
        packet.setBodylength(bodyLength);
        packet.setType((byte) -121);
        packet.setGzip((byte) 0);

        if (bodyLength != 0) {
            packet.setBody(bodyBytes);
        }

        return packet;
    }

    /**
     * Unlike the other builders, this one takes a body the caller has already filled. A null body
     * encodes to null and yields a packet of length 0 with no body.
     */
    public static NbybPacket buildGiftPacket(GiftReqBody body) {
        byte[] bytes = Codec.encodeJson(body, "utf-8");

        NbybPacket packet = new NbybPacket();
        short bodyLength = bytes != null ? (short) bytes.length : (short) 0;
        packet.setBodylength(bodyLength);
        packet.setType((byte) -120);
        packet.setGzip((byte) 0);

        if (bodyLength != 0) {
            packet.setBody(bytes);
        }

        return packet;
    }

    public static NbybPacket buildRoomManagerOperationPacket(String user, String operation, String group) {
        RoomManagerOperationReqBody body = new RoomManagerOperationReqBody();
        body.u = user;
        body.o = operation;
        body.g = group;

        byte[] bytes = Codec.encodeJson(body, "utf-8");

        NbybPacket packet = new NbybPacket();
        short bodyLength = bytes != null ? (short) bytes.length : (short) 0;
        packet.setBodylength(bodyLength);
        packet.setType((byte) -109);
        packet.setGzip((byte) 0);

        if (bodyLength != 0) {
            packet.setBody(bytes);
        }

        return packet;
    }

    public static NbybPacket buildUpdateUserInfoPacket(String t) {
        UpdateUserInfoReqBody body = new UpdateUserInfoReqBody();
        body.t = t;

        byte[] bytes = Codec.encodeJson(body, "utf-8");

        NbybPacket packet = new NbybPacket();
        short bodyLength = bytes != null ? (short) bytes.length : (short) 0;
        packet.setBodylength(bodyLength);
        packet.setType((byte) -4);
        packet.setGzip((byte) 0);

        if (bodyLength != 0) {
            packet.setBody(bytes);
        }

        return packet;
    }

}
