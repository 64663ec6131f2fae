/*
 * Lets the user edit a single shipping address. On start it asks the presenter for area data and
 * for the saved addresses, then fills the form from the first saved one. Saving validates the
 * form, splits the area text into province and city, and calls the presenter's update if an
 * address id was loaded, or its save otherwise. The presenter answers through the PrizeView
 * callbacks on this activity. A successful update or save closes the screen, and API errors appear
 * as toasts.
 */
package com.nb350.nbyb.module.award;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.zenrovan.rxtools.KeyboardUtils;

import java.util.List;

public class AddressActivity extends BaseActivity<ActivityApiImpl, UserAdsPresenter> implements PrizeContract.PrizeView {

    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.etAddressDetail)
    EditText etAddressDetail;

    //记录更新的地址id
    private String addressId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleviewTvTitle.setText("编辑收货地址");
        // Both requests go out together; showAds fills the form when the address list comes back.
        presenter.loadAreaData();
        requestAddress();
    }

    private void requestAddress() {
        presenter.loadAds();
    }

    @Override
    public void showAds(NbybHttpResponse<List<UserAdsBean>> response) {
        // A failed response leaves the form blank and addressId unchanged.
        if (!response.ok) {
            ToastUtils.show("页面初始化失败");
            return;
        }
        List<UserAdsBean> userAdsBeans = response.data;
        if (userAdsBeans == null || userAdsBeans.size() == 0) {
            // With no saved address, the next save creates one instead of updating.
            addressId = null;
            return;
        }
        // Only the first address is used; its id marks the record that a later save will update.
        final UserAdsBean userAdsBean = userAdsBeans.get(0);
        addressId = userAdsBean.id;
        final String name = userAdsBean.name;
        final String phone = userAdsBean.phone;
        final String province = userAdsBean.province;
        final String city = userAdsBean.city;
        final String other = userAdsBean.other;
        //非空处理
        if (name != null) {
            etName.setText(name);
        }
        if (phone != null) {
            etPhone.setText(phone);
        }
        // Province and city share one text view, separated by a single space, which is the format
        // submitAddress splits on.
        if (province != null && city != null) {
            tvAddress.setText(province + " " + city);
        }
        if (other != null) {
            etAddressDetail.setText(other);
        }
    }

    /**
     * 保存收货地址
     */
    private void submitAddress() {
        final String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("收货人有误");
            return;
        }
        final String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("联系电话有误");
            return;
        }
        String province = null;
        String city = null;
        try {
            // For "广东 深圳" this gives province "广东" and city "深圳". For text without a space, split
            // returns one element, so reading split[1] throws. The catch leaves city null and the
            // check below rejects it.
            String[] split = tvAddress.getText().toString().split(" ");
            province = split[0];
            city = split[1];
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) {
            ToastUtils.show("所在地区有误");
            return;
        }
        final String addressDetail = etAddressDetail.getText().toString();
        if (TextUtils.isEmpty(addressDetail)) {
            ToastUtils.show("详细地址有误");
            return;
        }
        // addressId is set only in showAds, so a form opened with no saved address always saves a
        // new one.
        if (this.addressId != null) {
            // The second argument joins province, city and detail with no separator; the last
            // argument selects the record being changed.
            presenter.updateAds(addressDetail, province + city + addressDetail, province, phone, city, name, this.addressId);
        } else {
            presenter.saveAds(addressDetail, province + city + addressDetail, province, phone, city, name);
        }
    }

    @OnClick({R.id.titleview_iv_back, R.id.btnSave, R.id.llAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                finish();
                break;
            case R.id.btnSave:
                submitAddress();
                break;
            case R.id.llAddress:
                // The keyboard is hidden first so it does not cover the area picker, which
                // receives tvAddress.
                KeyboardUtils.hideSoftInput(this);
                presenter.showPicker(tvAddress);
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(ApiException e) {
        // Errors from any of this screen's requests arrive here and are shown as their message.
        ToastUtils.show(e.errorMessage);
    }

    /**
     * The prize callbacks belong to the view contract, but this screen makes no prize requests, so
     * they stay empty.
     */
    @Override
    public void showUserPrize(NbybHttpResponse<ActUserActPrizeBean> response) {

    }

    @Override
    public void showReceive(NbybHttpResponse<ActReceiveBean> response) {

    }

    @Override
    public void showPrizeInfo(NbybHttpResponse<ActPrizeBizInfoBean> response) {

    }

    @Override
    public void showUpdateAds(NbybHttpResponse<UserUpdateAdsBean> response) {
        if (!response.ok) {
            ToastUtils.show("修改地址失败");
            return;
        }
        ToastUtils.show("修改地址成功");
        finish();
    }


    @Override
    public void showSaveAds(NbybHttpResponse<UserSaveAdsBean> response) {
        if (!response.ok) {
            ToastUtils.show("新增地址失败");
            return;
        }
        ToastUtils.show("新增地址成功");
        finish();
    }

    @Override
    protected BaseView getView() {
        // Returns this activity as the view that receives presenter callbacks.
        return this;
    }
}
