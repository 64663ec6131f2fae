package app.socket;

import com.nortanex.imclient.packet.TaoPacket;

/**
 * 读写线程的线程通信里需要用到这个 {@link SendListener} 接口
 */
interface SendListener<P extends TaoPacket> {
    /**
     * 写线程已经准备好
     */
    void onStart();

    /**
     * 写开始回调
     *
     * @param message 准备发送的包
     */
    void onSending(P message);

    /**
     * 写消息未发送
     *
     * @param message 跳过的packet
     */
    void onSkipped(P message);

    /**
     * 写消息发送成功
     *
     * @param message 发送的包
     */
    void onSent(P message);

    /**
     * 连接写不成功,可能是连接断开，也可能是网络异常
     *
     * @param state 连接状态
     * @param tr    错误消息
     */
    void onFailure(WriteResult state, Exception tr);
}
