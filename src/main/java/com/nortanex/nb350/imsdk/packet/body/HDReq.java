/*
 * Request body with thirteen String fields, numeric values such as ids and points included.
 * Callers convert numbers to text before setting them, and nothing here validates them.
 */
package com.nortanex.nb350.imsdk.packet.body;

public class HDReq {
    //竞猜子id

    public String gid;
    public String offset;
    public String uid;

    public String bizmode;

    public String recommendpoint;
    //购课资格 0/1/2
    public String buyrole;
    //停表点

    public String stoppoint;
    //目标点

    public String targetpoint;

    public String granarypoint;

    public String name;

    public String subtitle;

    public String detail;
    //商品id

    public String gnum;
}
