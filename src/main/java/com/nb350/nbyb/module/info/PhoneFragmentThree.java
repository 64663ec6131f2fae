/*
 * Final step of the phone change: shows a done page whose finish button closes the host activity.
 * It sends no requests, so it returns no MVP view.
 */
package com.nb350.nbyb.module.info;

import android.os.Bundle;

import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;

/**
 * 描述：(修改手机第3步)
 */
public class PhoneFragmentThree extends BaseFragment {

  @Override
  protected int getLayoutId() { return R.layout.fragment_phone_three; }

  @Override
  protected BaseView getMvpView() { return null; }

  @Override
  protected void initData(Bundle savedInstanceState) { }

  @OnClick(R.id.btn_finish)
  public void onViewClicked() {
    getActivity().finish();
  }
}
