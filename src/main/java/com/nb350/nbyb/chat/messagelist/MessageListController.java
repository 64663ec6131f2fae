/*
 * Owns the chat message RecyclerView: it sets up a vertical list with a session adapter over its
 * own message list, appends incoming batches, and keeps the view at the newest entry. Scroll
 * starts are reported to the session callback, which the fragment uses to collapse the input
 * panels. All setup runs from the constructor, so the root view must already hold the list.
 */
package com.nb350.nbyb.chat.messagelist;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.im.app.AppGlobals;
import com.nb350.nbyb.im.app.messages.SessionMessageAdapter;
import com.nb350.nbyb.chat.session.callback.SessionContext;
import com.nortanex.enhanceadapter.loadmore.MsgListFetchLoadMoreView;

import lib.im.client.core.message.ImMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageListController {
    private final View rootView;
    private final SessionContext sessionContext;
    private SessionMessageAdapter adapter;
    /**
     * Handed to the adapter at construction; new batches are added through adapter.appendData.
     */
    private List<ImMessage> messages; // 全部消息存储的list
    private RecyclerView recyclerView;// 聊天信息列表

    public MessageListController(View rootView, SessionContext sessionContext) {
        this.rootView = rootView;
        this.sessionContext = sessionContext;
        init();
    }

    private void scrollToBottom() {
        // Jumps without animation to the row the adapter reports as its bottom data position.
        recyclerView.scrollToPosition(adapter.getBottomDataPosition());
    }

    private void init() {
        setupRecyclerView();
    }

    private void attachLoadListener() {
        MessageListLoadListener loadListener = new MessageListLoadListener(adapter);
    }

    private void setupRecyclerView() {
        recyclerView = rootView.findViewById(R.id.messageListView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);

        // 触摸/滚动事件传递
        recyclerView.requestDisallowInterceptTouchEvent(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires on each change into dragging or settling, but not on the return to idle.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    sessionContext.callback.onListScrolled();
                }
            }
        });

        // 关闭over后刷线效果
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        messages = new ArrayList<>();
        adapter = new SessionMessageAdapter(recyclerView, messages);
        // The same view type is used for both the fetch-more and the load-more indicators.
        adapter.setFetchMoreView(new MsgListFetchLoadMoreView());
        adapter.setLoadMoreView(new MsgListFetchLoadMoreView());
        attachLoadListener();
        recyclerView.setAdapter(adapter);
    }

    public void appendMessages(@NonNull List<ImMessage> messages) {
        adapter.appendData(messages);
        // Scrolls after every append so the newest batch is in view.
        scrollToBottom();
    }

    /**
     * Uses the same 200 ms as InputBarController's show delay and is posted on the app's main
     * handler.
     */
    public void scrollToBottomDelayed() {
        AppGlobals.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToBottom();
            }
        }, 200);
    }

}
