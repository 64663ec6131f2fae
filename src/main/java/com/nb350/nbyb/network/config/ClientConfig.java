/*
 * Holds the network settings that the constructor fixes from a Context: two cache switches,
 * connect and read timeouts, a cache age in seconds, an OkHttp disk Cache and a ConnectionPool.
 * There are no setters, so every getter returns the constructor's value.
 */
package com.nb350.nbyb.network.config;

import android.content.Context;

import okhttp3.Cache;
import okhttp3.ConnectionPool;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class ClientConfig {
    private Context mContext;
    private boolean mCacheEnabled;//是否启用Ok3缓存
    private boolean mOfflineCacheEnabled;//是否启用离线缓存
    private int mConnectTimeout;//Ok3连接超时
    private int mCacheMaxAge;//设置网络缓存的缓存时间,单位秒
    private Cache mCache;//Ok3缓存目录
    private int mReadTimeout;//Ok3写超时，读超时
    private ConnectionPool mConnectionPool;//Ok3 最大并发请求数、非活动连接存活时间

    public ClientConfig(Context context) {
        mContext = context;
        mCacheEnabled = true;
        mOfflineCacheEnabled = true;
        mConnectTimeout = 60;
        // 60 * 60 * 24 * 28 = 2,419,200 seconds, which is 28 days.
        mCacheMaxAge = 60 * 60 * 24 * 28;

        // The cache folder is "network" under the application cache dir, so it is the same
        // whatever Context was passed. The size limit is 10 * 3 * 1024 * 1024 = 31,457,280 bytes,
        // which is 30 MiB.
        mCache = new Cache(new File(context.getApplicationContext().getCacheDir(), "network"), 10 * 3 * 1024 * 1024);
        mReadTimeout = 10000;
        // OkHttp reads these arguments as at most 50 idle connections, each kept for 60 seconds
        // while idle.
        mConnectionPool = new ConnectionPool(50, 60, TimeUnit.SECONDS);
    }

    /**
     * 获取Ok3写超时，读超时
     */
    public int getReadTimeout() {
        return mReadTimeout;
    }

    /**
     * 获取Ok3连接池
     */
    public ConnectionPool getConnectionPool() {
        return mConnectionPool;
    }

    /**
     * 获取上下文
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * 获取Ok3缓存目录
     */
    public Cache getCache() {
        return mCache;
    }

    /**
     * 获取网络缓存的缓存时间
     */
    public int getCacheMaxAge() {
        return mCacheMaxAge;
    }

    /**
     * 获取Ok3连接超时
     */
    public int getConnectTimeout() {
        return mConnectTimeout;
    }

    /**
     * 是否启用Ok3缓存
     */
    public boolean isCacheEnabled() {
        return mCacheEnabled;
    }

    /**
     * 是否启用离线缓存
     */
    public boolean isOfflineCacheEnabled() {
        return mOfflineCacheEnabled;
    }

}
