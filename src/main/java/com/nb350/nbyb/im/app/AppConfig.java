package com.nb350.nbyb.im.app;

/**
 * App全局配置。
 */
public class AppConfig {
    /**
     * 超时时间，默认是5s
     */
    public int timeoutMillis = 5000;

    /**
     * 聊天输入的最大长度（字节，一个汉字算两个）
     */
    public int maxTextLength = 500;
}
