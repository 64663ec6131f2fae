/*
 * Carries an alipay string and a nested WeChatBean of string fields, all public with no logic.
 */
package com.nb350.nbyb.bean.common;

import com.google.gson.annotations.SerializedName;

public class RechargeBean {
    public String alipay;

    public WeChatBean wechat;

    public static class WeChatBean {

        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        /**
         * Maps the JSON key package, a Java reserved word, onto _package.
         */
        @SerializedName("package")
        public String _package;
        public String timestamp;
        public String sign;


    }
}
