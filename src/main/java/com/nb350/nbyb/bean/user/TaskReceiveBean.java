package com.nb350.nbyb.bean.user;

/**
 * 根据领取的code领取礼品
 */
public class TaskReceiveBean {
}
