package com.nb350.nbyb.module.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.ModifyContract;
import com.nb350.nbyb.api.impl.AccountApiImpl;
import com.nb350.nbyb.presenter.PairPresenter;
import com.nb350.nbyb.util.PhoneUtils;
import com.nb350.nbyb.util.ToastUtils;

/**
 * Edits the user's real name and ID card number. Both inputs are prefilled from the "realname" and
 * "idcode" intent extras, checked locally on save, and then sent as two separate modify requests
 * through the presenter. Each response comes back through showModify, which shows the error
 * message or closes the screen on success.
 */
public class RealNameActivity extends BaseActivity<AccountApiImpl, PairPresenter> implements ModifyContract.ModifyView{
    @BindView(R.id.titleview_tv_title) TextView titleviewTvTitle;
    @BindView(R.id.et_realName) EditText etRealName;
    @BindView(R.id.et_idCardNumber) EditText etIdCardNumber;
    @BindView(R.id.btn_save) Button btnSave;

    @Override protected int getLayoutId() { return R.layout.activity_real_name; }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleviewTvTitle.setText("实名信息");
        //设置实名认证信息
        String idcard = getIntent().getStringExtra("idcode");
        // A missing extra leaves its input empty instead of setting any text.
        if(idcard!=null){ etIdCardNumber.setText(idcard); }
        String realname = getIntent().getStringExtra("realname");
        if(realname!=null){ etRealName.setText(realname); }
    }

    @Override protected BaseView getView() { return this; }

    @OnClick({R.id.titleview_iv_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.titleview_iv_back:
                finish();
                break;
            case R.id.btn_save:
                // The name is not trimmed, so whitespace-only input passes the empty check.
                String realName = etRealName.getText().toString();
                if(TextUtils.isEmpty(realName)){
                    ToastUtils.show("姓名不能为空");
                    return;
                }
                String idCardNumber = etIdCardNumber.getText().toString();
                // PhoneUtils.isIdCard decides the format. An invalid ID stops here before any
                // request is sent, even if the name is fine.
                if(!PhoneUtils.isIdCard(idCardNumber)){
                    ToastUtils.show("身份证格式有误");
                    return;
                }
                // Two requests go out back to back, one per field, keyed "realname" and "idcode",
                // and each answer reaches showModify on its own.
                presenter.submitModify("realname",realName);
                presenter.submitModify("idcode",idCardNumber);
                break;
        }
    }

    @Override
    public void showModify(NbybHttpResponse<String> data) {
        if(!data.ok){
            ToastUtils.show(data.msg);
            return;
        }
        // Any successful response closes the screen.
        finish();
    }

    @Override public void showMessage(ApiException e) { ToastUtils.show(e.errorMessage); }
}
