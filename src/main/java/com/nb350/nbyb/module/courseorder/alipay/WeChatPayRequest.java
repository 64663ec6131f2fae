/*
 * Collects the server's payment fields into one PayReq through Builder, then hands that request to
 * the WeChat client with send. The app id given to send registers the app before the request goes
 * out.
 */
package com.nb350.nbyb.module.courseorder.alipay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付请求：服务端下单返回的参数组成 PayReq，交给微信客户端。
 * 结果由微信回到 wxapi.WXPayEntryActivity，再以本地广播通知下单页面。
 */
public class WeChatPayRequest {

    private final PayReq req;

    /**
     * Only Builder creates instances, so a request always carries the builder's PayReq.
     */
    private WeChatPayRequest(PayReq req) {
        this.req = req;
    }

    /**
     * 发起支付，返回请求是否已交给微信客户端（未安装微信时为 false）。
     */
    public boolean send(Context context, String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        // The app is registered under the id before sendReq, in the same call.
        api.registerApp(appId);
        return api.sendReq(req);
    }

    public static class Builder {
        /**
         * build passes this same PayReq without copying it, so a setter called after build also
         * changes the built request.
         */
        private final PayReq req = new PayReq();

        public Builder setAppId(String appId) {
            req.appId = appId;
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            req.partnerId = partnerId;
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            req.prepayId = prepayId;
            return this;
        }

        public Builder setPackageValue(String packageValue) {
            req.packageValue = packageValue;
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            req.nonceStr = nonceStr;
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            req.timeStamp = timeStamp;
            return this;
        }

        public Builder setSign(String sign) {
            req.sign = sign;
            return this;
        }

        public WeChatPayRequest build() {
            return new WeChatPayRequest(req);
        }
    }
}
