package com.nb350.nbyb.bean.user;

/**
 * 微信提取现金
 */
public class WechatCnyWithdrawBean {

}
