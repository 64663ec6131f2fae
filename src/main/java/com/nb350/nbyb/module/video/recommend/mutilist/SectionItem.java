/*
 * Carries a section header's title and, for recommendation groups, its code; the one-argument
 * constructor leaves code null.
 */
package com.nb350.nbyb.module.video.recommend.mutilist;

public class SectionItem {

    public String title;
    public String code;

    public SectionItem(String title, String code) {
        this.title = title;
        this.code = code;
    }

    public SectionItem(String title) {
        this.title = title;
    }

}
