package app.socket;

import javax.net.ssl.SSLSocket;

/**
 * Both run on the ConnectThread. onConnected fires before any connect attempt.
 */
interface ConnectListener {
    /**
     * 连接结束
     *
     * @param state   连接状态: 断开/成功/错误
     * @param socket  socket
     * @param tr      错误信息
     */
    void onResult(ConnectResult state, SSLSocket socket, Exception tr);

    /**
     * 连接线程已开始
     */
    void onConnected();
}
