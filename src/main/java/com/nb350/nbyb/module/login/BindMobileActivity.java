/*
 * Screen where a signed-in user links a mobile number: the user asks for an SMS code for a phone,
 * then submits the phone and the code, and the outcome goes back to the caller through
 * finishWithResult. The static helpers read the cached LoginBean so callers can decide whether to
 * open this screen and what to do after it closes. Both network calls are added to one
 * CompositeSubscription and the SMS countdown timer is kept in a field, so onDestroy can stop
 * both. Every exit (back key, cancel, title back or a successful bind) ends in finishWithResult
 * with the same result code.
 */
package com.nb350.nbyb.module.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.util.CountDownUtils;
import com.nb350.nbyb.util.DateUtils2;
import com.nb350.nbyb.util.PhoneUtils;
import com.nb350.nbyb.util.RandomStringUtils;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 完善用户信息 - 绑定手机号
 */
public class BindMobileActivity extends BaseActivity {

    /**
     * Result code used for every exit, success or cancel; callers read the boolean
     * IMPROVE_ACCOUNT_INFO_TAG extra to tell the two apart.
     */
    public static final int RESULT_BIND_MOBILE = 1112;
    public static final String IMPROVE_ACCOUNT_INFO_TAG = "intent_tag_improve_account_info";

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etSmsCode)
    EditText etSmsCode;
    @BindView(R.id.tvSendSmsCode)
    TextView tvSendSmsCode;
    @BindView(R.id.titleview_tv_title)
    TextView titleview_tv_title;

    /**
     * Created only after the server accepts an SMS request; cancelled and cleared in onDestroy.
     */
    private CountDownTimer smsTimer;

    /**
     * Collects both request subscriptions so onDestroy can unsubscribe any still in flight; it is
     * set to null there.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public static boolean isPhoneValid(String phone) {
        return PhoneUtils.isMobileNumber(phone);
    }

    /**
     * Any exception while reading the cache, such as the NullPointerException from a null
     * LoginBean or userinfo, is swallowed and defaultValue is returned instead.
     */
    public static boolean hasLoginName(boolean defaultValue) {
        try {
            LoginBean loginBean = UserCache.getLoginBean();
            return isPhoneValid(loginBean.userinfo.loginname);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * Uses the absolute difference, so a timestamp up to 180000 ms (3 × 60 × 1000, three minutes)
     * before or after now counts as recent; a createtime two minutes ago gives 120000 and returns
     * true.
     */
    public static boolean isCreatedRecently(String date) {
        long diffMillis = Math.abs(DateUtils2.parseDateTimeMillis(date) - System.currentTimeMillis());
        return diffMillis <= 3 * 60 * 1000;
    }

    /**
     * Same fallback as hasLoginName: if reading the cache or parsing the date throws, defaultValue
     * is returned.
     */
    public static boolean isAccountNew(boolean defaultValue) {
        try {
            LoginBean loginBean = UserCache.getLoginBean();
            return isCreatedRecently(loginBean.userinfo.createtime);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    public static void startForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, BindMobileActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Starting through the fragment delivers the result to that fragment's onActivityResult rather
     * than only to the host activity.
     */
    public static void startForResultFromFragment(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), BindMobileActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_improve_account_info;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        titleview_tv_title.setText("绑定手机号");
    }

    @Override
    protected void onDestroy() {
        // Stopped before super.onDestroy so the countdown no longer updates tvSendSmsCode once the
        // screen is gone.
        if (smsTimer != null) {
            smsTimer.cancel();
            smsTimer = null;
        }
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is not called for the back key, so back is always reported as a
        // cancelled bind.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult(false);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.titleview_iv_back, R.id.tvSendSmsCode, R.id.tvOk, R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back:
            case R.id.tvCancel:
                finishWithResult(false);
                break;
            case R.id.tvOk:
                String phone = etPhone.getText().toString();
                String smsCode = etSmsCode.getText().toString();
                // Submitting needs a valid mobile number and a non-empty code; either failure
                // shows a toast and sends nothing.
                if (!isPhoneValid(phone)) {
                    ToastUtils.show(this, "手机号格式有误");
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.show(this, "验证码不能为空");
                    return;
                }
                // A new 18-character alphanumeric key is generated on each submit and sent with
                // the bind request; ext is always null from here.
                String randomKey = RandomStringUtils.randomAlphanumeric(18);
                bindMobile(this, phone, smsCode, randomKey, null);
                break;
            case R.id.tvSendSmsCode:
                phone = etPhone.getText().toString();
                // Requesting a code only checks that the phone is non-empty; its format is checked
                // only on submit.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(this, "手机号不能为空");
                    return;
                }
                sendSmsCode(this, phone);
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server to send a verification code to the given phone, passing the fixed value
     * "thirdbind" as the second parameter.
     */
    private void sendSmsCode(Context context, String phone) {
        Subscription sendVerifyCode = RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .sendVerifyCode(ApiParams.sendVerifyCode(phone, "thirdbind"))
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<String> response) {
                        // A response that arrives but is not ok shows the server message and does
                        // not start the countdown, so the user can ask again at once.
                        if (!response.ok) {
                            ToastUtils.show(BindMobileActivity.this, response.msg);
                            return;
                        }
                        // Starts a 60-second countdown on tvSendSmsCode and keeps the timer so
                        // onDestroy can cancel it.
                        smsTimer = CountDownUtils.startCountDown(tvSendSmsCode, 60L);
                        ToastUtils.show(BindMobileActivity.this, response.data);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        ToastUtils.show(BindMobileActivity.this, exception.errorMessage);
                    }

                    // Sends the same request again with the same phone; the new subscription is
                    // added to subscriptions like the first one.
                    @Override
                    public void onCookieReady(NbybHttpResponse<String> httpResponse) {
                        sendSmsCode(context, phone);
                    }
                });
        subscriptions.add(sendVerifyCode);
    }

    /**
     * Sends phone, code, key and ext in one bind request; on success the cached user is updated
     * before the screen closes with a success result.
     */
    private void bindMobile(Context context, String phone, String smsCode, String randomKey, String ext) {
        Subscription addrText = RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postAddrText(ApiParams.thirdBind(phone, smsCode, randomKey, ext))
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<String> response) {
                        if (!response.ok) {
                            ToastUtils.show(BindMobileActivity.this, response.msg);
                            return;
                        }
                        ToastUtils.show(BindMobileActivity.this, response.data);
                        //update user
                        LoginBean loginBean = UserCache.getLoginBean();
                        if (loginBean != null
                                && loginBean.userinfo != null) {
                            loginBean.userinfo.loginname = phone;
                        }
                        UserCache.saveLoginBean(loginBean);
                        finishWithResult(true);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        ToastUtils.show(BindMobileActivity.this, exception.errorMessage);
                    }

                    // Sends again with identical arguments, including the same randomKey.
                    @Override
                    public void onCookieReady(NbybHttpResponse<String> httpResponse) {
                        bindMobile(context, phone, smsCode, randomKey, ext);
                    }
                });
        subscriptions.add(addrText);
    }

    /**
     * Puts the success flag in the data Intent and always uses RESULT_BIND_MOBILE, so
     * LoginActivity's check on that code matches both outcomes.
     */
    private void finishWithResult(boolean success) {
        Intent data = new Intent();
        data.putExtra(IMPROVE_ACCOUNT_INFO_TAG, success);
        setResult(RESULT_BIND_MOBILE, data);
        finish();
    }

}
