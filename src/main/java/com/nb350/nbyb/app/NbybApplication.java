/*
 * Application entry point that stores process-wide handles in static fields for the rest of the
 * app and drives startup. attachBaseContext installs MultiDex before onCreate runs. onCreate fills
 * the statics first, then builds the AppInitializer chain. It starts third-party SDKs only once
 * the protocol is agreed, then starts AppStartup, LaunchTypeManager, RxTools, AppGlobals and
 * channel-based analytics. Every getter returns null, or 0 for the thread id, until onCreate has
 * run.
 */
package com.nb350.nbyb.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.nb350.nbyb.api.params.ChannelUtils;
import com.nb350.nbyb.api.params.Constants;
import com.nb350.nbyb.im.app.AppGlobals;
import com.nb350.nbyb.main.splash.LaunchTypeManager;
import com.nb350.nbyb.main.splash.ProtocolDialog;
import androidx.multidex.MultiDex;

public class NbybApplication extends Application {

    /**
     * APP级别的上下文，不关联Activity，用于一些全局性的功能
     */
    private static Context appContext;

    /**
     * android的主线程
     */
    private static Thread mainThread;

    /**
     * 主线程id
     */
    private static int mainThreadId;

    /**
     * 主线程中的handler
     */
    private static Handler mainHandler;

    private static NbybApplication instance;
    /**
     * This is null when initDebugTools returned null, so callers of getAppInitializer must handle
     * null.
     */
    private static AppInitializer appInitializer;

    public static Context getAppContext() {
        return appContext;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static AppInitializer getAppInitializer() {
        return appInitializer;
    }

    public static NbybApplication getInstance() {
        return instance;
    }

    public static Thread getMainThread() {
        return mainThread;
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        appContext = getApplicationContext();
        // new Handler() binds to the looper of the calling thread, and onCreate runs on the main
        // thread, so this handler posts to the main thread.
        mainHandler = new Handler();
        mainThread = Thread.currentThread();
        // myTid gives the Linux thread id, not Thread.getId(), so compare it with Process.myTid()
        // and not with a Thread's id.
        mainThreadId = android.os.Process.myTid();

        // initDebugTools comes last because it can return null. On the test server in LeakCanary's
        // analyzer process the chain yields null, third-party setup is skipped, and the rest of
        // onCreate still runs.
        appInitializer = new AppInitializer(this)
                .initUtils()
                .initFresco()
                .initDebugTools(Constants.isTestServer);

        // 用户同意协议后才初始化第三方SDK
        if (appInitializer != null && ProtocolDialog.isProtocolAgreed()) {
            // When the protocol is not yet agreed, this is skipped. getAppInitializer keeps the
            // initializer reachable so initThirdParty can be called later.
            appInitializer.initThirdParty();
        }

        AppStartup.getInstance().start();
        LaunchTypeManager.getInstance().init(this);

        com.zenrovan.rxtools.RxTools.init(this);

        AppGlobals.init(this);
        initAnalytics();
    }


    public void initAnalytics() {
        // Only the Toutiao channel starts the AppLog SDK here, using the channel name from
        // ChannelUtils. Other channels start no analytics SDK in this method.
        if (ChannelUtils.isToutiaoChannel()) { // 头条分发渠道
            InitConfig config = new InitConfig("YOUR_APPLOG_APP_ID", ChannelUtils.getChannel());

            config.setUriConfig(0);
            config.setAbEnable(true);
            config.setAutoStart(true);

            //初始化sdk
            AppLog.init(this, config);

            ChannelUtils.getChannel();
        } else if (ChannelUtils.isGdtChannel()) {
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed in attachBaseContext, before any class from a secondary dex
        // is loaded, and this hook runs before onCreate.
        MultiDex.install(this);
    }
}
