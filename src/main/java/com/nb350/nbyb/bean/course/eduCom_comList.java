/*
 * One page of course comments with paging flags and a total row count. Each entry holds the
 * author, text, time, like count, reply count and two flags. The avatar is turned into a full URL
 * when it is read, and praised is the only value that can be changed in place.
 */
package com.nb350.nbyb.bean.course;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.List;

/**
 * A page of comments on a course.
 */
public class eduCom_comList {
    private int totalRow;
    private boolean firstPage;
    private boolean lastPage;
    private List<ListBean> list;

    public int getTotalRow() {
        return totalRow;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * tflag 1 marks the teacher, topflag 1 a pinned comment.
     */
    public static class ListBean {
        private int id;
        private int uid;
        private String nick;
        private String avatar;
        private String comment;
        private String createtime;
        private int praised;
        private int replycount;
        private int tflag;
        private int topflag;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            // Resolved on each call against the resource server kept in prefs. "/a.png" becomes
            // that server plus "/a.png", a full http or https URL is returned unchanged, and null
            // or empty gives "".
            return ServerUrls.resolveResUrl(avatar);
        }

        public String getComment() {
            return comment;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getPraised() {
            return praised;
        }

        public void setPraised(int praised) {
            // The only setter in the entry, so the like count can be updated without reloading the
            // page.
            this.praised = praised;
        }

        public int getReplycount() {
            return replycount;
        }

        public int getTflag() {
            return tflag;
        }

        public int getTopflag() {
            return topflag;
        }
    }
}
