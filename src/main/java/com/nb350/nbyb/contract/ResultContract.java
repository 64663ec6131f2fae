/*
 * Pairs two string-bodied calls: one takes a phone and an smsCheckType, the other a loginname,
 * smscode, pwd and operator. Both presenter methods return void, so responses reach the view
 * through onResultSubmitted and onResultLoaded.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

/**
 * 结果提交与查询 契约
 */
public interface ResultContract {

    interface ResultView extends BaseView {
        void onResultSubmitted(NbybHttpResponse<String> data);
        void onResultLoaded(NbybHttpResponse<String> data);
    }

    abstract class ResultPresenter extends BasePresenter<ResultView, ResultApi> {
        /**
         * submitResult's two strings match getResult's, and loadResult's four match postResult's,
         * so submit pairs with get and load with post.
         */
        public abstract void submitResult(String phone, String smsCheckType);
        public abstract void loadResult(String loginname, String smscode, String pwd, String operator);
    }

    interface ResultApi extends BaseModel {
        Observable<NbybHttpResponse<String>> getResult(Context context, String phone, String smsCheckType);
        Observable<NbybHttpResponse<String>> postResult(Context context, String loginname, String smscode, String pwd, String operator);
    }
}
