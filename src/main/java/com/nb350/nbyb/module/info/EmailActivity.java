/*
 * Lets the user edit their email address: the screen is prefilled from the email intent extra, the
 * input is checked locally, and a valid address is sent to the presenter as an email change. The
 * outcome returns through showModify, or through showMessage for request errors.
 */
package com.nb350.nbyb.module.info;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.ModifyContract;
import com.nb350.nbyb.api.impl.AccountApiImpl;
import com.nb350.nbyb.presenter.PairPresenter;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.util.PhoneUtils;
import com.nb350.nbyb.util.ToastUtils;

public class EmailActivity extends BaseActivity<AccountApiImpl, PairPresenter> implements ModifyContract.ModifyView {

    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.btn_save)
    Button btnSave;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_email;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleviewTvTitle.setText("修改邮箱");
        String email = getIntent().getStringExtra("email");
        if (email != null) {
            etEmail.setText(email);
            // Moves the cursor to the end of the prefilled address; skipped when no extra was
            // passed, leaving the field empty.
            etEmail.setSelection(email.length());
        }
    }

    @OnClick({R.id.titleview_iv_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                finish();
                break;
            case R.id.btn_save:
                // Trimming first means surrounding spaces neither fail the format check nor get
                // sent.
                String email = etEmail.getText().toString().trim();
                // Invalid input stops here with a toast, so no request is made.
                if (!PhoneUtils.isEmail(email)) {
                    ToastUtils.show("邮箱格式不对");
                    return;
                }
                // The field name and the new value are sent as a pair.
                presenter.submitModify("email", email);
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(ApiException e) {
        ToastUtils.show(e.errorMessage);
    }

    @Override
    public void showModify(NbybHttpResponse<String> response) {
        // Shows the server text and closes when the response reports success. Failed responses and
        // errors arriving through showMessage keep the screen open.
        if (!response.ok) {
            ToastUtils.show(response.msg);
            return;
        }
        ToastUtils.show(response.data);
        finish();
    }

	/**
	 * Returns this activity, which implements ModifyView, as the view for the base class.
	 */
	@Override
	protected BaseView getView() {
		return this;
	}
}
