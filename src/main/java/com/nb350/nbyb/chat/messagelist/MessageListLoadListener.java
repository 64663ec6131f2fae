/*
 * Implements both paging request listeners of the fetch-load adapter for the message list, and
 * holds the session adapter it is constructed with.
 */
package com.nb350.nbyb.chat.messagelist;

import com.nb350.nbyb.im.app.messages.SessionMessageAdapter;
import com.nortanex.enhanceadapter.BaseFetchLoadAdapter;

public class MessageListLoadListener implements
        BaseFetchLoadAdapter.RequestFetchMoreListener,
        BaseFetchLoadAdapter.RequestLoadMoreListener {

    private SessionMessageAdapter adapter;

    public MessageListLoadListener(SessionMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onFetchMoreRequested() {

    }

}
