package com.nb350.nbyb.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.nb350.nbyb.bean.common.SysUpdateBean;

/**
 * Offers the update that /user/sysUpdate names when its version code is above the app's; the
 * download opens in the browser.
 */
public class AppUpdater {

    public void checkUpdate(final Activity activity, SysUpdateBean bean) {
        if (activity == null || bean == null || bean.info == null) return;
        final SysUpdateBean.InfoBean info = bean.info;
        if (parse(info.versioncode) <= currentVersionCode(activity)) return;
        final String url = info.updateurl != null ? info.updateurl : bean.url;
        new AlertDialog.Builder(activity)
                .setTitle(info.title != null ? info.title : "发现新版本 " + info.versionname)
                .setMessage(info.content)
                .setPositiveButton("立即更新", (d, w) -> {
                    if (url != null) activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    private static long parse(String code) {
        try {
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
