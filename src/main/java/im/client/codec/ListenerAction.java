/*
 * One callback that ImClient.notifyListeners applies to each registered listener in turn.
 */
package im.client.codec;

import app.im.listener.ImMessageListener;

interface ListenerAction {
    void invoke(ImMessageListener listener);
}
