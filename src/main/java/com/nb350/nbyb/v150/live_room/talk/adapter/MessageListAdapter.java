/*
 * Drives the live-room chat list: it keeps received TalkMessage items in arrival order, maps each
 * one's type to a view type, builds the matching view holder and binds it with the part of the
 * message for that type. An error flag replaces the whole list with a single error row without
 * discarding the stored messages, so clearing the flag shows them again. The same
 * MessageActionListener is handed to every holder that reacts to taps. getItemViewType,
 * onCreateViewHolder and onBindViewHolder must stay in step, because binding casts the holder
 * according to the type computed for the position.
 */
package com.nb350.nbyb.v150.live_room.talk.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.v150.live_room.talk.model.TalkMessage;

import java.util.LinkedList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types are consecutive from 0xff01, so TYPE_EMPTY is 0xff02 and TYPE_WELCOME is 0xff07;
     * any added type must keep the values distinct.
     */
    public static final int TYPE_ERROR = 0xff01;
    public static final int TYPE_EMPTY = TYPE_ERROR + 1;
    public static final int TYPE_SYSTEM = TYPE_EMPTY + 1;
    public static final int TYPE_USER_LEFT = TYPE_SYSTEM + 1;
    public static final int TYPE_USER_RIGHT = TYPE_USER_LEFT + 1;
    public static final int TYPE_GIFT = TYPE_USER_RIGHT + 1;
    public static final int TYPE_WELCOME = TYPE_GIFT + 1;

    /**
     * While true, getItemCount reports one row and every position maps to TYPE_ERROR.
     */
    private boolean showError = false;
    private List<TalkMessage> messages = new LinkedList<>();
    private MessageActionListener listener;

    public MessageListAdapter(MessageActionListener listener) {
        this.listener = listener;
    }

    /**
     * Appends at the end and refreshes the whole list rather than one inserted item.
     */
    public void addMessage(TalkMessage message) {
        messages.add(message);
        notifyDataSetChanged();
    }

    /**
     * Scans every message, skipping null entries, and keeps the index of the last match; position
     * stays -1 when nothing matches, and then nothing is removed or refreshed.
     */
    public void removeUserMessages(long user_id) {
        int length = messages.size();
        int position = -1;
        // Only the last matching user message is removed
        for (int i = 0; i < length; i++) {
            TalkMessage message = messages.get(i);
            if (message != null && ((message.type == TalkMessage.MessageType.userLeft && message.timed.time == user_id)
                    || (message.type == TalkMessage.MessageType.userRight && message.log.time == user_id))) {
                position = i;
            }
        }
        if (position != -1) {
            messages.remove(position);
            notifyDataSetChanged();
        }
    }

    public void setShowError(boolean error) {
        // Skipping an unchanged flag avoids a needless full refresh.
        if (error == showError) {
            return;
        }
        showError = error;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, with five stored messages and the flag set, the count is 1 and position 0
        // is the error row.
        if (showError) {
            return 1;
        }
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showError) {
            return TYPE_ERROR;
        }
        TalkMessage message = messages.get(position);
        // A null entry, or a type not listed, becomes an empty row instead of failing.
        if (message != null) {
            switch (message.type) {
                case system:
                    return TYPE_SYSTEM;
                case userLeft:
                    return TYPE_USER_LEFT;
                case userRight:
                    return TYPE_USER_RIGHT;
                case gift:
                    return TYPE_GIFT;
                case welcome:
                    return TYPE_WELCOME;
                default:
                    return TYPE_EMPTY;
            }
        }
        return TYPE_EMPTY;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed so each cast matches the holder onCreateViewHolder built for it;
        // the error and empty rows never read the message list, so an empty list is fine while the
        // error is shown.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_SYSTEM:
                ((SystemMessageViewHolder) holder).bind(messages.get(position).system);
                break;
            case TYPE_USER_LEFT:
                ((UserLeftViewHolder) holder).bind(messages.get(position).timed);
                break;
            case TYPE_USER_RIGHT:
                ((UserRightViewHolder) holder).bind(messages.get(position).log);
                break;
            case TYPE_GIFT:
                ((GiftMessageViewHolder) holder).bind(messages.get(position).chat);
                break;
            case TYPE_WELCOME:
                ((WelcomeViewHolder) holder).bind(messages.get(position).simple);
                break;
            case TYPE_ERROR:
                ((ErrorPageViewHolder) holder).bind(position);
                break;
            case TYPE_EMPTY:
                ((EmptyViewHolder) holder).bind(position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only system and empty rows are built without the listener; a view type outside the seven
        // constants gets null.
        switch (viewType) {
            case TYPE_SYSTEM:
                return new SystemMessageViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_im_msg_system, parent, false));
            case TYPE_USER_LEFT:
                return new UserLeftViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_im_msg_user_left, parent, false), listener);
            case TYPE_USER_RIGHT:
                return new UserRightViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_im_msg_user_right, parent, false), listener);
            case TYPE_GIFT:
                return new GiftMessageViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_im_msg_gift, parent, false), listener);
            case TYPE_WELCOME:
                return new WelcomeViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_im_msg_welcome, parent, false), listener);
            case TYPE_ERROR:
                return new ErrorPageViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.include_im_error_page, parent, false), listener);
            case TYPE_EMPTY:
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_im_msg_empty, parent, false));
        }
        return null;
    }

    public interface MessageActionListener {
        void onUserClick(String name);

        void onReload();
    }
}
