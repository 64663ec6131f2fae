package com.nortanex.nb350.imsdk.packet.body;

/**
 * 下注
 */
public class GuessBetReq {
    // 当前比赛id

    public String gtid;
    // 选项id

    public String opid;
    // 当前用户id

    public String uid;

    /**
     * Every field, coin included, is a String, so numbers must be formatted first.
     */
    public String tid;
    // 下注金

    public String coin;
}
