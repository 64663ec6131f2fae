/*
 * Serializable holder of five public String fields with no validation.
 */
package com.nb350.nbyb.bean.common;

import java.io.Serializable;

/**
 * Des: 透传消息对应的java bean
 */
public class UmengPushBean implements Serializable {
    public String mediamode;
    public String openflag;
    public String bizInt;
    public String bizUrl;
    public String bizStr;

    /**
     * Sets every field to an empty string so a new instance never reads null until a field is
     * reassigned.
     */
    public UmengPushBean() {
        mediamode = "";
        openflag = "";
        bizInt = "";
        bizUrl = "";
        bizStr = "";
    }

    @Override
    public String toString() {
        // Output starts with the label ExtraBean and lists each field in single quotes.
        return "ExtraBean{" +
                "mediamode='" + mediamode + '\'' +
                ", openflag='" + openflag + '\'' +
                ", bizInt='" + bizInt + '\'' +
                ", bizUrl='" + bizUrl + '\'' +
                ", bizStr='" + bizStr + '\'' +
                '}';
    }
}
