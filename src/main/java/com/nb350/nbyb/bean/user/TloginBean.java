package com.nb350.nbyb.bean.user;

/**
 * 使用用户名、密码登录
 */
public class TloginBean {

}
