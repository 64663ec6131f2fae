/*
 * Shows the result of an Alipay recharge. The title bar gets a fixed caption, and two text views
 * show a result title and a description taken from string extras of the launching Intent. A
 * missing extra leaves its view empty. The bottom back button and the title-bar back arrow both
 * close the screen.
 */
package com.nb350.nbyb.module.recharge;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.mvp.BaseActivity;

/**
 * 支付宝充值结果页
 */
public class AliPayResultActivity extends BaseActivity {
    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.tv_resultTitle)
    TextView tvResultTitle;
    @BindView(R.id.tv_resultDesc)
    TextView tvResultDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alipay_result;
    }

    @Override
    protected void initData(@Nullable Bundle paramBundle) {
        titleviewTvTitle.setText("支付宝充值结果");

        // getStringExtra returns null when the extra is absent, and the else branch then sets
        // empty text explicitly.
        String resultTitle = getIntent().getStringExtra(PARAM_RESULT_TITLE);
        if (resultTitle != null) {
            tvResultTitle.setText(resultTitle);
        } else {
            tvResultTitle.setText("");
        }

        String resultDesc = getIntent().getStringExtra(PARAM_RESULT_DESC);
        if (resultDesc != null) {
            tvResultDesc.setText(resultDesc);
        } else {
            tvResultDesc.setText("");
        }
    }

    @OnClick({R.id.btn_back, R.id.titleview_iv_back})
    public void onViewClicked(View view) {
        // Both ids fall through to finish(), so the switch only keeps clicks from any other view
        // away from it.
        switch (view.getId()) {
            case R.id.btn_back:
            case R.id.titleview_iv_back:
                finish();
                break;
        }
    }

    /**
     * These keys are private, so other classes cannot refer to them; code that launches this
     * screen has to use the same literal strings.
     */
    private static final String PARAM_RESULT_TITLE = "param_resultTitle";
    private static final String PARAM_RESULT_DESC = "param_resultDesc";
}
