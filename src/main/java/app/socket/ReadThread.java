/*
 * Reads packets of type P from an SSL socket on its own thread. Each pass of the loop reads a
 * buffer with the reader, reports it, and decodes it, then reports either a packet or onPartial
 * when the decoder returns null. The loop ends only through an exception. The socket is then
 * closed, the listener gets CLOSE if a stop was requested or ERROR otherwise, and all fields are
 * cleared.
 */
package app.socket;

import app.net.codec.PacketCodec;
import im.client.reader.PacketReader;

import com.nortanex.imclient.packet.TaoPacket;

import java.nio.ByteBuffer;

import javax.net.ssl.SSLSocket;

/**
 * 读线程：
 * 初始化 {@link ReadThread}
 * 读取中 {@link ReceiveListener#onStart()}
 * 消息体堆积 {@link ReceiveListener#onPartial()}
 * 读取到消息 {@link ReceiveListener#onPacket(TaoPacket)}
 * 断开连接 {@link ReceiveListener#onFailure(ReadResult, Exception)}
 */
class ReadThread<P extends TaoPacket> extends SocketThread implements ReceiveListenerSetter<P> {
    // 在构造函数初始化
    private SSLSocket socket;
    private PacketCodec<P> decoder;
    private PacketReader reader;

    private ReceiveListener<P> listener;

    // 读取结果
    private ReadResult result;

    @Override
    public void setReceiveListener(ReceiveListener<P> listener) {
        this.listener = listener;
    }

    ReadThread(SSLSocket socket, PacketCodec<P> decoder, PacketReader reader) {
        this.socket = socket;
        this.decoder = decoder;
        this.reader = reader;
    }

    @Override
    void reset() {
        super.reset();
        socket = null;
        listener = null;
        decoder = null;
        reader = null;
        result = null;
    }

    @Override
    void interruptIo() {
        // Each step has its own try so that one failure still lets the other run; either step
        // makes a blocked read throw and end the loop.
        interrupt();
        // 调用 shutdownInput 底层就会断开 is.read
        try {
            socket.shutdownInput();
        } catch (Exception ignored) {
        }

        // 关闭输入流 is.read 会报错
        try {
            socket.getInputStream().close();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void run() {
        super.run();
        notifyStart();

        try {
            while (true) {
                ByteBuffer buffer = reader.read(socket.getInputStream());
                notifyBuffer(buffer);
                P packet = decoder.decode(buffer);
                if (packet == null) {
                    notifyPartial();
                    continue;
                }
                notifyPacket(packet);
            }
        } catch (Exception e) {
            // 中断
            if (isStopRequested()) {
                result = ReadResult.CLOSE;
            }
            // 失败
            else {
                result = ReadResult.ERROR;
            }

            // Closes the whole socket, input and output alike, so a writer sharing it also stops
            // working.
            closeSocket(socket);

            notifyError(result, e);
            // Runs after the error callback, so the listener is still set when it is notified.
            reset();
        }
    }

    private void notifyBuffer(ByteBuffer buffer) {
        if (listener != null) {
            listener.onBuffer(buffer);
        }
    }

    private void notifyPartial() {
        if (listener != null) {
            listener.onPartial();
        }
    }

    private void notifyPacket(P message) {
        if (listener != null) {
            listener.onPacket(message);
        }
    }

    private void notifyStart() {
        if (listener != null) {
            listener.onStart();
        }
    }

    // 结果：已断开/错误
    private void notifyError(ReadResult state, Exception tr) {
        if (listener != null) {
            listener.onFailure(state, tr);
        }
    }
}
