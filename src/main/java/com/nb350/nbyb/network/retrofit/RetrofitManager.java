/*
 * Process-wide singleton that builds one OkHttpClient with device headers, caching, logging,
 * HTTPS, cookie, timeout and pool settings, and hands it to Retrofit service builders.
 * getApiService lazily creates and keeps the default service for the server base URL, while
 * newServiceBuilder returns a fresh builder sharing the same client for other base URLs.
 */
package com.nb350.nbyb.network.retrofit;

import android.content.Context;

import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.config.ClientConfig;
import com.nb350.nbyb.network.cookie.CookieManager2;
import com.nb350.nbyb.network.cookie.PersistentCookieStore;
import com.nb350.nbyb.network.interceptor.CacheInterceptor;
import com.nb350.nbyb.network.interceptor.DeviceInfoInterceptor;
import com.nb350.nbyb.network.interceptor.LoggingInterceptor;
import com.nb350.nbyb.util.DensityUtil;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class RetrofitManager {
  /**
   * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
   * other threads.
   */
  private static volatile RetrofitManager instance = null;

  private OkHttpClient okHttpClient;
  private NbybApiService apiService;

  private RetrofitManager(Context context) {
    ClientConfig manager = new ClientConfig(context);
    // Application interceptors run in the order added, so DeviceInfoInterceptor has attached its
    // headers before LoggingInterceptor sees the request; CacheInterceptor runs at network level,
    // after OkHttp's own cache handling.
    okHttpClient =
        new OkHttpClient.Builder()
            .addInterceptor(new DeviceInfoInterceptor()) // 用于为每个请求添加 设备信息
            .addNetworkInterceptor(new CacheInterceptor(manager, true, false)) // 用于网络不可用时,可使用缓存数据响应请求
            .addInterceptor(new LoggingInterceptor()) // 用于输出接口请求/响应日志
            .sslSocketFactory(HttpsHelper.getSslSocketFactory(), new HttpsHelper.AppTrustManager()) // https 配置
            .hostnameVerifier(new HttpsHelper.AppHostnameVerifier())
            .cookieJar(new CookieManager2(new PersistentCookieStore(DensityUtil.getContext()))) // cookies
            .cache(manager.getCache()) // 缓存
            .readTimeout(manager.getReadTimeout(), TimeUnit.MILLISECONDS)
            .connectionPool(manager.getConnectionPool())
            .retryOnConnectionFailure(true)
            .build();
  }

  /**
   * Only the first caller's context is used and later ones are ignored; its application context is
   * what gets kept.
   */
  public static RetrofitManager getInstance(Context context) {
    if (instance == null) {
      synchronized (RetrofitManager.class) {
        if (instance == null) {
          instance = new RetrofitManager(context.getApplicationContext());
        }
      }
    }
    return instance;
  }

  /** 默认的APi接口服务,用于nbybapi请求 */
  public synchronized NbybApiService getApiService() {
    // Built on first call under the instance lock; the base URL is read at that moment and not
    // again.
    if (apiService == null) {
      apiService =
          new RetrofitServiceBuilder(okHttpClient)
              .baseUrl(ServerUrls.getBaseUrl())
              .create(NbybApiService.class);
    }
    return apiService;
  }

  /** Retrofit接口服务 构造器 */
  public synchronized RetrofitServiceBuilder newServiceBuilder() {
    return new RetrofitServiceBuilder(okHttpClient);
  }
}
