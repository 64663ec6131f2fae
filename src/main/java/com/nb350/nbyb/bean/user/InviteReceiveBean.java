/*
 * Holds the gift record returned after claiming an invite reward; only price is numeric (double),
 * every other field is a String.
 */
package com.nb350.nbyb.bean.user;

/**
 * 提交领取邀请礼品
 */
public class InviteReceiveBean {

    public String id;
    public String mode;
    public String type;
    public String name;
    public double price;
    public String num;
    public String subbizid;
    public String netsource;
    public String createtime;
    public String updatetime;
    public String remark;
}
