/*
 * Login screen that shows its login pages in a view pager with swiping turned off, so pages change
 * only through LoginPagerAdapter, plus a third-party login view. The back key and the title back
 * button share handleBack, whose outcome depends on the current page. A third-party login marks
 * the result as needing a bind and, when the cached login name is not a valid mobile number, opens
 * BindMobileActivity. Its answer comes back in onActivityResult, which either finishes the screen
 * or asks the presenter for a guest login.
 */
package com.nb350.nbyb.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.api.impl.UserApiImpl;
import com.nb350.nbyb.bean.common.UserSetDeviceTokenBean;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.bean.user.SmsRegisterBean;
import com.nb350.nbyb.bean.user.act_newAct;
import com.nb350.nbyb.contract.LoginContract;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.module.web.WebPageData;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.presenter.LoginPresenter;
import com.nb350.nbyb.util.KeyboardUtils;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.CommonTipDialog;
import com.nb350.nbyb.widget.NoScrollViewPager;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * <p>
 * 登录
 */
public class LoginActivity extends BaseActivity<UserApiImpl, LoginPresenter> implements LoginContract.LoginView {



    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;

    @BindView(R.id.otherLoginView)
    OtherLoginView otherLoginView;

    private LoginPagerAdapter pagerAdapter;
    private CommonTipDialog loginDialog;

    /**
     * Result codes for the caller: RESULT_NEED_BIND is set by the third-party login path, and
     * RESULT_LOGGED_IN only through setResultLoggedIn.
     */
    public static final int RESULT_LOGGED_IN = 1001;
    public static final int RESULT_NEED_BIND = 1002;
    /**
     * Matched in onActivityResult to recognise the answer from BindMobileActivity.
     */
    private final int requestCodeBind = 1009;


    /**
     * Built once, lazily. Returns null until setupViewPager has created the adapter that the
     * negative button needs.
     */
    private CommonTipDialog getLoginDialog() {
        if (loginDialog == null && pagerAdapter != null) {
            loginDialog = new CommonTipDialog(this);
            loginDialog.setTitle("提示");
            loginDialog.setPositiveText("再等等");
            loginDialog.setNegativeText("不等了");
            loginDialog.setContentSize(16.0F);
            loginDialog.setContent("验证码短信可能略有延迟要再等等吗？");
            loginDialog.setListener(new CommonTipDialog.OnButtonClickListener.NoOpButtonListener() {
                @Override
                public void onNegativeClick() {
                    // "不等了" returns to the first SMS page; "再等等" only closes the dialog.
                    pagerAdapter.showSmsLoginOne();
                }
            });
        }
        return loginDialog;
    }

    private void setupOtherLogin() {

        otherLoginView.setCallBack(new OtherLoginView.LoginCallback() {
            @Override
            public void onThirdPartyLogin(SHARE_MEDIA platform, LoginBean loginBean) {
                // Set before branching, so the caller sees RESULT_NEED_BIND whether the bind
                // screen opens or this screen finishes directly.
                setResultNeedBind();

                //绑定手机号
                if (!BindMobileActivity.hasLoginName(true)) {
                    BindMobileActivity.startForResult(LoginActivity.this, requestCodeBind);
                } else {
                    finish();
                }
            }
        });

    }

    private void setupViewPager() {
        // With swiping off, page changes come only from pagerAdapter calls.
        vpContent.setCanScroll(false);
        pagerAdapter = new LoginPagerAdapter(getSupportFragmentManager(), vpContent);
        vpContent.setAdapter(pagerAdapter);
        vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page switch hides the keyboard, then prepares the new page: step one
                // focuses the phone input, step two clears any code typed earlier, and the
                // password page focuses its empty field.
                KeyboardUtils.hideKeyboard(LoginActivity.this);
                Fragment fragment = pagerAdapter.getItem(position);
                if (fragment instanceof SMSLoginOneFragment) {
                    ((SMSLoginOneFragment) fragment).focusPhoneInput();
                } else if (fragment instanceof SMSLoginTwoFragment) {
                    ((SMSLoginTwoFragment) fragment).clearSmsCode();
                } else if (fragment instanceof PwdLoginFragment) {
                    ((PwdLoginFragment) fragment).focusEmptyField();
                }
            }
        });
    }

    /**
     * On SMS step two, back shows the wait dialog and stays on the page; on the password page it
     * goes to SMS step one; on any other page, or if the dialog could not be built yet, the
     * activity finishes.
     */
    private void handleBack() {
        int currentItem = vpContent.getCurrentItem();
        Fragment fragment = pagerAdapter.getItem(currentItem);
        if (fragment instanceof SMSLoginTwoFragment) {
            CommonTipDialog loginDialog = getLoginDialog();
            if (loginDialog != null) {
                loginDialog.show();
                return;
            }
        } else if (fragment instanceof PwdLoginFragment) {
            pagerAdapter.showSmsLoginOne();
            return;
        }
        finish();
    }

    public static void start(Activity activity) {
        LoginHelper.startLogin(activity);
    }

    @Override
    public void onNewAct(NbybHttpResponse<act_newAct> response) {
        // Both branches end in finish, so this screen closes whether the web page opens or an
        // error toast is shown.
        if (response.ok) {
            act_newAct newAct = response.data;
            Intent intent = new Intent(LoginActivity.this, WebViewH5Activity.class);
            // The response URL is wrapped in WebPageData and passed under the "WebViewH5Bean"
            // extra key.
            intent.putExtra("WebViewH5Bean", new WebPageData(newAct.getAnurl()));
            startActivity(intent);
        } else {

            ToastUtils.show(this, response.msg);
        }

        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_new;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        titleviewTvTitle.setText("登录");
        setupViewPager();
        setupOtherLogin();
    }


    @Override
    public void showMessage(ApiException e) {
        ToastUtils.show(this, e.errorMessage);
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    public String getWebViewUrl() {
        // Null when the launching Intent did not carry the "intentTag_webViewUrl" extra.
        return getIntent().getStringExtra("intentTag_webViewUrl");
    }

    public LoginPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    /**
     * This and the presenter callbacks after it up to onVerifyResult have empty bodies, so those
     * responses change nothing on this screen.
     */
    @Override
    public void onLogin(NbybHttpResponse<LoginBean> response) {

    }

    @Override
    public void onBindResult(NbybHttpResponse<String> response) {

    }

    @Override
    public void onAppConfig(NbybHttpResponse<String> response) {

    }

    @Override
    public void onDeviceTokenSet(NbybHttpResponse<UserSetDeviceTokenBean> response) {

    }

    @Override
    public void onSmsRegister(NbybHttpResponse<SmsRegisterBean> response) {

    }

    @Override
    public void onRegisterResult(NbybHttpResponse<String> response) {

    }

    @Override
    public void onLoginByCode(NbybHttpResponse<LoginBean> response) {

    }

    @Override
    public void onSmsSent(NbybHttpResponse<String> response) {

    }

    @Override
    public void onVerifyResult(NbybHttpResponse<String> response) {

    }

    public void setResultNeedBind() {
        setResult(RESULT_NEED_BIND, new Intent());
    }

    public void setResultLoggedIn() {
        setResult(RESULT_LOGGED_IN, new Intent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to otherLoginView first, before the bind check, so the third-party
        // login view also gets the results it is waiting for.
        otherLoginView.onActivityResult(requestCode, resultCode, data);

        // BindMobileActivity reports success and cancel with the same result code, so only the
        // boolean extra says which happened; it defaults to false.
        if (requestCode == requestCodeBind && resultCode == BindMobileActivity.RESULT_BIND_MOBILE) {
            boolean success = data.getBooleanExtra(BindMobileActivity.IMPROVE_ACCOUNT_INFO_TAG, false);
            ToastUtils.show(this, (success ? "成功" : "取消") + "绑定手机号");
            // If the cached account was created within three minutes, the presenter's
            // requestGuestLogin is called instead of finishing; an unreadable cache counts as not
            // new.
            if (BindMobileActivity.isAccountNew(false)) {
                presenter.requestGuestLogin();
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is not called for the back key, so handleBack alone decides what back
        // does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.titleview_iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                handleBack();
                break;
        }
    }
}
