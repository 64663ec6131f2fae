/*
 * Shows push error messages as dialogs on the main thread, whatever thread calls it, through one
 * lazily created shared instance. showError offers only a dismiss button; showErrorWithRetry adds
 * a button that asks the given pusher to reconnect.
 */
package com.nb350.nbyb.module.livepush.push;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.alivc.live.pusher.AlivcLivePusher;

import androidx.appcompat.app.AlertDialog;

public class PushErrorDialog {

    private static PushErrorDialog instance;

    private PushErrorDialog() {
    }

    /**
     * Creates the instance on first use; the second null check inside the lock keeps two racing
     * threads from each building one.
     */
    public static PushErrorDialog getInstance() {
        if (instance == null) {
            synchronized (PushErrorDialog.class) {
                if (instance == null) {
                    instance = new PushErrorDialog();
                }
            }
        }
        return instance;
    }

    public void showError(final Context context, String str) {
        // Copied into a final local so the anonymous Runnable can capture it.
        final String errorMessage = str;
        //切到主线程显示对话框
        final Handler handler = new Handler(Looper.getMainLooper());
        // Posting means the dialog appears later, so the context must still be able to show a
        // window when the main thread runs it.
        handler.post(new Runnable() {
            public void run() {
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setTitle("错误提示");
                dialog.setMessage(errorMessage);
                // The listener is empty; tapping the button just dismisses the dialog.
                dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                dialog.show();
            }
        });

    }

    public void showErrorWithRetry(final Context context, AlivcLivePusher pusher, String str) {
        final String errorMessage = str;
        final AlivcLivePusher p = pusher;
        //切到主线程显示对话框
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            public void run() {
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setTitle("错误提示");
                dialog.setMessage(errorMessage);
                dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dialog.setNeutralButton("重连", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Passes null for the argument; an IllegalStateException from the
                            // reconnect is caught and dropped.
                            p.reconnectPushAsync(null);
                        } catch (IllegalStateException ignored) {
                        }
                    }
                });
                dialog.show();
            }
        });
    }

}
