/*
 * Configures third-party SDKs as a chain of steps, each returning this.
 * AppInitializer.initThirdParty calls initUmeng, setupPush, the Xiaomi, Huawei and Meizu
 * registrations, setupUmengAnalytics and setupSocialPlatforms in that order. Umeng's push and
 * analytics modules expect UMConfigure.init to have run, so initUmeng comes first in that chain.
 * setupPush registers the device with Umeng push and installs the handlers for notifications. A
 * notification tap is routed through UmengPushHelper, and a custom action shows its text as a
 * toast. The vendor registrations add the Xiaomi, Huawei and Meizu push channels.
 * setupSocialPlatforms only stores share credentials.
 */
package com.nb350.nbyb.app;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.widget.Toast;

import com.nb350.nbyb.api.params.ChannelUtils;
import com.nb350.nbyb.umengPush.UmengPushHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

/**
 * 第三方SDK初始化类
 */
public class ThirdPartySdkInitializer {
    private Application application;

    public ThirdPartySdkInitializer(Application app) {
        this.application = app;
    }

    public ThirdPartySdkInitializer registerHuawei() {
        // Registers Huawei's push channel with the Umeng push SDK. Unlike the Xiaomi and Meizu
        // calls, it takes no app id or key.
        HuaWeiRegister.register(application);
        return this;
    }

    public ThirdPartySdkInitializer registerMeizu() {
        MeizuRegister.register(application, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
        return this;
    }

    public ThirdPartySdkInitializer registerXiaomi() {
        MiPushRegistar.register(application, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
        return this;
    }

    /**
     * 设置统计的场景类型和页面采集模式
     */
    public ThirdPartySdkInitializer setupUmengAnalytics() {
        // With this scenario type and MANUAL page mode, page views are recorded only where code
        // calls MobclickAgent.onPageStart and onPageEnd.
        MobclickAgent.setScenarioType(application, MobclickAgent.EScenarioType.E_UM_NORMAL);

        // 手动采集页面统计
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        return this;
    }

    /**
     * 初始化友盟
     */
    public ThirdPartySdkInitializer initUmeng() {
        // The channel from ChannelUtils is attached to all Umeng statistics. DEVICE_TYPE_PHONE
        // marks the device as a phone, and the last argument is the push message secret that push
        // registration needs.
        UMConfigure.init(application, "YOUR_UMENG_APP_KEY", ChannelUtils.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        //设置Log开关
        UMConfigure.setLogEnabled(false);
        //设置加密开关
        UMConfigure.setEncryptEnabled(false);
        return this;
    }

    /**
     * 初始化友盟推送
     */
    public ThirdPartySdkInitializer setupPush() {
        final PushAgent mPushAgent = PushAgent.getInstance(application);

        // Notifications are shown even while the app is in the foreground.
        mPushAgent.setNotificationOnForeground(true);

        // Both callbacks are empty, so this code keeps the device token nowhere and does nothing
        // on a registration failure.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });

        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage msg) {
                // super.launchApp opens the app first. Then the message's extra map is parsed and
                // handed to UmengPushHelper, which decides where the tap leads.
                super.launchApp(context, msg);
                UmengPushHelper.handlePush(context, UmengPushHelper.parseMap(msg.extra));
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
            }

            @Override
            public void openUrl(final Context context, UMessage msg) {
                super.openUrl(context, msg);
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // A custom action shows the message's custom text as a long toast and does not
                // call the default handler.
                Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();

            }

            @Override
            public void handleMessage(Context context, UMessage uMessage) {
                super.handleMessage(context, uMessage);
            }
        });

        // Both overrides only call the base class, so notifications are built and shown the
        // default Umeng way.
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                super.dealWithNotificationMessage(context, uMessage);
            }

            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                return super.getNotification(context, uMessage);
            }
        });

        // Start and end are both 0:00, which gives an empty window, so no quiet period applies.
        mPushAgent.setNoDisturbMode(0, 0, 0, 0);//远程推送设置防打扰时段
        // 1 * 60 is 60 seconds, so further notifications within a minute of the last one play no
        // alert sound.
        mPushAgent.setMuteDurationSeconds(1 * 60);//设置提示音静音时长
        // At most 3 of this app's notifications stay in the notification shade, and older ones are
        // removed as new ones arrive.
        mPushAgent.setDisplayNotificationNumber(3);//通知栏最多显示条数
        mPushAgent.setNotificationPlaySound(0);//通知栏设置声音
        mPushAgent.setNotificationPlayLights(0);//通知栏设置灯光
        mPushAgent.setNotificationPlayVibrate(0);//通知栏设置震动

        return this;
    }

    /**
     * 配置分享平台
     */
    public ThirdPartySdkInitializer setupSocialPlatforms() {
        // These calls only store the Weixin, Sina Weibo and QQ keys for Umeng's share SDK. They do
        // not log in or share anything.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //新浪微博 (第三个参数为回调地址)
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
        //QQ (第二个参数为Api Key)
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        return this;
    }

}
