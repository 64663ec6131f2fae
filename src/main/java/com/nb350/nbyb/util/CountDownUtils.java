package com.nb350.nbyb.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Resend countdown on a "send code" text: the view is disabled and shows the seconds left, then
 * gets its text and clickability back.
 */
public class CountDownUtils {

    public static CountDownTimer startCountDown(final TextView view, long seconds) {
        final CharSequence text = view.getText();
        view.setEnabled(false);
        CountDownTimer timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                view.setText(text);
                view.setEnabled(true);
            }
        };
        timer.start();
        return timer;
    }
}
