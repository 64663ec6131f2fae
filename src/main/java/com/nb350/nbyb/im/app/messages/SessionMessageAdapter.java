/*
 * RecyclerView adapter for a session's ImMessage list. It registers one item type for each typeMap
 * entry, all using defaultLayoutRes, and picks each row's type through MessageItemTypes. The
 * library base class identifies items by message id.
 */
package com.nb350.nbyb.im.app.messages;

import androidx.recyclerview.widget.RecyclerView;

import com.nb350.nbyb.chat.holder.BaseMessageHolder;
import com.nortanex.enhanceadapter.BaseMultiItemFetchLoadAdapter;
import com.nortanex.enhanceadapter.holder.BaseViewHolder;

import lib.im.client.core.message.ImMessage;
import lib.im.client.core.message.type.MessageType;

import java.util.List;
import java.util.Map;

public class SessionMessageAdapter extends BaseMultiItemFetchLoadAdapter<ImMessage, BaseViewHolder> {

    /**
     * @param recyclerView 支持分页加载的 RecyclerView
     * @param data         数据源
     */
    public SessionMessageAdapter(RecyclerView recyclerView, List<ImMessage> data) {
        super(recyclerView, data);

        // 注册映射关系（多布局）
        for (Map.Entry<MessageType, Class<? extends BaseMessageHolder>> entry : MessageItemTypes.typeMap.entrySet()) {
            int msgType = entry.getKey().getValue();
            Class<? extends BaseMessageHolder> holderCls = entry.getValue();
            // The registered view type is the MessageType value, and getViewType returns that same
            // value. Both sides must use getValue, or rows would not find their holder.
            addItemType(msgType, MessageItemTypes.defaultLayoutRes, holderCls);
        }
    }

    @Override
    protected String getItemKey(ImMessage messageInfo) {
        return messageInfo.getMessageId();
    }

    // 获取 viewType
    @Override
    protected int getViewType(ImMessage message) {
        return MessageItemTypes.getItemViewType(message);
    }
}
