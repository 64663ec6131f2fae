/*
 * Handles two unrelated requests, one page of message read flags and a sys update request, each
 * sent through the inherited model and registered with addSubscription. Successes go to
 * view.onMsgReadFlag and view.onSysUpdate respectively. Failures from either go to
 * view.showMessage, and a cookie-ready signal reruns the request unchanged.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.common.SysUpdateBean;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.MsgReadFlagBean;
import com.nb350.nbyb.contract.SysUpdateContract.SysUpdatePresenter;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

public class MessagePresenter extends SysUpdatePresenter {

    @Override
    public void requestMsgRead(String page) {
        // page is the only input and is resent unchanged on retry.
        addSubscription(model.fetchMsgReadFlag(context, page)
                .subscribe(new ResponseSubscriber<MsgReadFlagBean>() {
                    @Override
                    public void onCookieReady(NbybHttpResponse<MsgReadFlagBean> response) {
                        requestMsgRead(page);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<MsgReadFlagBean> response) {
                        view.onMsgReadFlag(response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // The view gets the exception itself, and no response object reaches
                        // onMsgReadFlag on failure.
                        view.showMessage(e);
                    }
                }));
    }

    @Override
    public void requestSysUpdate() {
        // The sys update request takes nothing but the inherited context, so repeated calls issue
        // identical requests.
        addSubscription(model.fetchSysUpdate(context)
                .subscribe(new ResponseSubscriber<SysUpdateBean>() {
                    @Override
                    public void onCookieReady(NbybHttpResponse<SysUpdateBean> response) {
                        requestSysUpdate();
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<SysUpdateBean> response) {
                        view.onSysUpdate(response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }
                }));
    }
}
