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

/**
 * IM group model. Unlike the other remotes here, every method takes its service from
 * RetrofitManager.getApiService() and never calls ServerUrls.getBaseUrl(). The base URL is
 * whatever that service was configured with.
 */
public class ImRemote implements ImGroupContract.ImGroupModel {

    @Override
    public Observable<NbybHttpResponse<im_platformGList>> requestPlatformGroups(Context context, String sign1, String pageNo, String param) {
        return RetrofitManager.getInstance(context).getApiService()
                .getPlatformGroupList(ApiParams.imPlatformGroupList(sign1, pageNo, param))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<im_outGroup>> requestLeaveGroup(Context context, String param, String sign) {
        return RetrofitManager.getInstance(context).getApiService()
                .getOutGroup(ApiParams.imOutGroup(param, sign))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<im_gEdit>> requestEditGroup(Context context, String sign2, String sign3, String groupId, String avatarUrl, String groupName, String param, String param1, String sign1) {
        return RetrofitManager.getInstance(context).getApiService()
                .postGroupEdit(ApiParams.imGroupEdit(sign2, sign3, groupId, avatarUrl, groupName, param, param1, sign1))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<im_gUserList>> requestGroupUsers(Context context, String param1, String param, String sign) {
        return RetrofitManager.getInstance(context).getApiService()
                .getGroupUserList(ApiParams.imGroupUserList(param1, param, sign))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<List<im_myGList>>> requestMyGroups(Context context, String sign2) {
        return RetrofitManager.getInstance(context).getApiService()
                .getMyGroupList(ApiParams.imMyGroupList(sign2))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<im_batchJoin>> requestBatchJoin(Context context, String sign1, String sign) {
        return RetrofitManager.getInstance(context).getApiService()
                .getBatchJoinGroup(ApiParams.imBatchJoin(sign1, sign))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<im_p2pMsg>> requestP2pMsg(Context context, String sign2) {
        return RetrofitManager.getInstance(context).getApiService()
                .getP2pMsg(ApiParams.imP2pMsg(sign2))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<im_gChatList>> requestGroupChats(Context context, String sign1, String param) {
        return RetrofitManager.getInstance(context).getApiService()
                .getGroupChatList(ApiParams.imGroupChatList(sign1, param))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<im_gApplyList>> requestApplyList(Context context, String sign1, String sign, String sign3, String param) {
        return RetrofitManager.getInstance(context).getApiService()
                .getGroupApplyList(ApiParams.imGroupApplyList(sign1, sign, sign3, param))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<im_gAdd>> requestAddGroup(Context context, String sign2, String groupName, String sign1, String sign4, String sign, String sign3, String sign5) {
        return RetrofitManager.getInstance(context).getApiService()
                .postCreateGroup(ApiParams.imGroupAdd(sign2, groupName, sign1, sign4, sign, sign3, sign5))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<UserCurrBean>> requestCurrentUser(Context context) {
        return RetrofitManager.getInstance(context).getApiService()
                .getCurrentUser(ApiParams.currentUser())
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<im_applyOper>> requestOperateApply(Context context, String param, String sign2, String userExpenseId) {
        return RetrofitManager.getInstance(context).getApiService()
                .getApplyOper(ApiParams.imApplyOperate(param, sign2, userExpenseId))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<im_gInfo>> requestGroupInfo(Context context, String groupExpenseId) {
        return RetrofitManager.getInstance(context).getApiService()
                .getGroupInfo(ApiParams.imGroupInfo(groupExpenseId))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<im_userlist>> requestUserList(Context context, String sign1, String param, String sign, String param2) {
        return RetrofitManager.getInstance(context).getApiService()
                .getImUserList(ApiParams.imUserList(sign1, param, sign, param2))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<im_custInfo>> requestCustInfo(Context context) {
        return RetrofitManager.getInstance(context).getApiService()
                .getCustInfo(ApiParams.imCustomerInfo())
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<im_applyJoin>> requestApplyJoin(Context context, String sign4, String sign2, String sign3, String description) {
        return RetrofitManager.getInstance(context).getApiService()
                .getApplyJoin(ApiParams.imApplyJoin(sign4, sign2, sign3, description))
                .compose(new HttpTransformer<>());
    }
}
