/*
 * Lets a reading component receive the listener for read events on packets of type P.
 */
package app.socket;

import com.nortanex.imclient.packet.TaoPacket;

/**
 * 读写线程的线程通信里需要用到这个 {@link ReceiveListenerSetter} 接口
 */
interface ReceiveListenerSetter<P extends TaoPacket> {
    void setReceiveListener(ReceiveListener<P> listener);
}
