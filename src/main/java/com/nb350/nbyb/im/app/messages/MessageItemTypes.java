/*
 * Maps message types to view-holder classes and turns a message into a RecyclerView view type. A
 * type keeps its own value only if it has an entry in typeMap. A null type, or one with no holder,
 * falls back to undef, which has a holder in the map.
 */
package com.nb350.nbyb.im.app.messages;

import com.nb350.nbyb.R;
import com.nb350.nbyb.chat.holder.BaseMessageHolder;
import com.nb350.nbyb.chat.holder.TextMessageHolder;
import com.nb350.nbyb.chat.holder.UnknownMessageHolder;

import lib.im.client.core.message.ImMessage;
import lib.im.client.core.message.type.MessageType;

import java.util.HashMap;

public class MessageItemTypes {
    public static int defaultLayoutRes = R.layout.session_message_item;
    public static HashMap<MessageType, Class<? extends BaseMessageHolder>> typeMap = new HashMap<>();

    static {
        // 支持的消息
        typeMap.put(MessageType.text, TextMessageHolder.class);
        // 不支持的消息
        typeMap.put(MessageType.undef, UnknownMessageHolder.class);
    }

    /**
     * 消息类型，默认undef
     */
    public static int getItemViewType(ImMessage message) {
        MessageType messageType = message.getType();

        // undef
        if (messageType == null) {
            return MessageType.undef.getValue();
        }

        // unsupported
        Class<? extends BaseMessageHolder> holderCls = typeMap.get(messageType);
        // Example: any type not put into typeMap is shown with the undef slot, which is
        // UnknownMessageHolder.
        if (holderCls == null) {
            return MessageType.undef.getValue();
        }

        return messageType.getValue();
    }
}
