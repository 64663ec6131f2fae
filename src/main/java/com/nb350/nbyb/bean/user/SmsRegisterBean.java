package com.nb350.nbyb.bean.user;

/**
 * 使用短信验证码注册
 */
public class SmsRegisterBean {

    /**
     * true 表示填写了邀请码且正确
     * false 表示没填 或者 不正确
     */
    public boolean inviteflag;

}
