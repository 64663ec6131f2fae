/*
 * Contract for a packet connection: connect and disconnect, report its state and whether it is
 * connected, send packets of type P, take send and receive handlers and a config, toggle enabled,
 * and release.
 */
package app.socket;

import app.net.config.TaoIMConfig;
import app.net.listener.ConnectionListener;

import com.nortanex.imclient.packet.TaoPacket;

/**
 * 连接操作
 */
interface Connection<P extends TaoPacket> {
    boolean isConnected();

    void disconnect();

    boolean connect();

    void setSendHandler(ConnectionListener<P> listener);

    void setReceiveHandler(ConnectionListener<P> listener);

    void release();

    void setConfig(TaoIMConfig config);

    boolean send(P packet);

    void setEnabled(boolean enabled);

    ConnectState getState();
}
