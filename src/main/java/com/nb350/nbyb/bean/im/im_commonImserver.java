package com.nb350.nbyb.bean.im;

/**
 * IM公共服务器信息.
 */
public class im_commonImserver {

    /**
     * IP地址.
     */
    public String ip;

    /**
     * 端口号.
     */
    public int port;
}
