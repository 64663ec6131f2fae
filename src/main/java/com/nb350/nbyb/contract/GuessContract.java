/*
 * Serves the guess page: two paged lists bounded by begin and end times, the user's currency, and
 * the options of one guess. Presenter methods return void; each api response type has one view
 * callback, and each presenter method takes the same strings in the same order as its api method
 * after the Context.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.GuessJoinListBean;
import com.nb350.nbyb.bean.user.GuessOptionsBean;
import com.nb350.nbyb.bean.user.GuessOwnListBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

/**
 * 竞猜页 契约
 */
public interface GuessContract {

    interface GuessView extends BaseView {
        void onGuessJoinListLoaded(NbybHttpResponse<GuessJoinListBean> data);
        void onGuessOwnListLoaded(NbybHttpResponse<GuessOwnListBean> data);
        /**
         * Currency arrives as UserCurrBean, the same type CouponRechargeContract's getCurrency
         * returns.
         */
        void onCurrencyLoaded(NbybHttpResponse<UserCurrBean> data);
        void onGuessOptionsLoaded(NbybHttpResponse<GuessOptionsBean> data);
    }

    abstract class GuessPresenter extends BasePresenter<GuessView, GuessApi> {
        /**
         * pageNumber and pageSize are strings, so numbers are formatted first, for example "1" and "20".
         */
        public abstract void loadGuessJoinList(String pageNumber, String endtime, String pageSize, String begintime);
        /**
         * Same order as the join list: pageNumber, endtime, pageSize, begintime, so the time
         * bounds sit on either side of pageSize and swapping two by position still compiles.
         */
        public abstract void loadGuessOwnList(String pageNumber, String endtime, String pageSize, String begintime);
        public abstract void loadCurrency();
        /**
         * The gtid goes to getGuessOptions, and the GuessOptionsBean response reaches
         * onGuessOptionsLoaded.
         */
        public abstract void loadGuessOptions(String gtid);
    }

    /**
     * Both list calls take pageNumber, endtime, pageSize and begintime, after the Context.
     */
    interface GuessApi extends BaseModel {
        Observable<NbybHttpResponse<GuessJoinListBean>> getGuessJoinList(Context context, String pageNumber, String endtime, String pageSize, String begintime);
        Observable<NbybHttpResponse<GuessOwnListBean>> getGuessOwnList(Context context, String pageNumber, String endtime, String pageSize, String begintime);
        /**
         * Needs only the Context, as loadCurrency takes no argument.
         */
        Observable<NbybHttpResponse<UserCurrBean>> getCurrency(Context context);
        /**
         * The options are fetched by a single gtid string.
         */
        Observable<NbybHttpResponse<GuessOptionsBean>> getGuessOptions(Context context, String gtid);
    }
}
