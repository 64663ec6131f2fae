/*
 * Holds one gift entry, mostly as public fields read directly. The three image fields are private
 * and reached only through getters that return ServerUrls.resolveResUrl of the stored text.
 */
package com.nb350.nbyb.bean.home;

import com.nb350.nbyb.api.params.ServerUrls;

/**
 * desc   : 礼物信息
 */

public class  GiftListBean {

    public String id;
    public String groupid;
    public String name;
    public String status;
    public int unitprice;
    /**
     * giftimg, giftgif and giftflash cannot be accessed directly from outside. Their setters store
     * the raw text, and each get call resolves it afresh.
     */
    private String giftimg;
    public String paytype;
    public String devote;
    private String giftgif;
    private String giftflash;
    public String gifttype;
    public String mediatypecode;
    public String userexp;
    public String teacherexp;
    public String createtime;
    public String updatetime;
    public String rebate;
    public String renderflag;
    public String renderparams;
    public String multrenderparams;
    public String giftindex;
    public String rate;

    public String getGiftflash() {
        return ServerUrls.resolveResUrl(giftflash);
    }

    public String getGiftgif() {
        return ServerUrls.resolveResUrl(giftgif);
    }

    public String getGiftimg() {
        return ServerUrls.resolveResUrl(giftimg);
    }

    public void setGiftflash(String giftflash) {
        this.giftflash = giftflash;
    }

    public void setGiftgif(String giftgif) {
        this.giftgif = giftgif;
    }

    public void setGiftimg(String giftimg) {
        this.giftimg = giftimg;
    }
}
