/*
 * Renders a chat line from a TimedMessage: the time is hidden, the level icon is chosen by role
 * and level, the message text is set as HTML through TalkViewStyler, and the nickname is shown
 * followed by a colon. Taps on the name go to the adapter's listener.
 */
package com.nb350.nbyb.v150.live_room.talk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.v150.live_room.talk.helper.TalkViewStyler;
import com.nb350.nbyb.v150.live_room.talk.model.TimedMessage;

public class UserLeftViewHolder extends RecyclerView.ViewHolder {

    private final TextView timeView;
    private final ImageView levelView;
    private final TextView nameView;
    private final TextView msgView;
    private final MessageListAdapter.MessageActionListener listener;
    private final TalkViewStyler userInfoHelper;

    public UserLeftViewHolder(View itemView, MessageListAdapter.MessageActionListener listener) {
        super(itemView);
        timeView = itemView.findViewById(R.id.tvTime);
        levelView = itemView.findViewById(R.id.ivLevel);
        nameView = itemView.findViewById(R.id.tvName);
        msgView = itemView.findViewById(R.id.tvMsg);
        this.listener = listener;
        this.userInfoHelper = new TalkViewStyler();
    }

    public void bind(final TimedMessage message) {
        boolean teacher = userInfoHelper.isTeacher(message.role);
        timeView.setVisibility(View.GONE);
        userInfoHelper.setLevelIcon(levelView, teacher, message.level);
        userInfoHelper.setHtmlText(msgView, message.badgeUrl);
        // The colon is appended here, so a nickname of abc shows as abc:.
        nameView.setText(message.nickname + ":");
        // Reinstalled on each bind so the tap uses the message currently bound; with no listener
        // the tap is ignored.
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
