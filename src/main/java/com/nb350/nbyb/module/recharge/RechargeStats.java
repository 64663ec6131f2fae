package com.nb350.nbyb.module.recharge;

import android.text.TextUtils;

import com.nb350.nbyb.util.DensityUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * Statistics of the recharge page: counts the visits since the last reset and reports entering
 * the page to Umeng analytics, with its non-empty labels joined by ",".
 */
final class RechargeStats {

    private static int resumeCount;

    private RechargeStats() {
    }

    static void resumeStats() {
        resumeCount++;
    }

    static void resetStats() {
        resumeCount = 0;
    }

    static void enterRechargePage(String event, String... labels) {
        StringBuilder label = new StringBuilder();
        for (String l : labels) {
            if (TextUtils.isEmpty(l)) continue;
            if (label.length() > 0) label.append(',');
            label.append(l);
        }
        MobclickAgent.onEvent(DensityUtil.getAppContext(), event, label.toString());
    }
}
