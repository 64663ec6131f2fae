/*
 * Fills a gift message row from a ChatMessage: it hides the time, sets the level icon from role
 * and level, fills the gift name, image and count through TalkViewStyler, and wires a tap on the
 * name to the adapter's listener. Each holder keeps its own styler instance.
 */
package com.nb350.nbyb.v150.live_room.talk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.v150.live_room.talk.helper.TalkViewStyler;
import com.nb350.nbyb.v150.live_room.talk.model.ChatMessage;

public class GiftMessageViewHolder extends RecyclerView.ViewHolder {

    private final TextView timeView;
    private final ImageView levelView;
    private final TextView nameView;
    private final TextView giftNameView;
    private final SimpleDraweeView giftImage;
    private final TextView giftNumView;
    private final TalkViewStyler userInfoHelper;
    private final MessageListAdapter.MessageActionListener listener;

    public GiftMessageViewHolder(View itemView, MessageListAdapter.MessageActionListener listener) {
        super(itemView);
        this.listener = listener;
        userInfoHelper = new TalkViewStyler();
        timeView = itemView.findViewById(R.id.tvTime);
        levelView = itemView.findViewById(R.id.ivLevel);
        nameView = itemView.findViewById(R.id.tvName);
        giftNameView = itemView.findViewById(R.id.tvGiftName);
        giftImage = itemView.findViewById(R.id.sdvGiftImg);
        giftNumView = itemView.findViewById(R.id.tvGiftNum);
    }

    public void bind(final ChatMessage message) {
        timeView.setVisibility(View.GONE);
        // The teacher flag computed from the role decides how setLevelIcon draws the level.
        boolean teacher = userInfoHelper.isTeacher(message.role);
        userInfoHelper.setLevelIcon(levelView, teacher, message.level);
        userInfoHelper.bindUserInfo(giftNameView, giftImage, giftNumView, message.badgeUrl, message.color, message.url);
        nameView.setText(message.avatarUrl);
        // A new click listener is set on each bind so it captures the message now shown, not one
        // from an earlier use of this recycled holder; a null listener makes the tap do nothing.
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onUserClick(message.nickname);
                }
            }
        });
    }
}
