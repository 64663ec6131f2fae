/*
 * Handles course purchase and coin recharge requests. Each method passes its arguments to one
 * inherited model call, subscribes with a ResponseSubscriber and forwards the outcome to one view
 * callback. Every failure goes to view.showMessage. onCookieReady repeats the same method with the
 * same captured arguments, which starts a new request. loadCoinInfo is the only method that
 * filters a success: it drops responses whose ok is false. The class holds no state, so the caller
 * decides the order of loading prices, creating or checking a recharge and buying a course.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.common.RechargeBean;
import com.nb350.nbyb.bean.course.edu_cDataInfo;
import com.nb350.nbyb.bean.course.edu_cinfo;
import com.nb350.nbyb.bean.course.edu_cpSub;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.bean.user.recharge_check;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.contract.PurchaseContract;
import com.nb350.nbyb.contract.PurchaseContract.PurchasePresenter;

import java.util.Map;

/**
 * Implements PurchasePresenter from PurchaseContract; model, view and context are inherited.
 */
public class PaymentPresenter extends PurchasePresenter {

    /**
     * Sends id to model.getCourseData and passes the edu_cDataInfo response to
     * view.onCourseDataLoaded.
     */
    @Override
    public void checkRechargeStatus(String id) {
        addSubscription(
                model.getCourseData(context, id)
                        .subscribe(new ResponseSubscriber<edu_cDataInfo>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.showMessage(e);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<edu_cDataInfo> response) {
                                view.onCourseDataLoaded(response);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<edu_cDataInfo> response) {
                                checkRechargeStatus(id);
                            }
                        }));
    }

    /**
     * Loads a UserCurrBean with no arguments, so the repeat on onCookieReady is a plain call to
     * itself.
     */
    @Override
    public void loadUserCurrency() {
        addSubscription(
                model.getUserCurrency(context)
                        .subscribe(new ResponseSubscriber<UserCurrBean>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.showMessage(e);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<UserCurrBean> response) {
                                view.onUserCurrencyLoaded(response);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<UserCurrBean> response) {
                                loadUserCurrency();
                            }
                        }));
    }

    /**
     * Loads an edu_cinfo for lectureid and forwards the whole response to view.onCourseInfoLoaded.
     */
    @Override
    public void loadCourseInfo(String lectureid) {
        addSubscription(
                model.getCourseInfo(context, lectureid)
                        .subscribe(new ResponseSubscriber<edu_cinfo>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.showMessage(e);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<edu_cinfo> response) {
                                view.onCourseInfoLoaded(response);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<edu_cinfo> response) {
                                loadCourseInfo(lectureid);
                            }
                        }));
    }

    /**
     * Loads a UserCoinInfoBean; unlike the other methods, it checks the success reply before
     * passing it on.
     */
    @Override
    public void loadCoinInfo() {
        addSubscription(
                model.getCoinInfo(context)
                        .subscribe(new ResponseSubscriber<UserCoinInfoBean>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.showMessage(e);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<UserCoinInfoBean> response) {
                                // A reply with ok false reaches neither onCoinInfoLoaded nor
                                // showMessage, so the view gets no signal for it. For example, a
                                // reply with ok false and a msg is dropped here.
                                if (response.ok) {
                                    view.onCoinInfoLoaded(response);
                                }
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<UserCoinInfoBean> response) {
                                loadCoinInfo();
                            }
                        }));
    }

    /**
     * Fetches coin prices as a Map from String to Integer. The presenter does not read the map; it
     * passes the whole response to view.onCoinPricesLoaded.
     */
    @Override
    public void loadRechargeInfo() {
        addSubscription(
                model.getCoinPrices(context)
                        .subscribe(new ResponseSubscriber<Map<String, Integer>>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.showMessage(e);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<Map<String, Integer>> response) {
                                loadRechargeInfo();
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<Map<String, Integer>> response) {
                                view.onCoinPricesLoaded(response);
                            }
                        }));
    }

    /**
     * 向服务器提交购买请求
     */
    @Override
    public void submitRechargeOrder(String key_id, String price_type, String price, String length, String title,
                                    String lectureid, String paytype, String source) {
        // All eight values go to model.createRecharge in the declared order, still as strings and
        // without checks here; the RechargeBean reply goes to view.onRechargeCreated.
        addSubscription(
                model.createRecharge(context, key_id, price_type, price, length,
                                                                      title, lectureid, paytype, source)
                        .subscribe(new ResponseSubscriber<RechargeBean>() {
                            @Override
                            public void onFailure(ApiException e) {
                                // showMessage receives the ApiException itself, so the view
                                // decides how to present it.
                                view.showMessage(e);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<RechargeBean> response) {
                                view.onRechargeCreated(response);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<RechargeBean> response) {
                                // The repeat calls createRecharge again with identical arguments,
                                // so a second create request is sent. Nothing in this class
                                // decides whether it counts as a duplicate.
                                submitRechargeOrder(key_id, price_type, price, length, title, lectureid, paytype, source);
                            }
                        }));
    }

    /**
     * 向服务器校验充值订单
     */
    @Override
    public void submitCouponRecharge(String key_id, String price_type, String price, String length, String title,
                                     String lectureid, String paytype, String addr_type) {
        // Has the same eight-value shape as submitRechargeOrder, except that the last value is
        // addr_type instead of source. The values go to model.checkRecharge, and the
        // recharge_check reply goes to view.onRechargeChecked.
        addSubscription(
                model.checkRecharge(context, key_id, price_type, price, length,
                                                                     title, lectureid, paytype, addr_type)
                        .subscribe(new ResponseSubscriber<recharge_check>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.showMessage(e);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<recharge_check> response) {
                                view.onRechargeChecked(response);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<recharge_check> response) {
                                submitCouponRecharge(key_id, price_type, price, length, title, lectureid, paytype,
                                                     addr_type);
                            }
                        }));
    }

    /**
     * Sends key_id, lectureid, pass and fund unchanged to model.getCourseSub and passes the
     * edu_cpSub response to view.onCourseSubLoaded.
     */
    @Override
    public void purchaseCourse(String key_id, String lectureid, String pass, String fund) {
        addSubscription(
                model.getCourseSub(context, key_id, lectureid, pass, fund)
                        .subscribe(new ResponseSubscriber<edu_cpSub>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.showMessage(e);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<edu_cpSub> response) {
                                view.onCourseSubLoaded(response);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<edu_cpSub> response) {
                                // The repeat resubmits the purchase with the same pass and fund
                                // values.
                                purchaseCourse(key_id, lectureid, pass, fund);
                            }
                        }));
    }

    /**
     * Calls model.getOrderStatus with key_id, lectureid and mode; the String response is forwarded
     * to view.onOrderStatusLoaded.
     */
    @Override
    public void submitRecharge(String key_id, String lectureid, String mode) {
        addSubscription(
                model.getOrderStatus(context, key_id, lectureid, mode)
                        .subscribe(new ResponseSubscriber<String>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.showMessage(e);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<String> response) {
                                view.onOrderStatusLoaded(response);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<String> response) {
                                // Same repeat rule: the status request is issued again with the
                                // captured key_id, lectureid and mode.
                                submitRecharge(key_id, lectureid, mode);
                            }
                        }));
    }
}
