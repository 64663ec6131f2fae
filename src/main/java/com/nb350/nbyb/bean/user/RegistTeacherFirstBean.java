/*
 * Carries a single checkToken string from the server response.
 */
package com.nb350.nbyb.bean.user;

/**
 * 验证码验证通过
 */
public class RegistTeacherFirstBean {

    public String checkToken;

}
