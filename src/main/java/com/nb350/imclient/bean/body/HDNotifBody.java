/*
 * Interaction start notice with three string fields: g, pid and t.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 互动开始
 */
public class HDNotifBody extends BaseBody {

    public String g;
    public String pid;
    public String t;
}
