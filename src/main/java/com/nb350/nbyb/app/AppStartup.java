package com.nb350.nbyb.app;

import com.nb350.nbyb.check.executor.BackgroundExecutor;
import com.nb350.nbyb.network.retrofit.RetrofitManager;

/**
 * Start-up work that need not hold up the first screen: builds the HTTP client (cache, cookie
 * store, TLS) in the background.
 */
public class AppStartup {

    private static final AppStartup INSTANCE = new AppStartup();

    public static AppStartup getInstance() {
        return INSTANCE;
    }

    public void start() {
        BackgroundExecutor.getInstance().execute(() -> RetrofitManager.getInstance(NbybApplication.getAppContext()));
    }
}
