/*
 * One public-broadcast list entry; avatar and bizImgSrc are private and their getters resolve
 * through ServerUrls, while the other fields are public.
 */
package com.nb350.nbyb.bean.live;

import com.nb350.nbyb.api.params.ServerUrls;

//公播直播列表条目数据模型
public class PstbizListBean_old {

    private String avatar;

    private String bizImgSrc;

    public String bizParentCode;

    public String bizParentName;

    /**
     * Long ranking value; reads 0 if never set.
     */
    public long bizRanking;

    public String bizStr;

    public long fanscount;

    public int level;

    public int mediamode;

    public String nick;

    public int openflag;

    //节目标题
    public String bizTitle;

    //节目类型
    public String bizTypeCode;
    public String bizTypeName;

    //节目时间
    public String bizTime;

    //主播IDX
    public int bizInt;

    public String getAvatar() {
        return ServerUrls.resolveResUrl(avatar);
    }

    /**
     * Returns a resolved value; setBizImgSrc stores the raw input, so a get after a set may
     * differ.
     */
    public String getBizImgSrc() {
        return ServerUrls.resolveResUrl(bizImgSrc);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBizImgSrc(String bizImgSrc) {
        this.bizImgSrc = bizImgSrc;
    }
}
