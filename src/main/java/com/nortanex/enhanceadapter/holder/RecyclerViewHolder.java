package com.nortanex.enhanceadapter.holder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds the data of one item type to a row. A multi-item adapter makes one per row through a
 * constructor that takes the adapter.
 */
public abstract class RecyclerViewHolder<A extends RecyclerView.Adapter, VH extends RecyclerView.ViewHolder, T> {

    protected final A adapter;

    public RecyclerViewHolder(A adapter) {
        this.adapter = adapter;
    }

    /**
     * @param isScrolling whether the list is moving, for binders that skip heavy work meanwhile
     */
    public abstract void convert(VH holder, T data, int position, boolean isScrolling);
}
