package com.nb350.nbyb.wxapi;

/**
 * 微信支付的全局状态：发起支付的页面置 payInProgress，并可留下成功时的提示 payDesc；
 * WXPayEntryActivity 收到结果后读取并清除。
 */
public class PayState {
    public static boolean payInProgress = false;
    public static String payDesc = null;
}
