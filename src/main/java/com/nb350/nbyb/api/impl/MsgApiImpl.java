/*
 * Sends the message-center requests: a list by type and page, marking one message read, read flags
 * per type, and three requests whose reply is only a String state. Every method gets a service
 * builder from RetrofitManager for the Context, sets the base URL from ServerUrls and creates
 * NbybApiService. It then passes parameters built by ApiParams and composes the reply with a new
 * HttpTransformer. No state is kept, so the methods can be called in any order.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.MessageContract;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.MsgListBean;
import com.nb350.nbyb.bean.user.MsgReadBean;
import com.nb350.nbyb.bean.user.MsgReadFlagBean;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Observable;

/**
 * 消息接口
 */

public class MsgApiImpl implements MessageContract.MessageModel {

    /**
     * Returns one page of messages of type msgType, read as a MsgListBean.
     */
    @Override
    public Observable<NbybHttpResponse<MsgListBean>> fetchMessageList(Context context, String msgType, String pageNumber, String pageSize) {
        // The parameters are forwarded as pageNumber then pageSize, in the same order as the signature. No
        // null or empty check is made here.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getMsgList(ApiParams.msgList(msgType, pageNumber, pageSize))
                .compose(new HttpTransformer<>());
    }

    /**
     * Sends msgId through ApiParams.msgRead and reads the reply as a MsgReadBean.
     */
    @Override
    public Observable<NbybHttpResponse<MsgReadBean>> fetchMsgRead(Context context, String msgId) {
        return  RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getMsgRead(ApiParams.msgRead(msgId))
                .compose(new HttpTransformer<>());
    }

    /**
     * Builds its parameters with ApiParams.msgDeleteAll(msgType) and reads the reply as a plain
     * String through getStateText, the same endpoint two other methods here use.
     */
    @Override
    public Observable<NbybHttpResponse<String>> fetchMsgDelete(Context context, String msgType) {
        return  RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getStateText(ApiParams.msgDeleteAll(msgType))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<String>> fetchMsgCount(Context context, String msgType) {
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getStateText(ApiParams.msgReadAll(msgType))
                .compose(new HttpTransformer<>());
    }

    /**
     * Reads the per-type read flags as a MsgReadFlagBean.
     */
    @Override
    public Observable<NbybHttpResponse<MsgReadFlagBean>> fetchReadFlag(Context context, String msgType) {
        // The caller's msgType is forwarded unchecked, so a null or empty value reaches ApiParams as
        // given.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getMsgReadFlag(ApiParams.msgReadFlag(msgType))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<String>> fetchMsgDetail(Context context, String msgId) {
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getStateText(ApiParams.msgDelete(msgId))
                .compose(new HttpTransformer<>());
    }
}
