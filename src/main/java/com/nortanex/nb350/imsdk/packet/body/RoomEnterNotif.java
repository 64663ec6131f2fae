/*
 * Room entry notice with an entering-user holder, group text, a long online count and a time
 * string.
 */
package com.nortanex.nb350.imsdk.packet.body;

import java.util.List;

/**
 * 进入房间通知
 */
public class RoomEnterNotif {

    public U u;
    public String g;
    public long online;
    public String t;


    /**
     * Entering-user holder. r holds String entries, unlike the Integer lists in other user
     * holders.
     */
    public static class U {
        public String i;
        public String n;
        public int l;
        public String a;
        public List<String> r;
        public String m;
    }
}
