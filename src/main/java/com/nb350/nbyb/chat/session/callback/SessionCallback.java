/*
 * Events the chat controllers send up to the session that hosts them.
 */
package com.nb350.nbyb.chat.session.callback;

public interface SessionCallback {
    /** 列表滑动了 */
    void onListScrolled();
    /** 发送文本 */
    boolean sendText(String text);
    /** 需要滑动到底部 */
    void onNeedScrollToBottom();
}
