/*
 * Edits the user's hobby text: the field is prefilled from the hobby intent extra, a counter below
 * it shows the current length against 50, and a non-empty trimmed value is submitted to the
 * presenter as a hobby change. A successful showModify closes the screen; failures are shown as
 * toasts.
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

public class HobbyActivity extends BaseActivity<AccountApiImpl, PairPresenter> implements ModifyContract.ModifyView {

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
        return R.layout.activity_modify_hobby;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleviewTvTitle.setText("修改爱好");
        String hobby = getIntent().getStringExtra("hobby");
        // A missing extra becomes an empty string, so the length-based calls below never see null.
        hobby = hobby == null ? "" : hobby;
        etHobby.setText(hobby);
        etHobby.setSelection(hobby.length());
        // Counter text is the character count followed by /50, e.g. a 3-character hobby shows
        // 3/50.
        tvTip.setText(String.valueOf(hobby.length() + "/50"));
        etHobby.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // Counts every character, including spaces that are trimmed away on save, so
                    // the counter can read higher than the length submitted.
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
                finish();
                break;
            case R.id.btn_save:
                String hobby = etHobby.getText().toString().trim();
                // Whitespace-only input trims to empty and is rejected here; the warning replaces
                // the counter until the next edit redraws it.
                if (TextUtils.isEmpty(hobby)) {
                    tvTip.setText("输入不能为空");
                    return;
                }
                // Sends the trimmed text under the hobby field name.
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
        // Only a successful response closes the screen, after showing the server's text; on
        // failure the user can edit and retry.
        if (!response.ok) {
            ToastUtils.show(response.msg);
        } else {
            ToastUtils.show(response.data);
            finish();
        }
    }

    @Override
    protected BaseView getView() {
        return this;
    }
}
