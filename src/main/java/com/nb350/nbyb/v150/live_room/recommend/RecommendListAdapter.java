/*
 * Adapter over String items that inflates liveroom_recommend_list for each row. It starts with no
 * data, and convert leaves each row as inflated.
 */
package com.nb350.nbyb.v150.live_room.recommend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;

public class RecommendListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RecommendListAdapter() {
        super(R.layout.liveroom_recommend_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
