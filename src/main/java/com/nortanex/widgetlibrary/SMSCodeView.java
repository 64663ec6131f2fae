/*
 * Builds, in code, a number field limited to CODE_LENGTH characters with a resend label beside it.
 * Typing a full code reports it through the callback. A click on the enabled label asks the
 * callback for a code but does not start the count, so the caller must call startCountDown once a
 * code is sent. A CountDownTimer then disables the label and shows the seconds left; the end of
 * the count, or the view leaving the window, restores the label.
 */
package com.nortanex.widgetlibrary;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * SMS code field with a resend button. The button counts down 60 s after startCountDown and asks
 * for a new code through the callback once the count is over; a code of CODE_LENGTH digits is
 * handed on as soon as it is typed.
 */
public class SMSCodeView extends LinearLayout {

    public static final int CODE_LENGTH = 6;
    private static final long COUNT_DOWN_MILLIS = 60_000L;

    private final EditText codeEdit;
    private final TextView resendText;
    private Callback callback;
    private CountDownTimer timer;

    public interface Callback {
        void onRequestCode();

        void onCodeComplete(String code);
    }

    public SMSCodeView(Context context) {
        this(context, null);
    }

    public SMSCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        codeEdit = new EditText(context);
        codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter keeps the text at no more than CODE_LENGTH characters, so the check
        // below matches only a complete code.
        codeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        codeEdit.setHint("请输入验证码");
        codeEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(codeEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires each time the length becomes 6, so deleting a digit and typing it
                // again reports the code a second time.
                if (s.length() == CODE_LENGTH && callback != null) {
                    callback.onCodeComplete(s.toString());
                }
            }
        });

        resendText = new TextView(context);
        resendText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        resendText.setPadding(pad, pad, pad, pad);
        addView(resendText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A disabled view gets no clicks, so this listener is not reached during the count.
        resendText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onRequestCode();
                }
            }
        });
        showResend();
    }

    private void showResend() {
        resendText.setEnabled(true);
        resendText.setTextColor(Color.parseColor("#F44336"));
        resendText.setText("重新获取");
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Restarts the count when one is running; the button stays disabled until it ends.
     */
    public void startCountDown() {
        if (timer != null) {
            timer.cancel();
        }
        resendText.setEnabled(false);
        resendText.setTextColor(Color.parseColor("#999999"));
        timer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds up: 59,998 ms left shows 60 and 1,500 ms shows 2, and any
                // positive remainder shows at least 1.
                resendText.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // Clearing the field first means a later detach does not reset the label a second
                // time.
                timer = null;
                showResend();
            }
        };
        timer.start();
    }

    public void clear() {
        codeEdit.setText("");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A running timer is cancelled so it stops ticking on a detached view, and the label is
        // re-enabled for when the view is shown again.
        if (timer != null) {
            timer.cancel();
            timer = null;
            showResend();
        }
    }
}
