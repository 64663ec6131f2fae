/*
 * Shows a physical prize for collection, taking a serializable parameter from the launching
 * Intent, filling the address, prize and image views from it, and asking the presenter for the
 * prize's courier details. The OK button sends a receive request with the prize id and the address
 * id. The presenter answers in showReceive, which on success marks the local parameter as
 * received, redraws the screen and fetches the courier details again. The giftParam object is read
 * by every step and is the only state kept between callbacks, so initData must set it before any
 * click or callback uses it.
 */
package com.nb350.nbyb.module.award;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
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
 * 实物奖品的领取界面
 */
public class ObjGiftActivity extends BaseActivity<ActivityApiImpl, UserAdsPresenter> implements PrizeContract.PrizeView {

    /**
     * Fields annotated with BindView are filled by ObjGiftActivity_ViewBinding from views in the
     * layout returned by getLayoutId.
     */
    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvGift)
    TextView tvGift;
    @BindView(R.id.sdvImg)
    SimpleDraweeView sdvImg;
    @BindView(R.id.tvExpressCompany)
    TextView tvExpressCompany;
    @BindView(R.id.llExpressCompany)
    LinearLayout llExpressCompany;
    @BindView(R.id.tvExpressId)
    TextView tvExpressId;
    @BindView(R.id.llExpressId)
    LinearLayout llExpressId;
    @BindView(R.id.btnOk)
    Button btnOk;

    /**
     * 领取参数
     */
    private ObjGiftParam giftParam;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_obj;
    }

    /**
     * 请求查看快递状态
     */
    private void requestPrizeInfo() {
        // The reply arrives in showPrizeInfo, which writes the courier company and tracking number
        // into their rows.
        presenter.loadPrizeInfo(giftParam.id);
    }

    /**
     * 提交领取
     */
    private void submitReceive() {
        // PhoneMoneyGiftActivity puts the phone number in the first argument. This screen leaves
        // it empty and sends the address id as well as the prize id.
        presenter.receivePrize("", giftParam.id, giftParam.addressId);
    }

    /**
     * Called on entry and again after a successful receive. The received flag picks the title and
     * decides whether the courier rows show and whether the button hides. Each text field is only
     * overwritten when all of its parts are non-null, so missing data leaves the layout's own text
     * in place.
     */
    private void showGift(ObjGiftParam giftParam) {
        // 检查状态
        if (giftParam.received) {
            titleviewTvTitle.setText("奖品已领取");
            llExpressCompany.setVisibility(View.VISIBLE);
            llExpressId.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.GONE);
        } else {
            titleviewTvTitle.setText("领取奖品");
            llExpressCompany.setVisibility(View.GONE);
            llExpressId.setVisibility(View.GONE);
        }

        if (giftParam.addressName != null && giftParam.addressPhone != null && giftParam.detailAddress != null) {
            // For name "A", phone "13800000000" and address "B Road", the text is "A", then a line
            // break, then "13800000000  B Road" with two spaces between phone and address.
            String address = giftParam.addressName + "\n" + giftParam.addressPhone + "  " + giftParam.detailAddress;
            tvAddress.setText(address);
        }

        if (giftParam.prizeName != null && giftParam.num != null) {
            // A prize named "Mug" with num 2 reads "Mug x 2".
            String gift = giftParam.prizeName + " x " + giftParam.num;
            tvGift.setText(gift);
        }

        String url = giftParam.prizeImg;
        if (url != null) {
            sdvImg.setImageURI(Uri.parse(url));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The key must match the one used by the launching screen; when the extra is missing, the
        // method returns before any view is filled or any request is made.
        giftParam = (ObjGiftParam) getIntent().getSerializableExtra("ObjGiftParam");
        if (giftParam == null) {
            return;
        }
        // 显示礼物
        showGift(giftParam);
        // 查询快递状态
        requestPrizeInfo();
    }

    @Override
    public void showReceive(NbybHttpResponse<ActReceiveBean> result) {
        // On failure the received flag stays false and the button stays visible, so the user can
        // press it again.
        if (!result.ok) {
            ToastUtils.show("领取失败");
            return;
        } else {
            ToastUtils.show("领取成功");
            // The flag is changed on the same object that showGift and later callbacks read, so
            // the redraw below shows the received layout.
            giftParam.received = true;
            showGift(giftParam);
            // 查询快递
            requestPrizeInfo();
        }
    }

    @Override
    public void showPrizeInfo(NbybHttpResponse<ActPrizeBizInfoBean> response) {
        if (!response.ok) {
            return;
        }

        ActPrizeBizInfoBean bizInfoBean = response.data;

        String expresscmp = bizInfoBean.expresscmp;
        String expresscode = bizInfoBean.expresscode;

        // The text is set whether or not the courier rows are visible; they only show once
        // received is true.
        tvExpressCompany.setText(expresscmp);
        tvExpressId.setText(expresscode);
    }

    @OnClick({R.id.titleview_iv_back, R.id.btnOk})
    public void onViewClicked(View view) {
        // Both ids are bound to this method by ObjGiftActivity_ViewBinding; any other id falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                finish();
                break;
            case R.id.btnOk:
                submitReceive();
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
