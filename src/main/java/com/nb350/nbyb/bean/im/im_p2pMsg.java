/*
 * Direct-message history as an ArrayList of HistoryMsg entries, each holding sender and receiver
 * details.
 */
package com.nb350.nbyb.bean.im;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.ArrayList;

public class im_p2pMsg extends ArrayList<im_p2pMsg.HistoryMsg>{

    public class HistoryMsg {

        public int id;
        public int uid;
        public int touid;
        public String time;
        public int contenttype;
        public String text;
        public String avatar;
        public String nick;
        public int level;
        public String toavatar;
        public String tonick;
        public int tolevel;

        /**
         * Only the sender avatar is resolved here; toavatar is returned as stored when read from
         * the field.
         */
        public String getAvatar() {
            return ServerUrls.resolveResUrl(avatar);
        }
    }
}
