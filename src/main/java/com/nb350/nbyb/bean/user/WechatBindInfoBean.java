/*
 * Holds a WeChat binding record with openid, unionid and status flags, every field as a string.
 */
package com.nb350.nbyb.bean.user;

public class WechatBindInfoBean {

    public String id;
    public String uid;
    public String bindtime;
    public String delsign;
    public String openid;
    public String grantstatus;
    public String status;
    public String substatus;
    public String createtime;
    public String updatetime;
    public String unionid;
}
