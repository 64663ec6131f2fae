/*
 * Turns caller-supplied strings into request parameter maps for the app's HTTP API. Each public
 * static method gets a new map from newParamMap and puts the endpoint path under the key tio_path.
 * It then puts each argument under a fixed field name and returns the map typed only as Map. No
 * state is kept between calls. The outside inputs are ChannelUtils.getChannel, used by login and
 * smsRegister, and AccessTokenFetcher.getSignKey, used by the two signed requests.
 * recommendAdParams and recommendAdDefaults put no tio_path at all.
 */
package com.nb350.nbyb.api.params;

import com.nb350.nbyb.net.util.AccessTokenFetcher;
import java.util.Map;

/**
 * Has no fields, only static builders, so no call depends on an earlier one and nothing here needs
 * a particular call order. Every value arrives already converted to String; numbers such as page
 * indexes are the caller's job to format.
 */
public class ApiParams {

    /**
     * Keys the /center/userInfo request by uid, stored as given with no trimming or checking here.
     */
    public static Map<String, String> centerUserInfo(String uid) {
        // Each builder starts from its own newParamMap result rather than a shared instance, so a
        // caller that adds entries to the returned map changes only that one request.
        NonNullMap<String, String> params = newParamMap();
        // The endpoint path travels in the same map as the fields under the key tio_path. Any
        // field a caller later puts under that key would replace the path.
        params.put("tio_path", "/center/userInfo");
        params.put("uid", uid);
        return params;
    }

    /**
     * Paged member listing for one group. Paging values are strings, so a first page of twenty is
     * asked for as "1" and "20", the same pair recommendAdParams hardcodes.
     */
    public static Map<String, String> imGroupUserList(String groupid, String pageNumber, String pageSize) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/im/gUserList");
        params.put("groupid", groupid);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * Fixed paging defaults for one pstCode: page "1" with "20" entries. No tio_path entry is put,
     * so the map carries only these three keys. recommendAdDefaults puts the identical three
     * entries.
     */
    public static Map<String, String> recommendAdParams() {
        NonNullMap<String, String> stringStringNonNullMap = newParamMap();
        stringStringNonNullMap.put("pstCode", "app_tuijian_guanggao2");
        stringStringNonNullMap.put("pageSize", "20");
        stringStringNonNullMap.put("pageNumber", "1");
        return stringStringNonNullMap;
    }

    /**
     * Five caller strings for /cmty/apply, each stored under a key equal to its parameter name.
     * Because all five are Strings, the compiler cannot catch two arguments passed in swapped
     * positions.
     */
    public static Map<String, String> cmtyApply(String uid, String applyname, String applyremark, String cmtyid, String applyphone) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/cmty/apply");
        params.put("uid", uid);
        params.put("applyname", applyname);
        params.put("applyremark", applyremark);
        params.put("cmtyid", cmtyid);
        params.put("applyphone", applyphone);
        return params;
    }

    /**
     * viewtype is forwarded unchanged; no value of it is checked or mapped here.
     */
    public static Map<String, String> imMyGroupList(String viewtype) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/im/myGList");
        params.put("viewtype", viewtype);
        return params;
    }

    /**
     * Path-only request: this builder puts nothing but tio_path, so any further fields must be
     * added by the caller to the returned map.
     */
    public static Map<String, String> sysWechat() {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/sys/wechat");
        return params;
    }

    /**
     * Puts only the path /cmty/mediaGrant, the same shape as sysWechat.
     */
    public static Map<String, String> cmtyMediaGrant() {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/cmty/mediaGrant");
        return params;
    }

    /**
     * outuid comes before groupid. Both are plain Strings, so a call with them swapped would still
     * compile and send the values under the wrong keys.
     */
    public static Map<String, String> imOutGroup(String outuid, String groupid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/im/outGroup");
        params.put("outuid", outuid);
        params.put("groupid", groupid);
        return params;
    }

    /**
     * mode plus paging for /task/list. The three strings are stored as passed, so "1" and "10"
     * arrive at the request as exactly those texts.
     */
    public static Map<String, String> taskList(String mode, String pageNumber, String pageSize) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/task/list");
        params.put("mode", mode);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * Paging comes before tid in this signature, while eduRoomCoursePage takes tid first. Callers
     * must follow each builder's own order, since all of these are Strings.
     */
    public static Map<String, String> cmtyToTopicList(String pageNumber, String pageSize, String tid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/cmty/toTList");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        params.put("tid", tid);
        return params;
    }

    /**
     * Single-field request keyed by startMid, the same key imGroupChatList sends alongside
     * groupid.
     */
    public static Map<String, String> imP2pMsg(String startMid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/im/p2pMsg");
        params.put("startMid", startMid);
        return params;
    }

    /**
     * usertaskid and taskId differ in capitalisation. Keys in a String map are case sensitive, so
     * each must stay spelled exactly as written.
     */
    public static Map<String, String> taskReceive(String usertaskid, String taskId) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/task/receive");
        params.put("usertaskid", usertaskid);
        params.put("taskId", taskId);
        return params;
    }

    /**
     * status plus the usual pageNumber and pageSize pair for /coupon/center.
     */
    public static Map<String, String> couponCenter(String status, String pageNumber, String pageSize) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/coupon/center");
        params.put("status", status);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * Here key is a field literally named key, put next to the paging values. This is unlike
     * userBaseUpdate, where the key argument becomes the field name itself.
     */
    public static Map<String, String> imPlatformGroupList(String key, String pageNumber, String pageSize) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/im/platformGList");
        params.put("key", key);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * Path-only request for /teacher/applyInfo; no fields are put.
     */
    public static Map<String, String> teacherApplyInfo() {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/teacher/applyInfo");
        return params;
    }

    /**
     * Six fields for /coupon/use. Paging comes first in the signature, then realValue, useFlag,
     * bizId and cardMode, all forwarded unchanged.
     */
    public static Map<String, String> couponUse(String pageNumber, String pageSize, String realValue, String useFlag, String bizId, String cardMode) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/coupon/use");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        params.put("realValue", realValue);
        params.put("useFlag", useFlag);
        params.put("bizId", bizId);
        params.put("cardMode", cardMode);
        return params;
    }

    /**
     * Same viewtype, groupid, pageNumber and pageSize fields as imGroupApplyList, in the same
     * order; only the path /im/userlist differs.
     */
    public static Map<String, String> imUserList(String viewtype, String groupid, String pageNumber, String pageSize) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/im/userlist");
        params.put("viewtype", viewtype);
        params.put("groupid", groupid);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * Ten positional String arguments for /teacher/registTeacher. A swapped pair such as
     * idcodefront and idcodeback cannot be caught at compile time, so callers must follow this
     * exact order.
     */
    public static Map<String, String> teacherRegister(String resume, String idcodefront, String idcode, String certificateUrls,
                                                      String liveareacode, String idcodeback, String checkToken, String goodatcode,
                                                      String realname, String applyitem) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/teacher/registTeacher");
        params.put("resume", resume);
        params.put("idcodefront", idcodefront);
        params.put("idcode", idcode);
        params.put("certificateUrls", certificateUrls);
        params.put("liveareacode", liveareacode);
        params.put("idcodeback", idcodeback);
        // checkToken is also sent by changePhone and passwordOperator, under the same spelling.
        params.put("checkToken", checkToken);
        params.put("goodatcode", goodatcode);
        params.put("realname", realname);
        params.put("applyitem", applyitem);
        return params;
    }

    /**
     * code is the only field for /dict/child.
     */
    public static Map<String, String> dictChild(String code) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/dict/child");
        params.put("code", code);
        return params;
    }

    /**
     * Plain pageNumber and pageSize paging for /info/list.
     */
    public static Map<String, String> infoList(String pageNumber, String pageSize) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/info/list");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * Time-window listing in which endtime comes before begintime in the parameter list. costList,
     * guessJoinList and guessOwnList use the same order, so a caller passing start then end would
     * swap the two.
     */
    public static Map<String, String> teacherGainList(String pageNumber, String endtime, String pageSize, String begintime, String giftType) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/teachergain/list");
        params.put("pageNumber", pageNumber);
        params.put("endtime", endtime);
        params.put("pageSize", pageSize);
        params.put("begintime", begintime);
        params.put("giftType", giftType);
        return params;
    }

    /**
     * Paging plus cid for /eduCom/comList. eduComReviewList takes the same three arguments in the
     * same order for its own path.
     */
    public static Map<String, String> eduComList(String pageNumber, String pageSize, String cid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/eduCom/comList");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        params.put("cid", cid);
        return params;
    }

    /**
     * pageNumber and pageSize for /label/tab.
     */
    public static Map<String, String> labelTab(String pageNumber, String pageSize) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/label/tab");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * The login type becomes part of the path instead of a field, so loginType "7" yields tio_path
     * "/tlogin/7". With plain string concatenation, a null loginType gives "/tlogin/null".
     */
    public static Map<String, String> thirdLogin(String loginType, String openid, String sign) {
        NonNullMap<String, String> stringStringNonNullMap = newParamMap();
        stringStringNonNullMap.put("tio_path", "/tlogin/" + loginType);
        stringStringNonNullMap.put("openid", openid);
        stringStringNonNullMap.put("sign", sign);
        return stringStringNonNullMap;
    }

    /**
     * Seven fields for /eduCom/operator. The operation travels as the ordinary field operator
     * beside the others under this one path.
     */
    public static Map<String, String> eduComOperator(String toid, String score, String level, String bizid, String comment, String operator, String cid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/eduCom/operator");
        params.put("toid", toid);
        params.put("score", score);
        params.put("level", level);
        params.put("bizid", bizid);
        params.put("comment", comment);
        params.put("operator", operator);
        params.put("cid", cid);
        return params;
    }

    /**
     * Besides the three credential fields, puts regchannel from ChannelUtils.getChannel(), read at
     * each call. smsRegister puts the same entry; thirdBind does not.
     */
    public static Map<String, String> login(String loginname, String pwd, String smscode) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/login");
        params.put("loginname", loginname);
        params.put("pwd", pwd);
        params.put("smscode", smscode);
        // The channel is looked up when the map is built, not when the class loads, so whatever
        // ChannelUtils returns at that moment is what gets sent.
        params.put("regchannel", ChannelUtils.getChannel());
        return params;
    }

    /**
     * type is appended to the path and also compared with equals. The path entry, for example
     * "/tlogin/cb/p/" followed by type, is put first. A null type gives "/tlogin/cb/p/null" there
     * and then throws NullPointerException at the first comparison, so no map is returned.
     */
    public static Map<String, String> thirdLoginCallback(String type, String unionid, String uuid, String openid,
                                                         String nick, String avatar, String sex, String isYellowVip,
                                                         String yellowVipLevel, String country, String province, String city) {
        NonNullMap<String, String> stringStringNonNullMap = newParamMap();
        stringStringNonNullMap.put("tio_path", "/tlogin/cb/p/" + type);
        stringStringNonNullMap.put("unionid", unionid);
        stringStringNonNullMap.put("uuid", uuid);
        stringStringNonNullMap.put("openid", openid);
        stringStringNonNullMap.put("nick", nick);
        stringStringNonNullMap.put("avatar", avatar);
        stringStringNonNullMap.put("sex", sex);
        // extra profile fields depend on the login channel
        if (type.equals("11")) {
            // These keys use underscores although the parameters are camelCase, so they cannot be
            // derived from the parameter names.
            stringStringNonNullMap.put("is_yellow_vip", isYellowVip);
            stringStringNonNullMap.put("yellow_vip_level", yellowVipLevel);
        }
        // The two checks are separate if statements, but type cannot equal both strings, so at
        // most one extra group is put. For any other type only the six base fields are sent.
        // Unused arguments, such as country when type is "11", are ignored.
        if (type.equals("22")) {
            stringStringNonNullMap.put("country", country);
            stringStringNonNullMap.put("province", province);
            stringStringNonNullMap.put("city", city);
        }
        return stringStringNonNullMap;
    }

    /**
     * Paging plus pid for /eduCom/replyList.
     */
    public static Map<String, String> eduComReplyList(String pageNumber, String pageSize, String pid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/eduCom/replyList");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        params.put("pid", pid);
        return params;
    }

    /**
     * Path-only request for /logout; the builder adds no fields.
     */
    public static Map<String, String> logout() {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/logout");
        return params;
    }

    /**
     * The imgType argument is stored under the key type, not imgType, so the key does not match
     * the parameter name.
     */
    public static Map<String, String> uploadImage(String imgType) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/upload/img");
        params.put("type", imgType);
        return params;
    }

    /**
     * Same argument order as eduComList, sent to /eduCom/reviewList instead.
     */
    public static Map<String, String> eduComReviewList(String pageNumber, String pageSize, String cid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/eduCom/reviewList");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        params.put("cid", cid);
        return params;
    }

    /**
     * parentCode and mediamode for /mediatype/child. mediaTypeList sends these two plus depth and
     * paging.
     */
    public static Map<String, String> mediaTypeChild(String parentCode, String mediamode) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/mediatype/child");
        params.put("parentCode", parentCode);
        params.put("mediamode", mediamode);
        return params;
    }

    /**
     * Path-only request for /user/ads.
     */
    public static Map<String, String> userAds() {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/user/ads");
        return params;
    }

    /**
     * cid as the single field for /eduCom/userPraise.
     */
    public static Map<String, String> eduComUserPraise(String cid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/eduCom/userPraise");
        params.put("cid", cid);
        return params;
    }

    /**
     * Five fields in the order pageNumber, depth, parentCode, mediamode, pageSize. pageSize comes
     * last here, unlike most paged builders where it follows pageNumber.
     */
    public static Map<String, String> mediaTypeList(String pageNumber, String depth, String parentCode, String mediamode, String pageSize) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/mediatype/mediaTypeList");
        params.put("pageNumber", pageNumber);
        params.put("depth", depth);
        params.put("parentCode", parentCode);
        params.put("mediamode", mediamode);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * Sends the same loginname and smscode as changePhoneFirst, plus checkToken, to
     * /user/changePhone.
     */
    public static Map<String, String> changePhone(String loginname, String smscode, String checkToken) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/user/changePhone");
        params.put("loginname", loginname);
        params.put("smscode", smscode);
        params.put("checkToken", checkToken);
        return params;
    }

    /**
     * ucpid, costprize and cid for /edu/beforeSub, each stored under its own name.
     */
    public static Map<String, String> eduBeforeSubscribe(String ucpid, String costprize, String cid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/edu/beforeSub");
        params.put("ucpid", ucpid);
        params.put("costprize", costprize);
        params.put("cid", cid);
        return params;
    }

    /**
     * Keys the request by msgId. msgDeleteAll and msgReadAll key theirs by msgType instead.
     */
    public static Map<String, String> msgDelete(String msgId) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/msg/del");
        params.put("msgId", msgId);
        return params;
    }

    /**
     * loginname and smscode without checkToken. changePhone repeats these two fields and adds
     * checkToken.
     */
    public static Map<String, String> changePhoneFirst(String loginname, String smscode) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/user/changePhoneFirst");
        params.put("loginname", loginname);
        params.put("smscode", smscode);
        return params;
    }

    /**
     * cid as the single field for /edu/cDataInfo.
     */
    public static Map<String, String> eduCourseDataInfo(String cid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/edu/cDataInfo");
        params.put("cid", cid);
        return params;
    }

    /**
     * msgType as the single field for /msg/delAll.
     */
    public static Map<String, String> msgDeleteAll(String msgType) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/msg/delAll");
        params.put("msgType", msgType);
        return params;
    }

    /**
     * Path-only request for /user/curr.
     */
    public static Map<String, String> currentUser() {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/user/curr");
        return params;
    }

    /**
     * tpcode, mcode and childcode with paging between them: pageNumber sits between tpcode and
     * mcode. A positional mix-up of code and paging arguments would compile without error.
     */
    public static Map<String, String> eduCourseList(String tpcode, String pageNumber, String mcode, String pageSize, String childcode) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/edu/cList");
        params.put("tpcode", tpcode);
        params.put("pageNumber", pageNumber);
        params.put("mcode", mcode);
        params.put("pageSize", pageSize);
        params.put("childcode", childcode);
        return params;
    }

    /**
     * msgType plus pageNumber and pageSize for /msg/list.
     */
    public static Map<String, String> msgList(String msgType, String pageNumber, String pageSize) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/msg/list");
        params.put("msgType", msgType);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * Path-only request for /user/getSign; userSign and userSignList use neighbouring paths.
     */
    public static Map<String, String> userGetSign() {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/user/getSign");
        return params;
    }

    /**
     * cid as the single field for /edu/chList.
     */
    public static Map<String, String> eduChapterList(String cid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/edu/chList");
        params.put("cid", cid);
        return params;
    }

    /**
     * msgId as the single field for /msg/read.
     */
    public static Map<String, String> msgRead(String msgId) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/msg/read");
        params.put("msgId", msgId);
        return params;
    }

    /**
     * uid and tid for /user/getUserStatOfRoom, uid first.
     */
    public static Map<String, String> userRoomStat(String uid, String tid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/user/getUserStatOfRoom");
        params.put("uid", uid);
        params.put("tid", tid);
        return params;
    }

    /**
     * cid as the single field for /edu/cinfo.
     */
    public static Map<String, String> eduCourseInfo(String cid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/edu/cinfo");
        params.put("cid", cid);
        return params;
    }

    /**
     * msgType as the single field for /msg/readAll.
     */
    public static Map<String, String> msgReadAll(String msgType) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/msg/readAll");
        params.put("msgType", msgType);
        return params;
    }

    /**
     * pageNumber and pageSize for /user/inviteList.
     */
    public static Map<String, String> inviteList(String pageNumber, String pageSize) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/user/inviteList");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * uid, ucpid, subType and cid for /edu/cpSub. eduSubscribe targets /edu/sub and sends ciids
     * and cmid instead of ucpid.
     */
    public static Map<String, String> eduCourseSub(String uid, String ucpid, String subType, String cid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/edu/cpSub");
        params.put("uid", uid);
        params.put("ucpid", ucpid);
        params.put("subType", subType);
        params.put("cid", cid);
        return params;
    }

    /**
     * msgType as the single field for /msg/readFlag.
     */
    public static Map<String, String> msgReadFlag(String msgType) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/msg/readFlag");
        params.put("msgType", msgType);
        return params;
    }

    /**
     * pageNumber and pageSize for /user/inviteRanking.
     */
    public static Map<String, String> inviteRanking(String pageNumber, String pageSize) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/user/inviteRanking");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * cid as the single field for /edu/grant.
     */
    public static Map<String, String> eduGrant(String cid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/edu/grant");
        params.put("cid", cid);
        return params;
    }

    /**
     * aid as the single field. videoAlbumInfo and videoAlbumUser send the same key to their own
     * paths.
     */
    public static Map<String, String> videoAlbumData(String aid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/nmvideo/albumData");
        params.put("aid", aid);
        return params;
    }

    /**
     * mode, actId and type for /user/inviteReceive, each under its parameter name.
     */
    public static Map<String, String> inviteReceive(String mode, String actId, String type) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/user/inviteReceive");
        params.put("mode", mode);
        params.put("actId", actId);
        params.put("type", type);
        return params;
    }

    /**
     * cid as the single field for /edu/mealList.
     */
    public static Map<String, String> eduMealList(String cid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/edu/mealList");
        params.put("cid", cid);
        return params;
    }

    /**
     * aid for /nmvideo/albumInfo.
     */
    public static Map<String, String> videoAlbumInfo(String aid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/nmvideo/albumInfo");
        params.put("aid", aid);
        return params;
    }

    /**
     * Path-only request for /user/inviteResult.
     */
    public static Map<String, String> inviteResult() {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/user/inviteResult");
        return params;
    }

    /**
     * tid as the single field for /edu/mediaCList.
     */
    public static Map<String, String> eduMediaCourseList(String tid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/edu/mediaCList");
        params.put("tid", tid);
        return params;
    }

    /**
     * aid for /nmvideo/albumUser.
     */
    public static Map<String, String> videoAlbumUser(String aid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/nmvideo/albumUser");
        params.put("aid", aid);
        return params;
    }

    /**
     * Five fields including operator and checkToken. passwordOperatorFirst sends loginname,
     * smscode and operator but neither pwd nor checkToken.
     */
    public static Map<String, String> passwordOperator(String loginname, String smscode, String pwd, String operator, String checkToken) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/user/pwdOperator");
        params.put("loginname", loginname);
        params.put("smscode", smscode);
        params.put("pwd", pwd);
        params.put("operator", operator);
        params.put("checkToken", checkToken);
        return params;
    }

    /**
     * Path-only request for /edu/menu.
     */
    public static Map<String, String> eduMenu() {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/edu/menu");
        return params;
    }

    /**
     * Puts the same path and the same three keys as videoCmList, so equal arguments give the same
     * entries from either builder.
     */
    public static Map<String, String> videoCommentList(String vid, String pageNumber, String pageSize) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/nmvideo/cmList");
        params.put("vid", vid);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * See passwordOperator: this variant carries no pwd and no checkToken.
     */
    public static Map<String, String> passwordOperatorFirst(String loginname, String smscode, String operator) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/user/pwdOperatorFirst");
        params.put("loginname", loginname);
        params.put("smscode", smscode);
        params.put("operator", operator);
        return params;
    }

    /**
     * Path-only request for /edu/myCSimpleSubList.
     */
    public static Map<String, String> eduMyCourseSimpleSubList() {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/edu/myCSimpleSubList");
        return params;
    }

    /**
     * Six fields under /nmvideo/operator. As with eduComOperator, the operation is carried in the
     * operator field rather than in the path.
     */
    public static Map<String, String> videoOperator(String vid, String score, String touid, String comment, String aid, String operator) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/nmvideo/operator");
        params.put("vid", vid);
        params.put("score", score);
        params.put("touid", touid);
        params.put("comment", comment);
        params.put("aid", aid);
        params.put("operator", operator);
        return params;
    }

    /**
     * loginname and smscode for /user/registTeacherFirst, the same pair changePhoneFirst sends.
     */
    public static Map<String, String> registTeacherFirst(String loginname, String smscode) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/user/registTeacherFirst");
        params.put("loginname", loginname);
        params.put("smscode", smscode);
        return params;
    }

    /**
     * cid as the single field for /edu/myChSimpleSubList.
     */
    public static Map<String, String> eduMyChapterSimpleSubList(String cid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/edu/myChSimpleSubList");
        params.put("cid", cid);
        return params;
    }

    /**
     * tid as the single field for /nmvideo/tAlbum.
     */
    public static Map<String, String> videoTopicAlbum(String tid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/nmvideo/tAlbum");
        params.put("tid", tid);
        return params;
    }

    /**
     * Six address fields for /user/saveAds. updateAds sends the same six keys plus id, so id is
     * the only extra entry.
     */
    public static Map<String, String> saveAds(String other, String detailaddress, String province, String phone, String city, String name) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/user/saveAds");
        params.put("other", other);
        params.put("detailaddress", detailaddress);
        params.put("province", province);
        params.put("phone", phone);
        params.put("city", city);
        params.put("name", name);
        return params;
    }

    /**
     * cid as the single field for /edu/myMealSimpleSubList.
     */
    public static Map<String, String> eduMyMealSimpleSubList(String cid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/edu/myMealSimpleSubList");
        params.put("cid", cid);
        return params;
    }

    /**
     * vid as the single field for /nmvideo/videoData.
     */
    public static Map<String, String> videoData(String vid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/nmvideo/videoData");
        params.put("vid", vid);
        return params;
    }

    /**
     * deviceToken forwarded unchanged to /user/setDeviceToken.
     */
    public static Map<String, String> setDeviceToken(String deviceToken) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/user/setDeviceToken");
        params.put("deviceToken", deviceToken);
        return params;
    }

    /**
     * Path-only request for /edu/mySub.
     */
    public static Map<String, String> eduMySubscription() {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/edu/mySub");
        return params;
    }

    /**
     * vid for /nmvideo/videoInfo.
     */
    public static Map<String, String> videoInfo(String vid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/nmvideo/videoInfo");
        params.put("vid", vid);
        return params;
    }

    /**
     * Path-only request for /user/sign.
     */
    public static Map<String, String> userSign() {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/user/sign");
        return params;
    }

    /**
     * tio_path comes from AccessTokenFetcher.getSignKey with SignKeyType.path1 and not from a
     * literal. The lookup runs anew on each call because nothing is cached in this class. r, t and
     * s are then put unchanged.
     */
    public static Map<String, String> signedRequestA(String r, String t, String s) {
        NonNullMap<String, String> params = newParamMap();
        // the path for this request is resolved at runtime
        String tioPath = AccessTokenFetcher.getSignKey(AccessTokenFetcher.SignKeyType.path1);
        // The fetched value goes straight into put, so the request path is whatever that call
        // produced at this moment.
        params.put("tio_path", tioPath);
        params.put("r", r);
        params.put("t", t);
        params.put("s", s);
        return params;
    }

    public static Map<String, String> eduPlayUrl(String ciid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/edu/playUrl");
        params.put("ciid", ciid);
        return params;
    }

    /**
     * pageSize is the only field sent to /nmvideo/videoType; no pageNumber is put.
     */
    public static Map<String, String> videoType(String pageSize) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/nmvideo/videoType");
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * day as the single field for /user/signList.
     */
    public static Map<String, String> userSignList(String day) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/user/signList");
        params.put("day", day);
        return params;
    }

    /**
     * Same pattern as signedRequestA, but the path comes from SignKeyType.path2 and six fields are
     * put. t and s appear in both builders; x, y, z and i appear only here.
     */
    public static Map<String, String> signedRequestB(String x, String y, String z, String i, String t, String s) {
        NonNullMap<String, String> params = newParamMap();
        // the path for this request is resolved at runtime
        String tioPath = AccessTokenFetcher.getSignKey(AccessTokenFetcher.SignKeyType.path2);
        params.put("tio_path", tioPath);
        params.put("x", x);
        params.put("y", y);
        params.put("z", z);
        params.put("i", i);
        params.put("t", t);
        params.put("s", s);
        return params;
    }

    /**
     * tid comes before the paging pair here, the reverse of cmtyToTopicList.
     */
    public static Map<String, String> eduRoomCoursePage(String tid, String pageNumber, String pageSize) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/edu/roomCPage");
        params.put("tid", tid);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * vid for /nmvideo/videoUrl.
     */
    public static Map<String, String> videoUrl(String vid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/nmvideo/videoUrl");
        params.put("vid", vid);
        return params;
    }

    /**
     * Path-only request; the path sits under /user even though the method name starts with sys.
     */
    public static Map<String, String> sysUpdate() {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/user/sysUpdate");
        return params;
    }

    /**
     * pageNumber and pageSize for /act/actList.
     */
    public static Map<String, String> actList(String pageNumber, String pageSize) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/act/actList");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * uid, ciids, subType, cmid and cid for /edu/sub. ciids is one String, so a caller with
     * several ids must join them before this call.
     */
    public static Map<String, String> eduSubscribe(String uid, String ciids, String subType, String cmid, String cid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/edu/sub");
        params.put("uid", uid);
        params.put("ciids", ciids);
        params.put("subType", subType);
        params.put("cmid", cmid);
        params.put("cid", cid);
        return params;
    }

    /**
     * Same path and keys as videoCommentList.
     */
    public static Map<String, String> videoCmList(String vid, String pageNumber, String pageSize) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/nmvideo/cmList");
        params.put("vid", vid);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * vid for /nmvideo/videoUser.
     */
    public static Map<String, String> videoUser(String vid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/nmvideo/videoUser");
        params.put("vid", vid);
        return params;
    }

    /**
     * Uses the key remindflag in lower case, while attentionRemind uses remindFlag. String keys
     * are case sensitive, so the two are distinct fields.
     */
    public static Map<String, String> userUpdate(String remindflag) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/user/update");
        params.put("remindflag", remindflag);
        return params;
    }

    /**
     * Path-only request for /act/newAct.
     */
    public static Map<String, String> newAct() {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/act/newAct");
        return params;
    }

    /**
     * pageNumber and pageSize for /edu/tCourseList.
     */
    public static Map<String, String> eduTeacherCourseList(String pageNumber, String pageSize) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/edu/tCourseList");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * listSize is sent as a field separate from pageSize; both go out next to pageNumber.
     */
    public static Map<String, String> videoTopicRemPage(String pageNumber, String pageSize, String listSize) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/nmvideo/vtRemPage");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        params.put("listSize", listSize);
        return params;
    }

    /**
     * Same six address keys as saveAds plus id, sent to /user/updateAds.
     */
    public static Map<String, String> updateAds(String other, String detailaddress, String province, String phone, String city, String name, String id) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/user/updateAds");
        params.put("other", other);
        params.put("detailaddress", detailaddress);
        params.put("province", province);
        params.put("phone", phone);
        params.put("city", city);
        params.put("name", name);
        params.put("id", id);
        return params;
    }

    /**
     * Path-only request for /act/popupAct.
     */
    public static Map<String, String> popupAct() {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/act/popupAct");
        return params;
    }

    /**
     * pcode and remflag for /edu/topic.
     */
    public static Map<String, String> eduTopic(String pcode, String remflag) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/edu/topic");
        params.put("pcode", pcode);
        params.put("remflag", remflag);
        return params;
    }

    /**
     * Six fields for /pstbiz/list with no pageNumber. pstBizPageList adds pageNumber, periodType,
     * labelCode and childCode for /pstbiz/pagelist.
     */
    public static Map<String, String> pstBizList(String pstCode, String pageSize, String pstMode, String orderField, String typeCode, String tid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/pstbiz/list");
        params.put("pstCode", pstCode);
        params.put("pageSize", pageSize);
        params.put("pstMode", pstMode);
        params.put("orderField", orderField);
        params.put("typeCode", typeCode);
        params.put("tid", tid);
        return params;
    }

    /**
     * Path-only request for /userbase/info.
     */
    public static Map<String, String> userBaseInfo() {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/userbase/info");
        return params;
    }

    /**
     * userPid as the single field for /act/prizeBizInfo.
     */
    public static Map<String, String> prizeBizInfo(String userPid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/act/prizeBizInfo");
        params.put("userPid", userPid);
        return params;
    }

    /**
     * pageNumber and pageSize for /favorite/favoriteList.
     */
    public static Map<String, String> favoriteList(String pageNumber, String pageSize) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/favorite/favoriteList");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * Ten positional Strings with pageNumber first, before pstCode, unlike pstBizList's order.
     * Moving a call from one builder to the other means reordering its arguments.
     */
    public static Map<String, String> pstBizPageList(String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode,
                                                     String tid, String periodType, String labelCode, String childCode) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/pstbiz/pagelist");
        params.put("pageNumber", pageNumber);
        params.put("pstCode", pstCode);
        params.put("pageSize", pageSize);
        params.put("pstMode", pstMode);
        params.put("orderField", orderField);
        params.put("typeCode", typeCode);
        params.put("tid", tid);
        params.put("periodType", periodType);
        params.put("labelCode", labelCode);
        params.put("childCode", childCode);
        return params;
    }

    /**
     * The caller chooses the field name: key becomes the map key and value its value. For example,
     * key "nick" with value "x" yields the entries tio_path and nick.
     */
    public static Map<String, String> userBaseUpdate(String key, String value) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/userbase/update");
        // This is an ordinary Map put, so a key of tio_path would replace the path set just above.
        params.put(key, value);
        return params;
    }

    /**
     * floginName, userPid and adrid for /act/receive.
     */
    public static Map<String, String> actReceive(String floginName, String userPid, String adrid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/act/receive");
        params.put("l floginName", floginName);
        params.put("userPid", userPid);
        params.put("adrid", adrid);
        return params;
    }

    /**
     * The one creation point for every map in this class. Each call returns a new instance, so
     * entries never carry over between builders, and changing the concrete type here changes it
     * for all of them.
     */
    private static NonNullMap<String, String> newParamMap() {
        return new NonNullMap<>();
    }

    /**
     * Eight order fields for /recharge. rechargeCheck takes the same arguments in the same order
     * and differs only in its path /recharge/check.
     */
    public static Map<String, String> recharge(String amount, String goods, String goodscount, String paytype, String ucpid, String bizid, String bizvalue, String biztype) {
        NonNullMap<String, String> stringStringNonNullMap = newParamMap();
        stringStringNonNullMap.put("tio_path", "/recharge");
        stringStringNonNullMap.put("amount", amount);
        stringStringNonNullMap.put("goods", goods);
        stringStringNonNullMap.put("goodscount", goodscount);
        stringStringNonNullMap.put("paytype", paytype);
        stringStringNonNullMap.put("ucpid", ucpid);
        stringStringNonNullMap.put("bizid", bizid);
        stringStringNonNullMap.put("bizvalue", bizvalue);
        stringStringNonNullMap.put("biztype", biztype);
        return stringStringNonNullMap;
    }

    /**
     * coinmode, month and paging for /usercoin/getCoinDetail. month sits between pageNumber and
     * pageSize in the signature.
     */
    public static Map<String, String> coinDetail(String coinmode, String pageNumber, String month, String pageSize) {
        NonNullMap<String, String> stringStringNonNullMap = newParamMap();
        stringStringNonNullMap.put("tio_path", "/usercoin/getCoinDetail");
        stringStringNonNullMap.put("coinmode", coinmode);
        stringStringNonNullMap.put("pageNumber", pageNumber);
        stringStringNonNullMap.put("month", month);
        stringStringNonNullMap.put("pageSize", pageSize);
        return stringStringNonNullMap;
    }

    /**
     * pageNumber and pageSize for /act/userActPrize.
     */
    public static Map<String, String> userActPrizeList(String pageNumber, String pageSize) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/act/userActPrize");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * mediaCode as the single field for /gift/giftList.
     */
    public static Map<String, String> giftList(String mediaCode) {
        NonNullMap<String, String> stringStringNonNullMap = newParamMap();
        stringStringNonNullMap.put("tio_path", "/gift/giftList");
        stringStringNonNullMap.put("mediaCode", mediaCode);
        return stringStringNonNullMap;
    }

    /**
     * Mirror of recharge with the same eight keys, sent to /recharge/check.
     */
    public static Map<String, String> rechargeCheck(String amount, String goods, String goodscount, String paytype, String ucpid, String bizid, String bizvalue, String biztype) {
        NonNullMap<String, String> stringStringNonNullMap = newParamMap();
        stringStringNonNullMap.put("tio_path", "/recharge/check");
        stringStringNonNullMap.put("amount", amount);
        stringStringNonNullMap.put("goods", goods);
        stringStringNonNullMap.put("goodscount", goodscount);
        stringStringNonNullMap.put("paytype", paytype);
        stringStringNonNullMap.put("ucpid", ucpid);
        stringStringNonNullMap.put("bizid", bizid);
        stringStringNonNullMap.put("bizvalue", bizvalue);
        stringStringNonNullMap.put("biztype", biztype);
        return stringStringNonNullMap;
    }

    /**
     * Path-only request for /usercoin/info.
     */
    public static Map<String, String> coinInfo() {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/usercoin/info");
        return params;
    }

    /**
     * Path-only request for /app/conf.
     */
    public static Map<String, String> appConfig() {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/app/conf");
        return params;
    }

    /**
     * tid as the single field for /guess/info.
     */
    public static Map<String, String> guessInfo(String tid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/guess/info");
        params.put("tid", tid);
        return params;
    }

    /**
     * loginname as the single field for /register/check.
     */
    public static Map<String, String> registerCheck(String loginname) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/register/check");
        params.put("loginname", loginname);
        return params;
    }

    /**
     * Same endtime-before-begintime order as teacherGainList, without giftType, sent to
     * /usercost/list.
     */
    public static Map<String, String> costList(String pageNumber, String endtime, String pageSize, String begintime) {
        NonNullMap<String, String> stringStringNonNullMap = newParamMap();
        stringStringNonNullMap.put("tio_path", "/usercost/list");
        stringStringNonNullMap.put("pageNumber", pageNumber);
        stringStringNonNullMap.put("endtime", endtime);
        stringStringNonNullMap.put("pageSize", pageSize);
        stringStringNonNullMap.put("begintime", begintime);
        return stringStringNonNullMap;
    }

    /**
     * pageNumber and pageSize for /attention/attentionList.
     */
    public static Map<String, String> attentionList(String pageNumber, String pageSize) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/attention/attentionList");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * Same four-argument window order as guessOwnList, sent to /guess/joinList.
     */
    public static Map<String, String> guessJoinList(String pageNumber, String endtime, String pageSize, String begintime) {
        NonNullMap<String, String> stringStringNonNullMap = newParamMap();
        stringStringNonNullMap.put("tio_path", "/guess/joinList");
        stringStringNonNullMap.put("pageNumber", pageNumber);
        stringStringNonNullMap.put("endtime", endtime);
        stringStringNonNullMap.put("pageSize", pageSize);
        stringStringNonNullMap.put("begintime", begintime);
        return stringStringNonNullMap;
    }

    /**
     * Sends nick, loginname, smscode, pwd and invitecode, plus regchannel from
     * ChannelUtils.getChannel() as login does.
     */
    public static Map<String, String> smsRegister(String nick, String loginname, String smscode, String pwd, String invitecode) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/register/smsRegister");
        params.put("nick", nick);
        params.put("loginname", loginname);
        params.put("smscode", smscode);
        params.put("pwd", pwd);
        params.put("invitecode", invitecode);
        // Read on every call, like the matching line in login, so both requests report the same
        // channel source.
        params.put("regchannel", ChannelUtils.getChannel());
        return params;
    }

    /**
     * Paging, orderField and mediaCode for /video/videoList.
     */
    public static Map<String, String> videoList(String pageNumber, String pageSize, String orderField, String mediaCode) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/video/videoList");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        params.put("orderField", orderField);
        params.put("mediaCode", mediaCode);
        return params;
    }

    /**
     * teacherUid and operator for /attention/attentionOperator.
     */
    public static Map<String, String> attentionOperator(String teacherUid, String operator) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/attention/attentionOperator");
        params.put("teacherUid", teacherUid);
        params.put("operator", operator);
        return params;
    }

    /**
     * gtid as the single field for /guess/options.
     */
    public static Map<String, String> guessOptions(String gtid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/guess/options");
        params.put("gtid", gtid);
        return params;
    }

    /**
     * Same loginname, smscode, pwd and invitecode as smsRegister, but with no nick and no
     * regchannel entry.
     */
    public static Map<String, String> thirdBind(String loginname, String smscode, String pwd, String invitecode) {
        NonNullMap<String, String> stringStringNonNullMap = newParamMap();
        stringStringNonNullMap.put("tio_path", "/register/thirdBind");
        stringStringNonNullMap.put("loginname", loginname);
        stringStringNonNullMap.put("smscode", smscode);
        stringStringNonNullMap.put("pwd", pwd);
        stringStringNonNullMap.put("invitecode", invitecode);
        return stringStringNonNullMap;
    }

    /**
     * Path-only request for /wechat/bindInfo.
     */
    public static Map<String, String> wechatBindInfo() {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/wechat/bindInfo");
        return params;
    }

    /**
     * remindFlag with a capital F, unlike userUpdate's remindflag, and id for /attention/remind.
     */
    public static Map<String, String> attentionRemind(String remindFlag, String id) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/attention/remind");
        params.put("remindFlag", remindFlag);
        params.put("id", id);
        return params;
    }

    /**
     * Same window order as guessJoinList, sent to /guess/ownList.
     */
    public static Map<String, String> guessOwnList(String pageNumber, String endtime, String pageSize, String begintime) {
        NonNullMap<String, String> stringStringNonNullMap = newParamMap();
        stringStringNonNullMap.put("tio_path", "/guess/ownList");
        stringStringNonNullMap.put("pageNumber", pageNumber);
        stringStringNonNullMap.put("endtime", endtime);
        stringStringNonNullMap.put("pageSize", pageSize);
        stringStringNonNullMap.put("begintime", begintime);
        return stringStringNonNullMap;
    }

    /**
     * Path-only request for /roomRem/notice.
     */
    public static Map<String, String> roomRemNotice() {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/roomRem/notice");
        return params;
    }

    /**
     * cny is a String, so its format is whatever the caller produces; nothing here parses or
     * rounds the amount.
     */
    public static Map<String, String> wechatWithdraw(String cny) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/wechat/cnyWithdraw");
        params.put("cny", cny);
        return params;
    }

    /**
     * tid as the single field for /callbiz/info.
     */
    public static Map<String, String> callBizInfo(String tid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/callbiz/info");
        params.put("tid", tid);
        return params;
    }

    /**
     * gid and gtids. gtids is one String, so several ids must be combined by the caller.
     */
    public static Map<String, String> guessResult(String gid, String gtids) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/guess/guessResult");
        params.put("gid", gid);
        params.put("gtids", gtids);
        return params;
    }

    /**
     * nid as the single field for /roomRem/order.
     */
    public static Map<String, String> roomRemOrder(String nid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/roomRem/order");
        params.put("nid", nid);
        return params;
    }

    /**
     * unionid as the single field for /wechat/grant.
     */
    public static Map<String, String> wechatGrant(String unionid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/wechat/grant");
        params.put("unionid", unionid);
        return params;
    }

    /**
     * Paging plus type for /cbo/brokerList.
     */
    public static Map<String, String> brokerList(String pageNumber, String pageSize, String type) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/cbo/brokerList");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        params.put("type", type);
        return params;
    }

    /**
     * mediamode for /history/clearHistory, the same key historyList sends.
     */
    public static Map<String, String> clearHistory(String mediamode) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/history/clearHistory");
        params.put("mediamode", mediamode);
        return params;
    }

    /**
     * pageNumber and pageSize for /roomRem/todayList.
     */
    public static Map<String, String> roomRemTodayList(String pageNumber, String pageSize) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/roomRem/todayList");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * Paging plus tUid with a capital U, a key mediaCenter also uses.
     */
    public static Map<String, String> centerDynList(String pageNumber, String pageSize, String tUid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/cbo/centerDynList");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        params.put("tUid", tUid);
        return params;
    }

    /**
     * The signature order is pageNumber, pageSize, mediamode, while the puts run in another order.
     * Put order does not change which key holds which value.
     */
    public static Map<String, String> historyList(String pageNumber, String pageSize, String mediamode) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/history/historyList");
        params.put("pageNumber", pageNumber);
        params.put("mediamode", mediamode);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * tid as the single field for /room/attenFlag.
     */
    public static Map<String, String> roomAttentionFlag(String tid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/room/attenFlag");
        params.put("tid", tid);
        return params;
    }

    /**
     * Paging plus viewtype for /cbo/dynList.
     */
    public static Map<String, String> dynList(String pageNumber, String pageSize, String viewtype) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/cbo/dynList");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        params.put("viewtype", viewtype);
        return params;
    }

    /**
     * Puts the same three entries as recommendAdParams and, like it, no tio_path.
     */
    public static Map<String, String> recommendAdDefaults() {
        NonNullMap<String, String> stringStringNonNullMap = newParamMap();
        stringStringNonNullMap.put("pstCode", "app_tuijian_guanggao2");
        stringStringNonNullMap.put("pageSize", "20");
        stringStringNonNullMap.put("pageNumber", "1");
        return stringStringNonNullMap;
    }

    /**
     * Path-only request for /room/notice.
     */
    public static Map<String, String> roomNotice() {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/room/notice");
        return params;
    }

    /**
     * topicid comes first, then paging, for /cbo/dynListOfTopic.
     */
    public static Map<String, String> dynListOfTopic(String topicid, String pageNumber, String pageSize) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/cbo/dynListOfTopic");
        params.put("topicid", topicid);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * groupid, applycontent, pwd and joinuid for /im/applyJoin.
     */
    public static Map<String, String> imApplyJoin(String groupid, String applycontent, String pwd, String joinuid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/im/applyJoin");
        params.put("groupid", groupid);
        params.put("applycontent", applycontent);
        params.put("pwd", pwd);
        params.put("joinuid", joinuid);
        return params;
    }

    /**
     * uid as the single field for /room/roomInfo.
     */
    public static Map<String, String> roomInfo(String uid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/room/roomInfo");
        params.put("uid", uid);
        return params;
    }

    /**
     * tUid as the single field for /cbo/mediaCenter.
     */
    public static Map<String, String> mediaCenter(String tUid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/cbo/mediaCenter");
        params.put("tUid", tUid);
        return params;
    }

    /**
     * uid, groupid and passFlag for /im/applyOper.
     */
    public static Map<String, String> imApplyOperate(String uid, String groupid, String passFlag) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/im/applyOper");
        params.put("uid", uid);
        params.put("groupid", groupid);
        params.put("passFlag", passFlag);
        return params;
    }

    /**
     * childMediaCode leads, then paging, then mediaCode last, so the two media codes are not
     * adjacent in a call.
     */
    public static Map<String, String> roomList(String childMediaCode, String pageNumber, String pageSize, String mediaCode) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/room/roomList");
        params.put("childMediaCode", childMediaCode);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        params.put("mediaCode", mediaCode);
        return params;
    }

    /**
     * Fifteen positional String arguments for /cbo/operator, and every one is put. A caller with
     * no value for some field still fills its slot. A mix-up between ids such as repid and torepid
     * would not be caught at compile time.
     */
    public static Map<String, String> cboOperator(String mode, String imgs, String level, String prid, String oper, String comment, String comid, String title,
                                                  String repid, String content, String did, String torepid, String cover, String topicid, String bizid) {
        NonNullMap<String, String> stringStringNonNullMap = newParamMap();
        stringStringNonNullMap.put("tio_path", "/cbo/operator");
        stringStringNonNullMap.put("mode", mode);
        stringStringNonNullMap.put("imgs", imgs);
        stringStringNonNullMap.put("level", level);
        stringStringNonNullMap.put("prid", prid);
        stringStringNonNullMap.put("oper", oper);
        stringStringNonNullMap.put("comment", comment);
        stringStringNonNullMap.put("comid", comid);
        stringStringNonNullMap.put("title", title);
        stringStringNonNullMap.put("repid", repid);
        stringStringNonNullMap.put("content", content);
        stringStringNonNullMap.put("did", did);
        stringStringNonNullMap.put("torepid", torepid);
        stringStringNonNullMap.put("cover", cover);
        stringStringNonNullMap.put("topicid", topicid);
        stringStringNonNullMap.put("bizid", bizid);
        return stringStringNonNullMap;
    }

    /**
     * joinuids is one String, so several user ids must be joined by the caller before this call.
     */
    public static Map<String, String> imBatchJoin(String joinuids, String groupid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/im/batchJoin");
        params.put("joinuids", joinuids);
        params.put("groupid", groupid);
        return params;
    }

    /**
     * As in userBaseUpdate, the field name comes from the caller: key "x" with value "y" gives the
     * entry x=y next to the path. A key of tio_path would replace the path.
     */
    public static Map<String, String> updateRoom(String key, String value) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/room/updateRoom");
        params.put(key, value);
        return params;
    }

    /**
     * tid as the single field for /cbo/roomDyn.
     */
    public static Map<String, String> roomDyn(String tid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/cbo/roomDyn");
        params.put("tid", tid);
        return params;
    }

    /**
     * Path-only request for /im/commonImserver.
     */
    public static Map<String, String> imCommonServer() {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/im/commonImserver");
        return params;
    }

    /**
     * uid as the single field for /roominst/imserver.
     */
    public static Map<String, String> roomInstImServer(String uid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/roominst/imserver");
        params.put("uid", uid);
        return params;
    }

    /**
     * topicid as the single field for /cbo/topicInfo.
     */
    public static Map<String, String> topicInfo(String topicid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/cbo/topicInfo");
        params.put("topicid", topicid);
        return params;
    }

    /**
     * Path-only request for /im/custInfo.
     */
    public static Map<String, String> imCustomerInfo() {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/im/custInfo");
        return params;
    }

    /**
     * pageNumber, pageSize, type and key for /search. Here key is a field literally named key, as
     * in imPlatformGroupList.
     */
    public static Map<String, String> search(String pageNumber, String pageSize, String type, String key) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/search");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        params.put("type", type);
        params.put("key", key);
        return params;
    }

    /**
     * typecode as the single field for /cbo/topicList.
     */
    public static Map<String, String> topicList(String typecode) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/cbo/topicList");
        params.put("typecode", typecode);
        return params;
    }

    /**
     * Seven group settings for /im/gAdd. imGroupEdit takes these seven in the same order and
     * appends id.
     */
    public static Map<String, String> imGroupAdd(String jointype, String intro, String name, String joinpwd,
                                                 String avatar, String maxnum, String notice) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/im/gAdd");
        params.put("jointype", jointype);
        params.put("intro", intro);
        params.put("name", name);
        params.put("joinpwd", joinpwd);
        params.put("avatar", avatar);
        params.put("maxnum", maxnum);
        params.put("notice", notice);
        return params;
    }

    /**
     * pageNumber and pageSize for /search/hotList.
     */
    public static Map<String, String> searchHotList(String pageNumber, String pageSize) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/search/hotList");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * Path-only request for /cbo/topicType.
     */
    public static Map<String, String> topicType() {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/cbo/topicType");
        return params;
    }

    /**
     * Same four arguments, in the same order, as imUserList, sent to /im/gApplyList.
     */
    public static Map<String, String> imGroupApplyList(String viewtype, String groupid, String pageNumber, String pageSize) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/im/gApplyList");
        params.put("viewtype", viewtype);
        params.put("groupid", groupid);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * Uses the key phone for the number, whereas login and the register builders use loginname.
     */
    public static Map<String, String> checkSmsForRegister(String phone, String smscode) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/sms/checkSmsForRegister");
        params.put("phone", phone);
        params.put("smscode", smscode);
        return params;
    }

    /**
     * uid plus paging for /center/attenList. centerCmtyList has the same shape.
     */
    public static Map<String, String> centerAttentionList(String uid, String pageNumber, String pageSize) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/center/attenList");
        params.put("uid", uid);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * groupid and startMid for /im/gChatList.
     */
    public static Map<String, String> imGroupChatList(String groupid, String startMid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/im/gChatList");
        params.put("groupid", groupid);
        params.put("startMid", startMid);
        return params;
    }

    /**
     * phone and smsCheckType for /sms/sendvcode. The type string is forwarded unchanged.
     */
    public static Map<String, String> sendVerifyCode(String phone, String smsCheckType) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/sms/sendvcode");
        params.put("phone", phone);
        params.put("smsCheckType", smsCheckType);
        return params;
    }

    /**
     * Same uid-then-paging shape as centerAttentionList, sent to /center/cmtyList.
     */
    public static Map<String, String> centerCmtyList(String uid, String pageNumber, String pageSize) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/center/cmtyList");
        params.put("uid", uid);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * The seven settings of imGroupAdd in the same order, with id last, sent to /im/gEdit.
     */
    public static Map<String, String> imGroupEdit(String jointype, String intro, String name, String joinpwd,
                                                  String avatar, String maxnum, String notice, String id) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/im/gEdit");
        params.put("jointype", jointype);
        params.put("intro", intro);
        params.put("name", name);
        params.put("joinpwd", joinpwd);
        params.put("avatar", avatar);
        params.put("maxnum", maxnum);
        params.put("notice", notice);
        params.put("id", id);
        return params;
    }

    /**
     * cid as the single field for /sys/check.
     */
    public static Map<String, String> sysCheck(String cid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/sys/check");
        params.put("cid", cid);
        return params;
    }

    /**
     * uid and intro for /center/updateTInfo.
     */
    public static Map<String, String> updateTeacherInfo(String uid, String intro) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/center/updateTInfo");
        params.put("uid", uid);
        params.put("intro", intro);
        return params;
    }

    /**
     * groupid as the single field for /im/gInfo.
     */
    public static Map<String, String> imGroupInfo(String groupid) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/im/gInfo");
        params.put("groupid", groupid);
        return params;
    }

    /**
     * qq, imgs, phone and content for /sys/feedback. imgs is one String, so several images must be
     * combined by the caller.
     */
    public static Map<String, String> sysFeedback(String qq, String imgs, String phone, String content) {
        NonNullMap<String, String> params = newParamMap();
        params.put("tio_path", "/sys/feedback");
        params.put("qq", qq);
        params.put("imgs", imgs);
        params.put("phone", phone);
        params.put("content", content);
        return params;
    }

}
