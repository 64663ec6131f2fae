/*
 * Confirmation dialog with a confirm button and a cancel button. Confirm hides the dialog and then
 * calls the listener; cancel and the back key only hide it. hide keeps the instance and its
 * listener so it can be shown again. dismiss drops the listener, so after a dismiss a listener
 * must be set again before the dialog is reused.
 */
package com.nb350.nbyb.v160.course_room.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nb350.nbyb.R;

public class OriginalBuyDialog extends Dialog implements View.OnClickListener {

    private OriginalBuyListener listener;

    public OriginalBuyDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public OriginalBuyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected OriginalBuyDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {

        Window w = getWindow();
        if (w != null) {
            // The transparent window background means only the inflated layout is drawn.
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Outside taps do nothing; only the two buttons or back close it.
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_original_buy_tip, null);
        setContentView(view);
        view.findViewById(R.id.tv_originalBuy).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void dismiss() {

        // Drops the listener reference on dismiss; hide leaves it in place.
        if (listener != null) {
            listener = null;
        }

        super.dismiss();
    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is turned into a hide instead of the default cancel, which would go through dismiss
        // and clear the listener.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hide();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_originalBuy:
                // Hidden first, so the dialog is already off screen when onOriginalBuy runs.
                hide();
                if (listener != null) {
                    listener.onOriginalBuy();
                }
                break;
            case R.id.tv_cancel:
                hide();
                break;
        }
    }

    public interface OriginalBuyListener {
        void onOriginalBuy();
    }

    public void setListener(OriginalBuyListener listener) {
        this.listener = listener;
    }
}
