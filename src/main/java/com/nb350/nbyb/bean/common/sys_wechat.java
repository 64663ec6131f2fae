/*
 * Holds a number string and a QR string with plain setters.
 */
package com.nb350.nbyb.bean.common;

import com.nb350.nbyb.api.params.ServerUrls;

public class sys_wechat {

    private String wechatnum;
    private String wechatqr;

    public String getWechatnum() {
        return wechatnum;
    }

    /**
     * Passes the stored value through ServerUrls.resolveResUrl on every read; wechatnum is
     * returned unchanged.
     */
    public String getWechatqr() {
        return ServerUrls.resolveResUrl(wechatqr);
    }

    public void setWechatnum(String wechatnum) {
        this.wechatnum = wechatnum;
    }

    public void setWechatqr(String wechatqr) {
        this.wechatqr = wechatqr;
    }
}
