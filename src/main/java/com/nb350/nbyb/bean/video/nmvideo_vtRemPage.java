/*
 * One page of a paged response whose list holds groups (ListBeanX), each with its own item list
 * (ListBean), so data runs page to group to item. The paging fields are stored exactly as set;
 * none is derived from another or from the list size, so they can disagree with the actual
 * contents. Item image paths are resolved through ServerUrls.resolveResUrl on read, while every
 * other value is returned as stored. Lists are held by reference with no copy made here, so
 * changes through the setter's argument and the getter's result affect the same list.
 */
package com.nb350.nbyb.bean.video;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.List;

public class nmvideo_vtRemPage {

    /**
     * firstPage and lastPage are set independently of pageNumber and totalPage, so a single-page
     * result needs both set to true explicitly.
     */
    private boolean firstPage;
    private boolean lastPage;
    /**
     * Null until setList is called; callers iterating it must check, since an absent list and an
     * empty one look different here.
     */
    private List<ListBeanX> list;
    /**
     * Nothing computes these from one another: with pageSize 10 and totalRow 25, totalPage stays
     * whatever was set, and only the filler of this object makes it 3.
     */
    private int pageNumber;
    private int pageSize;
    private int totalPage;
    private int totalRow;

    /**
     * Returns the same list object that was stored, so edits through it change this page's
     * contents.
     */
    public List<ListBeanX> getList() {
        return list;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    /**
     * A group of items: code and name are plain strings stored beside its item list. Static, so
     * groups can be created without an enclosing page instance.
     */
    public static class ListBeanX {

        private String code;
        /**
         * Also null until set; an empty group and a group with no list assigned are distinct
         * states.
         */
        private List<ListBean> list;
        private String name;

        public String getCode() {
            return code;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * One item inside a group, mixing text fields (titles, type names, nick, time) with
         * counters, flags and a double rating; only the image path is changed on read.
         */
        public static class ListBean {

            /**
             * Holds the raw image path; getBizImgSrc resolves it on each call, so stored and
             * returned values can differ.
             */
            private String bizImgSrc;
            private int bizInt;
            private String bizParentName;
            private String bizTime;
            private String bizTitle;
            private String bizTypeName;
            private int commentcount;
            private int favoritecount;
            private int level;
            /**
             * mediamode and level are plain ints stored without interpretation or range check.
             */
            private int mediamode;
            private String nick;
            private int playcount;
            private int praisedcount;
            private boolean pstflag;
            /**
             * A double here, whereas nmvideo_videoData and nmvideo_videoInfo keep rating as a
             * String.
             */
            private double rating;

            public String getBizImgSrc() {
                // Resolved on every read; passing this result back into setBizImgSrc would store a
                // resolved value that is then resolved again.
                return ServerUrls.resolveResUrl(bizImgSrc);
            }

            public int getBizInt() {
                return bizInt;
            }

            public String getBizParentName() {
                return bizParentName;
            }

            public String getBizTime() {
                return bizTime;
            }

            public String getBizTitle() {
                return bizTitle;
            }

            public String getBizTypeName() {
                return bizTypeName;
            }

            public int getCommentcount() {
                return commentcount;
            }

            public int getFavoritecount() {
                return favoritecount;
            }

            public int getLevel() {
                return level;
            }

            public int getMediamode() {
                return mediamode;
            }

            public String getNick() {
                return nick;
            }

            public int getPlaycount() {
                return playcount;
            }

            public int getPraisedcount() {
                return praisedcount;
            }

            public double getRating() {
                return rating;
            }

            public boolean isPstflag() {
                return pstflag;
            }

            /**
             * Stores the argument unchanged; resolution happens only in getBizImgSrc.
             */
            public void setBizImgSrc(String bizImgSrc) {
                this.bizImgSrc = bizImgSrc;
            }

            public void setBizInt(int bizInt) {
                this.bizInt = bizInt;
            }

            public void setBizParentName(String bizParentName) {
                this.bizParentName = bizParentName;
            }

            public void setBizTime(String bizTime) {
                this.bizTime = bizTime;
            }

            public void setBizTitle(String bizTitle) {
                this.bizTitle = bizTitle;
            }

            public void setBizTypeName(String bizTypeName) {
                this.bizTypeName = bizTypeName;
            }

            public void setCommentcount(int commentcount) {
                this.commentcount = commentcount;
            }

            public void setFavoritecount(int favoritecount) {
                this.favoritecount = favoritecount;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setMediamode(int mediamode) {
                this.mediamode = mediamode;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public void setPlaycount(int playcount) {
                this.playcount = playcount;
            }

            public void setPraisedcount(int praisedcount) {
                this.praisedcount = praisedcount;
            }

            public void setPstflag(boolean pstflag) {
                this.pstflag = pstflag;
            }

            public void setRating(double rating) {
                this.rating = rating;
            }
        }
    }
}
