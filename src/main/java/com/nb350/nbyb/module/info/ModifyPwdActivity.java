/*
 * Reuses the reset-password flow with its own operator and title; the phone field is locked and
 * filled from the user-info request that starts with the screen.
 */
package com.nb350.nbyb.module.info;

import android.os.Bundle;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.module.pwd.ResetPwdActivity;
import com.nb350.nbyb.util.ToastUtils;

/**
 * 修改密码 (from the profile): the reset steps on the signed-in user's own phone, read from
 * /userbase/info.
 */
public class ModifyPwdActivity extends ResetPwdActivity {

    @Override
    protected String getOperator() {
        // Sent as the operator on both the code check and the password change, which tells them
        // apart from a reset.
        return "modify";
    }

    @Override
    protected String getTitleText() {
        return "修改密码";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Locked because the number comes from the server response, not from typing.
        etPhone.setEnabled(false);
        presenter.requestUserInfo();
    }

    @Override
    public void onUserInfo(NbybHttpResponse<UserInfoBean> response) {
        // Any missing layer of the response counts as failure and shows the server message.
        if (response.ok && response.data != null && response.data.userinfo != null) {
            etPhone.setText(response.data.userinfo.phone);
        } else {
            ToastUtils.show(this, response.msg);
        }
    }
}
