/*
 * Holds the detail record of one prize business entry, with express, card and address fields.
 */
package com.nb350.nbyb.bean.user;

/**
 * 获取业务详情
 */
public class ActPrizeBizInfoBean {

    /**
     * Every field, including ids, price and status, is a String, so numeric comparisons need
     * parsing first.
     */
    public String id;
    public String uid;
    public String mode;
    public String starttime;
    public String endtime;
    public String name;
    public String type;
    public String price;
    public String expresscmp;
    public String expresscode;
    public String expressimg;
    public String cardno;
    public String bizid;
    public String adrid;
    public String status;
    public String createtime;
    public String updatetime;
    public String remark;
    public String loginname;

}
