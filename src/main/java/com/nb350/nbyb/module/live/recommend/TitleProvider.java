/*
 * Renders section title rows and wires their more link to switch tabs. When the title carries a
 * channel id, the more text and arrow are shown, and a click asks the enclosing LiveFragment,
 * reached through the parent of the weakly held recommend fragment, to select that tab. Without an
 * id both views are hidden, and since rows are recycled each bind sets visibility either way.
 */
package com.nb350.nbyb.module.live.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.R;
import com.nb350.nbyb.module.live.LiveFragment;

import java.lang.ref.WeakReference;

public class TitleProvider extends BaseItemProvider<ListItem, BaseViewHolder> {

    private final WeakReference<LiveRecommendFragment> fragmentRef;

    public TitleProvider(WeakReference<LiveRecommendFragment> fragmentRef) {
        this.fragmentRef = fragmentRef;
    }

    @Override
    public void convert(BaseViewHolder helper, ListItem item, int position) {
        TitleData title = item.title;

        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvMore = helper.getView(R.id.tv_more);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);

        // String.valueOf turns a null title into the text "null" rather than throwing.
        tvTitle.setText(String.valueOf(title.title));

        // Final copy so the click listener captures this row's id; the first media type has id 1
        // and selects tab 1.
        final Integer channelId = title.channelId;
        if (channelId != null) {

            tvMore.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.VISIBLE);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveFragment fm = findLiveFragment();
                    if (fm != null) {
                        fm.setCurrentTab(channelId);
                    }
                }
            };
            tvMore.setOnClickListener(listener);
            ivArrow.setOnClickListener(listener);

        } else {
            tvMore.setVisibility(View.GONE);
            ivArrow.setVisibility(View.GONE);
        }
    }

    @Override
    public int viewType() {
        return ListItem.TYPE_TITLE;
    }

    @Override
    public int layout() {
        return R.layout.live_home_recommend_list_titlecell;
    }

    /**
     * Returns null when the fragment has been collected or is not hosted in a LiveFragment, and
     * the click then does nothing.
     */
    private LiveFragment findLiveFragment() {
        LiveRecommendFragment fragment = fragmentRef.get();
        if (fragment != null) {
            Fragment parent = fragment.getParentFragment();
            if (parent instanceof LiveFragment) {
                return (LiveFragment) parent;
            }
        }
        return null;
    }
}
