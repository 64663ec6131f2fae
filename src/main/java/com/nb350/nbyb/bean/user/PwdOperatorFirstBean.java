/*
 * Carries a single checkToken string from the server response.
 */
package com.nb350.nbyb.bean.user;

/**
 * 获取原密码的操作令牌
 */
public class PwdOperatorFirstBean {

    public String checkToken;

}
