/*
 * Splits a comma-separated string into tags and shows them as a single horizontally scrolling row,
 * one text item per tag. The constructor installs the layout manager and the adapter on the given
 * RecyclerView, so callers only need to pass it in and then call setTagsFromString.
 */
package com.nb350.nbyb.comm.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;

import java.util.ArrayList;

public class TagListAdapter extends BaseQuickAdapter<TagListAdapter.TagItem, BaseViewHolder> {

    public TagListAdapter(RecyclerView recyclerView) {
        super(R.layout.teacher_homepage_tag_listitem);
        // A grid with span count 1 in horizontal orientation lays every tag out in one row that
        // scrolls sideways.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 1, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagItem item) {
        TextView tvTag = helper.getView(R.id.tv_tag);
        tvTag.setText(String.valueOf(item.text));
    }

    public void setTagsFromString(String value) {
        ArrayList<TagItem> list;
        try {
            list = new ArrayList<>();
            // Empty pieces between commas are dropped below, so "a,,b" yields two tags; a null
            // value throws here and falls into the catch.
            String[] tags = value.split(",");
            for (int i = 0; i < tags.length; i++) {
                TagItem item = new TagItem();
                item.text = tags[i];
                if (!TextUtils.isEmpty(item.text))
                    list.add(item);
            }
        } catch (Exception e) {
            // Any failure, such as a null input, hands null to setNewData instead of a partial
            // list.
            list = null;
        }
        setNewData(list);
    }

    public static class TagItem {
        public String text;
        public String extra;
    }

}
