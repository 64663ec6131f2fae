/*
 * Renders a plain text message: the text layout is inflated into the base class's content frame
 * and its body view is looked up. That view is colored by sender and filled with the message
 * content through EmojiTextHelper, and the sender-side bubble background is switched on.
 */
package com.nb350.nbyb.chat.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.im.app.AppGlobals;
import com.nb350.nbyb.im.app.messages.SessionMessageAdapter;
import com.nb350.nbyb.im.session.emoji.EmojiTextHelper;
import com.nb350.nbyb.util.ClipboardUtils;
import com.nortanex.enhanceadapter.holder.BaseViewHolder;

import lib.im.client.core.message.ImMessage;

public class TextMessageHolder extends BaseMessageHolder {

    private TextView bodyText;

    public TextMessageHolder(SessionMessageAdapter config) {
        super(config);
    }

    @Override
    protected void initContentViews() {
        bodyText = findView(R.id.nim_message_item_text_body);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.im_message_item_text;
    }

    @Override
    protected void bindContent(BaseViewHolder holder, ImMessage message) {
        applyTextColor(message);
        bindText(message);
    }

    private void applyTextColor(ImMessage message) {
        // Own messages get white text, and others a fixed opaque color parsed from a hex string.
        if (message.isSelf()) {
            // 字体颜色，白色
            bodyText.setTextColor(Color.WHITE);
        } else {
            // 字体颜色，黑色
            bodyText.setTextColor(Color.parseColor("#FF1A1A1A"));
        }
    }

    /* 绑定消息文字 */
    private void bindText(ImMessage message) {
        // Both branches set visibility, so a view hidden for a null content shows again when a
        // later bind has content.
        if (message.getContent() == null) {
            bodyText.setVisibility(View.GONE);
        } else {
            bodyText.setVisibility(View.VISIBLE);
        }
        String de = ClipboardUtils.nullToEmpty((message.getContent()));
        EmojiTextHelper.showEmoji(AppGlobals.getContext(), this.bodyText, de, 0);
    }

    @Override
    protected boolean hasContentBackground() {
        // Returning true makes bindContentClick in the base class set the left or right bubble
        // background according to the sender.
        return true;
    }
}
