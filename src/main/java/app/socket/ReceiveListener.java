package app.socket;

import com.nortanex.imclient.packet.TaoPacket;

import java.nio.ByteBuffer;

/**
 * 读写线程的线程通信里需要用到这个 {@link ReceiveListener} 接口
 */
interface ReceiveListener<P extends TaoPacket> {
    /**
     * 读取线程已启动
     */
    void onStart();

    /**
     * 包接收回调
     *
     * @param message 接收到的包
     */
    void onPacket(P message);

    /**
     * 连接读数据失败。可能是连接断开，也可能是网络异常
     *
     * @param state 连接状态
     * @param tr    错误信息
     */
    void onFailure(ReadResult state, Exception tr);

    /**
     * Gets every raw buffer read, before decoding, whether or not it yields a packet.
     */
    void onBuffer(ByteBuffer buffer);

    // 读到的数据未能解码成包
    void onPartial();
}
