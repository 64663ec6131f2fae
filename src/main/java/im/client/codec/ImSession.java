/*
 * Declares the session operations ImClient offers: registering message listeners, setting the
 * single HandshakeListener, setting the handshake to send and asking whether it has completed.
 */
package im.client.codec;

import app.im.listener.HandshakeListener;
import app.im.listener.ImMessageListener;

interface ImSession {
    void removeListener(ImMessageListener l);

    void setConnectionListener(HandshakeListener l);

    void addListener(ImMessageListener l);

    boolean isHandshakeDone();

    void setHandshake(Handshake handshake);
}
