package com.nb350.nbyb.app;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.nb350.nbyb.util.PrefsUtils;

/**
 * App初始化的管理类
 */
public class AppInitializer {

    private Application application;

    public AppInitializer(Application application) {
        this.application = application;
    }

    /**
     * A no-op returning this when debug is false. When debug is true and e.h.a.a.b(application) is
     * true, it returns null instead of this and skips e.h.a.a.a.
     */
    public AppInitializer initDebugTools(boolean debug) {
        if (debug) {
            com.github.moduth.blockcanary.b_2.d(application, new BlockCanaryConfig()).j();

            if (e.h.a.a.b(application)) {
                return null;
            }
            e.h.a.a.a(application);
        }
        return this;
    }

    public AppInitializer initFresco() {
        // Downsampling decodes large images at reduced size, lowering decode memory.
        ImagePipelineConfig imagePipelineConfig = ImagePipelineConfig.newBuilder(application)
                .setDownsampleEnabled(true)
                .build();
        Fresco.initialize(application, imagePipelineConfig);
        return this;
    }

    public AppInitializer initUtils() {

        PrefsUtils.init(application);
        return this;
    }

    /**
     * 初始化第三方包
     */
    public AppInitializer initThirdParty() {
        // initUmeng comes first so UMConfigure is initialized before the push, vendor and
        // analytics steps that follow.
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
