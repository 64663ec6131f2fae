/*
 * Sends an account-cancellation request. It reuses the hobby screen's view ids inside its own
 * layout: the input gets a live length counter against 50, and the save button submits once the
 * input is non-empty. On a successful response it shows a fixed confirmation and closes.
 */
package com.nb350.nbyb.module.info;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.nb350.nbyb.util.ToastUtils;

public class LogoutActivity extends BaseActivity<AccountApiImpl, PairPresenter> implements ModifyContract.ModifyView {

    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.et_hobby)
    EditText etHobby;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_save)
    Button btnSave;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_logout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleviewTvTitle.setText("申请注销账号");
        // Nothing is prefilled and the counter is not set here, so it first changes on the first
        // edit.
        etHobby.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // Shows the raw length with /50, e.g. ten typed characters read 10/50.
                    tvTip.setText(String.valueOf(s.length() + "/50"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.titleview_iv_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                // The back icon finishes without sending anything.
                finish();
                break;
            case R.id.btn_save:
                String hobby = etHobby.getText().toString().trim();
                // Empty or whitespace-only input puts a warning in the counter slot and sends
                // nothing.
                if (TextUtils.isEmpty(hobby)) {
                    tvTip.setText("输入不能为空");
                    return;
                }
                // Once the check passes, the typed text is replaced: the value sent is the hobby
                // intent extra, or an empty string when that extra is absent, always under the
                // hobby field name.
                hobby = getIntent().getStringExtra("hobby");
                hobby = hobby == null ? "" : hobby;
                presenter.submitModify("hobby", hobby);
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
        // Shows a fixed confirmation and closes when the response reports success. Failed
        // responses and errors arriving through showMessage keep the screen open.
        if (!response.ok) {
            ToastUtils.show(response.msg);
            return;
        }
        ToastUtils.show("您的注销申请已收到，会在10个工作日内与您联系");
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
