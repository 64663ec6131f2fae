/*
 * Reply body carrying a list of message records. Each record has user, content and time fields.
 */
package com.nortanex.nb350.imsdk.packet.body;

import java.util.List;

public class ImEnterGroupResp {

    public List<MsgsBean> msgs;

    /**
     * One message record. time is text and contenttype is an int code.
     */
    public static class MsgsBean {
        public int uid;
        public String nick;
        public int level;
        public int id;
        public String time;
        public int contenttype;
        public int owneruid;
        public String avatar;
        public String text;
    }
}
