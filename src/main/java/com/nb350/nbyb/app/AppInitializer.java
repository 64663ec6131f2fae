/*
 * Runs the app's startup setup steps on a stored Application, each returning this so the calls can
 * be chained: utility singletons, Fresco, optional BlockCanary and LeakCanary, and the third-party
 * SDKs through ThirdPartySdkInitializer. The stored Application is the only shared state.
 * NbybApplication puts initDebugTools at the end of its chain and checks the result for null
 * before it calls initThirdParty.
 */
package com.nb350.nbyb.app;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.PrefsUtils;
import com.github.moduth.blockcanary.BlockCanary;
import com.squareup.leakcanary.LeakCanary;

/**
 * App初始化的管理类
 */
public class AppInitializer {

    private Application application;

    public AppInitializer(Application application) {
        this.application = application;
    }

    /**
     * A no-op returning this when debug is false. When debug is true and this is LeakCanary's analyzer
     * process, it returns null instead of this and does not install LeakCanary.
     */
    public AppInitializer initDebugTools(boolean debug) {
        if (debug) {
            // BlockCanary is installed before the analyzer-process check, so it also runs inside
            // LeakCanary's analyzer process.
            BlockCanary.install(application, new BlockCanaryConfig()).start();

            if (LeakCanary.isInAnalyzerProcess(application)) {
                return null;
            }
            LeakCanary.install(application);
        }
        return this;
    }

    public AppInitializer initFresco() {
        ImagePipelineConfig imagePipelineConfig = ImagePipelineConfig.newBuilder(application)
                .setDownsampleEnabled(true)
                .build();
        // Fresco has to be initialized before any Drawee view is inflated, which is why this runs
        // during Application startup.
        Fresco.initialize(application, imagePipelineConfig);
        return this;
    }

    public AppInitializer initUtils() {

        PrefsUtils.init(application);
        DensityUtil.init(application);
        return this;
    }

    /**
     * 初始化第三方包
     */
    public AppInitializer initThirdParty() {
        // The SDK steps run in this fixed order: Umeng core setup first, then push and the Xiaomi,
        // Huawei and Meizu channels, then analytics and the share platforms.
        new ThirdPartySdkInitializer(application)
                .initUmeng()
                .setupPush()
                .registerXiaomi()
                .registerHuawei()
                .registerMeizu()
                .setupUmengAnalytics()
                .setupSocialPlatforms();
        return this;
    }

}
