/*
 * Converts peer-to-peer notice packets, command 45 arriving through onSent, into ImMessage lists
 * and passes them to the current Callback. Unlike the group listener, it does no filtering of its
 * own and forwards even an empty list. sessionId is only passed on to the conversion.
 */
package com.nb350.nbyb.im.listener;

import lib.im.client.core.message.ImMessage;
import com.nb350.nbyb.im.message.P2pNtfMessage;
import com.nortanex.nb350.imsdk.packet.Packet;
import com.nortanex.nb350.imsdk.packet.body.ImP2PNtf;

import java.util.List;

public class P2PMessageListener extends BaseImListener {
    private final int sessionId;
    private Callback callback;

    public P2PMessageListener(int sessionId) {
        this.sessionId = sessionId;
    }

    private void notifyCallback(List<ImMessage> messages) {
        // Reads the field once, so a concurrent unregister cannot set it to null between the check
        // and the call.
        Callback delegate = this.callback;
        if (delegate != null) {
            delegate.onMessages(messages);
        }
    }

    @Override
    public void onSent(Packet message) {
        super.onSent(message);

        byte type = message.getCommand();
        // 45: ImP2PNtf
        if (type == 45) {
            ImP2PNtf notify = (ImP2PNtf) message.getBody();
            List<ImMessage> messageList = P2pNtfMessage.fromP2PNtf(notify, sessionId);
            notifyCallback(messageList);
        }
    }

    @Override
    public void unregister() {
        super.unregister();
        this.callback = null;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onMessages(List<ImMessage> messages);
    }
}
