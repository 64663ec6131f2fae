/*
 * Second step of the phone change: takes a new number, asks the presenter to text it a code, then
 * submits the number, the code and the check token that step one left in PhoneActivity. A success
 * in onVerifyResult moves the pager to the finish page, and failures show the server message.
 * After each successful send, the send-code text gets a 60-second countdown, which is cancelled in
 * onDestroy.
 */
package com.nb350.nbyb.module.info;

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

/**
 * 描述：(修改手机的第2步)
 */
public class PhoneFragmentTwo extends BaseFragment<UserInfoApiImpl, UserInfoPresenter2> implements ChangePhoneContract.ChangePhoneView{

  @BindView(R.id.et_phone)
  EditText etPhone;
  @BindView(R.id.et_smsCode)
  EditText etSmsCode;
  @BindView(R.id.tv_getSmsCode)
  TextView tvGetSmsCode;

  /**
   * Host activity, cast in initData; it holds both the token and the pager.
   */
  private PhoneActivity activity;

  @Override
  protected int getLayoutId() { return R.layout.fragment_phone_two; }

  @Override
  protected BaseView getMvpView() { return this; }

  @Override
  protected void initData(Bundle savedInstanceState) {
    activity = (PhoneActivity) getActivity();
  }

  /**
   * Left empty in this step; the old-phone result is handled by step one.
   */
  @Override
  public void onChangePhoneFirst(NbybHttpResponse<ChangePhoneFirstBean> data) { }

  //修改手机结果
  @Override
  public void onVerifyResult(NbybHttpResponse<String> data) {
    // Example: a success response moves to page 2, the finish page, while an error keeps the user
    // here to retry.
    if(!data.ok){
      ToastUtils.show(data.msg);
      return;
    }
    //修改成功，进入完成页面
    activity.setPage(2);
  }

  @Override
  public void onUserInfo(NbybHttpResponse<UserInfoBean> data) { }



//获取验证码的结果回调
  private CountDownTimer smsTimer;
  /**
   * The countdown starts only when the send succeeded, so after a failed send the text can be
   * tapped again at once.
   */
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

  @Override public void showMessage(ApiException e) { ToastUtils.show(e.errorMessage); }
  /**
   * Cancelling stops the timer from ticking into views after the fragment is gone.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if(smsTimer!=null){
      smsTimer.cancel();
      smsTimer = null;
    }
  }

  @OnClick({R.id.tv_getSmsCode, R.id.btn_submit})
  public void onViewClicked(View view) {
    String phone;
    switch (view.getId()){
      // Both branches check the number format first, so no request carries a badly formed number.
      // Here "change" marks the code as one for the new phone.
      case R.id.tv_getSmsCode:
        //获取新手机验证码
        //首先判断电话号码是否正确
        phone = etPhone.getText().toString().trim();
        if(!PhoneUtils.isMobileNumber(phone)){
          ToastUtils.show("手机号码格式有误，请重新输入！");
          return;
        }
        presenter.requestCheckCode(phone,"change");
        break;
      case R.id.btn_submit:
        //首先判断电话号码是否正确
        phone = etPhone.getText().toString().trim();
        if(!PhoneUtils.isMobileNumber(phone)){
          ToastUtils.show("手机号码格式有误，请重新输入！");
          return;
        }
        //判断验证码是否正确
        String code = etSmsCode.getText().toString().trim();
        // Only an empty code is rejected here; whether it is correct is left to the server.
        if(TextUtils.isEmpty(code)){
          ToastUtils.show("验证码输入有误，请重新输入！");
          return;
        }
        //提交修改手机
        String token = activity.getCheckToken();
        // The token is whatever step one stored through setCheckToken, and the pager reaches this
        // page only after that call.
        presenter.requestChangePhone(phone,code,token);
        break;
    }
  }
}
