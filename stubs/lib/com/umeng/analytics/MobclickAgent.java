// Stand-in for the Umeng analytics SDK's MobclickAgent (analytics service). The served 2018 jar
// (com.umeng.sdk:analytics:7.5.3) lacks setPageCollectionMode, so this class replaces it: it takes
// the calls and does nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum EScenarioType { E_UM_NORMAL }

    public enum PageMode { AUTO, MANUAL }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignIn(String provider, String userId) {
    }

    public static void onProfileSignOff() {
    }
}
