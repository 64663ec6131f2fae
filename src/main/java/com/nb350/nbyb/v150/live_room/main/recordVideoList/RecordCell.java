/*
 * Holds one row's state for the record list: selection, margins, server entry and fallback cover
 * URL.
 */
package com.nb350.nbyb.v150.live_room.main.recordVideoList;

import android.graphics.Rect;

import com.nb350.imclient.bean.body.RecordListNotifBody;

public class RecordCell {

    //是否选中
    public boolean selected;

    //边距
    public Rect itemPadding;

    //列表内容
    public RecordListNotifBody.UrlBean urlBean;

    //默认封面
    public String defaultCover;

}
