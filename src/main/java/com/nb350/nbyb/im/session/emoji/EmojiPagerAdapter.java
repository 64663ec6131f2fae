/*
 * Supplies the pages of the emoji pager. Each page is a 7-column grid backed by an EmojiAdapter
 * for that page number. Nothing is shown until setType picks EMOJI, and changing the type rebuilds
 * every page. A click on a cell is turned back into an emoji index and reported to the listener,
 * either as that emoji's text or as DELETE_KEY.
 */
package com.nb350.nbyb.im.session.emoji;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nb350.nbyb.R;

/**
 * 表情PageAdapter
 */
public class EmojiPagerAdapter extends PagerAdapter {

    private @Nullable
    PageType type;

    public enum PageType {
        EMOJI
    }

    private final @Nullable
    EmojiSelectListener listener;
    private final ViewPager viewPager;

    public EmojiPagerAdapter(@Nullable EmojiSelectListener listener, ViewPager viewPager) {
        this.listener = listener;
        this.viewPager = viewPager;
    }

    public void setType(@Nullable PageType type) {
        // Setting the same type again returns early, so the pages are not rebuilt for nothing.
        if (this.type == type) {
            return;
        }

        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if (type == PageType.EMOJI) {
            // Pages needed for all emoji, rounded up: 60 emoji at 27 per page gives ceil(2.22) =
            // 3. Without the float cast, the integer division would already have dropped the
            // fraction.
            return (int) Math.ceil((float) EmojiManager.getEmojiCount() / EmojiAdapter.EMOJI_PER_PAGE);
        }
        return 0;
    }

    @Override
    public @NonNull
    Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (type == PageType.EMOJI) {
            GridView gridView = new GridView(container.getContext());
            gridView.setOnItemClickListener(itemClickListener);
            gridView.setAdapter(new EmojiAdapter(container.getContext(), position));
            // Seven columns, matching EmojiAdapter.COLUMN_COUNT, so one page of 28 cells forms 4
            // full rows.
            gridView.setNumColumns(7);
            gridView.setHorizontalSpacing(0);
            gridView.setVerticalSpacing(0);
            gridView.setGravity(Gravity.CENTER);
            gridView.setSelector(R.drawable.nim_emoji_item_selector);
            container.addView(gridView);
            return gridView;
        } else {
            // With any other type, getCount is 0, so the ViewPager asks for no pages and this
            // branch is not reached through paging.
            return super.instantiateItem(container, position);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and recreate all grids,
        // which is how setType takes effect.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The page number comes from the pager's current item, not from the clicked grid.
            // Position 3 on page 1 therefore gives emoji 1 * 27 + 3 = 30.
            int emojiIndex = viewPager.getCurrentItem() * EmojiAdapter.EMOJI_PER_PAGE + position;
            // The same rule EmojiAdapter.getItem uses to draw the delete icon: the 28th cell, or
            // the cell just after the last emoji.
            boolean isDelete = (position == EmojiAdapter.EMOJI_PER_PAGE) || (emojiIndex == EmojiManager.getEmojiCount());
            if (isDelete) {
                if (listener != null) {
                    listener.onEmojiSelected(EmojiAdapter.DELETE_KEY);
                }
            } else {
                if (listener != null) {
                    String emojiText = EmojiManager.getEmojiText(emojiIndex);
                    // An index with no text produces no callback.
                    if (!TextUtils.isEmpty(emojiText))
                        listener.onEmojiSelected(emojiText);
                }
            }
        }
    };
}
