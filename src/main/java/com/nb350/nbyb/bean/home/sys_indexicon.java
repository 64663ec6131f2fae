/*
 * Holds one entry as public fields plus a few accessors. getBizImgSrc and getAppicon return
 * ServerUrls.resolveResUrl of the stored text, while pcicon has no getter.
 */
package com.nb350.nbyb.bean.home;

import com.nb350.nbyb.api.params.ServerUrls;

public class sys_indexicon  {

    public String code;
    public String name;
    public String pcicon;
    public String appicon;

    /**
     * Public, so direct reads bypass getBizImgSrc and yield the raw text. appicon has a resolving
     * getter but no setter.
     */
    public String bizImgSrc;
    public String bizUrl;
    public String bizTitle;

    public void setBizImgSrc(String bizImgSrc) {
        this.bizImgSrc = bizImgSrc;
    }

    public String getBizImgSrc() {
        return ServerUrls.resolveResUrl(bizImgSrc);
    }

    public String getAppicon() {
        return ServerUrls.resolveResUrl(appicon);
    }

    public String getBizTitle() {
        return bizTitle;
    }

    public void setBizTitle(String bizTitle) {
        this.bizTitle = bizTitle;
    }

    public String getBizUrl() {
        return bizUrl;
    }

    public void setBizUrl(String bizUrl) {
        this.bizUrl = bizUrl;
    }
}
