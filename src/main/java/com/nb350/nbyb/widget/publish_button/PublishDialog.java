/*
 * Wraps an AlertDialog whose layout, dialog_publish, offers a close control and two choices, each
 * clickable by icon or text. Clicks are routed to caller-supplied listeners. The AlertDialog is
 * created and styled on the first show() and then reused. Forwarding a click does not dismiss the
 * dialog, so the caller's listeners must do that.
 */
package com.nb350.nbyb.widget.publish_button;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.nb350.nbyb.R;

class PublishDialog implements View.OnClickListener {

    private Activity activity;
    private View.OnClickListener headlineListener;
    private View.OnClickListener qaListener;
    private AlertDialog dialog;

    /**
     * The argument order is question listener, then headline listener, which differs from the
     * field order.
     */
    PublishDialog(Activity activity, View.OnClickListener qaListener, View.OnClickListener headlineListener) {
        this.activity = activity;
        this.headlineListener = headlineListener;
        this.qaListener = qaListener;
    }

    /**
     * 隐藏
     */
    public void dismiss() {
        // Safe to call before the first show(), because it does nothing until the dialog has been
        // built.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 显示
     */
    public void show() {
        // The view is inflated and wired only once, so later calls just show the existing dialog.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(activity)
                    .create();
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_publish, null);
            view.findViewById(R.id.aciv_close).setOnClickListener(this);
            view.findViewById(R.id.aciv_headline).setOnClickListener(this);
            view.findViewById(R.id.tv_headline).setOnClickListener(this);
            view.findViewById(R.id.aciv_qa).setOnClickListener(this);
            view.findViewById(R.id.tv_qa).setOnClickListener(this);
            dialog.setView(view);
            dialog.show();
            // The window is styled after the first show() call, and a null window skips styling.
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
                attributes.windowAnimations = R.style.recharge_coupons_dialog_animation;
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width sheet pinned to
                // the bottom with a transparent background.
                dialogWindow.setLayout(-1, -2);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // The icon and the text of each choice share one case, so either one triggers the same
        // listener.
        switch (v.getId()) {
            case R.id.aciv_close:
                dismiss();
                break;
            case R.id.aciv_headline:
            case R.id.tv_headline:
                headlineListener.onClick(v);
                break;
            case R.id.aciv_qa:
            case R.id.tv_qa:
                qaListener.onClick(v);
                break;
            default:
                break;
        }
    }
}
