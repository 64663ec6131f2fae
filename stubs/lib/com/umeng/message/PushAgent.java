// Stand-in for the Umeng push SDK's PushAgent (push service). The served 2018 AAR
// (com.umeng.sdk:push:4.2.0) lacks setNotificationOnForeground, so this class replaces it: it
// takes the settings and does nothing. No device is registered, so the registration id is empty
// and the register callback is never answered. The click handler is kept: a notification click
// (a test's own call) goes to getNotificationClickHandler().
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
    }

    public String getRegistrationId() {
        return "";
    }

    public void setNotificationOnForeground(boolean show) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return clickHandler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
    }

    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
    }

    public void setMuteDurationSeconds(int seconds) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setNotificationPlaySound(int mode) {
    }

    public void setNotificationPlayLights(int mode) {
    }

    public void setNotificationPlayVibrate(int mode) {
    }
}
