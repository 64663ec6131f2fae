/*
 * The holder reads the dialog description from its start intent, builds the alert dialog with
 * itself as the button listener, and turns a positive click into the settings page started for a
 * result. A non-positive click and the settings page returning both lead to finish, so the holder
 * lasts one round trip.
 */
package com.nortanex.permission.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Invisible activity that shows an AppSettingsDialog and, on its positive button, opens this app's
 * page in the system settings. Whatever the outcome, it finishes with the settings page's result
 * (or RESULT_CANCELED), which reaches the dialog's host under the dialog's request code.
 */
public class AppSettingsDialogHolderActivity extends AppCompatActivity implements DialogInterface.OnClickListener {

    /**
     * onActivityResult does not check this code, since the settings page is the only activity
     * started for a result here.
     */
    private static final int APP_SETTINGS_RC = 7534;

    private AlertDialog dialog;
    private int flags;

    public static Intent createShowDialogIntent(@NonNull Context context, @NonNull AppSettingsDialog settingsDialog) {
        Intent intent = new Intent(context, AppSettingsDialogHolderActivity.class);
        intent.putExtra(AppSettingsDialog.EXTRA_APP_SETTINGS, settingsDialog);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSettingsDialog settingsDialog = AppSettingsDialog.fromIntent(getIntent(), this);
        flags = settingsDialog.getFlags();
        dialog = settingsDialog.createAlertDialog(this, this);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", getPackageName(), null));
            // Flags carried by the AppSettingsDialog are added to the settings intent as they are.
            intent.addFlags(flags);
            startActivityForResult(intent, APP_SETTINGS_RC);
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a still-showing dialog avoids a leaked-window error when the activity is
        // destroyed with it open.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
