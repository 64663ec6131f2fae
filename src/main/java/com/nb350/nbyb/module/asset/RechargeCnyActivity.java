/*
 * Lets the user withdraw their cash balance to WeChat, gated on two flags kept as the selected
 * state of tvAuth (authorization) and tvAttention (following the official account). Each onResume
 * asks the presenter for the balance and the bind info, and the replies set the balance text and
 * both flags. Authorizing goes through ShareHelper, sends the returned uid to the presenter as a
 * grant request and reloads the bind info on success. A withdrawal is sent only when both flags
 * are set and the amount is within the balance and between 10 and 200. Its result reloads the
 * balance and shows a dialog or a toast.
 */
package com.nb350.nbyb.module.asset;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.WechatBindInfoBean;
import com.nb350.nbyb.bean.user.WechatCnyWithdrawBean;
import com.nb350.nbyb.bean.user.WechatGrantBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.WechatContract;
import com.nb350.nbyb.api.impl.WechatApiImpl;
import com.nb350.nbyb.presenter.WechatWalletPresenter;
import com.nb350.nbyb.share.ShareHelper;
import com.nb350.nbyb.share.ShareListener;
import com.nb350.nbyb.util.ClipboardUtils;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.Set;

public class RechargeCnyActivity extends BaseActivity<WechatApiImpl, WechatWalletPresenter>
    implements WechatContract.WechatView {
    
    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.tvAuth)
    TextView tvAuth;
    @BindView(R.id.tvAttention)
    TextView tvAttention;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.etInputMoney)
    EditText etInputMoney;
    @BindView(R.id.tvNbWxName)
    TextView tvNbWxName;
    @BindView(R.id.llCopyNbWxName)
    LinearLayout llCopyNbWxName;
    
    /**
     * Created in initData and released in onDestroy; used only for WeChat authorization.
     */
    private ShareHelper shareHelper;

    /**
     * Shown on screen and copied to the clipboard by the long-press and by the follow dialog.
     */
    private String wxName = "demo_account";

    /**
     * 申请授权。
     */
    private void authorizeWechat() {
        shareHelper.authorize(SHARE_MEDIA.WEIXIN, new ShareListener() {
            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                // Only the "uid" entry is used, as the openId; with no data or no such key no
                // grant is requested and the flags stay as they are.
                String openId = null;
                if (data != null) {
                    Set<String> keys = data.keySet();
                    for (String key : keys) {
                        if (key.equals("uid")) {
                            openId = data.get(key);
                        }
                    }
                }
                if (openId != null) {
                    presenter.loadGrant(openId);
                }
            }
        });
    }

    /**
     * These selected states are the only record of the authorization and follow flags that the
     * withdraw check reads.
     */
    private boolean isAttentionSelected() {
        return tvAttention.isSelected();
    }

    private boolean isAuthSelected() {
        return tvAuth.isSelected();
    }

    /**
     * Keeps the flag and its label in step, so change the state only through these setters.
     */
    private void setAttentionState(boolean attentionSelected) {
        tvAttention.setSelected(attentionSelected);
        tvAttention.setText(attentionSelected ? "已关注" : "未关注");
    }

    private void setAuthState(boolean authSelected) {
        tvAuth.setSelected(authSelected);
        tvAuth.setText(authSelected ? "已授权" : "马上授权");
    }

    /**
     * 提示用户还未关注微信公众号。
     */
    private void showFollowTip() {
        TipDialog dialog = new TipDialog(this);
        dialog.tvContent.setText("微信搜索关注：示例公众号\n或复制搜索微信号：demo_account");
        dialog.tvOperation.setText("复制并打开微信");
        dialog.tvOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is copied before WeChat opens so it can be pasted into its search.
                ClipboardUtils.copyToClipboard(RechargeCnyActivity.this, wxName, true);
                openWechat(RechargeCnyActivity.this);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 提示用户还未授权微信。
     */
    private void showUnauthorizedTip() {
        TipDialog dialog = new TipDialog(this);
        dialog.tvContent.setText("您还未授权微信或关注公众号");
        dialog.tvOperation.setText("确定");
        dialog.tvOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 提示提现申请已提交，可去微信领取红包。
     */
    private void showWithdrawSubmitted() {
        TipDialog dialog = new TipDialog(this);
        dialog.tvContent.setText("您的微信红包提现申请已提交成功！快去微信领取红包吧！");
        dialog.tvOperation.setText("打开微信");
        dialog.tvOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWechat(RechargeCnyActivity.this);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleviewTvTitle.setText("申请提现");

        shareHelper = new ShareHelper(this);

        // 一开始时，授权和关注都未选中。通过后台的返回信息来判断是否要做自动选中。
        setAuthState(false);
        setAttentionState(false);

        // Placeholder until onCoinInfoLoaded arrives; the withdraw check parses this text after
        // its first character.
        tvMoney.setText("¥0.00");
        tvNbWxName.setText(wxName);

        llCopyNbWxName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardUtils.copyToClipboard(RechargeCnyActivity.this, wxName, true);
                // Returning false leaves the long-press unconsumed, so other long-click handling
                // still runs.
                return false;
            }
        });
        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = new AmountInputFilter();
        // setFilters replaces any filters the field had with this single one.
        etInputMoney.setFilters(inputFilters);
    }

    public void openWechat(Context context) {
        try {
            // Starts WeChat's launcher activity explicitly; FLAG_ACTIVITY_NEW_TASK lets this work
            // from any Context, not only an Activity.
            Intent intent = new Intent("android.intent.action.MAIN");
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToastText("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    @Override
    public void onBindInfoLoaded(NbybHttpResponse<WechatBindInfoBean> result) {
        // code 1 sets the auth flag and 3 clears it; any other code keeps the current state.
        switch (result.code) {
            case 1:
                setAuthState(true);
                break;
            case 3:
                setAuthState(false);
                break;
        }
        // substatus "1" sets the follow flag and "2" clears it; null data or other values keep the
        // previous state.
        if (result.data != null && result.data.substatus != null) {
            switch (result.data.substatus) {
                case "1":
                    setAttentionState(true);
                    break;
                case "2":
                    setAttentionState(false);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the helper once and drops the reference.
        if (shareHelper != null) {
            shareHelper.release();
            shareHelper = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both loads run on every resume, so changes made while the user was away are shown on
        // return.
        presenter.loadCoinInfo();
        presenter.loadBindInfo();
    }

    @OnClick({R.id.titleview_iv_back, R.id.tvRecharge, R.id.tvAuth, R.id.tvAttention})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                finish();
                break;
            case R.id.tvAuth:
                if (!isAuthSelected()) {
                    authorizeWechat();
                }
                break;
            case R.id.tvAttention:
                if (!isAttentionSelected()) {
                    showFollowTip();
                }
                break;
            case R.id.tvRecharge:
                // Both stay 0 when parsing fails; empty input then gets the minimum-amount toast.
                float money = 0.00f;
                float ownMoney = 0.00f;
                try {
                    // substring(1) drops the leading ¥ that initData and onCoinInfoLoaded write,
                    // so "¥35.5" parses to 35.5.
                    ownMoney = Float.parseFloat(tvMoney.getText().toString().substring(1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    money = Float.parseFloat(etInputMoney.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Checks run in order: balance, then the minimum of 10, then the maximum of 200.
                // With a balance of 35.5, input 50 reports insufficient funds, 8 reports the
                // minimum and 20 is sent as "20.0".
                if (isAuthSelected() && isAttentionSelected()) {
                    if (money > ownMoney) {
                        ToastUtils.showToastText("可提余额不足");
                    } else if (money < 10) {
                        ToastUtils.showToastText("最低提现金额为10元");
                    } else if (money > 200) {
                        ToastUtils.showToastText("最高提现金额为200元");
                    } else {
                        presenter.withdrawCash(String.valueOf(money));
                    }
                } else {
                    showUnauthorizedTip();
                }
                break;
        }
    }

    @Override
    public void onCoinInfoLoaded(NbybHttpResponse<UserCoinInfoBean> result) {
        // Stores the fresh coin info in UserCache before showing the cash balance.
        UserCache.saveUserCoinInfo(result.data.userinfo);
        double cny = result.data.userinfo.cny;
        // The ¥ prefix must stay because the withdraw check strips the first character; the double
        // is printed unformatted, so 35.5 shows as ¥35.5.
        tvMoney.setText(String.valueOf("¥" + cny));
    }

    @Override
    public void showMessage(ApiException e) {
        ToastUtils.showToastText(String.valueOf(e.errorMessage));
    }

    @Override
    public void onGrantLoaded(NbybHttpResponse<WechatGrantBean> result) {
        if (result.ok) {
            // A successful grant only refreshes the bind info.
            presenter.loadBindInfo();
        }
    }

    @Override
    public void onWithdrawResult(NbybHttpResponse<WechatCnyWithdrawBean> result) {
        if (result.ok) {
            // The balance is reloaded whether or not the withdrawal succeeded.
            presenter.loadCoinInfo();
            showWithdrawSubmitted();
        } else {
            // A failed withdrawal also reloads the balance and shows the server's message when
            // there is one.
            presenter.loadCoinInfo();
            if (result.msg != null) {
                ToastUtils.showToastText(result.msg);
            } else {
                ToastUtils.showToastText("提现失败");
            }
        }
    }

    @Override
    protected BaseView getView() {
        return this;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_cny;
    }

}
