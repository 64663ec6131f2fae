/*
 * Compares the version code from /user/sysUpdate with the installed one. When the server's code is
 * higher, it offers a dialog; accepting downloads the APK into the cache directory with a progress
 * bar. The downloaded file is then opened in the package installer through a FileProvider URI.
 */
package com.nb350.nbyb.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.common.SysUpdateBean;
import com.nb350.nbyb.util.ToastUtils;
import com.vector.update_app.HttpManager;

import java.io.File;

/**
 * Offers the update that /user/sysUpdate names when its version code is above the app's; the
 * package is downloaded through OkHttpUpdateClient (with a progress dialog) and then handed to
 * the installer.
 */
public class AppUpdater {

    public void checkUpdate(final Activity activity, SysUpdateBean bean) {
        if (activity == null || bean == null || bean.info == null) return;
        final SysUpdateBean.InfoBean info = bean.info;
        // Any unparsable server code becomes 0 and a missing package becomes Long.MAX_VALUE, so
        // both cases offer nothing. Example: "105 " against installed 104 shows the dialog.
        if (parse(info.versioncode) <= currentVersionCode(activity)) return;
        // Prefers the update URL inside info and falls back to the bean's top-level url.
        final String url = info.updateurl != null ? info.updateurl : bean.url;
        new AlertDialog.Builder(activity)
                .setTitle(info.title != null ? info.title : "发现新版本 " + info.versionname)
                .setMessage(info.content)
                .setPositiveButton("立即更新", (d, w) -> {
                    // With no URL, the button only closes the dialog. Version code "105" saves the
                    // file as nbyb_105.apk.
                    if (url != null) download(activity, ServerUrls.resolveUrl(url), "nbyb_" + info.versioncode + ".apk");
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    private static void download(final Activity activity, String url, String fileName) {
        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setTitle("正在下载新版本");
        progress.setMax(100);
        // The dialog cannot be cancelled, so it stays up until onError or onResponse dismisses it.
        progress.setCancelable(false);
        new OkHttpUpdateClient().download(url, activity.getCacheDir().getPath(), fileName, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                progress.show();
            }

            @Override
            public void onProgress(float fraction, long total) {
                // The callback reports a 0–1 fraction, which is scaled to the dialog's maximum of
                // 100; 0.42 shows 42.
                progress.setProgress((int) (fraction * 100));
            }

            @Override
            public void onError(String error) {
                progress.dismiss();
                ToastUtils.show("下载失败: " + error);
            }

            @Override
            public void onResponse(File apk) {
                progress.dismiss();
                // The authority is the package name plus ".fileprovider"; it must match a provider
                // the app declares, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
                // The read grant lets the installer open the content URI of a file in the app's
                // private cache.
                activity.startActivity(new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(uri, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            }
        });
    }

    private static long parse(String code) {
        try {
            // A null code throws NullPointerException and a non-numeric one throws
            // NumberFormatException; catching RuntimeException turns both into 0.
            return Long.parseLong(code.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static long currentVersionCode(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return Long.MAX_VALUE;
        }
    }
}
