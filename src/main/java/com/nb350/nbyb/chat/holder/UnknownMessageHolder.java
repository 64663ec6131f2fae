/*
 * Fills the content frame with a fixed placeholder row: the unknown layout is inflated and its
 * label always gets the same string resource, whatever the message holds.
 */
package com.nb350.nbyb.chat.holder;

import android.widget.TextView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.im.app.messages.SessionMessageAdapter;
import com.nortanex.enhanceadapter.holder.BaseViewHolder;

import lib.im.client.core.message.ImMessage;

public class UnknownMessageHolder extends BaseMessageHolder {
    private TextView label;

    public UnknownMessageHolder(SessionMessageAdapter config) {
        super(config);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.im_message_item_unknown;
    }

    @Override
    protected void bindContent(BaseViewHolder holder, ImMessage item) {
        // The message itself is not read. No bubble background is set, since hasContentBackground
        // keeps its false default.
        String text = holder.getContext().getResources().getString(R.string.unknown_desc);
        label.setText(text);
    }

    @Override
    protected void initContentViews() {
        label = findView(R.id.message_item_unknown_label);
    }
}
