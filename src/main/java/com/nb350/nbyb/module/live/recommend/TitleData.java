/*
 * Text and optional channel number shown by one section title row.
 */
package com.nb350.nbyb.module.live.recommend;

public class TitleData {

    public String title;
    public Integer channelId;
}
