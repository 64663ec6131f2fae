package com.nb350.nbyb.widget.pick_imgs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A grid of picked photos (local paths or urls), at most maxNum, with an "add" cell that asks the
 * listener for another photo.
 */
public class PhotoListView extends RecyclerView {

    private final PhotoListAdapter adapter = new PhotoListAdapter();
    private final GridLayoutManager layoutManager;

    public PhotoListView(@NonNull Context context) {
        this(context, null);
    }

    public PhotoListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new GridLayoutManager(context, 4);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
    }

    public void setMaxNum(int maxNum) {
        adapter.maxNum = maxNum;
        adapter.changed();
    }

    public void setSpanCount(int spanCount) {
        layoutManager.setSpanCount(spanCount);
    }

    /** A read-only list shows no "add" cell: photos come in through addPhoto only. */
    public void setReadOnly(boolean readOnly) {
        adapter.readOnly = readOnly;
        adapter.notifyDataSetChanged();
    }

    public void setListener(PhotoListener listener) {
        adapter.listener = listener;
        adapter.changed();
    }

    /** Adds a photo unless the list is full; false when it is. */
    public boolean addPhoto(String photo) {
        if (adapter.photos.size() >= adapter.maxNum) return false;
        adapter.photos.add(photo);
        adapter.changed();
        return true;
    }

    public int getMaxNum() {
        return adapter.maxNum;
    }

    /** The photos shown, in order (live list). */
    public List<String> getData() {
        return adapter.photos;
    }
}
