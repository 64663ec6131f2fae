/*
 * Pairs a dict_child with a mutable selected flag that AlbumTagAdapter sets and reads when binding
 * a row.
 */
package com.nb350.nbyb.v150.video_album;

import com.nb350.nbyb.bean.user.dict_child;

class SelectableDictItem {
    public boolean selected;
    public dict_child child;

    SelectableDictItem(boolean selected, dict_child child) {
        this.selected = selected;
        this.child = child;
    }
}
