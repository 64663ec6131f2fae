/*
 * Group chat message list that is itself an ArrayList of Message entries.
 */
package com.nb350.nbyb.bean.im;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.ArrayList;

public class im_gChatList extends ArrayList<im_gChatList.Message> {

    /**
     * Non-static inner class, so each Message instance belongs to an enclosing list instance.
     */
    public class Message {
        public int id;
        public int uid;
        public int owneruid;
        public int level;
        public String time;
        public int contenttype;
        public String text;
        public String nick;
        public String avatar;

        public String getAvatar() {
            return ServerUrls.resolveResUrl(avatar);
        }
    }
}
