/*
 * Rewrites each request's cache control from connectivity and two constructor flags, then passes
 * it down the chain and returns the response it gets back.
 */
package com.nb350.nbyb.network.interceptor;

import androidx.annotation.NonNull;

import com.nb350.nbyb.network.config.ClientConfig;
import com.nb350.nbyb.util.NetworkUtil;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/** 网络不可用时,可使用缓存数据响应请求 */
public class CacheInterceptor implements Interceptor {

  /** 客户端配置 */
  private ClientConfig cacheManager;

  /** 是否启用在线缓存 */
  private boolean onlineCacheEnabled;
  /** 是否启用离线缓存 */
  private boolean offlineCacheEnabled;

  public CacheInterceptor(ClientConfig client, boolean onlineCache, boolean offlineCache) {
    this.cacheManager = client;
    this.onlineCacheEnabled = onlineCache;
    this.offlineCacheEnabled = offlineCache;
  }

  /** 设置缓存策略 */
  private Response applyCachePolicy(Chain chain) throws IOException {
    Request request = chain.request();
    // Offline with online caching on forces the cache. With the flags (true, false) passed in
    // RetrofitManager, a request made while the network is up falls through to the last branch and
    // forces the network.
    if (!NetworkUtil.isNetworkAvailable(cacheManager.getContext()) && onlineCacheEnabled) {
      request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
    } else if (offlineCacheEnabled) {
      request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
    } else {
      request = request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build();
    }

    Response response = chain.proceed(request);

    // 按网络状态设置响应的缓存头
    if (NetworkUtil.isNetworkAvailable(cacheManager.getContext())
        && cacheManager.isOfflineCacheEnabled()) {
      response
          .newBuilder()
          .header("Cache-Control", "public, max-age=" + cacheManager.getConnectTimeout())
          .removeHeader("Pragma")
          .build();
    } else if (cacheManager.isCacheEnabled()) {
      response
          .newBuilder()
          .header("Cache-Control", "public, only-if-cached, max-stale=" + cacheManager.getCacheMaxAge())
          .removeHeader("Pragma")
          .build();
    }
    return response;
  }

  @NonNull
  @Override
  public Response intercept(@NonNull Chain chain) throws IOException {
    // All work happens in applyCachePolicy; RetrofitManager registers this as a network
    // interceptor.
    return applyCachePolicy(chain);
  }
}
