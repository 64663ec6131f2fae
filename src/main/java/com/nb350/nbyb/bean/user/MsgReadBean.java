/*
 * Holds a single message record with the same field set as MsgListBean.ListBean, but as a separate
 * class.
 */
package com.nb350.nbyb.bean.user;

/**
 * 获取阅读消息id
 */
public class MsgReadBean {

    public int id;
    public int readstatus;
    public int status;
    public int readid;
    public String title;
    public String msg;
    public String msgurl;
    public int type;
    public String createtime;
    public String updatetime;
}
