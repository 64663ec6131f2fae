/*
 * Implements the IM group model: listing, creating, editing, joining and leaving groups, reading
 * message history, handling join applications and loading user details. Unlike the other remotes
 * in this package, every method takes its service from RetrofitManager.getApiService() instead of
 * building one against ServerUrls.getBaseUrl(). IM calls therefore use whatever base URL that
 * service carries. Each method maps its arguments through a single ApiParams builder, calls one
 * endpoint and composes HttpTransformer. The class keeps no fields, so calls are independent of
 * each other.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.im.im_applyJoin;
import com.nb350.nbyb.bean.im.im_applyOper;
import com.nb350.nbyb.bean.im.im_batchJoin;
import com.nb350.nbyb.bean.im.im_custInfo;
import com.nb350.nbyb.bean.im.im_gAdd;
import com.nb350.nbyb.bean.im.im_gApplyList;
import com.nb350.nbyb.bean.im.im_gChatList;
import com.nb350.nbyb.bean.im.im_gEdit;
import com.nb350.nbyb.bean.im.im_gInfo;
import com.nb350.nbyb.bean.im.im_gUserList;
import com.nb350.nbyb.bean.im.im_myGList;
import com.nb350.nbyb.bean.im.im_outGroup;
import com.nb350.nbyb.bean.im.im_p2pMsg;
import com.nb350.nbyb.bean.im.im_platformGList;
import com.nb350.nbyb.bean.im.im_userlist;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.contract.ImGroupContract;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;

import java.util.List;

import rx.Observable;

public class ImRemote implements ImGroupContract.ImGroupModel {

    /**
     * The key, pageNumber and pageSize strings go straight to ApiParams.imPlatformGroupList; this
     * method does not trim or check the key.
     */
    @Override
    public Observable<NbybHttpResponse<im_platformGList>> requestPlatformGroups(Context context, String key, String pageNumber, String pageSize) {
        return RetrofitManager.getInstance(context).getApiService()
                .getPlatformGroupList(ApiParams.imPlatformGroupList(key, pageNumber, pageSize))
                .compose(new HttpTransformer<>());
    }

    /**
     * Argument order matters: outuid goes first and groupid second, matching ApiParams.imOutGroup,
     * and both are plain Strings, so a swapped call site still compiles.
     */
    @Override
    public Observable<NbybHttpResponse<im_outGroup>> requestLeaveGroup(Context context, String outuid, String groupid) {
        return RetrofitManager.getInstance(context).getApiService()
                .getOutGroup(ApiParams.imOutGroup(outuid, groupid))
                .compose(new HttpTransformer<>());
    }

    /**
     * Takes the same seven fields as requestAddGroup, plus id as the last argument. All eight are
     * forwarded by position, so swapping two String arguments at a call site compiles but sends
     * the wrong values.
     */
    @Override
    public Observable<NbybHttpResponse<im_gEdit>> requestEditGroup(Context context, String jointype, String intro, String name, String joinpwd, String avatar, String maxnum, String notice, String id) {
        return RetrofitManager.getInstance(context).getApiService()
                .postGroupEdit(ApiParams.imGroupEdit(jointype, intro, name, joinpwd, avatar, maxnum, notice, id))
                .compose(new HttpTransformer<>());
    }

    /**
     * The groupid comes before the paging pair here, for example ("g", "1", "20"), and the strings
     * are passed through without conversion.
     */
    @Override
    public Observable<NbybHttpResponse<im_gUserList>> requestGroupUsers(Context context, String groupid, String pageNumber, String pageSize) {
        return RetrofitManager.getInstance(context).getApiService()
                .getGroupUserList(ApiParams.imGroupUserList(groupid, pageNumber, pageSize))
                .compose(new HttpTransformer<>());
    }

    /**
     * Only viewtype is sent, and the data is a bare List of im_myGList rather than a paged bean.
     */
    @Override
    public Observable<NbybHttpResponse<List<im_myGList>>> requestMyGroups(Context context, String viewtype) {
        return RetrofitManager.getInstance(context).getApiService()
                .getMyGroupList(ApiParams.imMyGroupList(viewtype))
                .compose(new HttpTransformer<>());
    }

    /**
     * The joinuids value is one String and passes unchanged to ApiParams.imBatchJoin; no splitting
     * or joining of several ids happens in this method.
     */
    @Override
    public Observable<NbybHttpResponse<im_batchJoin>> requestBatchJoin(Context context, String joinuids, String groupid) {
        return RetrofitManager.getInstance(context).getApiService()
                .getBatchJoinGroup(ApiParams.imBatchJoin(joinuids, groupid))
                .compose(new HttpTransformer<>());
    }

    /**
     * Instead of a page number and size, the only parameter is a startMid string, forwarded as
     * received.
     */
    @Override
    public Observable<NbybHttpResponse<im_p2pMsg>> requestP2pMsg(Context context, String startMid) {
        return RetrofitManager.getInstance(context).getApiService()
                .getP2pMsg(ApiParams.imP2pMsg(startMid))
                .compose(new HttpTransformer<>());
    }

    /**
     * Like requestP2pMsg, this takes a startMid string rather than page number and size, here
     * together with groupid.
     */
    @Override
    public Observable<NbybHttpResponse<im_gChatList>> requestGroupChats(Context context, String groupid, String startMid) {
        return RetrofitManager.getInstance(context).getApiService()
                .getGroupChatList(ApiParams.imGroupChatList(groupid, startMid))
                .compose(new HttpTransformer<>());
    }

    /**
     * Takes the same four arguments in the same order as requestUserList, but calls
     * getGroupApplyList with parameters from ApiParams.imGroupApplyList.
     */
    @Override
    public Observable<NbybHttpResponse<im_gApplyList>> requestApplyList(Context context, String viewtype, String groupid, String pageNumber, String pageSize) {
        return RetrofitManager.getInstance(context).getApiService()
                .getGroupApplyList(ApiParams.imGroupApplyList(viewtype, groupid, pageNumber, pageSize))
                .compose(new HttpTransformer<>());
    }

    /**
     * Goes out through postCreateGroup. No id is passed, unlike requestEditGroup, which otherwise
     * sends the same seven fields.
     */
    @Override
    public Observable<NbybHttpResponse<im_gAdd>> requestAddGroup(Context context, String jointype, String intro, String name, String joinpwd, String avatar, String maxnum, String notice) {
        return RetrofitManager.getInstance(context).getApiService()
                .postCreateGroup(ApiParams.imGroupAdd(jointype, intro, name, joinpwd, avatar, maxnum, notice))
                .compose(new HttpTransformer<>());
    }

    /**
     * Uses the same endpoint and parameters as UserRemote.requestCurrentUser, but through
     * getApiService instead of a service built against ServerUrls.getBaseUrl().
     */
    @Override
    public Observable<NbybHttpResponse<UserCurrBean>> requestCurrentUser(Context context) {
        return RetrofitManager.getInstance(context).getApiService()
                .getCurrentUser(ApiParams.currentUser())
                .compose(new HttpTransformer<>());
    }

    /**
     * The passFlag value is forwarded as a String unchanged; this method neither maps it from a
     * boolean nor checks its value.
     */
    @Override
    public Observable<NbybHttpResponse<im_applyOper>> requestOperateApply(Context context, String uid, String groupid, String passFlag) {
        return RetrofitManager.getInstance(context).getApiService()
                .getApplyOper(ApiParams.imApplyOperate(uid, groupid, passFlag))
                .compose(new HttpTransformer<>());
    }

    /**
     * The groupid is the single input to ApiParams.imGroupInfo.
     */
    @Override
    public Observable<NbybHttpResponse<im_gInfo>> requestGroupInfo(Context context, String groupid) {
        return RetrofitManager.getInstance(context).getApiService()
                .getGroupInfo(ApiParams.imGroupInfo(groupid))
                .compose(new HttpTransformer<>());
    }

    /**
     * Has the same signature shape as requestApplyList but hits getImUserList, so the two cannot
     * be told apart by their arguments alone.
     */
    @Override
    public Observable<NbybHttpResponse<im_userlist>> requestUserList(Context context, String viewtype, String groupid, String pageNumber, String pageSize) {
        return RetrofitManager.getInstance(context).getApiService()
                .getImUserList(ApiParams.imUserList(viewtype, groupid, pageNumber, pageSize))
                .compose(new HttpTransformer<>());
    }

    /**
     * Takes nothing beyond the context; ApiParams.imCustomerInfo supplies all the parameters.
     */
    @Override
    public Observable<NbybHttpResponse<im_custInfo>> requestCustInfo(Context context) {
        return RetrofitManager.getInstance(context).getApiService()
                .getCustInfo(ApiParams.imCustomerInfo())
                .compose(new HttpTransformer<>());
    }

    /**
     * The groupid, applycontent, pwd and joinuid values reach ApiParams.imApplyJoin in exactly
     * this order, and pwd is sent as received.
     */
    @Override
    public Observable<NbybHttpResponse<im_applyJoin>> requestApplyJoin(Context context, String groupid, String applycontent, String pwd, String joinuid) {
        return RetrofitManager.getInstance(context).getApiService()
                .getApplyJoin(ApiParams.imApplyJoin(groupid, applycontent, pwd, joinuid))
                .compose(new HttpTransformer<>());
    }
}
