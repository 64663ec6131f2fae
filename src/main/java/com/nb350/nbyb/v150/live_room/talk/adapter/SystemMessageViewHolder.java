/*
 * Renders a system notice: the time is hidden, the tag icon follows the message's tag flag and the
 * text shows its content.
 */
package com.nb350.nbyb.v150.live_room.talk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.v150.live_room.talk.model.SystemMessage;

public class SystemMessageViewHolder extends RecyclerView.ViewHolder {

    private final TextView timeView;
    private final ImageView tagView;
    private final TextView msgView;

    public SystemMessageViewHolder(View itemView) {
        super(itemView);
        timeView = itemView.findViewById(R.id.tvTime);
        tagView = itemView.findViewById(R.id.ivTag);
        msgView = itemView.findViewById(R.id.tvMsg);
    }

    public void bind(SystemMessage message) {
        timeView.setVisibility(View.GONE);
        // Visibility is set in both directions because a recycled holder may still carry the
        // previous message's state.
        tagView.setVisibility(message.tag ? View.VISIBLE : View.GONE);
        msgView.setText(message.content);
    }
}
