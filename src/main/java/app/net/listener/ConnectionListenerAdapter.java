/*
 * Gives every ConnectionListener callback an empty body, so subclasses override only the
 * connection or packet events they need; any event left unhandled, errors and send failures
 * included, is dropped without effect.
 */
package app.net.listener;

import com.nortanex.imclient.packet.TaoPacket;

import java.nio.ByteBuffer;

public class ConnectionListenerAdapter<T extends TaoPacket> implements ConnectionListener<T> {
    @Override
    public void onConnected() {

    }

    @Override
    public void onReconnecting() {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onBytes(ByteBuffer byteBuffer) {

    }

    @Override
    public void onSent(T packet) {

    }

    @Override
    public void onReceived(T packet) {

    }

    @Override
    public void onTimeout(T packet) {

    }

    @Override
    public void onFailed(T packet) {

    }
}
