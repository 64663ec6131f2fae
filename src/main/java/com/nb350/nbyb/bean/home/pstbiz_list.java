/*
 * Holds one Serializable entry of numbers, labels and flags as public fields read directly. Three
 * image-related strings are private fields, reached through getters that return
 * ServerUrls.resolveResUrl of the stored text.
 */
package com.nb350.nbyb.bean.home;

import com.nb350.nbyb.api.params.ServerUrls;

import java.io.Serializable;

public class pstbiz_list implements Serializable {

    public String bizParentCode;
    public String bizParentName;
    public int bizInt;
    public int bizRanking;
    public String bizStr;
    public String bizSubHead;
    public String bizTime;
    public String bizTitle;
    public String bizTypeCode;
    public String bizTypeName;
    public String bizUrl;
    public int favoritecount;
    /**
     * fanscount is a long, while the other counts here are int.
     */
    public long fanscount;
    public int level;
    public int mediamode;
    public String nick;
    public int openflag;
    public int playcount;
    public boolean pstflag;
    public int pstindex;
    public double rating;
    /**
     * Setters store avatar, bizImgAlt and bizImgSrc unchanged. bizUrl, by contrast, is public and
     * never goes through resolveResUrl.
     */
    private String avatar;
    private String bizImgAlt;
    private String bizImgSrc;

    public String getAvatar() {
        return ServerUrls.resolveResUrl(avatar);
    }

    public String getBizImgAlt() {
        return ServerUrls.resolveResUrl(bizImgAlt);
    }

    public String getBizImgSrc() {
        return ServerUrls.resolveResUrl(bizImgSrc);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBizImgAlt(String bizImgAlt) {
        this.bizImgAlt = bizImgAlt;
    }

    public void setBizImgSrc(String bizImgSrc) {
        this.bizImgSrc = bizImgSrc;
    }

}
