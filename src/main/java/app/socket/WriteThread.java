/*
 * Sends packets of type P over an SSL socket on its own thread. send puts packets on an unbounded
 * queue, and run takes each one in order, encodes it and writes it, telling the listener whether
 * it is sending, sent or skipped. Any exception ends the loop. The socket is then closed, the
 * listener gets CLOSE or ERROR depending on the stop flag, and reset drops any queued packets.
 */
package app.socket;

import app.net.codec.PacketCodec;

import com.nortanex.imclient.packet.TaoPacket;

import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

import javax.net.ssl.SSLSocket;

class WriteThread<P extends TaoPacket> extends SocketThread implements PacketSender<P> {
    // 在构造函数初始化
    private SSLSocket socket;
    private PacketCodec<P> encoder;
    private LinkedBlockingQueue<P> queue;

    private SendListener<P> listener;

    // 写入结果
    private WriteResult result;

    @Override
    public void setSendListener(SendListener<P> listener) {
        this.listener = listener;
    }

    WriteThread(SSLSocket socket, PacketCodec<P> encoder) {
        this.socket = socket;
        this.encoder = encoder;
        queue = new LinkedBlockingQueue<>();
    }

    @Override
    void reset() {
        super.reset();
        socket = null;
        listener = null;
        encoder = null;
        if (queue != null) {
            queue.clear();
            queue = null;
        }
        result = null;
    }

    @Override
    void interruptIo() {
        interrupt();
        // 调用 shutdownOutput 底层就会断开 os.write...
        try {
            socket.shutdownOutput();
        } catch (Exception ignored) {
        }

        // 关闭输出流 os.write... 会报错
        try {
            socket.getOutputStream().close();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void send(P packet) {
        // Reads the queue into a local once, so a reset that nulls the field in between can't
        // cause a null dereference; after reset, packets are dropped without notice.
        LinkedBlockingQueue<P> q = queue;
        if (q != null) {
            try {
                q.put(packet);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void run() {
        super.run();
        notifyStart();

        try {
            while (true) {
                // Blocks until a packet arrives; the interrupt from interruptIo makes take throw,
                // which ends the loop.
                P packet = queue.take();
                notifySending(packet);
                ByteBuffer buffer = encoder.encode(packet);
                if (buffer != null && buffer.hasArray()) {
                    // The whole backing array is written, so the encoder must return a buffer
                    // whose array holds exactly the packet bytes.
                    socket.getOutputStream().write(buffer.array());
                    socket.getOutputStream().flush();
                    notifySent(packet);
                } else {
                    // A null or non-array buffer skips the packet, and the loop continues.
                    notifySkipped(packet);
                }
            }
        } catch (Exception e) {
            // 中断
            if (isStopRequested()) {
                result = WriteResult.CLOSE;
            }
            // 失败
            else {
                result = WriteResult.ERROR;
            }

            closeSocket(socket);

            notifyError(result, e);
            // Clears the queue, so packets still waiting are never sent or reported.
            reset();
        }
    }

    private void notifyStart() {
        if (listener != null) {
            listener.onStart();
        }
    }

    private void notifySending(P message) {
        if (listener != null) {
            listener.onSending(message);
        }
    }

    private void notifySent(P message) {
        if (listener != null) {
            listener.onSent(message);
        }
    }

    private void notifySkipped(P message) {
        if (listener != null) {
            listener.onSkipped(message);
        }
    }

    // 结果：已断开/错误
    private void notifyError(WriteResult state, Exception tr) {
        if (listener != null) {
            listener.onFailure(state, tr);
        }
    }
}
