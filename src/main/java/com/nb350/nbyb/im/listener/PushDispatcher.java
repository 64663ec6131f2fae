/*
 * Sends raw push notices to every registered PushListener in the order they were added. Command 46
 * group notices go to onGroupNtf and command 45 peer notices to onP2PNtf, with no filtering by
 * group or session. unregister clears the list and sets it to null, so addListener and
 * removeListener must not be called after it. NoOpPushListener can be subclassed to override just
 * one callback.
 */
package com.nb350.nbyb.im.listener;

import com.nortanex.nb350.imsdk.packet.Packet;
import com.nortanex.nb350.imsdk.packet.body.ImGroupNtf;
import com.nortanex.nb350.imsdk.packet.body.ImP2PNtf;

import java.util.ArrayList;
import java.util.List;

public class PushDispatcher extends BaseImListener {
    private List<PushListener> listeners = new ArrayList<>(3);

    @Override
    public void onSent(Packet message) {
        super.onSent(message);
        byte type = message.getCommand();

        // 46: ImGroupNtf, 45: ImP2PNtf
        if (type == 46) {
            ImGroupNtf ntf = (ImGroupNtf) message.getBody();
            // Iterates the live ArrayList, so a listener that adds or removes listeners inside its
            // own callback causes a ConcurrentModificationException.
            for (PushListener it : listeners) {
                it.onGroupNtf(ntf);
            }
        } else if (type == 45) {
            ImP2PNtf ntf = (ImP2PNtf) message.getBody();
            for (PushListener it : listeners) {
                it.onP2PNtf(ntf);
            }
        }
    }

    @Override
    public void unregister() {
        super.unregister();
        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }
    }

    /* listeners */
    public interface PushListener {
        void onGroupNtf(ImGroupNtf ntf);

        void onP2PNtf(ImP2PNtf ntf);
    }

    public static class NoOpPushListener implements PushListener {
        @Override
        public void onGroupNtf(ImGroupNtf ntf) {

        }

        @Override
        public void onP2PNtf(ImP2PNtf ntf) {

        }
    }

    public void addListener(PushListener listener) {
        if (listener == null) return;
        // Duplicates are found with equals and skipped, so each listener is notified once per
        // notice.
        if (listeners.contains(listener)) return;
        listeners.add(listener);
    }

    public void removeListener(PushListener listener) {
        if (listener == null) return;
        // Removing a listener that was never added does nothing.
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }
}
