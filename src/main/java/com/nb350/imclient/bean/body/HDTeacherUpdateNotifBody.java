/*
 * Interaction update notice with pid, t and tid, all strings.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 *  互动更新通知
 */
public class HDTeacherUpdateNotifBody extends BaseBody {

    public String pid;
    public String t;
    public String tid;
}
