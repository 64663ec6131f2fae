/*
 * Bundles a joined flag with the InfoBean the treasure presenter reads.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.treasure.view;

import com.nb350.nbyb.bean.live.CallbizInfoBean;

public class TreasureInfo {

    public boolean joined;
    public CallbizInfoBean.InfoBean info;

    public TreasureInfo() {
    }

}
