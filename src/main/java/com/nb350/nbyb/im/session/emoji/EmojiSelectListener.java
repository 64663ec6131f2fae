package com.nb350.nbyb.im.session.emoji;

/**
 * 监听emoji
 */
public interface EmojiSelectListener {
    /**
     * 选中表情。如果为删除按钮，则 key 为 {@link EmojiAdapter#DELETE_KEY}
     */
    void onEmojiSelected(String key);
}
