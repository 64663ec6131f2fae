/*
 * Connects the app's IM client to a server whose address is fetched over HTTP. start() skips all
 * work when the IMClient singleton reports a finished handshake, and otherwise calls
 * fetchImServer(). On success, connectToServer() configures the shared IMClient with the returned
 * ip and port and a handshake built from the session cookie, then connects. The activity and the
 * pending subscription are held as fields, and release() cancels the request and clears the
 * activity reference.
 */
package com.nb350.nbyb.im;

import android.app.Activity;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.im.im_commonImserver;
import com.nb350.nbyb.im.app.AppGlobals;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.ChannelUtils;
import com.nb350.nbyb.api.params.Constants;
import com.nb350.nbyb.network.cookie.CookieHelper;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.util.ToastUtils;

import app.net.config.TaoIMConfig;
import app.im.IMClient;
import im.client.codec.Handshake;

import rx.Subscription;

/**
 * im 连接管理，获取 im 服务器地址后连接 im-server
 */
public class ImConnectionManager {
    private Activity activity;
    private Subscription subscription;

    public ImConnectionManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows a toast and returns when the response or its data is null. It returns silently when no
     * session id cookie exists, because the handshake is built from that id. Every setter runs
     * before connect(), so the client has its enabled flag, its ip/port config and its handshake
     * (session id, activity, channel id, IM flag 1) in place when the connection starts.
     */
    private void connectToServer(NbybHttpResponse<im_commonImserver> baseRep) {
        if (baseRep == null || baseRep.data == null) {
            ToastUtils.show(activity, "");
            return;
        }
        String sessionId = CookieHelper.getSessionId(AppGlobals.getContext());
        if (sessionId == null) {
            return;
        }
        String cid = ChannelUtils.getChannel();
        IMClient taoIMClient = IMClient.getInstance();
        taoIMClient.setEnabled(Constants.isDebugBuild);
        taoIMClient.setConfig(new TaoIMConfig.Builder(baseRep.data.ip, baseRep.data.port).build());
        taoIMClient.setHandshake(new Handshake.HandshakeBuilder(sessionId)
                .setActivity(activity)
                .setCid(cid)
                .setImFlag((byte) 1)
                .build());
        taoIMClient.connect();
    }

    // 获取 im 的 ip 地址和端口号
    private void fetchImServer() {
        // The subscription is stored so that release() can cancel it. HttpTransformer runs the
        // request off the main thread, turns errors into responses and delivers the result on the
        // main thread.
        subscription = RetrofitManager.getInstance(activity)
                .getApiService()
                .getCommonImServer(ApiParams.imCommonServer())
                .compose(new HttpTransformer<im_commonImserver>())
                .subscribe(new ResponseSubscriber<im_commonImserver>() {
                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(activity, e.errorMessage);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<im_commonImserver> response) {
                        // Once the cookie is ready, the whole request is issued again by
                        // re-entering this method, and the stored subscription is replaced with
                        // the new one.
                        fetchImServer();
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<im_commonImserver> response) {
                        connectToServer(response);
                    }
                });
    }

    public void start() {
        // 如果已经连接，则不需要再去连接，因为没退出，不能多次连接
        if (IMClient.getInstance().isHandshakeDone())
            return;
        // 开始连接, 需要 im 的 ip 地址和端口号
        fetchImServer();
    }

    /**
     * Unsubscribing keeps a pending response from reaching connectToServer. Nulling the field lets
     * a later fetch store a fresh subscription. The IM connection itself is not closed here.
     */
    public void release() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        activity = null;
    }
}
