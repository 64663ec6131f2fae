/*
 * Drives the message screens. Each method sends one request through the inherited model,
 * subscribes with a ResponseSubscriber and forwards the result to a view callback. Most failures
 * go to view.showMessage. The list request is the exception: it turns an ApiException into a
 * failed response, so the view receives it through the same callback as a success. In every
 * method, onCookieReady repeats the call with its captured arguments. The body of each method sets
 * which model call and view callback it uses, as noted on each method.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.MsgListBean;
import com.nb350.nbyb.bean.user.MsgReadBean;
import com.nb350.nbyb.bean.user.MsgReadFlagBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.contract.MessageContract;
import com.nb350.nbyb.contract.MessageContract.MessagePresenter;

/**
 * Implements MessagePresenter from MessageContract and holds no fields, so each request depends
 * only on its arguments and on the inherited model, view and context.
 */
public class MessagePresenter2 extends MessagePresenter {

    /**
     * Fetches a page of messages for type, paging and key_id. The type is passed back to the view
     * with every outcome, so one view can tell which list a result belongs to.
     */
    @Override
    public void requestMessageList(String type, String paging, String key_id) {
        addSubscription(
                model.fetchMessageList(context, type, paging, key_id)
                        .subscribe(new ResponseSubscriber<MsgListBean>() {
                            @Override
                            public void onFailure(ApiException e) {
                                // On failure a response is built locally: ok is false, msg carries
                                // e.errorMessage, and no other field is set here.
                                // view.onMessageList therefore tells a failure from a server reply
                                // only through ok.
                                NbybHttpResponse<MsgListBean> response = new NbybHttpResponse<>();
                                response.ok = false;
                                response.msg = e.errorMessage;
                                view.onMessageList(response, type);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<MsgListBean> response) {
                                view.onMessageList(response, type);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<MsgListBean> response) {
                                // The same paging and key_id are sent again, so the same page is
                                // requested rather than the next one.
                                requestMessageList(type, paging, key_id);
                            }
                        }));
    }

    /**
     * Sends uid to fetchMsgDelete; a success is passed to view.onMsgCount and a failure to
     * showMessage.
     */
    @Override
    public void requestMessageDelete(String uid) {
        addSubscription(
                model.fetchMsgDelete(context, uid)
                        .subscribe(new ResponseSubscriber<String>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.showMessage(e);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<String> response) {
                                view.onMsgCount(response);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<String> response) {
                                requestMessageDelete(uid);
                            }
                        }));
    }

    /**
     * Sends uid to fetchMsgDetail; a success is handed to view.onMsgDelete.
     */
    @Override
    public void requestMessageRead(String uid) {
        addSubscription(
                model.fetchMsgDetail(context, uid)
                        .subscribe(new ResponseSubscriber<String>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.showMessage(e);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<String> response) {
                                view.onMsgDelete(response);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<String> response) {
                                requestMessageRead(uid);
                            }
                        }));
    }

    /**
     * Calls fetchMsgCount with key_id and passes a success to view.onMsgDetail.
     */
    @Override
    public void requestMsgCount(String key_id) {
        addSubscription(
                model.fetchMsgCount(context, key_id)
                        .subscribe(new ResponseSubscriber<String>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.showMessage(e);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<String> response) {
                                view.onMsgDetail(response);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<String> response) {
                                requestMsgCount(key_id);
                            }
                        }));
    }

    /**
     * Calls fetchMsgRead with key_id; the MsgReadBean response goes to view.onMsgRead.
     */
    @Override
    public void requestReadFlag(String key_id) {
        addSubscription(
                model.fetchMsgRead(context, key_id)
                        .subscribe(new ResponseSubscriber<MsgReadBean>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.showMessage(e);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<MsgReadBean> response) {
                                view.onMsgRead(response);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<MsgReadBean> response) {
                                requestReadFlag(key_id);
                            }
                        }));
    }

    /**
     * Calls fetchReadFlag with key_id and hands the MsgReadFlagBean response to view.onReadFlag
     * together with that key_id, so the view can match the flag to the message it asked about.
     */
    @Override
    public void requestMsgDetail(String key_id) {
        addSubscription(
                model.fetchReadFlag(context, key_id)
                        .subscribe(new ResponseSubscriber<MsgReadFlagBean>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.showMessage(e);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<MsgReadFlagBean> response) {
                                view.onReadFlag(response, key_id);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<MsgReadFlagBean> response) {
                                requestMsgDetail(key_id);
                            }
                        }));
    }
}
