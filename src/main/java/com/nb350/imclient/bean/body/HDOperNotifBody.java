/*
 * Interaction operation update notice. It has the fields of HDNotifBody plus an oper string.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 互动运营数据更新通知
 */
public class HDOperNotifBody extends BaseBody {

    public String g;
    public String pid;
    public String oper;
    public String t;
}
