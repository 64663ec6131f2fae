/*
 * Backs a photo grid with one list of photo strings plus a limit and a read-only flag, which
 * PhotoListView writes directly. The item count is the photo count plus one trailing add cell when
 * the list is editable and below the limit. View type depends on position alone, so the add cell
 * is always last. Removals and outside changes go through changed, which redraws everything and
 * reports the new count to the listener.
 */
package com.nb350.nbyb.widget.pick_imgs;

import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.util.DensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The cells of a PhotoListView: one square per photo (a tap on its "×" removes it) and, while
 * there is room and the list is not read-only, an "add" cell at the end.
 */
public class PhotoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_ADD = 1;

    final List<String> photos = new ArrayList<>();
    int maxNum = 9;
    boolean readOnly;
    PhotoListener listener;

    private boolean showAdd() {
        // With maxNum 9, eight photos give 9 items (8 photos plus add), and nine photos also give
        // 9 items with no add cell.
        return !readOnly && photos.size() < maxNum;
    }

    void changed() {
        // A full refresh is used because the add cell may appear or vanish together with a photo
        // change.
        notifyDataSetChanged();
        if (listener != null) listener.onCountChanged(maxNum, photos.size());
    }

    @Override
    public int getItemCount() {
        return photos.size() + (showAdd() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the photos is the add cell, and it can only be index photos.size().
        return position < photos.size() ? TYPE_PHOTO : TYPE_ADD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each cell is a fixed 80dp square whatever the column width, while its 4-unit padding is
        // in raw pixels.
        int size = DensityUtil.dp2px(80);
        FrameLayout cell = new FrameLayout(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        cell.setPadding(4, 4, 4, 4);
        TextView label = new TextView(parent.getContext());
        label.setGravity(Gravity.CENTER);
        if (viewType == TYPE_PHOTO) {
            // Child order matters: onBindViewHolder reads the image at index 0 and the "×" label
            // at index 1.
            cell.addView(new SimpleDraweeView(parent.getContext()), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            label.setText("×");
            label.setTextColor(Color.WHITE);
            label.setBackgroundColor(Color.parseColor("#99000000"));
            cell.addView(label, new FrameLayout.LayoutParams(DensityUtil.dp2px(20), DensityUtil.dp2px(20), Gravity.END));
        } else {
            label.setText("+");
            label.setTextSize(28);
            label.setTextColor(Color.parseColor("#999999"));
            label.setBackgroundColor(Color.parseColor("#EEEEEE"));
            cell.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        FrameLayout cell = (FrameLayout) holder.itemView;
        if (getItemViewType(position) == TYPE_ADD) {
            cell.setOnClickListener(v -> {
                if (listener != null) listener.onAddClick();
            });
            return;
        }
        String photo = photos.get(position);
        ((SimpleDraweeView) cell.getChildAt(0)).setImageURI(photo.startsWith("/") ? Uri.fromFile(new File(photo)) : Uri.parse(photo));
        cell.getChildAt(1).setOnClickListener(v -> {
            // The position is read at tap time and bounds-checked because earlier removals shift
            // the indexes.
            int pos = holder.getAdapterPosition();
            if (pos >= 0 && pos < photos.size()) {
                photos.remove(pos);
                changed();
            }
        });
    }
}
