/*
 * One page of replies to a course comment, with paging flags and a total row count. Each entry
 * carries the author, text, time and like count, plus the nick and text of the reply it answers.
 * There are only getters.
 */
package com.nb350.nbyb.bean.course;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.List;

/**
 * A page of replies to one course comment.
 */
public class eduCom_replyList {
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
     * tonick/tocomment: the reply answered, null when the reply answers the comment itself.
     */
    public static class ListBean {
        private int id;
        private int uid;
        private String nick;
        private String avatar;
        private String comment;
        private String createtime;
        /**
         * There is no setter here, unlike the comment list, so this count stays as read.
         */
        private int praised;
        private String tonick;
        private String tocomment;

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

        public String getTonick() {
            return tonick;
        }

        public String getTocomment() {
            return tocomment;
        }
    }
}
