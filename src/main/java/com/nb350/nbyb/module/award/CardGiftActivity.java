/*
 * Shows the name and card number of one card-type prize and lets the user copy the number.
 * initData reads the prize id from the "param_giftId" extra that AwardActivity sets and asks the
 * presenter for the prize details. showPrizeInfo fills the two text views when the reply succeeds;
 * the other PrizeView callbacks do nothing on this screen.
 */
package com.nb350.nbyb.module.award;

import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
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

public class CardGiftActivity extends BaseActivity<ActivityApiImpl, UserAdsPresenter> implements PrizeContract.PrizeView {

    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.tvGift)
    TextView tvGift;
    @BindView(R.id.tvNum)
    TextView tvNum;


    @Override
    protected void initData(Bundle savedInstanceState) {

        String prize_id = getIntent().getStringExtra("param_giftId");//奖品id

        // Without an id no request is made and the title stays unset, so the screen is left blank.
        if (prize_id == null) {//获取不到奖品id
            return;
        }

        titleviewTvTitle.setText("查看");

        presenter.loadPrizeInfo(prize_id);
    }

    @Override
    public void showPrizeInfo(NbybHttpResponse<ActPrizeBizInfoBean> response) {

        // On failure the fields stay as the layout set them and no message is shown.
        if (!response.ok) {//请求失败
            return;
        }

        // data is read without a null check, so a successful reply is expected to carry it.
        ActPrizeBizInfoBean bean = response.data;
        String name = bean.name;
        String cardno = bean.cardno;

        tvGift.setText(name);
        tvNum.setText(cardno);
    }

    @OnClick({R.id.titleview_iv_back, R.id.tvCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.titleview_iv_back: {
                finish();
                break;
            }

            // Copies whatever tvNum holds at the time, which is the layout's text until the
            // details arrive.
            case R.id.tvCopy: {//复制卡号
                ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                manager.setText(tvNum.getText());
                ToastUtils.show("卡号复制成功");
                break;
            }
        }
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_card;
    }

    @Override
    public void showUserPrize(NbybHttpResponse<ActUserActPrizeBean> response) {
    }

    @Override
    public void showReceive(NbybHttpResponse<ActReceiveBean> response) {
    }

    @Override
    public void showMessage(ApiException ex) {
    }

    @Override
    public void showAds(NbybHttpResponse<List<UserAdsBean>> response) {
    }

    @Override
    public void showUpdateAds(NbybHttpResponse<UserUpdateAdsBean> adsBean) {
    }

    @Override
    public void showSaveAds(NbybHttpResponse<UserSaveAdsBean> adsBean) {
    }
}
