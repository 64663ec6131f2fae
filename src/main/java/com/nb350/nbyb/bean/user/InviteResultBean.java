/*
 * Holds a user's invite reward counters; ivtrednum and regrednum are ints, while the totals and
 * prize counts are strings that need parsing before arithmetic.
 */
package com.nb350.nbyb.bean.user;

/**
 * 领取邀请拿藏品
 */
public class InviteResultBean {

    public String id;
    public String uid;
    public String status;
    public String invitetotal;
    public String ivtredtotal;
    public String regredtotal;
    public String ivtprizestotal;
    public String regprizestotal;
    public int ivtrednum;
    public int regrednum;
    public String ivtprizesnum;
    public String regprizesnum;
    public String createtime;
    public String updatetime;
}
