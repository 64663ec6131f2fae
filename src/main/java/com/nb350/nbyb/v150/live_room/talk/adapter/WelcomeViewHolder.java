/*
 * Renders a welcome row from a SimpleMessage: the time is hidden, the level icon is chosen from
 * role and level, the nickname and message text are set as plain text, and a tap on the name is
 * passed to the adapter's listener.
 */
package com.nb350.nbyb.v150.live_room.talk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.v150.live_room.talk.helper.TalkViewStyler;
import com.nb350.nbyb.v150.live_room.talk.model.SimpleMessage;

public class WelcomeViewHolder extends RecyclerView.ViewHolder {

    private final TextView timeView;
    private final ImageView levelView;
    private final TextView nameView;
    private final TextView msgView;
    private final TalkViewStyler userInfoHelper;
    private final MessageListAdapter.MessageActionListener listener;

    public WelcomeViewHolder(View itemView, MessageListAdapter.MessageActionListener listener) {
        super(itemView);
        this.listener = listener;
        userInfoHelper = new TalkViewStyler();
        timeView = itemView.findViewById(R.id.tvTime);
        levelView = itemView.findViewById(R.id.ivLevel);
        nameView = itemView.findViewById(R.id.tvName);
        msgView = itemView.findViewById(R.id.tvMsg);
    }

    public void bind(final SimpleMessage message) {
        boolean teacher = userInfoHelper.isTeacher(message.role);
        timeView.setVisibility(View.GONE);
        userInfoHelper.setLevelIcon(levelView, teacher, message.level);
        // Unlike the user rows, no colon is added and the message text is not parsed as HTML.
        nameView.setText(message.nickname);
        msgView.setText(message.badgeUrl);
        // A fresh listener on each bind captures the bound message, so a recycled row never
        // reports an earlier one; a null listener ignores taps.
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onUserClick(message.avatarUrl);
                }
            }
        });
    }
}
