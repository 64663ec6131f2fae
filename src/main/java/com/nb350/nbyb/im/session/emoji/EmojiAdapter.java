/*
 * Feeds one page of the emoji grid. A page shows up to 27 emoji from EmojiManager, starting at
 * page * 27, followed by a delete key. On the last page, the delete key comes straight after the
 * last emoji instead of in the 28th cell. EmojiPagerAdapter creates one adapter per page and uses
 * the same cell-to-index rule when a cell is clicked.
 */
package com.nb350.nbyb.im.session.emoji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nb350.nbyb.R;

public class EmojiAdapter extends BaseAdapter {
    public static final int EMOJI_PER_PAGE = 27;
    public static final String DELETE_KEY = "/DEL";
    public static final int START_INDEX = 1;
    public static final int COLUMN_COUNT = 7;
    /**
     * 27 emoji plus one delete cell gives 28 cells, which is 4 full rows at 7 columns.
     */
    public static final int PAGE_CAPACITY = EMOJI_PER_PAGE + START_INDEX;

    private final Context context;
    private final int page;

    public EmojiAdapter(Context context, int page) {
        this.context = context;
        this.page = page;
    }

    @Override
    public Drawable getItem(final int position) {
        // With 60 emoji, page 2 starts at index 54. Positions 0 to 5 show emoji 54 to 59, and
        // position 6 gives index 60, which equals the count, so it draws the delete icon.
        int emojiIndex = EmojiManager.getEmojiCount();
        int index = page * EMOJI_PER_PAGE + position;
        boolean isDelete = position == EMOJI_PER_PAGE || (index == emojiIndex);
        if (isDelete) {
            return context.getResources().getDrawable(R.drawable.nim_emoji_del);
        } else {
            index = page * EMOJI_PER_PAGE + position;
            return EmojiManager.getEmojiDrawable(context, index);
        }
    }

    @Override
    public int getCount() {
        // The count is the emoji left from this page on, capped at 27, plus one for delete. With
        // 60 emoji, page 0 has 28 cells and page 2 has min(6, 27) + 1 = 7.
        return Math.min(EmojiManager.getEmojiCount() - page * EMOJI_PER_PAGE, EMOJI_PER_PAGE) + START_INDEX;
    }

    @Override
    public long getItemId(int position) {
        return page + position;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nim_emoji_item, null);
        }
        final View itemView = convertView;
        // Deferred with post so the change runs after the grid has attached the item. The item was
        // inflated without a parent, so its layout params come from the grid.
        parent.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                // A quarter of the pager height, so the four rows of a full page fill it.
                params.height = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.message_bottom_emoji_viewpager_height) / 4;
                itemView.setLayoutParams(params);
            }
        });
        ImageView emoji = (ImageView) convertView.findViewById(R.id.imgEmoji);
        emoji.setBackground(getItem(position));
        return convertView;
    }
}
