/*
 * Notice that a user's interaction record was updated, naming pid, t and the user id.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 互动用户记录更新
 */
public class HDUserUpdateNotifBody extends BaseBody {

    public String pid;
    public String t;
    public String uid; // 用户id
}
