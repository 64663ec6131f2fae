/*
 * Sets a new password in two server steps after the SMS code arrives: the code is checked first,
 * and the token that check returns authorizes the change. onClick validates the phone, then either
 * requests a code or stores the phone and password and starts the check; onPwdOperatorFirst sends
 * the change, and onPwdSubmit closes on success. Subclasses change the operator and title through
 * the two protected hooks.
 */
package com.nb350.nbyb.module.pwd;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.api.impl.PasswordApiImpl;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.PwdOperatorFirstBean;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.contract.PasswordContract;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.presenter.AccountPresenter;
import com.nb350.nbyb.util.CountDownUtils;
import com.nb350.nbyb.util.PhoneUtils;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.PwdEditText;

/**
 * 找回密码: the SMS code to the phone, then the code is checked (/user/pwdOperatorFirst gives a
 * checkToken) and the new password is set with that token (/user/pwdOperator).
 */
public class ResetPwdActivity extends BaseActivity<PasswordApiImpl, AccountPresenter> implements PasswordContract.PasswordView, View.OnClickListener {

    /**
     * Code type sent with the SMS request for this flow.
     */
    static final String SMS_TYPE = "pwd";

    /**
     * Protected so a subclass can lock the field and fill it from the server.
     */
    protected EditText etPhone;
    private EditText etSmsCode;
    private TextView tvSendSmsCode;
    private PwdEditText pwdEditText;
    private CountDownTimer smsTimer;
    /**
     * phone and newPwd are stored when the check starts, so the change request after the check
     * uses those values even if the fields are edited in between.
     */
    private String phone;
    private String newPwd;

    /**
     * Sent as the operator on both the check and the change request.
     */
    protected String getOperator() {
        return "reset";
    }

    protected String getTitleText() {
        return "找回密码";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.titleview_tv_title)).setText(getTitleText());
        etPhone = findViewById(R.id.etPhone);
        etSmsCode = findViewById(R.id.etSmsCode);
        tvSendSmsCode = findViewById(R.id.tvSendSmsCode);
        pwdEditText = findViewById(R.id.pwdEditText);
        findViewById(R.id.titleview_iv_back).setOnClickListener(this);
        tvSendSmsCode.setOnClickListener(this);
        findViewById(R.id.tvOk).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.titleview_iv_back) {
            finish();
            return;
        }
        // The phone is validated before either action, so an invalid number blocks both sending a
        // code and submitting.
        String phone = etPhone.getText().toString();
        if (!PhoneUtils.isValidPhone(phone)) {
            ToastUtils.show(this, "手机号有误");
        } else if (id == R.id.tvSendSmsCode) {
            presenter.requestPwdReset(phone, SMS_TYPE);
        } else if (id == R.id.tvOk) {
            String smsCode = etSmsCode.getText().toString();
            String pwd = pwdEditText.getEtPwd().getText().toString();
            if (TextUtils.isEmpty(smsCode)) {
                ToastUtils.show(this, "验证码不能为空");
            } else if (TextUtils.isEmpty(pwd)) {
                ToastUtils.show(this, "密码不能为空");
            } else {
                this.phone = phone;
                this.newPwd = pwd;
                // Only the check is sent here; the password change waits for its token in
                // onPwdOperatorFirst.
                presenter.requestPwdCheck(phone, smsCode, getOperator());
            }
        }
    }

    @Override
    public void onPwdResult(NbybHttpResponse<String> response) {
        if (response.ok) {
            ToastUtils.show(this, response.data);
            // The 60-second countdown starts only after the server accepts the code request; the
            // timer is kept so onDestroy can cancel it.
            smsTimer = CountDownUtils.startCountDown(tvSendSmsCode, 60L);
        } else {
            ToastUtils.show(this, response.msg);
        }
    }

    @Override
    public void onPwdOperatorFirst(NbybHttpResponse<PwdOperatorFirstBean> response) {
        if (response.ok && response.data != null) {
            // The change uses the phone and password stored when the check began, plus the token
            // the check returned.
            presenter.requestPwdChange(phone, response.data.checkToken, newPwd, getOperator());
        } else {
            ToastUtils.show(this, response.msg);
        }
    }

    @Override
    public void onPwdSubmit(NbybHttpResponse<String> response) {
        if (response.ok) {
            ToastUtils.show(this, "密码设置成功");
            finish();
        } else {
            ToastUtils.show(this, response.msg);
        }
    }

    /**
     * Nothing here requests user info; the callback exists for subclasses that do.
     */
    @Override
    public void onUserInfo(NbybHttpResponse<UserInfoBean> response) {
    }

    @Override
    public void showMessage(ApiException e) {
        ToastUtils.show(this, e.errorMessage);
    }

    @Override
    protected void onDestroy() {
        // Cancelled so the countdown does not keep updating the label after the screen is
        // destroyed.
        if (smsTimer != null) smsTimer.cancel();
        super.onDestroy();
    }
}
