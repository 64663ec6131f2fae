/*
 * Shows every emoji from EmojiDrawableLoader as a list item and reports the tapped emoji's key to
 * a listener. The loader supplies the item count, the drawable for each position and the key for a
 * clicked position, so all three must follow the same ordering. The listener is read at click
 * time, so setListener may be called before or after items are created.
 */
package com.nb350.nbyb.v150.live_room.talk.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.v150.live_room.talk.EmojiDrawableLoader;

public class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to load drawables while binding.
     */
    private Context context;
    private OnEmojiSelectedListener listener;

    public EmojiAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnEmojiSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return EmojiDrawableLoader.getCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindEmoji(((EmojiViewHolder) holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmojiViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_adapter_emoji, parent, false));
    }

    /**
     * Applies the drawable as the view background rather than as the image source.
     */
    private void bindEmoji(EmojiViewHolder holder, int position) {
        Drawable drawable = EmojiDrawableLoader.getDrawable(context, position);
        holder.emojiImage.setBackground(drawable);
    }

    private class EmojiViewHolder extends RecyclerView.ViewHolder {
        private ImageView emojiImage;

        public EmojiViewHolder(View itemView) {
            super(itemView);
            emojiImage = itemView.findViewById(R.id.iv_emoji);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition gives the position as currently laid out, so the key
                    // matches the drawable shown; the null check makes clicks before setListener
                    // do nothing.
                    int position = getLayoutPosition();
                    String s = EmojiDrawableLoader.getEmoji(position);
                    if (listener != null) {
                        listener.onEmojiSelected(s);
                    }
                }
            });
        }
    }

    public interface OnEmojiSelectedListener {
        void onEmojiSelected(String key);
    }
}
