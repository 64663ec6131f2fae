/*
 * A list of video comments with no paging fields. Each entry has a uid, nick, avatar, level, text,
 * reply target and time.
 */
package com.nb350.nbyb.bean.video;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.List;

/**
 * Comments on a video; tonick is the nick replied to, or null.
 */
public class nmvideo_cmList {
    /**
     * Null until filled; getList returns it as is.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int uid;
        private String nick;
        private String avatar;
        private int level;
        private String comment;
        private String tonick;
        private String createtime;

        public int getUid() {
            return uid;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            // Unlike the raw fields, the avatar passes through ServerUrls.resolveResUrl, so a
            // relative path comes back as a full URL.
            return ServerUrls.resolveResUrl(avatar);
        }

        public int getLevel() {
            return level;
        }

        public String getComment() {
            return comment;
        }

        public String getTonick() {
            return tonick;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
