package com.nb350.nbyb.bean.user;

/**
 * 添加地址
 */
public class UserSaveAdsBean {

}
