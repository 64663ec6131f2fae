package com.nb350.nbyb.bean.course;

/**
 * Play address of a class hour; urltype "vip" is the full video, "free" a trial.
 */
public class edu_playUrl {
    private String url;
    private String urltype;

    public String getUrl() {
        return url;
    }

    public String getUrltype() {
        return urltype;
    }
}
