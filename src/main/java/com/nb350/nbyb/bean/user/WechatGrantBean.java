package com.nb350.nbyb.bean.user;

/**
 * 授权登录
 */
public class WechatGrantBean {

}
