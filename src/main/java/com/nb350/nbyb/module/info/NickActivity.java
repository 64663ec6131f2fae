/*
 * Edits the nickname: the back and save buttons share one click handler, and save validates the
 * text before submitting it. The presenter's answer comes to showModify, which closes the screen
 * on success and otherwise stays open with the server message; request errors go to showMessage.
 */
package com.nb350.nbyb.module.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.api.impl.AccountApiImpl;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.contract.ModifyContract;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.presenter.PairPresenter;
import com.nb350.nbyb.util.ToastUtils;

/**
 * Edits the user's nickname. The current value arrives in the "nick" intent extra; saving submits
 * it under the key "nick".
 */
public class NickActivity extends BaseActivity<AccountApiImpl, PairPresenter> implements ModifyContract.ModifyView {

    private EditText etNick;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nick;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.titleview_tv_title)).setText("修改昵称");
        etNick = findViewById(R.id.et_nick);
        // Both buttons route through onViewClicked, which tells them apart by view id.
        findViewById(R.id.titleview_iv_back).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_save).setOnClickListener(this::onViewClicked);
        String nick = getIntent().getStringExtra("nick");
        if (nick != null) {
            etNick.setText(nick);
            // Puts the cursor after the last character, so typing continues the old nickname.
            etNick.setSelection(nick.length());
        }
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                finish();
                break;
            case R.id.btn_save:
                // Trimmed first, so a nickname of only spaces, such as "  ", becomes "" and is
                // rejected below.
                String nick = etNick.getText().toString().trim();
                if (TextUtils.isEmpty(nick)) {
                    ToastUtils.show("昵称不能为空");
                    return;
                }
                // The answer arrives in showModify; nothing on screen changes until then.
                presenter.submitModify("nick", nick);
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
        if (response.ok) {
            // On success the server's data string is shown as the message, then the screen closes.
            ToastUtils.show(response.data);
            finish();
        } else {
            ToastUtils.show(response.msg);
        }
    }
}
