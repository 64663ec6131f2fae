/*
 * Shows the single error row and forwards taps on its reload text to the adapter's action
 * listener, which may be null.
 */
package com.nb350.nbyb.v150.live_room.talk.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nb350.nbyb.R;

public class ErrorPageViewHolder extends RecyclerView.ViewHolder {

	private final TextView reloadView;
	private final MessageListAdapter.MessageActionListener callback;
	public ErrorPageViewHolder(View itemView, MessageListAdapter.MessageActionListener callback) {
		super(itemView);
		this.callback = callback;
		reloadView = itemView.findViewById(R.id.tvReload);
	}

	/**
	 * The position is unused; the click listener is reinstalled on each bind.
	 */
	public void bind(int position) {
		reloadView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (callback != null) {
					callback.onReload();
				}
			}
		});
	}
}
