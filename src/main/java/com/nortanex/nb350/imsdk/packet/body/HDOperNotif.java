package com.nortanex.nb350.imsdk.packet.body;

/**
 * 点播人操作相关(转让提交结单叫停)
 */
public class HDOperNotif {

    /**
     * All four fields are Strings, oper included, so compare oper as text.
     */
    public String pid;

    public String g;

    public String t;
    // 有转让 提交 结单 叫停
    public String oper;
}
