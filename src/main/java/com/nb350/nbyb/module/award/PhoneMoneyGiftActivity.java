/*
 * Lets the user claim a phone-credit prize by entering a phone number twice, or shows the claimed
 * prize and number once it has been received. initData takes a serializable parameter from the
 * Intent, switches between the claim and claimed panels, and requests the prize info.
 * showPrizeInfo fills whichever panel matches the current received flag. The OK button validates
 * the two entries and sends them to the presenter, and its answer in showReceive flips the flag,
 * swaps the panels and reloads the info so the claimed panel gets its text.
 */
package com.nb350.nbyb.module.award;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.ActPrizeBizInfoBean;
import com.nb350.nbyb.bean.user.ActReceiveBean;
import com.nb350.nbyb.bean.user.ActUserActPrizeBean;
import com.nb350.nbyb.bean.user.UserAdsBean;
import com.nb350.nbyb.bean.user.UserSaveAdsBean;
import com.nb350.nbyb.bean.user.UserUpdateAdsBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.PrizeContract;
import com.nb350.nbyb.api.impl.ActivityApiImpl;
import com.nb350.nbyb.presenter.UserAdsPresenter;
import com.nb350.nbyb.util.ToastUtils;

import java.util.List;

/**
 * 话费和现金领取页面
 */
public class PhoneMoneyGiftActivity extends BaseActivity<ActivityApiImpl, UserAdsPresenter> implements PrizeContract.PrizeView {

    /**
     * Fields annotated with BindView are filled by PhoneMoneyGiftActivity_ViewBinding; views named
     * get belong to the claimed panel and views named notGet to the claim panel.
     */
    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.getTvGift)
    TextView getTvGift;
    @BindView(R.id.getTvPhone)
    TextView getTvPhone;
    @BindView(R.id.llGet)
    LinearLayout llGet;
    @BindView(R.id.notGetTvGift)
    TextView notGetTvGift;
    @BindView(R.id.notGetEtPhone)
    EditText notGetEtPhone;
    @BindView(R.id.notGetEtPhoneConfirm)
    EditText notGetEtPhoneConfirm;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.llNotGet)
    LinearLayout llNotGet;

    /**
     * 领取参数
     */
    private PhoneMoneyGiftParam giftParam;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_phone_money;
    }

    /**
     * Exactly one of the two panels is visible: llGet for a received prize, and llNotGet with the
     * input boxes otherwise.
     */
    private void showState(PhoneMoneyGiftParam giftParam) {
        // 检查状态
        if (giftParam.received) {
            titleviewTvTitle.setText("话费已领取");

            llNotGet.setVisibility(View.GONE);
            llGet.setVisibility(View.VISIBLE);
        } else {
            titleviewTvTitle.setText("话费领取");

            llNotGet.setVisibility(View.VISIBLE);
            llGet.setVisibility(View.GONE);
        }
    }

    /**
     * 提交领取
     */
    private void submitPhone() {
        // trim only strips spaces at the ends, so "138 0000 0000" keeps its inner spaces, is 13
        // characters long and is rejected, while " 13800000000 " trims to 11 characters and
        // passes.
        String phone = notGetEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.show("号码有误");
            return;
        }

        String confirmPhone = notGetEtPhoneConfirm.getText().toString().trim();
        if (TextUtils.isEmpty(confirmPhone) || confirmPhone.length() != 11) {
            ToastUtils.show("确认号码有误");
            return;
        }

        // The comparison runs on the trimmed strings, so the two entries may differ only in
        // leading or trailing spaces.
        if (!phone.equals(confirmPhone)) {
            ToastUtils.show("两次输入号码不一致");
            return;
        }

        // The third argument is an empty string here, and the prize id comes from the launch
        // parameter.
        presenter.receivePrize(phone, giftParam.giftId, "");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The key must match the one used by the launching screen; a missing extra leaves both
        // panels as the layout set them and sends no request.
        giftParam = (PhoneMoneyGiftParam) getIntent().getSerializableExtra("PhoneMoneyGiftParam");
        if (giftParam == null) {
            return;
        }
        // 显示礼物状态
        showState(giftParam);
        // 查询奖品信息
        presenter.loadPrizeInfo(giftParam.giftId);
    }

    @Override
    public void showReceive(NbybHttpResponse<ActReceiveBean> result) {
        if (!result.ok) {
            ToastUtils.show("领取失败");
            return;
        } else {
            ToastUtils.show("领取成功");
            giftParam.received = true;
            showState(giftParam);
            // This reload fills getTvGift and getTvPhone, because the first load set only
            // notGetTvGift while the prize was unreceived.
            presenter.loadPrizeInfo(giftParam.giftId);
        }
    }

    @Override
    public void showPrizeInfo(NbybHttpResponse<ActPrizeBizInfoBean> response) {
        if (!response.ok) {
            return;
        }

        ActPrizeBizInfoBean bizInfoBean = response.data;
        // The bean's name is shown as the prize and its loginname as the phone number.
        String prizeType = bizInfoBean.name;
        String phone = bizInfoBean.loginname;

        // The flag decides which panel's text is set; the hidden panel keeps whatever text it had.
        if (giftParam.received) {
            getTvGift.setText(prizeType);
            getTvPhone.setText(phone);
        } else {
            notGetTvGift.setText(prizeType);
        }
    }

    @OnClick({R.id.titleview_iv_back, R.id.titleview_tv_right, R.id.btnOk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                finish();
                break;
            // The right-hand title item is bound to this method but does nothing when clicked.
            case R.id.titleview_tv_right:
                break;
            case R.id.btnOk:
                submitPhone();
                break;
        }
    }

    @Override
    public void showMessage(ApiException e) {
        ToastUtils.show(e.errorMessage);
    }

    @Override
    public void showUserPrize(NbybHttpResponse<ActUserActPrizeBean> result) {
    }

    @Override
    public void showUpdateAds(NbybHttpResponse<UserUpdateAdsBean> response) {
    }

    @Override
    public void showSaveAds(NbybHttpResponse<UserSaveAdsBean> response) {

    }

    @Override
    public void showAds(NbybHttpResponse<List<UserAdsBean>> response) {

    }

    @Override
    protected BaseView getView() {
        return this;
    }


}
