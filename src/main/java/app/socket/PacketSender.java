/*
 * Queues a packet of type P for sending and takes the listener for send progress.
 */
package app.socket;

import com.nortanex.imclient.packet.TaoPacket;

/**
 * 读写线程的线程通信里需要用到这个 {@link PacketSender} 接口
 */
interface PacketSender<P extends TaoPacket> {
    void send(P packet);

    void setSendListener(SendListener<P> listener);
}
