/*
 * Lets the user edit a personal signature and submit it. initData fills the field from the "sign"
 * intent extra and keeps a character counter in step with the text. The save button sends the text
 * to the presenter under the field name "sign". showModify then closes the screen on success or
 * shows the server message otherwise, and all clicks are routed through onViewClicked.
 */
package com.nb350.nbyb.module.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.ModifyContract;
import com.nb350.nbyb.api.impl.AccountApiImpl;
import com.nb350.nbyb.presenter.PairPresenter;
import com.nb350.nbyb.util.ToastUtils;

public class SignatureActivity extends BaseActivity<AccountApiImpl, PairPresenter> implements ModifyContract.ModifyView {

    @BindView(R.id.titleview_iv_back)
    ImageView titleviewIvBack;
    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.titleview_tv_right)
    TextView titleviewTvRight;
    @BindView(R.id.et_signature)
    EditText etSignature;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_save)
    Button btnSave;

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleviewTvTitle.setText("个性签名");
        Intent intent = getIntent();
        // A missing extra becomes an empty string, so the length calls below never see null.
        String userSign = intent.getStringExtra("sign");
        if (null == userSign) {
            userSign = "";
        }
        etSignature.setText(userSign);
        // Puts the cursor after the last character. If the field keeps fewer characters than the
        // extra holds, that index lies past the end and setSelection throws; the catch turns this
        // into a toast instead of a crash.
        try {
            etSignature.setSelection(userSign.length());
        } catch (Exception e) {
            ToastUtils.show("个性签名字数超过限制");
        }

        // Shows characters used against 50, e.g. a 12-character signature reads "12/50"; the 50
        // appears only in this label and no limit is applied here.
        tvTip.setText(userSign.length() + "/50");

        etSignature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the counter follows typing and pasting alike.
                tvTip.setText(s.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void showMessage(ApiException exception) {
        ToastUtils.show(exception.errorMessage);
    }

    @Override
    public void showModify(NbybHttpResponse<String> response) {
        // On success the server's data string is toasted and the screen finishes; on failure the
        // screen stays open with the server message so the user can try again.
        if (response.ok) {
            ToastUtils.show(response.data);
            finish();
        } else {
            ToastUtils.show(response.msg);
        }
    }

    @OnClick({R.id.titleview_iv_back, R.id.titleview_tv_right, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                finish();
                break;
            case R.id.btn_save:
                String sign = etSignature.getText().toString();
                presenter.submitModify("sign", sign);
                break;
            // The right title text is bound to this handler, but its clicks land here and do
            // nothing.
            default:
                break;
        }
    }
}
