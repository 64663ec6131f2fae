/*
 * Public string fields for a push payload, with a nested BodyBean for display text and an
 * ExtraBean carrying the same five fields as UmengPushBean; nothing here sets defaults, so unset
 * fields are null.
 */
package com.nb350.nbyb.bean.common;

public class UmengPushHwMiBodyBean {
    public String random_min;

    public String display_type;

    public String msg_id;

    public BodyBean body;

    public ExtraBean extra;


    public static class BodyBean {
        public String text;

        public String title;

        public String after_open;

        public String play_vibrate;

        public String play_lights;

        public String ticker;

        public String play_sound;

    }

    public static class ExtraBean {
        public String mediamode;
        public String openflag;
        public String bizInt;
        public String bizUrl;
        public String bizStr;
    }
}
