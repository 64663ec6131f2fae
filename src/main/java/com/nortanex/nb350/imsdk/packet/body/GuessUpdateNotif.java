/*
 * Guess update notice with int ids, a long time and an Integer id list.
 */
package com.nortanex.nb350.imsdk.packet.body;

import java.util.List;

/**
 * 竞猜通知
 */
public class GuessUpdateNotif {

    public int b;
    public int g;
    public int gid;
    public long t;
    public List<Integer> gtids;
}
