package com.nb350.nbyb.bean.common;

import e.e.a.z.c_2;

public class RechargeBean {
    public String alipay;

    public WeChatBean wechat;

    public static class WeChatBean {

        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        /**
         * package is a reserved word in Java, hence the field name _package.
         */
        @c_2("package")
        public String _package;
        public String timestamp;
        public String sign;


    }
}
