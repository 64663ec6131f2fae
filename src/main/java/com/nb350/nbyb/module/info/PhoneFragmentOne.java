/*
 * First step of the phone change: loads the user's profile, sends a code to the phone on file, has
 * the entered code checked, and on success stores the returned check token in PhoneActivity and
 * moves the pager to page 1. If the profile's login name is not a mobile number, it opens a
 * bind-mobile screen first and then either reloads or closes according to that result. Every
 * request goes through the presenter, and answers arrive in the ChangePhoneView callbacks. A
 * countdown on the send-code text limits resends and is cancelled in onDestroy.
 */
package com.nb350.nbyb.module.info;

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
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.ChangePhoneFirstBean;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.ChangePhoneContract;
import com.nb350.nbyb.api.impl.UserInfoApiImpl;
import com.nb350.nbyb.presenter.UserInfoPresenter2;
import com.nb350.nbyb.util.CountDownUtils;
import com.nb350.nbyb.util.PhoneUtils;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.module.login.BindMobileActivity;

/**
 * 描述：(修改手机第一步，原手机验证)
 */
public class PhoneFragmentOne extends BaseFragment<UserInfoApiImpl, UserInfoPresenter2> implements ChangePhoneContract.ChangePhoneView{

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.et_realName)
  EditText etRealName;
  @BindView(R.id.tv_getSmsCode)
  TextView tvGetSmsCode;

  /**
   * Login name from the last successful profile response. It is null until onUserInfo runs, and
   * both buttons send it as it is.
   */
  private String phone;
  //未绑定手机时跳转绑定手机页面的请求码
  private int requestCode = 1212;
  /**
   * Set in initData from the host; the cast requires this fragment to live inside PhoneActivity.
   */
  private PhoneActivity activity;

  @Override
  protected int getLayoutId() { return R.layout.fragment_phone_one; }

  @Override
  protected BaseView getMvpView() { return this; }

  @Override
  protected void initData(Bundle savedInstanceState) {
    activity = (PhoneActivity) getActivity();
    //请求用户信息
    presenter.requestUserInfo();
  }

  @Override
  public void onUserInfo(NbybHttpResponse<UserInfoBean> data) {
    // A failed response only shows its message and leaves the title unchanged.
    if(!data.ok){
      ToastUtils.show(data.msg);
      return;
    }
    //用户信息正常，判断手机是否绑定，未绑定则跳转绑定手机
    phone = data.data.userinfo.loginname;
    // A login name that is not a mobile number means no phone is bound, so the user is sent to
    // bind one and onActivityResult takes over.
    if(!PhoneUtils.isMobileNumber(phone)){
      BindMobileActivity.startForResultFromFragment(this,requestCode);
      return;
    }
    //手机绑定正常，设置电话号码
    String tel = PhoneUtils.desensitize(phone);
    // Shows the masked form from PhoneUtils.desensitize, not the raw number.
    tvTitle.setText("将短信验证码发送至："+tel);
  }

  @OnClick({R.id.btn_next, R.id.tv_getSmsCode})
  public void onViewClicked(View view) {
    //点击下一步或者获取验证码
    switch (view.getId()){
      case R.id.btn_next:
        // An empty or whitespace-only code is rejected locally with no request; any other text
        // goes to the server to be checked.
        String code = etRealName.getText().toString().trim();
        if(TextUtils.isEmpty(code)){
          ToastUtils.show("验证码输入有误请重新输入！");
          return;
        }
        //验证，当前手机号和验证码
        presenter.requestVerifyCode(phone,code);
        break;
      // The "changefirst" type marks this code as one for the old phone; step two sends "change"
      // for the new one.
      case R.id.tv_getSmsCode:
        //获取原手机验证码
        presenter.requestCheckCode(phone,"changefirst");
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Ignores other request codes and any result code other than the bind screen's own, and only
    // then reads the extra.
    if(requestCode!=this.requestCode || resultCode!=BindMobileActivity.RESULT_BIND_MOBILE) return;
    // A missing extra reads as false, which closes the whole flow.
    boolean isSure = data.getBooleanExtra("intent_tag_improve_account_info", false);
    if(isSure){
      ToastUtils.show("绑定成功");
      //绑定成功后重新请求用户信息
      presenter.requestUserInfo();
    }else{
      //未绑定则关闭修改手机页面
      activity.finish();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if(smsTimer!=null){
      smsTimer.cancel();
      smsTimer = null;
    }
  }
  /**
   * Countdown from the last successful send, kept so onDestroy can cancel it before the view goes
   * away.
   */
  private CountDownTimer smsTimer;
  @Override
  public void onChangeResult(NbybHttpResponse<String> data) {
    if(!data.ok){
      ToastUtils.show(data.msg);
      return;
    }
    //验证码发送成功
    ToastUtils.show(data.data);
    //冷却时间
    smsTimer = CountDownUtils.startCountDown(tvGetSmsCode, 60L);
  }

  /**
   * Left empty; this step advances only in onChangePhoneFirst.
   */
  @Override
  public void onVerifyResult(NbybHttpResponse<String> data) {
  }

  /**
   * Example: a success carrying checkToken T stores T in the activity, then page 1 shows step two,
   * which reads T when it submits.
   */
  @Override
  public void onChangePhoneFirst(NbybHttpResponse<ChangePhoneFirstBean> data) {
    if(!data.ok){
      ToastUtils.show(data.msg);
      return;
    }
    //原手机验证正常，那么取得token
    String token = data.data.checkToken;
    activity.setCheckToken(token);
    //切换
    activity.setPage(1);
  }

  @Override
  public void showMessage(ApiException e) { ToastUtils.show(e.errorMessage); }
}
