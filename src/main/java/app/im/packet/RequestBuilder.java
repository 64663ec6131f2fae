/*
 * Builds request body objects by copying arguments into their fields with no validation or
 * conversion, so null or empty inputs pass straight through. The handshake builder is the one with
 * logic. It gathers device details through DeviceInfo and signs the request with an MD5 of
 * selected fields plus the constant salt. The resulting bodies go to PacketFactory to be wrapped
 * with a command byte.
 */
package app.im.packet;

import android.app.Activity;
import android.content.Context;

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

import im.client.util.DeviceInfo;
import im.client.util.Md5Util;

/**
 * Request Builder.
 */
public class RequestBuilder {

    /**
     * The parameter order differs from the field order: operator goes to b and operation goes to
     * o. Swapping the two string arguments compiles without error and silently sends the wrong
     * values.
     */
    public static BanTalkOperationReq buildBanTalkOperation(String userId, String operation, String operator, String groupId, String detail) {
        BanTalkOperationReq body = new BanTalkOperationReq();

        body.u = userId;
        body.g = groupId;
        body.b = operator;
        body.o = operation;
        body.d = detail;

        return body;
    }


    public static EnterRoomReq buildEnterRoom(int groupId, int channelId) {
        EnterRoomReq body = new EnterRoomReq();

        body.g = groupId;
        body.c = channelId;

        return body;
    }


    /**
     * num and time are taken and stored as unparsed strings, so the caller must format them.
     */
    public static GiftReq buildGift(String content, String from, String num, String groupId, String time) {
        GiftReq body = new GiftReq();

        body.c = content;
        body.f = from;
        body.n = num;
        body.g = groupId;
        body.t = time;

        return body;
    }


    /**
     * Mentions are String values here, while buildImGroup takes int ids for the same purpose; the
     * array reference is stored, not copied.
     */
    public static GroupReq buildGroup(String content, String[] at, int groupId) {
        GroupReq body = new GroupReq();

        body.c = content;
        body.at = at;
        body.g = groupId;

        return body;
    }


    /**
     * All five values are strings, including coin, and are stored as given.
     */
    public static GuessBetReq buildGuessBet(String tid, String opid, String gtid, String uid, String coin) {
        GuessBetReq body = new GuessBetReq();

        body.tid = tid;
        body.opid = opid;
        body.coin = coin;
        body.gtid = gtid;
        body.uid = uid;

        return body;
    }


    /**
     * When context is null the activity stands in for it. If both are null, imei, appversion,
     * resolution, operator and size all stay null, but deviceinfo is still filled because
     * getDeviceModel takes no context.
     */
    public static HandshakeReq buildHandshake(Context context, Activity activity, String cid, String token, Byte imflag) {
        if (context == null)
            context = activity;

        String imei = null;
        String appversion = null;
        String deviceinfo = null;
        String resolution = null;
        String operator = null;
        String size = null;

        if (context != null) {
            imei = DeviceInfo.getDeviceId(context);
            appversion = DeviceInfo.getVersionName(context);
            resolution = DeviceInfo.getScreenSize(context);
            operator = DeviceInfo.getOperator(context);
        }
        // Screen size in inches needs the Activity itself, so size stays null when only a
        // non-activity Context is passed.
        if (activity != null) {
            size = DeviceInfo.getScreenSizeInches(activity);
        }
        deviceinfo = DeviceInfo.getDeviceModel();

        HandshakeReq.MobileInfo mobileInfo = new HandshakeReq.MobileInfo();
        {
            mobileInfo.appversion = appversion;
            mobileInfo.imei = imei;
            mobileInfo.deviceinfo = deviceinfo;
            mobileInfo.cid = cid;
            mobileInfo.resolution = resolution;
            mobileInfo.operator = operator;
            mobileInfo.size = size;
        }

        HandshakeReq body = new HandshakeReq();
        {
            // The signature reads mobileInfo fields, so it must come after they are assigned.
            // String concatenation turns a null into the text "null" and the byte deviceType into
            // its digits. For example, token "abc", a null imei, model "M1" and cid "c9" hash
            // "abcnullM12c9" followed by the salt.
            body.sign = Md5Util.md5(token + mobileInfo.imei + mobileInfo.deviceinfo + HandshakeConstants.deviceType + mobileInfo.cid + HandshakeConstants.signSalt);
            body.token = token;
            body.mobileInfo = mobileInfo;
            body.devicetype = HandshakeConstants.deviceType;

            // imflag is a boxed Byte, so a null argument is stored as null rather than as zero.
            body.imflag = imflag;
        }

        return body;
    }

    public static ImEnterGroupReq buildImEnterGroup(int groupid, Integer startMid) {
        ImEnterGroupReq body = new ImEnterGroupReq();

        body.groupid = groupid;
        // startMid is a boxed Integer and may be left null, while groupid is always a primitive
        // value.
        body.startMid = startMid;

        return body;
    }

    public static ImGroupReq buildImGroup(String content, int[] at, int groupId, int type) {
        ImGroupReq body = new ImGroupReq();

        body.c = content;
        body.at = at;
        body.g = groupId;
        body.type = type;

        return body;
    }

    public static ImP2PReq buildImP2P(String content, int to, int type) {
        ImP2PReq body = new ImP2PReq();

        body.c = content;
        body.to = to;
        body.type = type;

        return body;
    }


    public static RoomInfoReq buildRoomInfo(String uid) {
        RoomInfoReq body = new RoomInfoReq();

        // This is the only builder that sets its body through a setter rather than a public field.
        body.setUid(uid);

        return body;
    }


    public static RoomManagerOperationReq buildRoomManagerOperation(String userId, String operation, String groupId) {
        RoomManagerOperationReq body = new RoomManagerOperationReq();

        body.u = userId;
        body.o = operation;
        body.g = groupId;

        return body;
    }


    public static UpdateUserInfoReq buildUpdateUserInfo(String type) {
        UpdateUserInfoReq body = new UpdateUserInfoReq();

        body.t = type;

        return body;
    }
}
