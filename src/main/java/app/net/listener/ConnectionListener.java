package app.net.listener;

import com.nortanex.imclient.packet.TaoPacket;

import java.nio.ByteBuffer;

/**
 * 客户端连接管理监听器
 */
public interface ConnectionListener<T extends TaoPacket> {
    /**
     * Callbacks for one connection's lifecycle and traffic; T is the packet type passed to the
     * per-packet callbacks.
     */
    void onConnected();//连接建立成功

    void onReconnecting();//重连中

    void onDisconnected();//连接断开

    void onError(Exception error);//连接出错

    void onBytes(ByteBuffer byteBuffer);//收到字节

    void onSent(T packet);//发送数据包

    void onReceived(T packet);//收到数据包

    void onTimeout(T packet);//发送数据包超时

    void onFailed(T packet);//发送数据包失败
}
