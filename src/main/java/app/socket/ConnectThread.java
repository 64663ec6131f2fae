/*
 * Opens one TLS connection on its own thread. run tells the listener it has started, creates a
 * socket, and blocks in connect using the configured address and timeout. It then reports SUCCESS
 * with the open socket, or CLOSE or ERROR, and resets. A stop works by setting the stop flag and
 * then calling interruptIo, which closes the socket that is still connecting.
 */
package app.socket;

import app.net.config.TaoIMConfig;

import java.net.InetSocketAddress;
import java.net.SocketException;

import javax.net.ssl.SSLSocket;

/**
 * 连接线程：
 * 连接中 {@link ConnectThread}
 * 连接成功 {@link ConnectListener#onResult(ConnectResult, SSLSocket, Exception)}
 * 连接失败 {@link ConnectListener#onResult(ConnectResult, SSLSocket, Exception)}
 */
class ConnectThread extends SocketThread implements ConnectListenerSetter {
    private TaoIMConfig config;
    // 连接结果
    private ConnectResult result;
    // 连接回调
    private ConnectListener listener;
    // 正在连接的 Socket
    private volatile SSLSocket connectingSocket;

    @Override
    public void setConnectListener(ConnectListener listener) {
        this.listener = listener;
    }

    ConnectThread(TaoIMConfig config) {
        this.config = config;
    }

    @Override
    void reset() {
        super.reset();
        config = null;
        listener = null;
        result = null;
    }

    // 中断IO
    @Override
    void interruptIo() {
        interrupt();
        closeSocket(connectingSocket);
    }

    @Override
    public void run() {
        super.run();

        // 通知 onConnected
        notifyConnected();

        Exception exception = null;
        SSLSocket socket = null;
        // 连接
        try {
            // If the factory returns null, the connect call below throws and the attempt ends as
            // ERROR.
            socket = new SslSocketFactory().createSocket();
            connectingSocket = socket;

            // 注意：connect() 是一个阻塞函数，直到连接返回
            socket.connect(new InetSocketAddress(config.getRemoteIp(), config.getRemotePort()), config.getTimeout());
            // Cleared once connect returns, so a late interruptIo no longer closes the live
            // socket; a stop that arrived in the meantime is still caught by the check below and
            // reported as CLOSE, with the socket closed.
            connectingSocket = null;
            if (isStopRequested()) {
                throw new SocketException("connect stopped");
            }

            result = ConnectResult.SUCCESS;

        } catch (Exception ex) {
            exception = ex;

            // 中断
            if (isStopRequested()) {
                result = ConnectResult.CLOSE;
            }
            // 失败
            else {
                result = ConnectResult.ERROR;
            }

            // 连接失败就直接关闭 Socket
            closeSocket(socket);
        }

        // On SUCCESS the open socket passes to the listener; on CLOSE or ERROR it has already been
        // closed or is null.
        notifyResult(result, socket, exception);
        reset();
    }

    /**
     * 通知连接结果
     *
     * @param state  连接状态：已断开/成功/失败
     * @param socket socket
     * @param tr     错误信息
     */
    private void notifyResult(ConnectResult state, SSLSocket socket, Exception tr) {
        if (listener != null) {
            listener.onResult(state, socket, tr);
        }
    }

    /**
     * 通知连接中
     */
    private void notifyConnected() {
        if (listener != null) {
            listener.onConnected();
        }
    }
}
