/*
 * Serializable holder that pairs a web page URL with a boolean flag. The one-argument constructor
 * sets the flag to false, and setters allow both values to change later.
 */
package com.nb350.nbyb.module.web;

import java.io.Serializable;

public class WebPageData implements Serializable {

    private String url;

    private boolean flag;

    public String getUrl() {
        return url;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public WebPageData(String url) {
        this.url = url;
        this.flag = false;
    }

    public WebPageData(String url, boolean flag) {
        this.url = url;
        this.flag = flag;
    }
}
