/*
 * Row for a null or unlisted message type; its bind leaves the inflated layout as it is.
 */
package com.nb350.nbyb.v150.live_room.talk.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(int position) {
    }
}
