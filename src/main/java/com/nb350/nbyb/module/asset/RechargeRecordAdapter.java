/*
 * Feeds a RecyclerView from a list of strings and shows a single placeholder row when the list is
 * empty. getItemCount and getItemViewType both check for an empty list. An empty list yields one
 * TYPE_EMPTY position, and a non-empty list yields one TYPE_ITEM position per string.
 * onCreateViewHolder and onBindViewHolder pick the empty or item layout and holder from that type.
 * addData replaces the whole list and redraws.
 */
package com.nb350.nbyb.module.asset;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nb350.nbyb.R;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1001;
    private static final int TYPE_EMPTY = 1002;
    private List<String> items;
    private Activity activity;

    public RechargeRecordAdapter(Activity activity) {
        this.activity = activity;
        this.items = new ArrayList<>();
    }

    /**
     * Replaces rather than appends: after the clear, a call with three strings leaves exactly
     * three rows.
     */
    public void addData(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_ITEM gets the empty layout.
        if (viewType != TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_record_empty, parent, false);
            return new EmptyViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_record, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts rely on onCreateViewHolder having built the holder for the same view type.
        if (getItemViewType(position) != TYPE_ITEM) {
            ((EmptyViewHolder)holder).bindData(position);
            return;
        }
        ((ItemViewHolder)holder).bindData(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (items.size() == 0) {
            return TYPE_EMPTY;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Reports one row for an empty list so the placeholder has a position to occupy.
        if (items.size() == 0) return 1;
        return items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView contentView;

        public ItemViewHolder(View view) {
            super(view);
        }

        private void bindData(int position) {
            // This is reached only when the list is non-empty, so position is within items.
            String item = items.get(position);
        }

    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View view) {
            super(view);
        }

        private void bindData(int position) {

        }

    }

}
