/*
 * Request to open an interaction. Its fourteen string fields cover the group, naming, points and
 * mode.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 开启互动
 */
public class HDReqBody extends BaseBody {

    public String gid; // 分组id
    public String pid;
    public String gnum;
    public String name; // 互动名称
    public String subtitle; // 互动子标题
    public String offset;
    public String uid; // 用户id
    public String stoppoint; // 止损点
    public String recommendpoint; // 推荐点
    public String buyrole;

    /**
     * granarypoint, targetpoint and detail also appear, as strings, in HDOperReqBody.
     */
    public String granarypoint;
    public String targetpoint;
    public String bizmode;
    public String detail;
}
