/*
 * A dialog holding a number field for a recharge amount, with sure and cancel buttons. Callers
 * read the field and attach button handlers through the getters; the text of both buttons can be
 * changed. A text watcher strips a leading zero on every change. show() brings up the soft
 * keyboard shortly after the dialog appears.
 */
package com.nb350.nbyb.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.util.DensityUtil;
import com.zenrovan.rxtools.KeyboardUtils;
import com.zenrovan.rxtools.RxDialog;

/**
 * desc：充值数量输入框
 */
public class RechargeCountDialog extends RxDialog {

    private TextView cancelView;
    private TextView sureView;
    private EditText countEdit;
    /**
     * Held for the delayed keyboard request in show().
     */
    private Activity activity;

    public RechargeCountDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        initViews();
    }

    @SuppressLint("InflateParams")
    private void initViews() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.rxdialog_recharge_count_edit, null);
        sureView = (TextView) contentView.findViewById(R.id.tv_sure);
        cancelView = (TextView) contentView.findViewById(R.id.tv_cancle);
        countEdit = (EditText) contentView.findViewById(R.id.editText);
        setContentView(contentView);

        countEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 去掉开头的0
                String trimmed = s.toString().trim();
                if (trimmed.startsWith("0")) {
                    // setText fires this watcher again, so leading zeros go one per pass: "007"
                    // becomes "07" and then "7", while a lone "0" becomes empty.
                    countEdit.setText(s.subSequence(1, s.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    public EditText getCountEdit() {
        return countEdit;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getSureView() {
        return sureView;
    }

    public void setCancelText(String text) {
        cancelView.setText(text);
    }

    public void setSureText(String text) {
        sureView.setText(text);
    }

    @Override
    public void show() {
        super.show();
        // Delayed 200 ms so the keyboard is requested after the dialog window has been shown.
        DensityUtil.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(activity, countEdit);
            }
        }, 200);
    }
}
