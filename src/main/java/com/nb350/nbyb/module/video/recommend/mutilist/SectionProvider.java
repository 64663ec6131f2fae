/*
 * Renders TYPE_SECTION rows by putting the SectionItem title into the header layout's tv_title
 * view. The adapter selects this provider through viewType(), so convert assumes item.sectionItem
 * is set. The section's code is not used here.
 */
package com.nb350.nbyb.module.video.recommend.mutilist;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.R;

public class SectionProvider extends BaseItemProvider<RecommendItem, BaseViewHolder> {

    @Override
    public int viewType() {
        return RecommendItem.TYPE_SECTION;
    }

    @Override
    public int layout() {
        return R.layout.video_recommend_section;
    }

    @Override
    public void convert(BaseViewHolder helper, RecommendItem item, int position) {
        SectionItem section = item.sectionItem;

        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(section.title);
    }

}
