package com.nb350.nbyb.im.app;

/**
 * App全局配置。
 */
public class AppConfig {
    /**
     * 超时时间，默认是5s
     */
    public int timeoutMillis = 5000;
}
