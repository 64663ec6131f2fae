/*
 * Runs the first SMS login page: a phone field whose button is enabled while the field has text. A
 * tap checks the phone format and calls presenter.requestNewAct. An ok onBindResult stores its
 * data as smsToken and passes it to requestSmsCode as a session code. An ok onAppConfig shows its
 * data and hands smsToken and the phone text to SMSLoginTwoFragment before the pager switches to
 * it.
 */
package com.nb350.nbyb.module.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.bean.common.UserSetDeviceTokenBean;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.bean.user.SmsRegisterBean;
import com.nb350.nbyb.bean.user.act_newAct;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.LoginContract;
import com.nb350.nbyb.api.impl.UserApiImpl;
import com.nb350.nbyb.presenter.LoginPresenter;
import com.nb350.nbyb.util.PhoneUtils;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.MyButton;
import com.nb350.nbyb.widget.PhoneEditText;

public class SMSLoginOneFragment extends BaseFragment<UserApiImpl, LoginPresenter> implements LoginContract.LoginView {


    private LoginActivity loginActivity;
    /**
     * Set from an ok onBindResult and read by onAppConfig. It stays null until such an answer
     * arrives.
     */
    private String smsToken;

    @BindView(R.id.phoneEditText)
    PhoneEditText phoneEditText;
    @BindView(R.id.btn_login)
    MyButton btnLogin;

    /**
     * The step-two fragment is found through the pager adapter and given its data before it is
     * shown. The phone number is read from the field at this moment.
     */
    private void goToVerifyStep(String sessionId) {
        LoginPagerAdapter pagerAdapter = loginActivity.getPagerAdapter();
        SMSLoginTwoFragment smsLoginTwoFragment = pagerAdapter.findSmsLoginTwoFragment();
        smsLoginTwoFragment.setPhoneInfo(sessionId, phoneEditText.getEtPhone().getText().toString());
        pagerAdapter.showSmsLoginTwo();
    }

    /**
     * 按账号状态请求短信验证码
     *
     * @param session "1" 登录，"2" 注册
     */
    private void requestSmsCode(String session) {
        String phoneNumber = phoneEditText.getEtPhone().getText().toString();
        // Only "1" and "2" send a request. Any other value sends nothing and shows no message.
        if ("1".equals(session)) {//—登录
            presenter.requestBindPhone(phoneNumber, "login");
        } else if ("2".equals(session)) {//—注册
            presenter.requestBindPhone(phoneNumber, "register");
        }
    }

    @Override
    public void onBindResult(NbybHttpResponse<String> response) {
        if (response.ok) {
            // 调用 requestSmsCode
            smsToken = response.data;
            // The stored token is passed as the session code. For example, data "2" sends
            // requestBindPhone with "register".
            requestSmsCode(smsToken);
        } else {
            ToastUtils.show(loginActivity, response.msg);
        }
    }

    @Override
    public void onAppConfig(NbybHttpResponse<String> response) {
        if (response.ok) {
            String data = response.data;
            ToastUtils.show(loginActivity, data);
            // Uses the token stored by onBindResult. If no ok bind answer has arrived, null is
            // passed to step two.
            goToVerifyStep(smsToken);
        } else {
            ToastUtils.show(loginActivity, response.msg);
        }
    }

    @Override
    protected void initData(Bundle state) {
        loginActivity = (LoginActivity) getActivity();

        // The button reflects only whether the field has text. Phone format is checked later, when
        // the button is tapped.
        phoneEditText.getEtPhone().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phoneNumber = phoneEditText.getEtPhone().getText().toString();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_sms_one;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @OnClick({R.id.btn_login, R.id.tv_pwdLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                String phoneNumber = phoneEditText.getEtPhone().getText().toString();
                if (!PhoneUtils.isValidPhone(phoneNumber)) {
                    ToastUtils.show(loginActivity, "手机号有误");
                    return;
                }
                // The answer arrives in onNewAct.
                presenter.requestNewAct(phoneNumber);
                break;
            case R.id.tv_pwdLogin:
                // Switches the pager back to the password login page.
                loginActivity.getPagerAdapter().showPwdLogin();
                break;
        }
    }

    @Override
    public void showMessage(ApiException e) {
        // Errors only show a toast. This page keeps no busy flag to reset.
        ToastUtils.show(loginActivity, e.errorMessage);
    }

    /**
     * 聚焦手机号输入框
     */
    public void focusPhoneInput() {
        // Does nothing before the views are bound. Otherwise it focuses the phone field and puts
        // the cursor after its last character.
        if (phoneEditText != null) {
            EditText editText = phoneEditText.getEtPhone();
            editText.requestFocus();
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * Interface Begin
     */
    @Override
    public void onNewAct(NbybHttpResponse<act_newAct> response) {

    }
    /**
     * The remaining LoginContract callbacks have no work on this page and are left empty.
     */
    @Override
    public void onRegisterResult(NbybHttpResponse<String> response) {
    }

    @Override
    public void onSmsSent(NbybHttpResponse<String> response) {

    }

    @Override
    public void onSmsRegister(NbybHttpResponse<SmsRegisterBean> response) {

    }

    @Override
    public void onVerifyResult(NbybHttpResponse<String> response) {

    }

    @Override
    public void onLoginByCode(NbybHttpResponse<LoginBean> response) {

    }

    @Override
    public void onLogin(NbybHttpResponse<LoginBean> response) {

    }

    @Override
    public void onDeviceTokenSet(NbybHttpResponse<UserSetDeviceTokenBean> response) {

    }
}
