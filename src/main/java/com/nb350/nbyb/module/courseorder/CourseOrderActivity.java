/*
 * Lets a user buy one course: it loads the course, the account and balances through the presenter,
 * shows prices in the course's coin mode, lets the user pick a coupon, and starts payment. The
 * course id arrives as the int extra "param_cid". It is kept in the shared CourseOrderModel with
 * title, price, coin mode, coupon and user id, and the payment methods read them from there.
 * Presenter callbacks drive the flow: onCoinPricesLoaded either closes the page for an owned
 * course or requests course info, and onCourseInfoLoaded fills the screen and then asks for
 * balances. Coin payments end in onCourseSubLoaded, Alipay in a PayManager callback and WeChat
 * through a local broadcast receiver; success returns result 4001 and finishes.
 */
package com.nb350.nbyb.module.courseorder;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.common.RechargeBean;
import com.nb350.nbyb.bean.course.edu_cDataInfo;
import com.nb350.nbyb.bean.course.edu_cinfo;
import com.nb350.nbyb.bean.course.edu_cpSub;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.bean.user.coupon_use;
import com.nb350.nbyb.bean.user.recharge_check;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.module.courseorder.couponsDialog.CouponsDialog;
import com.nb350.nbyb.module.courseorder.alipay.PayManager;
import com.nb350.nbyb.module.recharge.RechargeActivity;
import com.nb350.nbyb.module.task.TaskActivity;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.PurchaseContract;
import com.nb350.nbyb.presenter.PaymentPresenter;
import com.nb350.nbyb.api.impl.UserApiImpl2;
import com.nb350.nbyb.util.PhoneUtils;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.wxapi.PayState;

import java.text.DecimalFormat;
import java.util.Map;

/**
 * 购买课程页面
 */
public class CourseOrderActivity extends BaseActivity<UserApiImpl2, PaymentPresenter> implements PurchaseContract.PurchaseView {

    /**
     * Each bound field is filled by CourseOrderActivity_ViewBinding, which looks the id up in the
     * layout and fails when it is missing.
     */
    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.sdv_img)
    SimpleDraweeView sdvImg;
    @BindView(R.id.tv_courseName)
    TextView tvCourseName;
    @BindView(R.id.tv_teacherName)
    TextView tvTeacherName;
    @BindView(R.id.tv_courseNum)
    TextView tvCourseNum;
    @BindView(R.id.tv_payInfo)
    TextView tvPayInfo;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_cowCoin)
    TextView tvCowCoin;
    @BindView(R.id.tv_payMoney)
    TextView tvPayMoney;
    @BindView(R.id.payTypeView)
    PayTypeView payTypeView;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.cl_coupon)
    ConstraintLayout clCoupon;

    // 支付管理员
    private PayManager payManager = new PayManager();
    // 所有信息
    private CourseOrderModel orderModel = new CourseOrderModel();

    // 优惠券对话框
    private CouponsDialog couponsDialog;

    // 微信支付广播接收器
    private BroadcastReceiver wxPayReceiver;

    /**
     * 刷新View
     */
    private void refreshView() {

        // Both values come from orderModel; while either is still null, for example before
        // onCourseInfoLoaded has stored the coin mode, the pay label is left unchanged.
        Integer coinmode = orderModel.getCoinMode();
        Double price = orderModel.getPayPrice();

        // 实付
        if (coinmode != null && price != null) {

            // The pattern prints at most six decimals and drops trailing zeros, so 19.90 shows as
            // 19.9 and 20.0 as 20.
            DecimalFormat df = new DecimalFormat("#.######");

            // 牛币
            if (coinmode == 1) {
                // 计算人民币价格
                double rmbPrize = price / 100;
                // A 牛币 amount is shown in yuan by dividing by 100: a pay price of 1990 gives
                // "实付：¥19.9(1990牛币)".
                String rmbPrize_str = df.format(rmbPrize);

                String niubiPrize_str = df.format(price);
                tvPayMoney.setText(String.valueOf("实付：¥" + rmbPrize_str + "(" + niubiPrize_str + "牛币)"));
            }

            // 牛丸
            else if (coinmode == 2) {
                String niubiPrize_str = df.format(price);
                tvPayMoney.setText(String.valueOf("实付：" + niubiPrize_str + "牛丸"));
            }

            // 人民币
            else if (coinmode == 3) {
                String price_str = df.format(price);
                tvPayMoney.setText(String.valueOf("实付：" + price_str + "人民币"));
            }

            // 未知
            else {
                tvPayMoney.setText("实付：未知");
            }
        }
    }

    /**
     * 提交订单（确认支付）
     */
    private void submitOrder() {

        // 课程id
        Integer courseId = orderModel.getCourseId();
        // Each check stops with a toast before any request, so a missing course id, price or pay
        // type never reaches the presenter.
        if (courseId == null) {
            ToastUtils.show("课程id获取失败");
            return;
        }

        // 课程价格
        Double price = orderModel.getPrice();
        if (price == null) {
            ToastUtils.show("课程售价获取失败");
            return;
        }

        // 支付方式
        PayTypeView.PayType payType = payTypeView.getPayType();
        if (payType == null) {
            ToastUtils.show("请选择支付方式");
            return;
        }

        // 优惠券id
        Integer couponid_i = orderModel.getCouponId();
        // A coupon is optional; when none was picked, null is passed as the coupon id.
        String couponid_s = couponid_i == null ? null : couponid_i.toString();

        // 牛币和牛丸支付
        if (payType == PayTypeView.PayType.CowCoin || payType == PayTypeView.PayType.CowBall) {
            // Coin and ball orders send only coupon, price and course id; Double.toString gives
            // text such as "1990.0".
            presenter.submitRecharge(couponid_s, price.toString(), courseId.toString());
        }

        // 人民币支付
        else {

            // 课程价格
            double rmb = price / 100;

            // 课程名称
            String courseTitle = orderModel.getCourseTitle();
            // The title is needed only by the cash paths, so coin orders do not check it.
            if (courseTitle == null) {
                ToastUtils.show("课程名称获取失败");
                return;
            }

            // The two cash calls differ only in the fourth argument, "11" for Alipay and "22" for
            // WeChat; the first argument is the yuan amount as text, e.g. 1990.0 / 100 gives
            // "19.9".
            if (payType == PayTypeView.PayType.AliPay) {
                presenter.submitCouponRecharge(rmb + "", courseTitle, "1", "11", couponid_s, courseId.toString(), price.toString(), "7");
            } else if (payType == PayTypeView.PayType.WeChat) {
                presenter.submitCouponRecharge(rmb + "", courseTitle, "1", "22", couponid_s, courseId.toString(), price.toString(), "7");
            }

        }
    }

    /**
     * 选择优惠券弹框
     */
    private CouponsDialog createCouponsDialog() {

        // 优惠券选择对话框
        final CouponsDialog dialog = new CouponsDialog();

        // 添加优惠券选择监听
        dialog.setOnCouponSelectListener(new CouponsDialog.OnCouponSelectListener() {
            @Override
            public void onCouponSelected(coupon_use.ListBean couponItem) {

                // A null item means the user chose no coupon; that branch clears both coupon id
                // and amount and restores the label text.
                if (couponItem != null) {
                    // 使用优惠券支付(保存优惠券id，用于后面支付请求)
                    orderModel.setCouponId(dialog.getCouponId(couponItem));

                    // 计算优惠（保存优惠金额）
                    Double cp = orderModel.getPrice();
                    // The amount is always computed from the course's list price in orderModel,
                    // and setCouponPrize overwrites the earlier value, so a second coupon replaces
                    // the first instead of stacking.
                    Double price = dialog.calculateDiscountedPrice(couponItem, cp);
                    orderModel.setCouponPrize(price);

                    // 如果有优惠，就显示
                    Double couponPrize = orderModel.getCouponPrize();
                    // If the dialog returns null, the coupon id has already been updated but the
                    // label keeps its previous text.
                    if (couponPrize != null) {

                        // 舍弃小数，向下取整
                        double floor = Math.floor(couponPrize);
                        // Math.floor and the "#" pattern drop the fraction: an amount of 12.7
                        // shows as "优惠12牛币".
                        String couponPrize_str = new DecimalFormat("#").format(floor);

                        // 优惠券
                        tvCoupon.setText(String.valueOf("优惠" + couponPrize_str + "牛币"));
                    }

                } else {
                    // 不使用优惠券支付
                    orderModel.setCouponId(null);
                    orderModel.setCouponPrize(null);
                    tvCoupon.setText("选择优惠券");
                }

                // 计算价格
                refreshView();
            }
        });

        // 返回创建的对话框
        return dialog;
    }

    /**
     * 注册微信支付广播接收器
     */
    private void registerWxPayReceiver() {
        // Removing the receiver left from an earlier WeChat attempt keeps repeated payments from
        // stacking receivers.
        unregisterWxPayReceiver();
        //创建回调广播
        wxPayReceiver = new WXPayBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        // The receiver hears only local broadcasts with exactly this action string.
        filter.addAction("com.nb350.nbyb.wxapi.WXPayEntryActivity");
        // Each call first unregisters the receiver held in the field, then makes a new one and
        // stores it there.
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(wxPayReceiver, filter);
    }

    /**
     * 解注册微信支付广播接收器
     */
    private void unregisterWxPayReceiver() {
        // Register and unregister both use the application context, so they reach the same
        // LocalBroadcastManager instance.
        if (wxPayReceiver != null) {
            LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(wxPayReceiver);
        }
    }

    /**
     * 是否显示优惠券选项
     */
    private void showCoupon(edu_cinfo courseInfo) {
        int coinmode = courseInfo.getCoinmode();

        // 牛丸
        if (coinmode == 2) {
            // The coupon row is hidden only for 牛丸 courses; every other mode shows it.
            clCoupon.setVisibility(View.GONE);
        } else {
            clCoupon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化小计
     */
    private void initPayInfo(edu_cinfo courseInfo) {

        // The subtotal uses the list price from courseInfo, whereas refreshView shows the model's
        // pay price; an unknown mode still prints the number, followed by "未知".
        double price = courseInfo.getPrize();
        int coinmode = courseInfo.getCoinmode();

        DecimalFormat df = new DecimalFormat("#.######");

        // 牛币
        if (coinmode == 1) {
            // 计算人民币价格
            double rmbPrize = price / 100;
            String rmbPrize_str = df.format(rmbPrize);

            String niubiPrize_str = df.format(price);
            tvPayInfo.setText(String.valueOf("小计：¥" + rmbPrize_str + "(" + niubiPrize_str + "牛币)"));
        }

        // 牛丸
        else if (coinmode == 2) {
            String niubiPrize_str = df.format(price);
            tvPayInfo.setText(String.valueOf("小计：" + niubiPrize_str + "牛丸"));
        }

        // 人民币
        else if (coinmode == 3) {
            String price_str = df.format(price);
            tvPayInfo.setText(String.valueOf("小计：" + price_str + "人民币"));
        }

        // 未知
        else {
            String price_str = df.format(price);
            tvPayInfo.setText(String.valueOf("小计：" + price_str + "未知"));
        }

    }

    /**
     * 支付方式
     */
    private void initPayType(edu_cinfo courseInfo) {
        int coinmode = courseInfo.getCoinmode();

        // 根据课程卖的货币种类，显示用户可选的支付方式
        double price = courseInfo.getPrize();
        // 牛币
        if (coinmode == 1) {
            // 免费
            if (price <= 0) {
                // A 牛币 course priced 0 or below offers only 牛币, since there is nothing to pay in
                // cash; modes other than 1 and 2 leave PayTypeView as laid out.
                payTypeView.showOnlyCowCoin();
            }
            // 收费
            else {
                payTypeView.showCashPayOptions();
            }
        }
        // 牛丸
        else if (coinmode == 2) {
            payTypeView.showOnlyCowBall();
        }
    }

    /**
     * 充值按钮
     */
    private void initRecharge(edu_cinfo courseInfo) {
        // Mode 1 opens recharging and mode 2 opens tasks for earning 牛丸; any other mode keeps the
        // button's layout text and no listener is set here.
        int coinmode = courseInfo.getCoinmode();
        // 牛币
        if (coinmode == 1) {
            tvRecharge.setText("充值");
            tvRecharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openActivity(RechargeActivity.class, false);
                }
            });
        }
        // 牛丸
        else if (coinmode == 2) {
            tvRecharge.setText("赚牛丸");
            tvRecharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openActivity(TaskActivity.class, false);
                }
            });
        }
    }

    /**
     * 更新用户拥有的币币信息
     */
    private void updateCowCoinInfo(UserCoinInfoBean userCoinInfoBean) {

        // Only the balance that matches the course's coin mode is shown, e.g. mode 2 with freecoin
        // 35 shows "剩余：35牛丸".
        UserCoinInfoBean.UserInfoBean userInfoBean = userCoinInfoBean.userinfo;
        double coin = userInfoBean.coin;
        double freecoin = userInfoBean.freecoin;
        double cny = userInfoBean.cny;

        // onCourseInfoLoaded stores the coin mode before it requests coin info, so this value is
        // set by the time the balance arrives.
        Integer coinmode = orderModel.getCoinMode();

        DecimalFormat df = new DecimalFormat("#.######");

        // 牛币
        if (coinmode == 1) {
            String coin_str = df.format(coin);
            tvCowCoin.setText(String.valueOf("剩余：" + coin_str + "牛币"));
        }

        // 牛丸
        else if (coinmode == 2) {
            String bill_str = df.format(freecoin);
            tvCowCoin.setText(String.valueOf("剩余：" + bill_str + "牛丸"));
        }

        // 人民币
        else if (coinmode == 3) {
            String cny_str = df.format(cny);
            tvCowCoin.setText(String.valueOf("剩余：" + cny_str + "人民币"));
        }

        // 未知
        else {
            tvCowCoin.setText("剩余：未知");
        }
    }

    /**
     * 支付
     */
    private void startPayment() {

        // 课程id
        Integer courseId = orderModel.getCourseId();
        // Same checks as submitOrder, but coin orders go to purchaseCourse and cash orders to
        // submitRechargeOrder; onOrderStatusLoaded and onRechargeChecked call this on an ok
        // response.
        if (courseId == null) {
            ToastUtils.show("课程id获取失败");
            return;
        }

        // 课程价格
        Double price = orderModel.getPrice();
        if (price == null) {
            ToastUtils.show("课程售价获取失败");
            return;
        }

        // 支付方式
        PayTypeView.PayType payType = payTypeView.getPayType();
        if (payType == null) {
            ToastUtils.show("请选择支付方式");
            return;
        }

        // 优惠券id
        Integer couponid_i = orderModel.getCouponId();
        String couponid_s = couponid_i == null ? null : couponid_i.toString();

        // 牛币和牛丸支付
        if (payType == PayTypeView.PayType.CowCoin || payType == PayTypeView.PayType.CowBall) {
            // Coin purchases also need the user id from onUserCurrencyLoaded; an account id of 0
            // was stored as null and stops the purchase here.
            String userId = orderModel.getUserId();
            if (userId == null) {
                ToastUtils.show("用户id获取失败");
                return;
            }
            presenter.purchaseCourse(userId, couponid_s, "5", courseId.toString());
        }
        // 人民币支付
        else {

            // 课程价格
            double rmb = price / 100;

            // 课程名称
            String courseTitle = orderModel.getCourseTitle();
            if (courseTitle == null) {
                ToastUtils.show("课程名称获取失败");
                return;
            }

            if (payType == PayTypeView.PayType.AliPay) {
                // Same argument layout as the cash calls in submitOrder, with "11" for Alipay and
                // "22" for WeChat.
                presenter.submitRechargeOrder(rmb + "", courseTitle, "1", "11", couponid_s, courseId.toString(), price.toString(), "7");
            } else if (payType == PayTypeView.PayType.WeChat) {
                presenter.submitRechargeOrder(rmb + "", courseTitle, "1", "22", couponid_s, courseId.toString(), price.toString(), "7");
            }
        }
    }

    /**
     * 支付完成调用
     */
    public void onPayFinished(PayTypeView.PayType payType, boolean isSuccess) {
        // Success hands result code 4001 back to the caller and closes the page; failure only
        // clears the coupon dialog's selection so the user can choose again.
        if (isSuccess) {
            // 设置结果码
            setResult(4001);
            // 关闭自己
            finish();
        } else {
            // 重置用户选择
            if (couponsDialog != null) {
                couponsDialog.clearSelection();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_order;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // 获取课程id
        int courseId = getIntent().getIntExtra("param_cid", -1);
        if (courseId == -1) {
            ToastUtils.show("缺少初始化参数");
            return;
        }
        orderModel.setCourseId(courseId);
        // init titleView
        titleviewTvTitle.setText("我的订单");
        // 优惠券对话框
        couponsDialog = createCouponsDialog();
    }

    @Override
    protected void onResume() {
        // Both requests run on every resume, so coming back from the recharge or task page reloads
        // the account and balances.
        super.onResume();
        //        请求充值状态信息
        presenter.loadRechargeInfo();
        //        加载用户当前的货币
        presenter.loadUserCurrency();
    }

    @Override
    protected void onDestroy() {
        //        GC
        payManager = null;
        // The receiver is unregistered before super.onDestroy.
        orderModel = null;
        //        解注册广播接收器
        unregisterWxPayReceiver();
        //        调用父类
        super.onDestroy();
    }

    @Override
    public void showMessage(ApiException e) {
        ToastUtils.show(e.errorMessage);
    }

    @Override
    public void onCourseInfoLoaded(NbybHttpResponse<edu_cinfo> httpResponse) {
        // Title, price and coin mode are stored before refreshView and before loadCoinInfo,
        // because both read them from orderModel.
        if (httpResponse.ok) {
            edu_cinfo courseInfo = httpResponse.data;

            //            保存信息
            orderModel.setCourseTitle(courseInfo.getTitle());
            orderModel.setPrice(courseInfo.getPrize());
            orderModel.setCoinMode(courseInfo.getCoinmode());

            //            刷新价格
            refreshView();

            //            更新课程信息
            Uri uri = Uri.parse(courseInfo.getCover());
            // The cover URL is parsed into a Uri and loaded by the Fresco view.
            sdvImg.setImageURI(uri);
            tvCourseName.setText(String.valueOf(courseInfo.getTitle()));
            tvTeacherName.setText(String.valueOf(courseInfo.getLname()));

            //            小计
            initPayInfo(courseInfo);

            //            支付方式
            initPayType(courseInfo);

            //            优惠券以及牛丸
            showCoupon(courseInfo);

            //            充值 / 赚牛丸按钮
            initRecharge(courseInfo);

            //            加载用户剩余牛币
            presenter.loadCoinInfo();
        } else {
            ToastUtils.show(httpResponse.msg);
        }
    }

    @Override
    public void onCourseDataLoaded(NbybHttpResponse<edu_cDataInfo> httpResponse) {
        if (httpResponse.ok) {
            edu_cDataInfo courseDataInfo = httpResponse.data;
            // Shows the lesson count with a suffix, e.g. 12 becomes "12课时".
            tvCourseNum.setText(String.valueOf(courseDataInfo.getChnum() + "课时"));
        } else {
            ToastUtils.show(httpResponse.msg);
        }
    }

    @Override
    public void onUserCurrencyLoaded(NbybHttpResponse<UserCurrBean> httpResponse) {
        if (httpResponse.ok) {
            UserCurrBean userCurrBean = httpResponse.data;
            int uid = userCurrBean.id;
            //        保存用户id
            orderModel.setUserId(uid == 0 ? null : String.valueOf(uid));
            //        账号
            String loginname = userCurrBean.loginname;
            // A blank login name is shown as it is, a missing one as empty text. Any other name
            // goes through PhoneUtils.desensitize first.
            if (PhoneUtils.isBlank(loginname)) {
                tvAccount.setText(loginname == null ? "" : loginname);
            } else {
                tvAccount.setText(String.valueOf(PhoneUtils.desensitize(loginname)));
            }
        } else {
            ToastUtils.show(httpResponse.msg);
        }
    }

    @Override
    public void onCoinInfoLoaded(NbybHttpResponse<UserCoinInfoBean> httpResponse) {
        if (httpResponse.ok) {
            UserCoinInfoBean userCoinInfoBean = httpResponse.data;
            //        save user coin info to local cache
            UserCache.saveUserCoinInfo(userCoinInfoBean.userinfo);
            //        保存用户剩余币币
            double coin = httpResponse.data.userinfo.coin;
            double freecoin = httpResponse.data.userinfo.freecoin;
            double cny = userCoinInfoBean.userinfo.cny;
            // Mode 1 keeps coin, mode 2 freecoin and mode 3 cny as the remaining balance; any
            // other mode leaves it unchanged.
            Integer coinmode = orderModel.getCoinMode();
            // 牛币
            if (coinmode == 1) {
                orderModel.setRemainingCoin(coin);
            }
            // 牛丸
            else if (coinmode == 2) {
                orderModel.setRemainingCoin(freecoin);
            }
            // 人民币
            else if (coinmode == 3) {
                orderModel.setRemainingCoin(cny);
            }
            //        更新剩余币币显示
            updateCowCoinInfo(userCoinInfoBean);
        } else {
            ToastUtils.show(httpResponse.msg);
        }
    }

    @Override
    public void onCoinPricesLoaded(NbybHttpResponse<Map<String, Integer>> httpResponse) {
        if (httpResponse.ok) {

            // 是否已经购买
            Map<String, Integer> data = httpResponse.data;
            // Map keys are course ids as text, so course 42 is looked up as "42"; a hit means the
            // course is already owned and the page closes.
            if (data.containsKey("" + orderModel.getCourseId())) {
                ToastUtils.show("该课程已经购买");
                finish();
            } else {
                // 加载课程信息
                presenter.loadCourseInfo("" + orderModel.getCourseId());
                // Course info and recharge status are requested one after the other, with the same
                // course id text.
                presenter.checkRechargeStatus("" + orderModel.getCourseId());
            }
        } else {
            ToastUtils.show(httpResponse.msg);
        }
    }

    @Override
    public void onOrderStatusLoaded(NbybHttpResponse<String> httpResponse) {
        if (httpResponse.ok) {
            // An ok order status starts payment at once, with the current model values and the
            // selected pay type.
            startPayment();
        } else {
            ToastUtils.show(httpResponse.msg);
        }
    }

    @Override
    public void onCourseSubLoaded(NbybHttpResponse<edu_cpSub> httpResponse) {

        // A failed response counts as a failed payment and goes to onPayFinished just as a success
        // does.
        boolean isSuccess = false;

        if (httpResponse.ok) {
            // 提交成功
            isSuccess = true;
        } else {
            ToastUtils.show(httpResponse.msg);
        }

        // 支付完成
        onPayFinished(payTypeView.getPayType(), isSuccess);
    }

    @Override
    public void onRechargeCreated(NbybHttpResponse<RechargeBean> httpResponse) {
        if (httpResponse.ok) {

            // The pay type is read again when the response arrives, so it decides the branch. For
            // WeChat the receiver is registered and PayState.payInProgress is set before
            // payWeChat, and the result comes back through that receiver.
            PayTypeView.PayType type = payTypeView.getPayType();

            // 支付宝支付
            if (type == PayTypeView.PayType.AliPay) {

                // The Alipay result comes back through this callback, and both outcomes are passed
                // on to onPayFinished.
                payManager.pay(this, httpResponse.data.alipay, new PayManager.PayResultCallback() {
                    @Override
                    public void onResult(boolean result) {

                        boolean success = false;

                        if (result) {
                            success = true;
                        } else {
                            ToastUtils.show("支付宝支付失败");
                            success = false;
                        }

                        // 回调
                        onPayFinished(PayTypeView.PayType.AliPay, success);
                    }
                });
            }

            // 微信支付
            else if (type == PayTypeView.PayType.WeChat) {

                // 注册微信支付回调广播接收器
                registerWxPayReceiver();

                // 全局标记微信支付中
                PayState.payInProgress = true;

                // 微信支付
                payManager.payWeChat(this, httpResponse.data.wechat);

                //  结果通过 广播接收器 回调

            } else {
                // Reached when no pay type is selected or the selection is neither Alipay nor
                // WeChat, coin types included.
                ToastUtils.show("支付方式异常");
            }
        } else {
            ToastUtils.show(httpResponse.msg);
        }
    }

    @Override
    public void onRechargeChecked(NbybHttpResponse<recharge_check> httpResponse) {
        // 成功就自动支付
        if (httpResponse.ok) {
            // 支付
            startPayment();
        } else {
            ToastUtils.show(httpResponse.msg);
        }
    }

    @OnClick({R.id.titleview_iv_back, R.id.tv_coupon, R.id.iv_couponArrow, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //            返回
            case R.id.titleview_iv_back:
                finish();
                break;
            //            选择优惠券
            case R.id.tv_coupon:
            case R.id.iv_couponArrow:
                // The dialog opens only after initData has created it and onCourseInfoLoaded has
                // stored the price; otherwise the click does nothing.
                Double price = orderModel.getPrice();
                if (couponsDialog != null && price != null) {
                    couponsDialog.showDialog(getSupportFragmentManager(), orderModel.getCourseId(), price);
                }
                break;
            //            提交订单
            case R.id.btn_submit:
                // The submit button goes through submitOrder, not startPayment.
                submitOrder();
                break;
            default:
                break;

        }
    }

}
