/*
 * Pairs a tag with the selected flag that LiveOtherTagAdapter sets in setOnItemClick and reads in
 * convert.
 */
package com.nb350.nbyb.module.live.other;

import com.nb350.nbyb.bean.home.mediatype_mediaTypeList;

public class LiveOtherTagItem {

    public mediatype_mediaTypeList.ListBean mediaType;
    public boolean selected;

    public LiveOtherTagItem(mediatype_mediaTypeList.ListBean mediaType) {
        this.mediaType = mediaType;
    }
}
