/*
 * Holds one page of ListBean rows with public paging fields. Each row keeps most data in public
 * fields. Its avatar, bizImgSrc and icon are private, reached through getters that return
 * ServerUrls.resolveResUrl of the stored text.
 */
package com.nb350.nbyb.bean.home;

import android.graphics.Rect;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.List;

public class pstbiz_pagelist {

    public int pageNumber;
    public int pageSize;
    public boolean firstPage;
    public boolean lastPage;
    public int totalRow;
    public int totalPage;
    public List<ListBean> list;

    public static class ListBean {

        public int pstindex;
        public int type;
        public double rating;
        private String avatar;
        public int bizInt;
        private String bizImgSrc;
        public long fanscount;
        public int commentcount;
        public int level;
        public String nick;
        public int scorecount;
        public boolean pstflag;
        public int mediamode;

        public int bizRanking;


        public String bizTitle;
        public String bizTypeName;
        public String bizTypeCode;
        public String bizParentCode;
        public String bizParentName;
        /**
         * android.graphics.Rect objects that stay null until a caller assigns them, since nothing
         * here creates one. Reading left, top, right or bottom before that throws
         * NullPointerException. An assigned Rect is shared by reference, so later changes to it
         * show through this row.
         */
        public Rect margin;
        public Rect padding;
        public int openflag;
        public int favoritecount;
        public String bizSubHead;
        public String bizTime;

        /**
         * playcount is long here, while favoritecount stays int.
         */
        public long playcount;

        public String mediaLabelCode;

        public String mediaLabelName;

        public String bizStr;

        private String icon;


        public String getAvatar() {
            return ServerUrls.resolveResUrl(avatar);
        }

        public String getBizImgSrc() {
            return ServerUrls.resolveResUrl(bizImgSrc);
        }

        public String getIcon() {
            return ServerUrls.resolveResUrl(icon);
        }


        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }


        public void setBizImgSrc(String bizImgSrc) {
            this.bizImgSrc = bizImgSrc;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
