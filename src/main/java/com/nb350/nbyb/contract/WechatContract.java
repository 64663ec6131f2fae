/*
 * Serves WeChat binding and cash withdrawal: the bind info, coin info, a withdrawal of a cny
 * amount and a grant by unionid. Presenter methods return void, and each api response type has one
 * view callback, which is the only path back to the screen.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.WechatBindInfoBean;
import com.nb350.nbyb.bean.user.WechatCnyWithdrawBean;
import com.nb350.nbyb.bean.user.WechatGrantBean;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

/**
 * 微信绑定与提现 契约
 */
public interface WechatContract {

    interface WechatView extends BaseView {
        void onBindInfoLoaded(NbybHttpResponse<WechatBindInfoBean> data);
        void onCoinInfoLoaded(NbybHttpResponse<UserCoinInfoBean> data);
        void onWithdrawResult(NbybHttpResponse<WechatCnyWithdrawBean> data);
        void onGrantLoaded(NbybHttpResponse<WechatGrantBean> data);
    }

    abstract class WechatPresenter extends BasePresenter<WechatView, WechatApi> {
        /**
         * loadBindInfo, and loadCoinInfo below, take no argument, matching getBindInfo and
         * getCoinInfo, which need only a Context.
         */
        public abstract void loadBindInfo();
        /**
         * The amount is a single string, cny, which withdrawCny takes after the Context; its
         * WechatCnyWithdrawBean response reaches onWithdrawResult.
         */
        public abstract void withdrawCash(String cny);
        public abstract void loadCoinInfo();
        /**
         * The grant carries a single unionid string, which getGrant takes after the Context.
         */
        public abstract void loadGrant(String unionid);
    }

    /**
     * Every call takes a Context first and returns an rx Observable of an NbybHttpResponse; the
     * declaration order here differs from the presenter's.
     */
    interface WechatApi extends BaseModel {
        Observable<NbybHttpResponse<WechatBindInfoBean>> getBindInfo(Context context);
        Observable<NbybHttpResponse<WechatGrantBean>> getGrant(Context context, String unionid);
        Observable<NbybHttpResponse<UserCoinInfoBean>> getCoinInfo(Context context);
        Observable<NbybHttpResponse<WechatCnyWithdrawBean>> withdrawCny(Context context, String cny);
    }
}
