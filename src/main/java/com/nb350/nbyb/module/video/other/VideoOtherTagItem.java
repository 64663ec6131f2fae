/*
 * Wraps one dict_child with a selected flag that the tag adapter draws and moves.
 */
package com.nb350.nbyb.module.video.other;

import com.nb350.nbyb.bean.user.dict_child;

public class VideoOtherTagItem {
    public dict_child dictChild;
    public boolean selected;

    public VideoOtherTagItem(dict_child dictChild) {
        this.dictChild = dictChild;
        this.selected = false;
    }
}
