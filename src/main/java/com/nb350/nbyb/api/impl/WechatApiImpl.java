/*
 * Wraps the WeChat account requests: coin info, bind info, a grant for a unionid, and a cash
 * withdrawal. Each method builds its service against ServerUrls.getBaseUrl(), fills one ApiParams
 * builder, and returns the endpoint's Observable unsubscribed with HttpTransformer composed on. No
 * state is held, so the class imposes no order between binding, granting and withdrawing.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.WechatContract;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.WechatBindInfoBean;
import com.nb350.nbyb.bean.user.WechatCnyWithdrawBean;
import com.nb350.nbyb.bean.user.WechatGrantBean;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Observable;

public class WechatApiImpl implements WechatContract.WechatApi {
    @Override
    public Observable<NbybHttpResponse<UserCoinInfoBean>> getCoinInfo(Context context) {
        // This is the same request as RechargeApiImpl.getCoinInfo, read as UserCoinInfoBean.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).postCoinInfo(ApiParams.coinInfo())
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<WechatBindInfoBean>> getBindInfo(Context context) {
        // Bind info comes from the getCodeAccess endpoint with parameters from
        // ApiParams.wechatBindInfo(), and takes no caller inputs.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getCodeAccess(ApiParams.wechatBindInfo())
                .compose(new HttpTransformer<>());
    }

    /**
     * Only unionid is forwarded; the grant request takes nothing else from the caller.
     */
    @Override
    public Observable<NbybHttpResponse<WechatGrantBean>> getGrant(Context context, String unionid) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getWechatGrant(ApiParams.wechatGrant(unionid))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<WechatCnyWithdrawBean>> withdrawCny(Context context, String cny) {
        // cny is a string passed unchanged, so no amount check or conversion is done here before
        // ApiParams.wechatWithdraw.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getWechatCnyWithdraw(ApiParams.wechatWithdraw(cny))
                .compose(new HttpTransformer<>());
    }
}
