/*
 * Holds four string fields and one int for opening a page, with private fields and plain getters
 * and setters that store and return values unchanged.
 */
package com.nb350.nbyb.bean.common;

public class H5OpenPageBean {

    private String bizInt;
    private String bizUrl;
    private String mediamode;
    private String pageCode;

    /**
     * pageIndex is the only primitive here, so an unset value reads 0, whereas the String fields
     * read null; bizInt is held as text.
     */
    private int pageIndex;

    public String getBizInt() {
        return bizInt;
    }

    public String getBizUrl() {
        return bizUrl;
    }

    public String getMediamode() {
        return mediamode;
    }

    public String getPageCode() {
        return pageCode;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setBizInt(String bizInt) {
        this.bizInt = bizInt;
    }

    public void setBizUrl(String bizUrl) {
        this.bizUrl = bizUrl;
    }

    public void setMediamode(String mediamode) {
        this.mediamode = mediamode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
