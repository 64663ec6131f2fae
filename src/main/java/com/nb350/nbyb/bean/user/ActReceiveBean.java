package com.nb350.nbyb.bean.user;

/**
 * 提交奖品兑换
 */
public class ActReceiveBean {

}
