/*
 * Stores the login, coin and unread-message beans as Gson JSON strings through PrefsUtils. Saving
 * the login or unread-message bean also sends a local broadcast that carries the bean, while reads
 * only parse the stored JSON back. PrefsUtils.init must have run before any call.
 */
package com.nb350.nbyb.util;

import android.content.Intent;

import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.bean.user.MsgReadFlagBean;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.gson.Gson;

public class UserCache {
    private static String loginBeanKey = "login_bean";
    private static String unreadMsgNumKey = "unread_msg_num";
    private static String userCoinInfoKey = "UserCoinInfoBean.UserInfoBean";


    //用户金币信息
    public static UserCoinInfoBean.UserInfoBean getUserCoinInfo() {
        // Before anything is saved the stored value is "", which Gson parses to null, so each
        // getter can return null.
        String json = PrefsUtils.getStringPref(userCoinInfoKey, "");
        UserCoinInfoBean.UserInfoBean userInfoBean = new Gson().fromJson(json, UserCoinInfoBean.UserInfoBean.class);
        return userInfoBean;
    }

    //登录信息
    public static LoginBean getLoginBean() {
        String json = PrefsUtils.getStringPref(loginBeanKey, "");
        LoginBean loginBean = new Gson().fromJson(json, LoginBean.class);
        return loginBean;
    }

    public static MsgReadFlagBean getUnreadMsgFlag() {
        String json = PrefsUtils.getStringPref(unreadMsgNumKey, "");
        MsgReadFlagBean msgReadFlagBean = new Gson().fromJson(json, MsgReadFlagBean.class);
        return msgReadFlagBean;
    }

    //广播消息
    private static void broadcastUnreadMessageNum(MsgReadFlagBean msgReadFlagBean) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(DensityUtil.getAppContext());
        Intent intent = new Intent();
        // Receivers must register for this exact action string and read the extra under
        // "MsgReadFlagBean".
        intent.setAction("LocalBroadcast_UpdateUnreadMessageNum");
        intent.putExtra("MsgReadFlagBean", msgReadFlagBean);
        localBroadcastManager.sendBroadcast(intent);
    }

    private static void broadcastLoginInfo(LoginBean loginBean) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(DensityUtil.getAppContext());
        Intent intent = new Intent();
        intent.setAction("LocalBroadcast_UpdateLoginInfo");
        intent.putExtra("LoginBean", loginBean);
        localBroadcastManager.sendBroadcast(intent);
    }


    /*
        save
     */
    public static void saveUserCoinInfo(UserCoinInfoBean.UserInfoBean userInfoBean) {
        // Coin info is saved without a broadcast, unlike the other two beans.
        String json = new Gson().toJson(userInfoBean);
        PrefsUtils.putStringPref(userCoinInfoKey, json);
    }

    public static void saveLoginBean(LoginBean loginBean) {
        // Saving null stores "null", which reads back as null.
        String json = new Gson().toJson(loginBean);
        PrefsUtils.putStringPref(loginBeanKey, json);

        // The broadcast is sent after the synchronous write, so a receiver that calls getLoginBean
        // sees the new value.
        broadcastLoginInfo(loginBean);
    }

    public static void saveUnreadMsgFlag(MsgReadFlagBean msgReadFlagBean) {
        String json = new Gson().toJson(msgReadFlagBean);
        PrefsUtils.putStringPref(unreadMsgNumKey, json);

        broadcastUnreadMessageNum(msgReadFlagBean);
    }


}
