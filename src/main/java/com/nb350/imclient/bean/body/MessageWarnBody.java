/*
 * Warning notice with an int level, a text message and an int error code.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 消息告警通知
 */
public class MessageWarnBody extends BaseBody {
    public int level; //告警等级
    public String msg; //告警内容
    public int code; //错误码
}
