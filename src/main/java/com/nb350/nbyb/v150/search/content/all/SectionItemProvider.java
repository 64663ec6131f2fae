/*
 * Draws a section header in the combined search list, with a title and a "more" link. A tap on
 * that link becomes a page switch in the content fragment's ViewPager, and each header's
 * sectionType is used directly as the page index.
 */
package com.nb350.nbyb.v150.search.content.all;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.R;
import com.nb350.nbyb.v150.search.NewSearchActivity;
import com.nb350.nbyb.v150.search.content.ContentFragment;

import java.lang.ref.WeakReference;

public class SectionItemProvider extends BaseItemProvider<SearchItem,BaseViewHolder> {

    private WeakReference<NewSearchActivity> activityRef;

    public SectionItemProvider(WeakReference<NewSearchActivity> activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public int viewType() {
        return SearchItem.TYPE_SECTION;
    }

    @Override
    public int layout() {
        return R.layout.search_fragment_all_section;
    }

    @Override
    public void convert(BaseViewHolder helper, SearchItem data, int position) {
        SectionHeader header = data.section;

        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(String.valueOf(header.title));

        TextView tv_moreTxt = helper.getView(R.id.tv_moreTxt);
        tv_moreTxt.setText(String.valueOf(header.moreText));

        ImageView iv_more = helper.getView(R.id.iv_more);
        // One visibility value controls both the arrow and the more text, so they always show or
        // hide together.
        iv_more.setVisibility(header.visibility);
        tv_moreTxt.setVisibility(header.visibility);

        // A listener is built on each bind and captures this row's header, so a recycled row
        // switches to the section it currently shows.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewSearchActivity activity = activityRef.get();
                if (activity == null) return;

                int sectionType = header.sectionType;
                ContentFragment fragment = activity.getPagerAdapter().getContentFragment();
                // The activity and the fragment are looked up at click time, so either one being
                // gone ends the click quietly.
                if (fragment == null) return;

                // For example, a header with sectionType 2 selects the third page, because
                // ViewPager indices start at 0.
                fragment.getViewPager().setCurrentItem(sectionType);
            }
        };
        tv_moreTxt.setOnClickListener(listener);
        iv_more.setOnClickListener(listener);
    }
}
