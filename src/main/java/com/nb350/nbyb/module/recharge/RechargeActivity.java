/*
 * Runs the coin recharge screen, where the user picks a preset coin tier or types a custom amount,
 * sets a multiplier count, can apply a coupon, chooses Alipay or WeChat and submits.
 * highlightSelection records which preset views or the input box are selected, and updateAmount
 * reads that choice plus the count text to recompute the totals held in rechargeState. Submitting
 * is a two-step server exchange: submitRecharge asks the presenter for a recharge check,
 * onRechargeChecked then calls submitAfterCheck to create the order, and onRechargeCreated hands
 * the returned payment data to PaymentHandler. initData must build couponsDialog before any click
 * handling, since almost every selection change calls couponsDialog.clearSelection.
 */
package com.nb350.nbyb.module.recharge;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.common.RechargeBean;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.bean.user.coupon_use;
import com.nb350.nbyb.bean.user.recharge_check;
import com.nb350.nbyb.api.params.Constants;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.module.courseorder.couponsDialog.CouponsDialog;
import com.nb350.nbyb.module.recharge.model.PayMethod;
import com.nb350.nbyb.module.recharge.model.RechargeOrder;
import com.nb350.nbyb.module.recharge.pay.PaymentHandler;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.CouponRechargeContract;
import com.nb350.nbyb.api.impl.RechargeApiImpl;
import com.nb350.nbyb.presenter.RechargePresenter;
import com.nb350.nbyb.util.KeyboardUtils;
import com.nb350.nbyb.util.KeyboardVisibilityObserver;
import com.nb350.nbyb.util.PhoneUtils;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.widget.banner.BannerRouter;
import com.nb350.nbyb.widget.dialog.RechargeCountDialog;
import com.nb350.nbyb.wxapi.PayState;
import com.zenrovan.rxtools.SpanBuilder;

import java.text.DecimalFormat;
import java.util.List;

public class RechargeActivity extends BaseActivity<RechargeApiImpl, RechargePresenter> implements CouponRechargeContract.CouponRechargeView {


    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.sdv_banner)
    SimpleDraweeView sdv_banner;

    @BindView(R.id.rl_container100)
    RelativeLayout rlContainer100;
    @BindView(R.id.tv_coin100)
    TextView tvCoin100;
    @BindView(R.id.tv_rmb10)
    TextView tvRmb10;

    @BindView(R.id.rl_container500)
    RelativeLayout rlContainer500;
    @BindView(R.id.tv_coin500)
    TextView tvCoin500;
    @BindView(R.id.tv_rmb50)
    TextView tvRmb50;

    @BindView(R.id.rl_container1000)
    RelativeLayout rlContainer1000;
    @BindView(R.id.tv_coin1000)
    TextView tvCoin1000;
    @BindView(R.id.tv_rmb100)
    TextView tvRmb100;

    @BindView(R.id.rl_container5000)
    RelativeLayout rlContainer5000;
    @BindView(R.id.tv_coin5000)
    TextView tvCoin5000;
    @BindView(R.id.tv_rmb500)
    TextView tvRmb500;

    @BindView(R.id.rl_container20000)
    RelativeLayout rlContainer20000;
    @BindView(R.id.tv_coin20000)
    TextView tvCoin20000;
    @BindView(R.id.tv_rmb2000)
    TextView tvRmb2000;

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.tv_coinCount)
    TextView tvCoinCount;

    @BindView(R.id.tv_selectCoupon)
    TextView tvSelectCoupon;

    @BindView(R.id.tv_coinAllNumber)
    TextView tvCoinAllNumber;

    @BindView(R.id.tv_RMBAllNumber)
    TextView tvRMBAllNumber;

    @BindView(R.id.rl_weChatPay)
    RelativeLayout rlWeChatPay;
    @BindView(R.id.rl_aliPay)
    RelativeLayout rlAliPay;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_experience)
    TextView tv_experience;

    @BindView(R.id.ll_testPay)
    LinearLayout ll_testPay;
    @BindView(R.id.et_submitTest)
    EditText et_submitTest;
    @BindView(R.id.et_submitTest2)
    EditText et_submitTest2;

    /**
     * The previous selection, which highlightSelection keeps and updateAmount reads: a preset sets
     * the first three fields and leaves selectedInput null, while typed input sets only
     * selectedInput, so a null selectedCoinView means the amount comes from etInput.
     */
    private RelativeLayout couponTabLayout;
    private TextView selectedCoinView;
    private TextView selectedRmbView;
    private EditText selectedInput;

    private RechargeCountDialog coinInputDialog;
    private CouponsDialog couponsDialog;
    private PaymentHandler paymentHandler;

    /**
     * The single holder of the order being built (coins, count, yuan amount, pay method, coupon
     * id, discount), written by updateAmount, the coupon listener and the test buttons, and read
     * at submit time.
     */
    private RechargeOrder rechargeState = new RechargeOrder();

    // 统一更新牛币数量和金额的函数
    // 修改牛币数量和单位数量的时候，调用此函数更新
    private void updateAmount() {
        // Within this class the coupon-selection callback is the only caller, so totals are
        // recomputed each time a coupon result comes back.
        long coin;  //牛币数量
        long count; //单位数量
        try {
            // 如果牛币数量不由 editText 指定，则查看是否选择了标准价格区域
            if (selectedCoinView != null) {
                // selectedCoinView 中包含牛币数量
                String coinStr = selectedCoinView.getText().toString().replace("牛币", "");
                // Preset labels carry the unit suffix, so "1000牛币" is stripped to "1000" before
                // parsing.
                coin = Long.parseLong(coinStr);

            } else {
                // 牛币数量由 editText 指定
                String coinStr = etInput.getText().toString();
                long coin0 = Long.parseLong(coinStr);
                // A custom amount that is not a multiple of 100 counts as 0 coins, which the
                // submit checks later reject; for example 250 gives coin 0, while 300 is kept.
                if (coin0 % 100 == 0) {
                    coin = coin0;
                } else {
                    coin = 0;
                }
                //判断是否超过了最大限额
                if (coin0 >= rechargeState.getMaxAmount()) {
                    // At or above the limit the max tip wins over the multiple-of-100 tip; the
                    // amount itself is clamped further down, once the count has been applied.
                    tvTip.setText("最大限额 5000万 牛币");
                    tvTip.setVisibility(View.VISIBLE);
                } else {
                    // The tip text stays the same in both branches and only its visibility
                    // changes, so it is hidden for valid multiples of 100 and shown otherwise.
                    if (!TextUtils.isEmpty(coinStr) && coin0 % 100 == 0) {
                        tvTip.setText("输入牛币必须是100的整数倍");
                        tvTip.setVisibility(View.INVISIBLE);
                    } else {
                        tvTip.setText("输入牛币必须是100的整数倍");
                        tvTip.setVisibility(View.VISIBLE);
                    }
                }
            }
            String countStr = tvCoinCount.getText().toString();
            // The multiplier shown between the minus and plus buttons; a non-numeric value here
            // also falls into the catch below.
            count = Integer.parseInt(countStr);

        } catch (Exception ex) {
            // 当输入值非法时
            coin = 0;
            // An empty or unparsable field, such as a cleared input box, resets to 0 coins times 1
            // share and hides the tip instead of showing an error.
            count = 1;
            tvTip.setVisibility(View.INVISIBLE);
        }

        // 更新牛币总数
        long totalCoin = coin * count;

        // 判断并更新RMB总价
        // 注：Java中/整数相除是向下取整
        long totalAmount = totalCoin / 100;
        // Example: the 1000 tier with count 3 gives 3000 coins and 30 yuan, and 150 coins would
        // give 1 yuan because the integer division floors.
        long maxAmount = rechargeState.getMaxAmount();
        // 充值金额若超出规定上限，则重置充值金额最大值
        if (totalCoin > maxAmount) {
            // Over the limit, the screen switches to custom-input mode holding exactly the maximum
            // with count 1. Setting etInput's text also fires its TextWatcher, which clears the
            // coupon selection.
            highlightSelection(null, null, null, etInput);
            totalAmount = maxAmount / 100;
            tvCoinCount.setText("1");
            etInput.setText("" + maxAmount);
            totalCoin = maxAmount;
            coin = maxAmount;
            count = 1;
        }

        // Write the final values back, so showCouponsDialog and the submit methods read these
        // clamped numbers rather than the raw view text.
        rechargeState.setUserCoin(coin);
        rechargeState.setCoinCount(count);
        rechargeState.setRechargeCoin(totalCoin);
        rechargeState.setTotalAmount(totalAmount);

        // 更新到UI
        long result = rechargeState.getRechargeCoin();
        tvCoinAllNumber.setText(String.valueOf(result));
        double amount = rechargeState.getPayAmount();
        // Rounds the pay amount up to the next cent, so 29.991 becomes ceil(2999.1) / 100 = 30.0,
        // which the "#.##" pattern shows as "30".
        double roundedAmount = Math.ceil(amount * 100) / 100.0;
        tvRMBAllNumber.setText(String.valueOf(new DecimalFormat("#.##").format(roundedAmount)));
        // The experience reward is 50 per yuan paid, so 30 yuan shows 1500.
        tv_experience.setText(String.valueOf("(本次充值奖励：" + new DecimalFormat("#.##").format(amount * 50) + "经验值)"));
    }

    /**
     * Handles every clickable view on the screen, and initData also calls it directly with views
     * to apply the default tier and pay method. Selection changes here clear any chosen coupon,
     * because a discount worked out for the old amount no longer applies.
     */
    @OnClick({R.id.et_input, R.id.rl_container100, R.id.rl_container500, R.id.rl_container1000, R.id.rl_container5000, R.id.rl_container20000, R.id.titleview_iv_back, R.id.tv_coinCount, R.id.tv_sub, R.id.tv_plus, R.id.btn_submit, R.id.tv_selectCoupon, R.id.btn_submitTest, R.id.rl_weChatPay, R.id.rl_aliPay, R.id.btn_submitTest2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_input:
                // etInput is made non-focusable in initInputListeners, so the first tap arrives
                // here as a click; focus is enabled only now so the keyboard can open on that tap.
                etInput.setFocusableInTouchMode(true);
                etInput.setFocusable(true);
                etInput.requestFocus();
                KeyboardUtils.showKeyboardView(this, etInput);
                // 高亮显示到 etInput
                highlightSelection(null, null, null, etInput);
                couponsDialog.clearSelection();
                break;

            case R.id.rl_container100:
                // 高亮显示到 rlContainer100
                highlightSelection(rlContainer100, tvCoin100, tvRmb10, null);
                couponsDialog.clearSelection();
                break;

            case R.id.rl_container500:
                // 高亮显示到 rlContainer500
                highlightSelection(rlContainer500, tvCoin500, tvRmb50, null);
                couponsDialog.clearSelection();
                break;

            case R.id.rl_container1000:
                // 高亮显示到 rlContainer1000
                highlightSelection(rlContainer1000, tvCoin1000, tvRmb100, null);
                couponsDialog.clearSelection();
                break;

            case R.id.rl_container5000:
                // 高亮显示到 rlContainer5000
                highlightSelection(rlContainer5000, tvCoin5000, tvRmb500, null);
                couponsDialog.clearSelection();
                break;

            case R.id.rl_container20000:
                // 高亮显示到 rlContainer20000
                highlightSelection(rlContainer20000, tvCoin20000, tvRmb2000, null);
                couponsDialog.clearSelection();
                break;
            case R.id.rl_weChatPay:
                    // The two pay rows act as a radio pair: selecting one always deselects the
                    // other.
                    rlWeChatPay.setSelected(true);
                    rlAliPay.setSelected(false);
                    // 记录支付方式
                rechargeState.setPayMethod(PayMethod.weChatPay);
                break;
            case R.id.rl_aliPay:
                    rlAliPay.setSelected(true);
                    rlWeChatPay.setSelected(false);
                    //记录支付方式
                    rechargeState.setPayMethod(PayMethod.aliPay);
                break;
            case R.id.titleview_iv_back:
                finish();
                break;

            case R.id.tv_sub:
                // The count never goes below 1: "1" minus one gives 0, which is raised back to 1.
                int count0 = Integer.parseInt(tvCoinCount.getText().toString()) - 1;
                // 最小值为 1
                if (count0 <= 1) {
                    count0 = 1;
                }
                tvCoinCount.setText(String.valueOf(count0));
                couponsDialog.clearSelection();
                break;

            case R.id.tv_coinCount:
                coinInputDialog.show();
                break;

            case R.id.tv_plus:
                // The plus button has no upper bound; very large products are clamped to the
                // maximum in updateAmount.
                int count1 = Integer.parseInt(tvCoinCount.getText().toString()) + 1;
                tvCoinCount.setText(String.valueOf(count1));
                couponsDialog.clearSelection();

                break;

            case R.id.btn_submit:
                submitRecharge();
                break;

            case R.id.btn_submitTest:
                try {
                    // Debug-only path that skips the tier UI: 10 yuan sets totalAmount 10 and
                    // rechargeCoin 1000 with count 1 and Alipay, then goes through the same
                    // check-then-recharge flow.
                    double rechargeAmount = Double.parseDouble(et_submitTest.getText().toString());
                    rechargeState.setTotalAmount((long) rechargeAmount);
                    rechargeState.setRechargeCoin((long) (rechargeAmount * 100));
                    rechargeState.setCoinCount(1);
                    rechargeState.setPayMethod(PayMethod.aliPay);

                    submitRecharge();
                } catch (Exception ex) {
                    ToastUtils.show("error");
                }
                break;

            case R.id.btn_submitTest2:
                try {
                    // Same as the test button above, but forces WeChat Pay.
                    double rechargeAmount = Double.parseDouble(et_submitTest2.getText().toString());
                    rechargeState.setTotalAmount((long) rechargeAmount);
                    rechargeState.setRechargeCoin((long) (rechargeAmount * 100));
                    rechargeState.setCoinCount(1);
                    rechargeState.setPayMethod(PayMethod.weChatPay);

                    submitRecharge();
                } catch (Exception ex) {
                    ToastUtils.show("error");
                }
                break;

            case R.id.tv_selectCoupon:
                // 注意：选择优惠券的依据是充值金额，不是牛币数量
                showCouponsDialog();
                break;
        }
    }



    @Override
    protected void initData(Bundle savedInstanceState) {
        // The cursor stays hidden until the keyboard opens; the keyboard observer in
        // initInputListeners toggles it.
        titleviewTvTitle.setText("充值");
        etInput.setCursorVisible(false);
        tvTip.setVisibility(View.INVISIBLE);
        updateTestPayVisibility();

        // The dialogs are created before initInputListeners and before the simulated clicks below,
        // because both the TextWatcher and every selection click call
        // couponsDialog.clearSelection.
        paymentHandler = new PaymentHandler(this);
        couponsDialog = createCouponsDialog();
        coinInputDialog = createCoinInputDialog();
        initInputListeners();

        // Simulated click that makes the 1000-coin tier the default selection; onViewClicked only
        // looks at the view id.
        onViewClicked(rlContainer1000);

        // 默认方式为支付宝
        onViewClicked(rlAliPay);


        //banner默认不显示
        sdv_banner.setVisibility(View.GONE);
    }

    // 键盘显示时的光标处理，以及输入限制（不以0开头）
    private void initInputListeners() {
        // 键盘显示/隐藏时调整光标可见性
        KeyboardVisibilityObserver.observe(this, new KeyboardVisibilityObserver.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardShown(int height) {
                // 键盘弹起
                if (etInput != null)
                    etInput.setCursorVisible(true);  // 键盘弹起显示光标
            }

            @Override
            public void onKeyboardHidden(int height) {
                // 键盘收回
                if (etInput != null)
                    etInput.setCursorVisible(false);  // 键盘隐藏则隐藏提示光标
            }
        });

        // 去掉开头的0
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calling setText from inside onTextChanged fires this watcher again, so leading
                // zeros are removed one per pass: "007" becomes "07" and then "7".
                if (s.toString().trim().startsWith("0")) {
                    etInput.setText(s.subSequence(1, s.length()));
                }
                // 牛币数量由 editText 指定时，需要重置优惠券选择
                couponsDialog.clearSelection();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Starts non-focusable so a tap is delivered as a click to onViewClicked, which turns
        // focus on and highlights the input.
        etInput.setFocusable(false);
        etInput.setFocusableInTouchMode(false);
    }

    private void updateTestPayVisibility() {
        // The test-pay panel holding the two debug submit buttons is visible only when
        // Constants.isDebugBuild is set.
        if (Constants.isDebugBuild) {
            // 调试模式下显示测试支付页面
            ll_testPay.setVisibility(View.VISIBLE);
        } else {
            // 正式环境下不显示
            ll_testPay.setVisibility(View.GONE);
        }
    }

    private void showCouponsDialog() {
        // Coupons are chosen against the yuan total, not the coin count, and the dialog needs a
        // nonzero coin amount and count before it opens.
        long amount = rechargeState.getTotalAmount();
        long coin = rechargeState.getRechargeCoin();
        long count = rechargeState.getCoinCount();


        // 裁决逻辑合法性
        if (coin == 0) {
            ToastUtils.show("请选择牛币数量");
            return;
        }

        if (count == 0) {
            ToastUtils.show("请选择份数");
            return;
        }

        // 显示对话框
        if (couponsDialog != null) {
            couponsDialog.showDialog(getSupportFragmentManager(), 0, amount);
        }
    }

    private void submitRecharge() {
        long amount = rechargeState.getTotalAmount();
        long coin = rechargeState.getRechargeCoin();
        long count = rechargeState.getCoinCount();
        // The coupon id is kept in rechargeState's order-number field by the coupon listener, and
        // null means no coupon.
        String payMethod = rechargeState.getPayTypeCode();
        String couponId = rechargeState.getOrderNo();


        // 裁决逻辑合法性
        if (coin == 0) {
            ToastUtils.show("请选择牛币数量");
            return;
        }

        if (count == 0) {
            ToastUtils.show("请选择份数");
            return;
        }

        if (payMethod == null) {
            ToastUtils.show("请选择支付方式");
            return;
        }

        // 在发送充值请求之前，先发送充值检查请求
        presenter.requestRechargeCheck(amount + "", coin + "牛币", count + "", payMethod, couponId);

    }

    /**
     * Reads rechargeState again when the check response arrives, so whatever the state holds at
     * that moment, including changes made while the check was in flight, is what gets sent, and
     * the same guards are applied a second time.
     */
    private void submitAfterCheck() {
        long amount = rechargeState.getTotalAmount();
        long coin = rechargeState.getRechargeCoin();
        long count = rechargeState.getCoinCount();
        String payMethod = rechargeState.getPayTypeCode();
        String couponId = rechargeState.getOrderNo();

        // 裁决逻辑合法性
        if (coin == 0) {
            ToastUtils.show("请选择牛币数量");
            return;
        }

        if (count == 0) {
            ToastUtils.show("请选择份数");
            return;
        }

        if (payMethod == null) {
            ToastUtils.show("请选择支付方式");
            return;
        }

        // Amounts go as strings, with the coin value given its unit suffix, e.g. "3000牛币"; the
        // response arrives in onRechargeCreated.
        presenter.requestRecharge(amount + "", coin + "牛币", count + "", payMethod, couponId);
    }

    // 更新选中项的样式
    private void highlightSelection(RelativeLayout currentCouponTabLayout, TextView currentCoinView, TextView currentRmbView, EditText currentInput) {
        // 去掉选中的价格区域
        if (couponTabLayout != null && selectedCoinView != null && selectedRmbView != null) {
            // The previous preset's styling is reset only when all three of its views were
            // recorded, which is always the case for presets set through this method.
            couponTabLayout.setSelected(false);
            selectedCoinView.setTextColor(Color.parseColor("#F44336"));
            selectedRmbView.setTextColor(Color.parseColor("#6F6F6F"));
        }

        // 去掉选中 input
        if (selectedInput != null) {
            // etInput is the only input box, so its styling is reset directly whenever any input
            // was previously selected.
            if (etInput.isSelected()) {
                etInput.setSelected(false);
                etInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                etInput.setTextColor(Color.parseColor("#6F6F6F"));
                etInput.setHintTextColor(Color.parseColor("#6F6F6F"));
            }
        }

        // 标识选中 input
        if (currentCouponTabLayout == null && currentCoinView == null && currentRmbView == null && currentInput != null) {
            currentInput.setSelected(true);
            currentInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            currentInput.setTextColor(Color.parseColor("#FFFFFF"));
            currentInput.setHintTextColor(Color.parseColor("#FFFFFF"));
        }
        // 标识选中的价格区域
        else if (currentCouponTabLayout != null && currentCoinView != null && currentRmbView != null && currentInput == null) {
            currentCouponTabLayout.setSelected(true);
            currentCoinView.setTextColor(Color.parseColor("#FFFFFF"));
            currentRmbView.setTextColor(Color.parseColor("#FFFFFF"));
        }

        // These assignments run on every call, so the next call knows what to unstyle, and
        // updateAmount knows whether to read the preset label or the input box.
        couponTabLayout = currentCouponTabLayout;
        selectedCoinView = currentCoinView;
        selectedRmbView = currentRmbView;
        selectedInput = currentInput;
    }

    private CouponsDialog createCouponsDialog() {
        final CouponsDialog dialog = new CouponsDialog();
        dialog.setOnCouponSelectListener(new CouponsDialog.OnCouponSelectListener() {
            @Override
            public void onCouponSelected(coupon_use.ListBean coupon) {
                // 更新当前选中的优惠券
                if (coupon != null) {
                    // A coupon id is stored as its string form, and a null coupon clears it so
                    // submit sends no coupon id.
                    rechargeState.setOrderNo(coupon.getId() + "");
                } else {
                    rechargeState.setOrderNo(null);
                }

                // 计算优惠
                Double discount = dialog.calculateDiscountedPrice(coupon, (double) rechargeState.getTotalAmount());

                // 设置当前优惠
                rechargeState.setDiscount(discount);

                // 更新到UI
                if (discount != null) {
                    tvSelectCoupon.setText(String.valueOf("优惠" + new DecimalFormat("#.##").format(discount) + "元"));
                } else {
                    tvSelectCoupon.setText("选择优惠券");
                }

                // Recomputes totals and the pay amount shown, which can now reflect the stored
                // discount.
                updateAmount();
            }
        });

        return dialog;
    }

    private RechargeCountDialog createCoinInputDialog() {
        final RechargeCountDialog dialog = new RechargeCountDialog(this);

        // set listener
        dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        dialog.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm with an empty field returns without closing, so the dialog stays open;
                // any other text becomes the count, and updateAmount handles values that cannot be
                // parsed.
                String quantityStr = dialog.getCountEdit().getText().toString().trim();

                // 检查数量是否为空
                if (TextUtils.isEmpty(quantityStr))
                    return;

                // 修改数量
                tvCoinCount.setText(quantityStr);
                couponsDialog.clearSelection();
                dialog.cancel();
            }
        });

        return dialog;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only on ACTION_DOWN: a touch outside the focused edit text hides the keyboard, and the
        // event still reaches super so normal clicks keep working.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (KeyboardUtils.isTouchOutsideEditText(view, event)) {
                KeyboardUtils.hideKeyboard(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void showMessage(ApiException e) {
        ToastUtils.show(e.errorMessage);
    }

    @Override
    public void onCoinInfoLoaded(NbybHttpResponse<UserCoinInfoBean> response) {
        if (response.ok) {
            // The balance is formatted with up to three decimals, so 12.5 shows as "12.5牛币", and
            // the user info is also cached through UserCache.
            double coinNum = response.data.userinfo.coin;
            tvCoin.setText(SpanBuilder.of("余额：").append(new DecimalFormat("0.###").format(coinNum) + "牛币").setForegroundColor(Color.parseColor("#F44336")).create());
            UserCache.saveUserCoinInfo(response.data.userinfo);
        } else {
            ToastUtils.show(response.msg);
        }
    }

    @Override
    public void onCurrencyLoaded(NbybHttpResponse<UserCurrBean> response) {
        if (response.ok) {
            // 取到待显示的账户名
            String account = response.data.loginname;

            // 更新到UI
            if (PhoneUtils.isBlank(account)) {
                tvAccount.setText(String.valueOf("充值账号：" + account));
            } else {
                tvAccount.setText(String.valueOf("充值账号：" + PhoneUtils.desensitize(account)));
            }
        } else {
            ToastUtils.show(response.msg);
        }
    }

    @Override
    public void onRechargeCreated(NbybHttpResponse<RechargeBean> response) {
        if (response.ok) {
            // 调用相应的支付
            if (rechargeState.getPayMethod() == PayMethod.aliPay) {
                paymentHandler.payByAlipay(response.data.alipay, String.valueOf("本次成功充值了 " + rechargeState.getRechargeCoin() + " 牛币"));
            } else if (rechargeState.getPayMethod() == PayMethod.weChatPay) {
                // 保存支付成功提示
                PayState.payDesc = "本次成功充值了 " + rechargeState.getRechargeCoin() + " 牛币";
                paymentHandler.payByWeChat(response.data.wechat);
            } else {
                ToastUtils.show("支付方式异常");
            }
        } else {
            ToastUtils.show(response.msg);
        }

        //重置优惠券选择
        couponsDialog.clearSelection();
    }

    @Override
    public void onCouponUseLoaded(NbybHttpResponse<coupon_use> response) {
    }

    @Override
    public void onPbizListLoaded(NbybHttpResponse<List<pstbiz_list>> response, String pageType) {
        if (response.ok) {
            List<pstbiz_list> list = response.data;
            if (list != null && list.size() > 0) {
                // Only the first business entry is shown as the banner, and tapping it routes
                // through BannerRouter; an empty list keeps the banner hidden.
                final pstbiz_list banner = list.get(0);
                sdv_banner.setVisibility(View.VISIBLE);
                sdv_banner.setImageURI(Uri.parse(banner.getBizImgSrc()));
                sdv_banner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //banner内容跳转
                        BannerRouter.openBanner(RechargeActivity.this, banner);
                    }
                });
            } else {
                sdv_banner.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.show(response.msg);
        }
    }


    @Override
    public void onRechargeChecked(NbybHttpResponse<recharge_check> response) {
        // A successful check moves on to order creation; a failure only shows the server message
        // and ends the flow.
        if (response.ok) {

            // 调用充值接口
            submitAfterCheck();

        } else {
            ToastUtils.show(response.msg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 余额和充值账号
        presenter.loadCoinInfo();
        presenter.loadCurrency();

        // The stats calls run in this order on each resume: resume, reset, then record entry to
        // the recharge page.
        RechargeStats.resumeStats();

        RechargeStats.resetStats();

        /**
         * 进入充值页
         * */
        RechargeStats.enterRechargePage("recharge_act", null, null, null, null, null);
    }
}
