/*
 * Private message notice with separate sender and receiver holders, text, time, id and type.
 */
package com.nortanex.nb350.imsdk.packet.body;

import java.util.List;

public class ImP2PNtf {

    public FBean f;
    public ToBean to;
    public String c;
    public long t;
    public int i;
    public int type;

    /**
     * Sender holder. ToBean has the same fields but is a distinct type.
     */
    public static class FBean {

        public int i;
        public String n;
        public int l;
        public String phone;
        public long timeCreated;
        public String a;
        public boolean isLogout;
        public int m;
        public int x;
        public List<Integer> r;
    }

    /**
     * Receiver holder mirroring FBean field for field.
     */
    public static class ToBean {

        public int i;
        public String n;
        public int l;
        public String phone;
        public long timeCreated;
        public String a;
        public boolean isLogout;
        public int m;
        public int x;
        public List<Integer> r;
    }
}
