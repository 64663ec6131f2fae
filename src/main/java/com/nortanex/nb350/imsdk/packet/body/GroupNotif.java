/*
 * Group notification that is itself an ArrayList of Msg entries. Callers iterate or index it
 * directly instead of reading a wrapped list field.
 */
package com.nortanex.nb350.imsdk.packet.body;

import java.util.ArrayList;
import java.util.List;

public class GroupNotif extends ArrayList<GroupNotif.Msg> {
    /**
     * One message entry. Its hs is an int, unlike the String hs in GiftNotif.
     */
    public static class Msg {

        public int i;
        public long t;
        public int g;
        public String c;

        public int hs;
        public FBean f;
        /**
         * 消息延迟<br>
         * d=0: 无延迟<br>
         */
        public int d;

        /**
         * Sender fields of a message. r holds Integer entries.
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
    }
}
