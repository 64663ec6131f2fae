/*
 * Shows a centered confirm dialog built from R.layout.view_cmty_tip_dialog, with title, tip and OK
 * texts and two buttons wired to a Callback. The constructor creates the dialog and inflates the
 * content once. The setters write into that held view, so they work before or after show(). show()
 * binds both buttons to the given callback, displays the dialog, and only then sizes the window to
 * the width computed at construction.
 */
package com.nb350.nbyb.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nb350.nbyb.R;

public class ActionDialog {

    private final AlertDialog dialog;

    private final int width;

    private final View contentView;

    public ActionDialog(Activity activity) {
        this.dialog = new AlertDialog.Builder(activity).create();
        dialog.setCanceledOnTouchOutside(false);
        contentView = activity.getLayoutInflater().inflate(R.layout.view_cmty_tip_dialog, null);
        dialog.setView(contentView);
        // Width is 80% of the display width at construction time, truncated; for example, 1080 px
        // gives 864 px. Later display changes do not update it.
        width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.8f);
    }

    public void setTipText(String tipText) {
        TextView tv_tipTxt = this.contentView.findViewById(R.id.tv_tipTxt);
        tv_tipTxt.setText(tipText);
    }

    public void setOkText(String okText) {
        TextView tv_tipTxt = this.contentView.findViewById(R.id.tv_ok);
        tv_tipTxt.setText(okText);
    }

    public void setTitleText(String title) {
        TextView tv_title = this.contentView.findViewById(R.id.tv_title);
        tv_title.setText(title);
    }

    /**
     * Each call replaces both button listeners, so only the latest callback is used. A null
     * callback still lets the buttons close the dialog. Callback methods fire only from these two
     * buttons.
     */
    public void show(final Callback callback) {
        this.contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onCancel or onConfirm always runs before onDismiss, and both run before the
                // dialog is closed.
                if (callback != null) callback.onCancel();
                if (callback != null) callback.onDismiss();
                dialog.cancel();
            }
        });

        this.contentView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.onConfirm();
                if (callback != null) callback.onDismiss();
                dialog.cancel();
            }
        });

        dialog.show();

        // Sizing happens after show() so the dialog's own setup during show does not replace these
        // values. The transparent background leaves only the inflated layout visible.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            window.setAttributes(params);
        }
    }

    public static class NoOpCallback implements Callback {

        @Override
        public void onCancel() {

        }

        @Override
        public void onConfirm() {

        }

        @Override
        public void onDismiss() {

        }
    }

    public interface Callback {
        void onCancel();
        void onConfirm();
        void onDismiss();
    }
}
