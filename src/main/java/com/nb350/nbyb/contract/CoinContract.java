/*
 * Declares the MVP contract for the coin balance and its detail list. CoinPresenter's two requests
 * correspond to CoinModel's two fetches, whose rx Observables emit NbybHttpResponse payloads of
 * the same bean types that onCoinInfo and onCoinDetail accept.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.GetCoinDetailBean;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

public interface CoinContract{

    interface CoinView extends BaseView {

        /** 代金券余额信息 */
        void onCoinInfo(NbybHttpResponse<UserCoinInfoBean> bean);

        /** 代金券明细 */
        void onCoinDetail(NbybHttpResponse<GetCoinDetailBean> bean);
    }

    abstract class CoinPresenter extends BasePresenter<CoinView, CoinModel> {

        public abstract void requestCoinInfo();

        /**
         * The four values go to fetchCoinDetail in this order. All are
         * Strings, so a swap is not caught.
         */
        public abstract void requestCoinDetail(String type, String page, String size, String order);
    }

    interface CoinModel extends BaseModel {

        Observable<NbybHttpResponse<UserCoinInfoBean>> fetchCoinInfo(Context context);

        /**
         * It takes four Strings after the Context, with month placed between pageNumber and
         * pageSize.
         */
        Observable<NbybHttpResponse<GetCoinDetailBean>> fetchCoinDetail(Context context, String coinmode, String pageNumber, String month, String pageSize);
    }


}
