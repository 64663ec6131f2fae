/*
 * A course's reviews as a list of nick, avatar, text and time, with no paging fields.
 */
package com.nb350.nbyb.bean.course;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.List;

/**
 * A course's featured reviews.
 */
public class eduCom_reviewList {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String nick;
        private String avatar;
        private String comment;
        private String uptime;

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            // A null or empty avatar gives "", and a relative path gets the resource server put in
            // front of it.
            return ServerUrls.resolveResUrl(avatar);
        }

        public String getComment() {
            return comment;
        }

        public String getUptime() {
            return uptime;
        }
    }
}
