/*
 * A list of rooms with the host's uid, nick and avatar, the room title and the opening time, with
 * no paging. opentime is kept as the string received.
 */
package com.nb350.nbyb.bean.live;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.List;

/**
 * Today's announced live rooms.
 */
public class roomRem_todayList {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int uid;
        private String nick;
        private String avatar;
        private String roomtitle;
        private String opentime;

        public int getUid() {
            return uid;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            // Resolved on each call; a full http or https URL is returned unchanged.
            return ServerUrls.resolveResUrl(avatar);
        }

        public String getRoomtitle() {
            return roomtitle;
        }

        public String getOpentime() {
            return opentime;
        }
    }
}
