/*
 * Payment confirmation for a course. showPay stores the coin mode, price and course id, fills the
 * price fields, requests the user's account balances and shows the dialog; the response fills the
 * balance line and relabels the pay button. A pay tap compares the stored balance with the price.
 * With enough balance it calls the listener with the course id and hides. With too little it opens
 * recharge for modes 1 and 3 or shows a message for mode 2. hide keeps views and listener for
 * reuse, refresh reloads the balance while shown, and dismiss unbinds the views and drops the
 * activity and listener for good.
 */
package com.nb350.nbyb.v160.course_room.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.module.recharge.RechargeActivity;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.zenrovan.rxtools.SpanBuilder;

import java.text.DecimalFormat;

public class SubDialog extends Dialog {
    private Unbinder unbinder;
    @BindView(R.id.tv_payCoinNum)
    TextView tvPayCoinNum;
    @BindView(R.id.tv_payCoinType)
    TextView tvPayCoinType;
    @BindView(R.id.tv_userCoinType)
    TextView tvUserCoinType;
    @BindView(R.id.tv_userCoinNum)
    TextView tvUserCoinNum;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    private Activity activity;
    private PayListener payListener;
    /**
     * True from showPay until hide or dismiss; refresh loads only while it is set.
     */
    private boolean shown;
    private int coinMode;
    /**
     * price and balance are compared unrounded, while the text views show them rounded to whole
     * numbers.
     */
    private double price;
    /**
     * Starts at 0 and keeps its last loaded value until a new response lands, so on a first
     * showing a pay tap before the first response counts as a shortfall whenever price is above 0.
     */
    private double balance;
    private int courseId;

    public SubDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SubDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected SubDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {

        // With a non-Activity context the early return leaves the content view, bindings and
        // activity unset.
        if (!(context instanceof Activity)) {
            ToastUtils.show("Context not Activity");
            return;
        }
        activity = (Activity) context;

        Window w = getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sub_course, null);
        setContentView(view);
        // Binding goes through the window's decor view, so it must come after setContentView.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void dismiss() {
        shown = false;
        // Unbinding nulls the view fields, and setting unbinder to null is what the response
        // callback checks to skip late updates; it also stops a second dismiss from calling unbind
        // again, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (activity != null) {
            activity = null;
        }
        if (payListener != null) {
            payListener = null;
        }
        super.dismiss();
    }

    @Override
    public void hide() {
        // Unlike dismiss, hide keeps bindings, activity and listener, so showPay can reopen the
        // same instance.
        shown = false;
        super.hide();
    }

    public void refresh() {
        // Needs both an open dialog and a logged-in user; otherwise no request is made.
        if (shown && UserCache.getLoginBean() != null) {
            loadCoinInfo();
        }
    }

    public interface PayListener {
        void onPay(int courseId);
    }

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is turned into a hide, so the default cancel path, and with it dismiss, is not
        // taken.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hide();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_pay, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                confirmPay();
                break;
            case R.id.tv_cancel:
                hide();
                break;
        }
    }

    private void confirmPay() {
        // A shortfall keeps the dialog open; only the sufficient branch hides it.
        if (balance < price) {//余额不足
            //跳转到充值
            switch (coinMode) {
                // Modes 1 and 3 share the recharge path by falling through.
                case 1://牛币
                case 3://钱包
                    Intent intent = new Intent(activity, RechargeActivity.class);
                    activity.startActivity(intent);
                    break;
                case 2://牛丸
                    ToastUtils.show("牛丸不足");
                    break;
                // Unknown modes only show a message naming the mode.
                default:
                    ToastUtils.show("无效coinMode " + coinMode);
                    break;
            }
        } else {
            // The listener gets the course id from the last showPay, before the dialog hides.
            if (payListener != null) {
                payListener.onPay(courseId);
            }
            hide();
        }
    }

    /**
     *    购买信息
     *  @param coinMode 支付类型 1牛币 2牛丸 3钱包
     *  @param price 支付价格
     *  @param courseId 确认支付时回传给监听器的id
     */
    public void showPay(int coinMode, double price, int courseId) {
        shown = true;
        this.coinMode = coinMode;
        this.price = price;
        this.courseId = courseId;
        // Whole-number display with half-even rounding: 12.5 shows as "12", 13.5 as "14".
        tvPayCoinNum.setText(new DecimalFormat("#").format(price)); // 支付数值
        tvPayCoinType.setText(String.valueOf(getCoinName(coinMode))); // 支付类型
        tvUserCoinType.setText(getCoinName(coinMode) + "余额:"); // 账户类型
        // The balance request is issued before super.show(); the balance text and pay label are
        // filled only when the response arrives.
        loadCoinInfo();
        super.show();
    }

    private void loadCoinInfo() {
        // Builds the service on every call, so each load sends a new request.
        RetrofitManager.getInstance(getContext()).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .postCoinInfo(ApiParams.coinInfo())
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<UserCoinInfoBean>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        ToastUtils.show(apiException.errorMessage);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<UserCoinInfoBean> data) {
                        // Sends the same request again once the cookie is ready; the data passed
                        // to this callback is not used.
                        loadCoinInfo();
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<UserCoinInfoBean> response) {
                        // Views are unbound after dismiss; the late response has nothing to update.
                        if (unbinder == null) {
                            return;
                        }
                        // A response that is not ok only shows its message; balance and labels
                        // keep their old values.
                        if (response.ok) {
                            UserCoinInfoBean data = response.data;
                            // Stored before the views are updated, so a later pay tap compares
                            // against this value.
                            balance = getBalance(coinMode, data);
                            tvUserCoinNum.setText(new DecimalFormat("#").format(balance)); // 账户余额
                            updatePayButton(balance, price, coinMode);
                        } else {
                            ToastUtils.show(response.msg);
                        }
                    }
                });
    }

    /**
     * Mode 1 reads coin, 2 reads freecoin and 3 reads cny; any other mode yields 0.
     */
    private double getBalance(int coinMode, UserCoinInfoBean data) {
        double balance = 0;
        switch (coinMode) {
            case 1:
                balance = data.userinfo.coin;
                break;
            case 2:
                balance = data.userinfo.freecoin;
                break;
            case 3:
                balance = data.userinfo.cny;
                break;
        }
        return balance;
    }

    /**
     * Returns null for any mode other than 1, 2 or 3.
     */
    private String getCoinName(int coinMode) {
        return coinMode == 1 ? "牛币" : coinMode == 2 ? "牛丸" : coinMode == 3 ? "钱包" : null;
    }

    /**
     *  按余额更新支付按钮
     */
    private void updatePayButton(double balance, double price, int coinMode) {
        String coinName = getCoinName(coinMode);
        // Modes 1 and 3 get a two-line label, a small shortfall note over a larger recharge
        // prompt, and are unselected; mode 2 gets one line and is the only case that sets the
        // selected state.
        if (balance < price) {
            switch (coinMode) {
                case 1://牛币
                case 3://钱包
                    tvPay.setText(SpanBuilder.of("(" + coinName + "不足)")
                            .setForegroundColor(Color.parseColor("#FFFFFF"))
                            .setFontSize(DensityUtil.sp2px(12))
                            .append("\n")
                            .append(String.valueOf("充值" + coinName))
                            .setForegroundColor(Color.parseColor("#FFFFFF"))
                            .setFontSize(DensityUtil.sp2px(16))
                            .create());
                    tvPay.setSelected(false);

                    break;
                case 2://牛丸
                    tvPay.setText(SpanBuilder.of("牛丸不足")
                            .setForegroundColor(Color.parseColor("#FFFFFF"))
                            .setFontSize(DensityUtil.sp2px(16))
                            .create());
                    tvPay.setSelected(true);
                    break;
                // Unknown modes leave the label unchanged and show a message.
                default:
                    ToastUtils.show("无效coinMode " + this.coinMode);
                    break;
            }

        } else {
            // 有余额
            tvPay.setText(SpanBuilder.of("立即支付")
                    .setForegroundColor(Color.parseColor("#FFFFFF"))
                    .setFontSize(DensityUtil.sp2px(16))
                    .create());
            // Clears the selected state, undoing a mode-2 shortfall left by an earlier load.
            tvPay.setSelected(false);
        }
    }
}
