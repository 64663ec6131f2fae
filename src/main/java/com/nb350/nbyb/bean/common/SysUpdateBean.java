/*
 * Public string fields for an update check, with details nested in InfoBean; no methods.
 */
package com.nb350.nbyb.bean.common;

public class SysUpdateBean {

    public String url;
    public InfoBean info;
    public String resultCode;
    /**
     * Versions are Strings, so text ordering puts 10 before 9; parse to a number before comparing.
     */
    public String versioncode;

    public static class InfoBean {

        public String applicationId;
        public String content;
        public String createtime;
        public String id;
        public String mode;
        public String packetsize;
        public String status;
        public String title;
        public String type;
        public String updateurl;
        public String updatetime;
        public String versioncode; //内部版本号
        public String versionname; //显示版本号

    }


}
