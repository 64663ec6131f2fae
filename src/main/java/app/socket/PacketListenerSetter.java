/*
 * Lets a component receive the listener for packets of type P.
 */
package app.socket;

import app.net.listener.ConnectionListener;

import com.nortanex.imclient.packet.TaoPacket;

interface PacketListenerSetter<P extends TaoPacket> {
    void setPacketListener(ConnectionListener<P> packetListener);
}
