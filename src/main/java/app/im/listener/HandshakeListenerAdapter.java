/*
 * Gives all three handshake callbacks empty bodies, so a subclass overrides only the events it
 * needs and the rest are ignored.
 */
package app.im.listener;

import com.nortanex.nb350.imsdk.packet.Packet;
import com.nortanex.nb350.imsdk.packet.body.HandshakeResp;

public class HandshakeListenerAdapter implements HandshakeListener {
    @Override
    public void onError(Exception ex) {

    }

    @Override
    public void onHandshakeResult(Packet packet, HandshakeResp resp) {

    }

    @Override
    public void onClosed() {

    }
}
