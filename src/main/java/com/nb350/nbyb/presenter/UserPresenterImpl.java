/*
 * Loads the user's coin, currency, sign-in, coupon and course data and performs the sign-in
 * itself, all in one pattern. The model returns an Observable, a ResponseSubscriber is subscribed
 * to it and registered with addSubscription, successes go to a view callback named after the data,
 * and failures go to view.showMessage with the ApiException. In every subscriber, the
 * onCookieReady case calls the same method again with the same arguments. The class extends
 * SignContract's presenter, so model and view have the types that contract declares.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.course.edu_cList;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.bean.user.UserGetSignBean;
import com.nb350.nbyb.bean.user.UserSignBean;
import com.nb350.nbyb.bean.user.coupon_center;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.contract.SignContract.SignPresenter;

/**
 * desc：用户现有金额，签到等相关信息
 */
public class UserPresenterImpl extends SignPresenter {
    @Override
    public void loadCoinInfo() {
        addSubscription(model.getCoinInfo(context)
                .subscribe(new ResponseSubscriber<UserCoinInfoBean>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        // The view gets the ApiException itself rather than a failed response, so
                        // onCoinInfo only ever sees server responses.
                        view.showMessage(apiException);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<UserCoinInfoBean> nbybHttpResponse) {
                        loadCoinInfo();
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<UserCoinInfoBean> nbybHttpResponse) {
                        view.onCoinInfo(nbybHttpResponse);
                    }
                }));

    }

    @Override
    public void loadCurrency() {
        // Takes no argument and fetches a UserCurrBean for onCurrency.
        addSubscription(model.getCurrency(context)
                .subscribe(new ResponseSubscriber<UserCurrBean>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        view.showMessage(apiException);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<UserCurrBean> nbybHttpResponse) {
                        loadCurrency();
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<UserCurrBean> nbybHttpResponse) {
                        view.onCurrency(nbybHttpResponse);
                    }
                }));
    }

    @Override
    public void loadSignInfo() {
        // Fetches the sign state as a UserGetSignBean, a different response type from the
        // UserSignBean that signIn returns.
        addSubscription(model.getSignInfo(context)
                .subscribe(new ResponseSubscriber<UserGetSignBean>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        view.showMessage(apiException);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<UserGetSignBean> nbybHttpResponse) {
                        loadSignInfo();
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<UserGetSignBean> nbybHttpResponse) {
                        view.onSignInfo(nbybHttpResponse);
                    }
                }));
    }

    @Override
    public void signIn() {
        // Because onCookieReady below calls signIn again, one call to this method can send the
        // sign-in request more than once.
        addSubscription(model.signIn(context)
                .subscribe(new ResponseSubscriber<UserSignBean>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        view.showMessage(apiException);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<UserSignBean> nbybHttpResponse) {
                        signIn();
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<UserSignBean> nbybHttpResponse) {
                        view.onSignIn(nbybHttpResponse);
                    }
                }));
    }

    @Override
    public void loadCoupons(String userToken,String pageIndex,String pageSize) {
        // userToken, pageIndex and pageSize go to getCoupons in this order, and the coupon_center
        // response reaches onCoupons.
        addSubscription(model.getCoupons(context,userToken,pageIndex,pageSize)
                .subscribe(new ResponseSubscriber<coupon_center>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        view.showMessage(apiException);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<coupon_center> nbybHttpResponse) {
                        // The retry keeps the same pageIndex, so the same page is requested again
                        // rather than the next one.
                        loadCoupons(userToken,pageIndex,pageSize);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<coupon_center> nbybHttpResponse) {
                        view.onCoupons(nbybHttpResponse);
                    }
                }));
    }

    @Override
    public void loadEduCourses(String userToken, String pageIndex, String pageSize, String deleteFlag) {
        // deleteFlag is passed as the last model argument after the paging pair, and the edu_cList
        // response reaches onEduCourses.
        addSubscription(model.getEduCourses(context,userToken,pageIndex,pageSize,deleteFlag)
                .subscribe(new ResponseSubscriber<edu_cList>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        view.showMessage(apiException);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<edu_cList> nbybHttpResponse) {
                        // Retries with all four arguments unchanged, including deleteFlag.
                        loadEduCourses(userToken,pageIndex,pageSize,deleteFlag);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<edu_cList> nbybHttpResponse) {
                        view.onEduCourses(nbybHttpResponse);
                    }
                }));
    }
}
