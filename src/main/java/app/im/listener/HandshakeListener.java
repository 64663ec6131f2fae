/*
 * Callbacks for the handshake exchange: an error, the result packet with its decoded response, and
 * closing.
 */
package app.im.listener;

import com.nortanex.nb350.imsdk.packet.Packet;
import com.nortanex.nb350.imsdk.packet.body.HandshakeResp;

public interface HandshakeListener {
    void onError(Exception ex);

    void onHandshakeResult(Packet packet, HandshakeResp resp);

    void onClosed();
}
