/*
 * Holds share details; the title and description getters turn null into an empty string, and both
 * URL getters route the stored value through ServerUrls.resolveResUrl, so a getter may return
 * something other than what its setter stored.
 */
package com.nb350.nbyb.bean.common;

import com.nb350.nbyb.api.params.ServerUrls;

public class UmengShareUrlBean {
    private String description;
    private String imgUrl;
    private String title;
    private String url;
    /**
     * showEntrance and showBoard are Boolean wrappers that read null until set, so unboxing either
     * into a boolean without a check throws NullPointerException.
     */
    private Boolean showEntrance;

    public Boolean getShowBoard() {
        return showBoard;
    }

    public void setShowBoard(Boolean showBoard) {
        this.showBoard = showBoard;
    }

    private Boolean showBoard; //是否显示版块

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getImgUrl() {
        return ServerUrls.resolveResUrl(imgUrl);
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getUrl() {
        return ServerUrls.resolveResUrl(url);
    }

    public Boolean getShowEntrance() {
        return showEntrance;
    }

    public void setShowEntrance(Boolean showEntrance) {
        this.showEntrance = showEntrance;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
