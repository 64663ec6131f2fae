/*
 * Shows the user's wallet. On every resume it asks the presenter for coin balances and the coupon
 * summary. The presenter answers through showCoinInfo and showCoupons, which cache the balances
 * and fill the bound text views. The selected state of the withdrawal view records whether the cny
 * balance reached 10, and onViewClicked reads it to choose between the withdrawal screen and an
 * invite dialog. Other taps open record, recharge, task and coupon screens, or open
 * CoinDetailActivity with a coinMode extra of "1", "2" or "3", and API errors arrive in
 * showMessage as a toast.
 */
package com.nb350.nbyb.module.asset;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.coupon_center;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.module.coupons.CouponsActivity;
import com.nb350.nbyb.module.invitation.InvitationActivity;
import com.nb350.nbyb.module.recharge.RechargeActivity;
import com.nb350.nbyb.module.task.TaskActivity;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.CouponContract;
import com.nb350.nbyb.api.impl.UserCoinApiImpl;
import com.nb350.nbyb.presenter.WalletPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.widget.dialog.RechargeTipDialog;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 我的财产
 */
public class AssetActivity extends BaseActivity<UserCoinApiImpl, WalletPresenter> implements CouponContract.CouponView {

    @Override
    protected BaseView getView() {
        return this;
    }

    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.tvCowCoin)
    TextView tvCowCoin;
    @BindView(R.id.tvCowBall)
    TextView tvCowBall;
    @BindView(R.id.tvCny)
    TextView tvCny;
    @BindView(R.id.tvGetCny)
    TextView tvGetCny;
    @BindView(R.id.tv_coupons)
    TextView tvCoupons;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_asset;
    }

    /**
     * 是否为"提现"按钮(等于false就是"查看自己的邀请码"了)
     */
    private boolean isGetCnyNotSelected() {
        // Returns true when the view is unselected, which is the state setGetCnySelected(true)
        // produces; onViewClicked then opens the withdrawal screen.
        return !tvGetCny.isSelected();
    }

    /**
     * 设置样式，等于true为提现，等于false为查看自己的邀请码
     */
    private void setGetCnySelected(boolean selected) {
        // Stores the inverse of the argument in the view: true leaves tvGetCny unselected and
        // false selects it, so callers must read the state through isGetCnyNotSelected rather than
        // isSelected.
        tvGetCny.setSelected(!selected);
    }

    /**
     * 根据服务器返回的数据显示优惠券数量
     */
    private void showCouponCount(List<coupon_center.RebatenumBean> couponCountData) {
        if (couponCountData != null) {
            // Only entries with status 1 change the label; if several match, the last one in the
            // list wins, and if none match or the list is null the previous text stays.
            for (int i = 0; i < couponCountData.size(); i++) {
                coupon_center.RebatenumBean dataBean = couponCountData.get(i);
                int status = dataBean.getStatus();
                int num = dataBean.getNum();
                if (status == 1) {
                    tvCoupons.setText(String.valueOf(num));
                }
            }
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        titleviewTvTitle.setText("我的财产");
        // Starts in the invite-dialog state until a coin response reports a cny balance of at
        // least 10.
        setGetCnySelected(false);
    }

    @Override
    public void showCoinInfo(NbybHttpResponse<UserCoinInfoBean> userCoinInfoBean) {
        //缓存数据
        UserCache.saveUserCoinInfo(userCoinInfoBean.data.userinfo);

        //数据设置到foreground ui
        long freecoin = userCoinInfoBean.data.userinfo.freecoin;
        double coin = userCoinInfoBean.data.userinfo.coin;
        double cny = userCoinInfoBean.data.userinfo.cny;
        // The pattern drops trailing zeros and keeps at most three decimals, so 3.0 shows as 3 and
        // 12.3456 as 12.346; cny instead goes through string concatenation, so 10.0 shows as 10.0
        // 元.
        DecimalFormat format = new DecimalFormat("0.###");
        tvCowCoin.setText(format.format(coin));
        tvCowBall.setText(String.valueOf(freecoin + ""));
        tvCny.setText(String.valueOf(cny + " 元"));

        //控制提现是否可用
        if (cny >= 10) {
            // Example: cny 10.0 passes the check and a tap on tvGetCny opens the withdrawal
            // screen; 9.99 fails it and a tap shows the invite dialog.
            setGetCnySelected(true);
        } else {
            setGetCnySelected(false);
        }
    }

    @Override
    public void showCoupons(NbybHttpResponse<coupon_center> couponCenter) {
        // When ok is false the server message is toasted and the coupon label keeps its previous
        // value.
        boolean ok = couponCenter.ok;
        if (ok) {
            coupon_center data = couponCenter.data;
            List<coupon_center.RebatenumBean> rebatenum = data.getRebatenum();
            showCouponCount(rebatenum);
        } else {
            ToastUtils.show(couponCenter.msg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, not only on first creation, so balances and coupon counts reload
        // after the user returns from the screens opened below.
        presenter.loadCoinInfo();
        //进入界面获取优惠券数据
        presenter.loadCoupons("1", "1", "1");
    }

    @OnClick({R.id.titleview_iv_back, R.id.tv_gotoRecharge, R.id.tv_gotoTask, R.id.rl_rechargeRecordContainer, R.id.rl_consumeRecordContainer, R.id.rlCowCoin, R.id.rlCowBall, R.id.rlCny, R.id.ivGetCnyHelp, R.id.tvGetCny, R.id.tv_couponsBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                finish();
                break;
            case R.id.tv_gotoRecharge:
                openActivity(RechargeActivity.class, false);
                break;
            case R.id.tv_gotoTask:
                openActivity(TaskActivity.class, false);
                break;
            case R.id.rl_rechargeRecordContainer:
                openActivity(RechargeRecordActivity.class, false);
                break;
            case R.id.rl_consumeRecordContainer:
                openActivity(GiftRecordActivity.class, false);
                break;
            case R.id.rlCowCoin:
                // The coinMode values match the cases CoinDetailActivity switches on: "1" selects
                // coin, "2" freecoin and "3" cny; that screen finishes at once if the extra is
                // missing.
                Intent intent1 = new Intent(this, CoinDetailActivity.class);
                intent1.putExtra("coinMode", "1");
                startActivity(intent1);
                break;
            case R.id.rlCowBall:
                Intent intent2 = new Intent(this, CoinDetailActivity.class);
                intent2.putExtra("coinMode", "2");
                startActivity(intent2);
                break;
            case R.id.rlCny:
                Intent intent3 = new Intent(this, CoinDetailActivity.class);
                intent3.putExtra("coinMode", "3");
                startActivity(intent3);
                break;
            case R.id.ivGetCnyHelp:
                ToastUtils.show("满10元可提现");
                break;
            case R.id.tvGetCny:
                // The branch follows the state last set by showCoinInfo, so a tap made before any
                // coin response arrives shows the invite dialog.
                if (isGetCnyNotSelected()) {
                    //跳转到提现页面
                    openActivity(RechargeCnyActivity.class, false);
                } else {
                    //跳转到邀请好友页面
                    RechargeTipDialog takeCnyDialog = new RechargeTipDialog(this);
                    // The listener both navigates and dismisses, so the dialog is no longer
                    // showing when the user comes back from the invitation screen.
                    takeCnyDialog.setInviteClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openActivity(InvitationActivity.class, false);
                            takeCnyDialog.dismiss();
                        }
                    });
                    takeCnyDialog.show();
                }
                break;
            case R.id.tv_couponsBtn:
                openActivity(CouponsActivity.class, false);
                break;
            default:
        }
    }

    @Override
    public void showMessage(ApiException e) {
        ToastUtils.show(e.errorMessage);
    }
}
