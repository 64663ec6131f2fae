/*
 * Step one of teacher registration, which verifies the account's mobile number by SMS code. On
 * start it asks the presenter for user info. If the login name is a mobile number, it shows a
 * masked copy; if not, it opens the bind-mobile screen and reloads user info after a successful
 * bind. The get-code click sends the number through bindPhone and starts a 60-second countdown
 * once the server accepts. The next-step click sends the entered code through registerTeacher; on
 * success the returned checkToken goes to the host activity and the flow moves to the next page.
 */
package com.nb350.nbyb.module.tRegister;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.MediatypeChildBean;
import com.nb350.nbyb.bean.user.RegistTeacherFirstBean;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.module.login.BindMobileActivity;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.UserContract;
import com.nb350.nbyb.api.impl.UserApiImpl3;
import com.nb350.nbyb.presenter.RegisterPresenter;
import com.nb350.nbyb.util.PhoneUtils;
import com.nb350.nbyb.util.ToastUtils;

import java.util.List;

/**
 * 讲师注册第一步，验证手机号
 */
public class FragmentOne extends BaseFragment<UserApiImpl3, RegisterPresenter> implements UserContract.UserView {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_smsCode)
    EditText etSmsCode;
    @BindView(R.id.tv_getSmsCode)
    TextView tvGetSmsCode;
    /**
     * Host activity, cast in initData; steps share state through its userId field and move between
     * pages with selectPage.
     */
    private TeacherRegisterActivity app;

    //绑定手机号
    private String mobile;
    /**
     * Matched in onActivityResult to recognise the return from the bind-mobile screen started in
     * onUserInfoLoaded.
     */
    private int bindMobileRequestCode = 1212;

    /**
     * Kept so onDestroy can cancel it; without that the timer keeps ticking and writes into the
     * button text after the fragment is gone.
     */
    private CountDownTimer countDownTimer;

    /**
     * 开启倒计时, 倒计时期间禁用按钮
     */
    private CountDownTimer startCountDown(final TextView btnView, int duration) {
        // Captured before the first tick overwrites the label, so onFinish can put it back.
        final String originTxt = btnView.getText().toString();
        btnView.setEnabled(false);
        // Duration is in seconds and ticks come every second; for 60 the total is 60000 ms, and
        // the integer division in onTick truncates, so 59999 ms shows as "59 秒".
        final CountDownTimer countDownTimer = new CountDownTimer(duration * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String withUnit = millisUntilFinished / 1000 + " 秒";
                btnView.setText(withUnit);
            }

            @Override
            public void onFinish() {
                btnView.setEnabled(true);
                btnView.setText(originTxt);
            }
        };
        countDownTimer.start();
        return countDownTimer;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The cast assumes this fragment is always hosted by TeacherRegisterActivity.
        app = (TeacherRegisterActivity) getActivity();
        // The answer arrives in onUserInfoLoaded, which fills in mobile.
        presenter.loadUserInfo();
    }

    @OnClick({R.id.tv_getSmsCode, R.id.tv_nextStep})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_getSmsCode:
                // Sends the unmasked number that onUserInfoLoaded stored, tagged "teacher_regist";
                // the reply comes back in onPhoneBound.
                presenter.bindPhone(mobile, "teacher_regist");
                break;
            case R.id.tv_nextStep:
                //判空, 调接口
                String smsCode = etSmsCode.getText().toString().trim();
                // Checked after trimming, so input made only of spaces counts as empty and no
                // request is sent.
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.show("验证码不能为空!");
                    return;
                }
                // The reply comes back in onTeacherRegistered.
                presenter.registerTeacher(mobile, smsCode);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lecturer_register_one;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    public void showMessage(ApiException exception) {
        ToastUtils.showError(exception.errorMessage);
    }


    /**
     * 用户信息加载完毕
     * 显示手机号
     */
    @Override
    public void onUserInfoLoaded(NbybHttpResponse<UserInfoBean> response) {
        if (!response.ok) {
            ToastUtils.show(response.msg);
            return;
        }
        // The login name is treated as the candidate mobile; it is shown only if PhoneUtils
        // accepts it as a mobile number, otherwise the user is sent to bind one.
        mobile = response.data.userinfo.loginname;

        if (PhoneUtils.isMobileNumber(mobile)) {
            String tipTxt = "短信验证码接收手机号：";
            // Only the masked form is displayed; the unmasked mobile is the one sent to the
            // server.
            String mobileEn = PhoneUtils.desensitize(mobile);
            tvPhone.setText(tipTxt + mobileEn);
        } else {
            //如果没有手机号, 引导到绑定页面
            BindMobileActivity.startForResultFromFragment(FragmentOne.this, bindMobileRequestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code is left to the superclass call above.
        if (requestCode == bindMobileRequestCode) {
            // A different result code, such as leaving the bind screen without binding, leaves
            // this page as it is.
            if (resultCode == BindMobileActivity.RESULT_BIND_MOBILE) {
                // When the extra is false or missing, the whole registration activity closes
                // instead of reloading user info.
                boolean improveAccountInfo = data.getBooleanExtra("intent_tag_improve_account_info", false);
                if (improveAccountInfo) {
                    ToastUtils.show("绑定成功");
                    //重新获取用户信息
                    presenter.loadUserInfo();
                } else {
                    app.finish();
                }
            }
        }
    }

    /**
     * 发送短信反馈
     */
    @Override
    public void onPhoneBound(NbybHttpResponse<String> response) {
        if (!response.ok) {
            ToastUtils.show(response.msg);
            return;
        }
        // The countdown starts only after the server accepted the send, and the button stays
        // disabled for its 60 seconds.
        countDownTimer = startCountDown(tvGetSmsCode, 60);
        ToastUtils.show(response.data);
    }

    /**
     * 验证短信验证码反馈
     * 成功, 进行下一步
     */
    @Override
    public void onTeacherRegistered(NbybHttpResponse<RegistTeacherFirstBean> response) {
        if (!response.ok) {
            ToastUtils.show(response.msg);
            return;
        }
        // The checkToken is stored under userId; FragmentTwo passes it to register as the user id.
        app.userId = response.data.checkToken;
        // Page 1 is the second step, FragmentTwo.
        app.selectPage(1);
    }


    /**
     * These callbacks come from the shared UserView contract and have no role in this step.
     */
    @Override
    public void onMediaTypeChildrenLoaded(NbybHttpResponse<List<MediatypeChildBean>> response) {

    }

    @Override
    public void onRegisterResult(NbybHttpResponse<String> response) {

    }

    @Override
    public void onImagesUploaded(NbybHttpResponse<List<String>> response) {

    }

    @Override
    public void onCaptchaLoaded(NbybHttpResponse<String> response) {

    }

    @Override
    public void onSubjectsLoaded(NbybHttpResponse<List<String>> response) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is null when no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
