/*
 * Group message notification that is itself an ArrayList of Msg. Each Msg carries a sender holder,
 * group, text, time, ids, type, owner and delay. The sender holder extends the GroupNotif sender
 * fields with a channel id, an IP-location record and a device record. These nested classes are
 * separate from the similar classes elsewhere, so values must be copied field by field between
 * them.
 */
package com.nortanex.nb350.imsdk.packet.body;

import java.util.ArrayList;
import java.util.List;

/**
 * im 群消息
 */
public class ImGroupNtf extends ArrayList<ImGroupNtf.Msg> {
    /**
     * One group message. type and owneruid are extra to GroupNotif.Msg.
     */
    public static class Msg {

        public FBean f;
        public int g;
        public String c;
        public long t;
        public int i;
        public int type;
        public int owneruid;

        public int d;

        /**
         * Same base fields as GroupNotif.Msg.FBean, plus cid, ipInfo and mobileInfoVo.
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
            public String cid;

            /**
             * Nested object, null when no location record is present.
             */
            public IpInfoBean ipInfo;
            public MobileInfoVoBean mobileInfoVo;

            /**
             * Location record, with every field except id held as text.
             */
            public static class IpInfoBean {
                public int id;
                public String ip;
                public String country;
                public String area;
                public String province;
                public String city;
                public String operator;
                public String time;
            }

            /**
             * Device record similar to HandshakeReq.MobileInfo but with an int devicetype.
             */
            public static class MobileInfoVoBean {
                public String imei;
                public String appversion; //app版本号
                public String deviceinfo; //手机型号
                public String size;     //手机尺寸'英寸'
                public String cid;      //渠道id
                public String resolution; //手机分辨率
                /**
                 * These codes differ from the 1 and 2 scheme documented on
                 * HandshakeReq.devicetype.
                 */
                public int devicetype;//终端类型 1-pc 2-iphone 3-android 4-h5
            }
        }
    }
}
