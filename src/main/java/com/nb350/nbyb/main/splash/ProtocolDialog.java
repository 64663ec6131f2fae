/*
 * Shows an agree/decline dialog that the user cannot dismiss with back or an outside tap. Agreeing
 * writes the agreement flag and runs the app initializer's third-party setup when an initializer
 * exists; then the listener decides whether the dialog closes. Declining stores nothing.
 * isProtocolAgreed reads the same flag, so a caller checks it before calling show.
 */
package com.nb350.nbyb.main.splash;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.nb350.nbyb.app.AppInitializer;
import com.nb350.nbyb.app.NbybApplication;
import com.nb350.nbyb.util.PrefsUtils;

/**
 * The user agreement and privacy policy. The answer "agree" is kept; the third-party SDKs start
 * only after it.
 */
public class ProtocolDialog {

    /**
     * The return value of each answer decides whether the dialog closes; with no listener set,
     * both buttons close it.
     */
    public interface ProtocolDialogListener {
        /** @return true to close the dialog */
        boolean onAgree();

        /** @return true to close the dialog */
        boolean onCancel();
    }

    private final Activity activity;
    private ProtocolDialogListener listener;

    public ProtocolDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean isProtocolAgreed() {
        return PrefsUtils.getBooleanPref(PrefsUtils.AGREE_PROTOCOL_KEY, false);
    }

    public ProtocolDialog setListener(ProtocolDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        // The null button listeners and the disabled cancel leave the handlers installed below as
        // the only way to close the dialog.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("请阅读并同意《用户协议》与《隐私政策》后使用全部功能。")
                .setCancelable(false)
                .setPositiveButton("同意", null)
                .setNegativeButton("不同意", null)
                .create();
        // The click handlers are replaced once the dialog is shown, because AlertDialog's own
        // button handling closes the dialog on any click, and getButton has no button until the
        // dialog is shown.
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                // The flag is written before the SDKs start and before the listener runs, so the
                // listener already sees the agreement stored.
                PrefsUtils.putBooleanPref(PrefsUtils.AGREE_PROTOCOL_KEY, true);
                AppInitializer initializer = NbybApplication.getAppInitializer();
                if (initializer != null) initializer.initThirdParty();
                if (listener == null || listener.onAgree()) dialog.dismiss();
            });
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
                if (listener == null || listener.onCancel()) dialog.dismiss();
            });
        });
        dialog.show();
    }
}
