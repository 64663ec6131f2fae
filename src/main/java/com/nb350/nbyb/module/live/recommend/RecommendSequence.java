/*
 * Ordered list of the sections the recommend tab loads, plus the cursor the fragment moves through
 * it. The first entry is always the default section; each media type from the argument follows
 * with its position plus one as index, which TitleProvider uses as a tab number. getEntry returns
 * null for any index outside the list, including the starting -1.
 */
package com.nb350.nbyb.module.live.recommend;

import com.nb350.nbyb.bean.home.mediatype_mediaTypeList;

import java.util.ArrayList;
import java.util.List;

public class RecommendSequence {

    public static String DEFAULT_CHANNEL_CODE = "index_live_app";

    /**
     * Position of the section most recently requested; -1 before the first request.
     */
    public int index;
    public List<RecommendEntry> entries;

    public RecommendSequence(mediatype_mediaTypeList mediaTypeList) {

        this.index = -1;
        this.entries = new ArrayList<>();

        RecommendEntry recommendEntry = new RecommendEntry();
        recommendEntry.kind = "1";
        recommendEntry.pstCode = DEFAULT_CHANNEL_CODE;
        recommendEntry.style = "4";
        recommendEntry.name = "推荐";
        // A null index hides the title's more link for the default section.
        recommendEntry.index = null;
        entries.add(recommendEntry);

        if (mediaTypeList != null && mediaTypeList.list != null) {
            List<mediatype_mediaTypeList.ListBean> list = mediaTypeList.list;

            for (int i = 0; i < list.size(); i++) {
                mediatype_mediaTypeList.ListBean item = list.get(i);

                RecommendEntry entry = new RecommendEntry();
                entry.kind = "1";
                entry.pstCode = item.pstcode;
                entry.style = "4";
                entry.code = item.code;
                entry.name = item.name;
                entry.index = i + 1;
                entries.add(entry);
            }
        }
    }

    public RecommendEntry getEntry(int index) {
        if (index >= 0 && entries != null && entries.size() > index) {
            return entries.get(index);
        }
        return null;
    }

    public int getSize() {
        return entries != null ? entries.size() : 0;
    }

    public class RecommendEntry {

        public String kind;
        public String pstCode;
        public String style;

        public String subtitle;
        public String icon;

        public String code;
        public String link;

        public String badge;

        public String name;
        public Integer index;
    }
}
