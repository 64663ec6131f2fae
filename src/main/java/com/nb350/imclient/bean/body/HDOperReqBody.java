/*
 * Interaction operation request. Point values such as target and stop-loss travel as strings, not
 * as numbers.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 互动运营数据更新操作
 */
public class HDOperReqBody extends BaseBody {

    public String pid;
    public String uid; // 用户id
    public String oper; // 操作内容
    public String targetpoint; // 目标点数
    public String stoppoint; // 止损点数
    public String granarypoint;
    public String detail; // 具体操作内容
}
