/*
 * Keeps one TLS socket connection to a server and moves packets over it on background threads,
 * guarded by a four-value state. connect2 starts ConnectThread, which connects the socket, sets
 * Connected and lets notifyConnected start the write thread, the read thread and a one-second
 * heartbeat timer. sendPacket only queues; WriteThread encodes and writes queued packets, while
 * ReadThread reads frames and decodes them through PacketDispatcher. disconnect(), also called by
 * a failing thread, starts DisconnectThread, which closes the socket, stops the threads, passes
 * unsent packets to notifyPacketFailed and sets Disconnected. All listener callbacks are reposted
 * to the Android main thread.
 */
package com.nb350.imclient.connection;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.codec.PacketDispatcher;
import com.nb350.imclient.codec.StreamReader;
import com.nb350.imclient.heartbeat.PacketFactory;
import com.nb350.imclient.listener.NotifyListener;
import com.nb350.imclient.listener.PacketListener;
import com.nb350.imclient.listener.ResponseListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import javax.net.ssl.SSLSocket;

/**
 * 只能从外面提供的ConnectionAddress中取参数
 *
 * <p>connect2(),disconnect(),sendPacket(),remove***Listener()</p>
 * <p>--------------------------------------------------</p>
 * <p>sendPacket()只负责添加到发送队列, 由writeThread写出;
 * readThread在SslSocket.connect()成功后开启，在disconnect()里面关闭</p>
 *
 * @callback 只能通过注册listener来获取其状态改变
 */

@SuppressWarnings({"unused", "RedundantCast"})
public class ImConnection {
    // Lets the inner thread classes and posted Runnables refer to this connection without writing
    // ImConnection.this.
    final ImConnection self = this;
    // Most recent decoded packet; ReadThread clears it before each read and sets it after
    // dispatch, and DisconnectThread clears it.
    private NbybPacket lastReceived;
    // Packet WriteThread is encoding or writing, kept so DisconnectThread can pass it to
    // notifyPacketFailed if the connection drops mid-write.
    private NbybPacket currentSending;
    // Time of the last successful write in epoch millis, or UNSET_TIMESTAMP until one happens
    // after connecting; checkHeartbeat reads it.
    private long lastSendTime = UNSET_TIMESTAMP;
    private long lastReceiveTime;
    // One-second heartbeat ticker, created on the first connect and cancelled on disconnect; the
    // same object is started again on later connects.
    private CountDownTimer timer;
    // A heartbeat is queued once 60 000 ms have passed since the last successful write.
    private long heartbeatTimeoutMs = 1000 * 60;
    private MainHandler mainHandler;
    /**
     * 用在_onPacketReceived_解释收到的bytes_和onPacketSending_把packet转成bytes待发送
     */
    private PacketDispatcher packetCodec;
    /**
     * 读写只有一份
     */
    private SSLSocket socket;
    private Socket plainSocket;
    private ConnectThread connectThread;
    /**
     * socket.connect()  ->   enqueuePacket(packet)
     * sendQueue                  |
     * `writeThread             socket.getOutputStream().write(bytes)
     */
    private WriteThread writeThread;
    // Unbounded queue between sendPacket callers and WriteThread; DisconnectThread drains it.
    private LinkedBlockingQueue<NbybPacket> sendQueue;
    private ReadThread readThread;
    private DisconnectThread disconnectThread;
    private ConnectionAddress config;
    // Null reads as Disconnected, see getState.
    private ConnectionState state;
    //用来处理回调监听
    private ArrayList<ResponseListener> connectListeners;
    // NotifyListeners get the write-side callbacks: onFailed just before a write, onReceived after
    // it, and onSent when a packet cannot be encoded, written or sent before disconnect.
    private ArrayList<NotifyListener> packetListeners;
    // PacketListeners get the read-side callbacks: onOpen before each read, onClose at end of
    // stream or on a frame that decodes to null, and onMessage per packet.
    private ArrayList<PacketListener> stateListeners;


    // Leaves config null; setConfig must be called before connect2, otherwise ConnectThread finds
    // no address and disconnects.
    public ImConnection() {
    }

    public ImConnection(ConnectionAddress config) {
        this.setConfig(config);
    }

    // Lazily creates the connect thread; ConnectThread and DisconnectThread clear the field so
    // each attempt gets a fresh Thread, since a Thread can be started only once.
    private ConnectThread getConnectThread() {
        if (this.connectThread == null) {
            this.connectThread = new ConnectThread();
        }
        return this.connectThread;
    }

    // Lazily creates the disconnect thread; DisconnectThread clears the field when it finishes, so
    // the next disconnect builds a new one.
    private DisconnectThread getDisconnectThread() {
        if (this.disconnectThread == null) {
            this.disconnectThread = new DisconnectThread();
        }
        return this.disconnectThread;
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        // Both early returns keep a second caller, such as the read and write threads both
        // failing, from starting another DisconnectThread.
        if (this.isDisconnected()) {
            return;
        }
        if (this.isDisconnecting()) {
            return;
        }
        //如果线程还在运行, 先interrupt()
        Thread thread = this.getDisconnectThread();
        if (thread.isAlive()) {
            try {
                thread.interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //在线程不是null之后设置state,防止重复
        this.setState(ConnectionState.Disconnecting);
        this.getDisconnectThread().start();
    }

    /**
     * <p>通过{@link #sendQueue}</p>
     * {@link ResponseListener} {@link PacketListener}
     *
     * @param packet packet
     * @return NbybPacket
     */
    public NbybPacket sendPacket(final NbybPacket packet) {
        // The result is the same packet once queued, or null when not connected or given null; it
        // does not mean the packet was written, which listeners report later.
        if (!this.isConnected()) {
            return null;
        }
        if (packet == null) {
            return null;
        }
        //把当前请求添加到发送队列
        self.enqueuePacket(packet);
        return packet;
    }

    private void enqueuePacket(final NbybPacket packet) {
        // Checked again because the state can change after the check in sendPacket; a packet
        // dropped here gets no callback.
        if (!this.isConnected()) {
            return;
        }
        // Locks on the queue class, which every ImConnection instance shares; put() on this
        // unbounded queue does not wait for space, and an interrupt drops the packet with only a
        // stack trace.
        synchronized (LinkedBlockingQueue.class) {
            try {
                this.getSendQueue().put(packet);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void notifyConnected() {
        // Off the main thread the call reposts itself through MainHandler and returns, so
        // listeners and the thread starts below run on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    self.notifyConnected();
                }
            });
            return;
        }

        // Listeners are iterated over a clone so a callback may add or remove listeners without
        // breaking the loop.
        ArrayList<ResponseListener> listenerClone = (ArrayList<ResponseListener>) this.getConnectListeners().clone();
        for (int i1 = 0, l1 = listenerClone.size(); i1 < l1; i1++) {
            listenerClone.get(i1).onOpen(self);
        }

        //开启写线程
        this.getWriteThread().start();

        // Starts after the onOpen callbacks and the write thread; both threads loop only while the
        // state is Connected, which ConnectThread set before calling notifyConnected.
        this.getReadThread().start();

        //开启heartbeat
        this.getHeartbeatTimer().start();
    }

    @NonNull
    private CountDownTimer getHeartbeatTimer() {
        // Built on the main thread, since notifyConnected is its only caller; the same timer is
        // started again on each later connect.
        if (this.timer == null) {
            // Ticks every 1000 ms; the Long.MAX_VALUE total keeps it ticking until
            // DisconnectThread or checkHeartbeat cancels it.
            this.timer = new CountDownTimer(Long.MAX_VALUE, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // checkHeartbeat runs on a fresh thread per tick so the tick itself returns at
                    // once.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            self.checkHeartbeat();
                        }
                    }).start();
                }

                @Override
                public void onFinish() {
                    // Restarts itself only while the connection is Connected.
                    if (self.isConnected()) {
                        this.start();
                    }
                }
            };
        }
        return this.timer;
    }

    /**
     * private
     * PacketCodec一般只用在_onPacketReceived_编码器解释收到的byte_
     * 和onPacketSending_把packet转成bytes待发送
     */
    @NonNull
    private PacketDispatcher getPacketCodec() {
        if (this.packetCodec == null) {
            this.packetCodec = new PacketDispatcher();
        }
        return this.packetCodec;
    }

    private void notifyDisconnected() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    self.notifyDisconnected();
                }
            });
            return;
        }

        ArrayList<ResponseListener> listenerClone = (ArrayList<ResponseListener>) this.getConnectListeners().clone();
        for (int i1 = 0, l1 = listenerClone.size(); i1 < l1; i1++) {
            listenerClone.get(i1).onClose(self);
        }
    }

    private ReadThread getReadThread() {
        if (this.readThread == null) {
            this.readThread = new ReadThread();
        }
        return this.readThread;
    }

    private void notifyReadStarted() {
        // Calls onOpen on each PacketListener; ReadThread invokes this before every frame read,
        // not only once per connection.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    self.notifyReadStarted();
                }
            });
            return;
        }

        if (this.getStateListeners().size() > 0) {
            ArrayList<PacketListener> listenerClone = (ArrayList<PacketListener>) this.getStateListeners().clone();
            for (int i2 = 0, l2 = listenerClone.size(); i2 < l2; i2++) {
                listenerClone.get(i2).onOpen(self);
            }
        }
    }

    // Calls onClose on each PacketListener when the stream ends or a frame decodes to no packet.
    private void notifyReadFinished() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    self.notifyReadFinished();
                }
            });
            return;
        }

        if (this.getStateListeners().size() > 0) {
            ArrayList<PacketListener> listenerClone = (ArrayList<PacketListener>) this.getStateListeners().clone();
            for (int i2 = 0, l2 = listenerClone.size(); i2 < l2; i2++) {
                listenerClone.get(i2).onClose(self);
            }
        }
    }

    // Calls onMessage on each PacketListener with the decoded packet, before the ResponseListeners
    // see it.
    private void notifyPacketReceived(final NbybPacket packet) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    self.notifyPacketReceived(packet);
                }
            });
            return;
        }

        if (this.getStateListeners().size() > 0) {
            ArrayList<PacketListener> listenerClone = (ArrayList<PacketListener>) this.getStateListeners().clone();
            for (int i2 = 0, l2 = listenerClone.size(); i2 < l2; i2++) {
                listenerClone.get(i2).onMessage(self, packet);
            }
        }
    }

    // Gives each ResponseListener the packet and the object PacketDispatcher.dispatch returned for
    // it, after stamping the receive time on the main thread.
    private void notifyPacketResponse(@NonNull final NbybPacket packet, final Object content) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    self.notifyPacketResponse(packet, content);
                }
            });
            return;
        }

        this.setLastReceiveTime(System.currentTimeMillis());
        if (this.getConnectListeners().size() > 0) {
            ArrayList<ResponseListener> listenerClone = (ArrayList<ResponseListener>) this.getConnectListeners().clone();
            for (int i1 = 0, l1 = listenerClone.size(); i1 < l1; i1++) {
                listenerClone.get(i1).onMessage(self, packet, content);
            }
        }
    }

    private WriteThread getWriteThread() {
        if (this.writeThread == null) {
            this.writeThread = new WriteThread();
        }
        return this.writeThread;
    }

    // Runs just before a packet is written and reports it through each NotifyListener's onFailed.
    private void notifyPacketWriting(final NbybPacket packet) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    self.notifyPacketWriting(packet);
                }
            });
            return;
        }

        if (this.getPacketListeners().size() > 0) {
            ArrayList<NotifyListener> listenerClone = (ArrayList<NotifyListener>) this.getPacketListeners().clone();
            for (int i1 = 0, l1 = listenerClone.size(); i1 < l1; i1++) {
                listenerClone.get(i1).onFailed(self, packet);
            }
        }

    }

    // Runs after a successful write and flush, reporting the packet through each NotifyListener's
    // onReceived.
    private void notifyPacketWritten(final NbybPacket packet) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    self.notifyPacketWritten(packet);
                }
            });
            return;
        }

        if (this.getPacketListeners().size() > 0) {
            ArrayList<NotifyListener> listenerClone = (ArrayList<NotifyListener>) this.getPacketListeners().clone();
            for (int i1 = 0, l1 = listenerClone.size(); i1 < l1; i1++) {
                listenerClone.get(i1).onReceived(self, packet);
            }
        }
    }

    // Reports a packet that could not be encoded or written, or was still unsent at disconnect,
    // through each NotifyListener's onSent.
    private void notifyPacketFailed(final NbybPacket packet) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    self.notifyPacketFailed(packet);
                }
            });
            return;
        }

        if (this.getPacketListeners().size() > 0) {
            ArrayList<NotifyListener> listenerClone = (ArrayList<NotifyListener>) this.getPacketListeners().clone();
            for (int i1 = 0, l1 = listenerClone.size(); i1 < l1; i1++) {
                listenerClone.get(i1).onSent(self, packet);
            }
        }
    }

    /**
     * 后台线程, 持续获取Packet
     */
    private class ReadThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                // The loop ends when the state leaves Connected or the thread is interrupted; a
                // read blocked on the socket is released instead by DisconnectThread closing it,
                // and the resulting exception leads to disconnect().
                while (self.isConnected()) {
                    if (Thread.interrupted()) {
                        break;
                    }

                    self.notifyReadStarted();

                    //现在申明存在还嫌太早
                    self.setLastReceived(null);

                    InputStream inputStream = self.getSslSocket().getInputStream();
                    // Blocks until StreamReader returns one whole frame from the socket stream.
                    ByteBuffer byteBuffer = StreamReader.getInstance().readFrame(inputStream);
                    // On a blocking socket a null frame means the stream ended: the server closed
                    // the connection, so state listeners get onClose and the connection is
                    // dropped.
                    if (byteBuffer == null) {
                        self.notifyReadFinished();
                        self.setLastReceived(null);
                        throw new java.io.EOFException();
                    }
                    // The frame is decoded to a packet and also dispatched, and dispatch's result
                    // is handed on to ResponseListeners as content.
                    NbybPacket packet = ImConnection.this.getPacketCodec().readPacket(byteBuffer);
                    Object content = ImConnection.this.getPacketCodec().dispatch(packet);
                    // A frame that decodes to null ends this read cycle with onClose to
                    // PacketListeners but keeps the loop and the connection going.
                    if (packet == null) {
                        self.notifyReadFinished();
                        self.setLastReceived(null);
                        continue;
                    }

                    // PacketListeners are told before ResponseListeners; both calls are posted to
                    // the same main-thread handler, so they run later in that order.
                    self.notifyPacketReceived(packet);
                    self.notifyPacketResponse(packet, content);
                    self.setLastReceived(packet);
                    ImConnection.this.setLastReceiveTime(System.currentTimeMillis());

                }
            } catch (Exception e) {
                //readThread没有消息了只可能是断开连接了, 注意如果此时正在connect()可能会出断开连接的问题
                self.disconnect();
            }
        }
    }

    // Sends queued packets one at a time, in queue order, over the SSL socket's output stream.
    private class WriteThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                while (self.isConnected()) {
                    if (Thread.interrupted()) {
                        break;
                    }
                    //take()有数量的时候会立即返回, 否则会等待
                    final NbybPacket packet = self.getSendQueue().take();
                    if (packet == null) {
                        return;
                    }

                    //Stop时重设该值
                    self.setCurrentSending(packet);

                    final ByteBuffer bytebuffer = ImConnection.this.getPacketCodec().encode(packet);
                    // An encoding that yields null or a buffer without an accessible backing array
                    // reports the packet through notifyPacketFailed and moves on to the next one.
                    if (bytebuffer == null || !bytebuffer.hasArray()) {
                        self.notifyPacketFailed(packet);
                        self.setCurrentSending(null);
                        continue;
                    }

                    self.notifyPacketWriting(packet);

                    try {
                        OutputStream out = self.getSslSocket().getOutputStream();
                        // Writes the whole backing array, ignoring position and limit, so the
                        // encoder must return a buffer whose array is exactly one frame.
                        out.write(bytebuffer.array());
                        out.flush();
                        // Only a successful write updates lastSendTime, which is what resets the
                        // heartbeat clock.
                        self.setLastSendTime(System.currentTimeMillis());
                        self.notifyPacketWritten(packet);
                        self.setCurrentSending(null);
                    } catch (IOException e) {
                        // A write IOException reports the packet and keeps the loop running; this
                        // thread does not disconnect on a write error.
                        if (self.getCurrentSending() != null) {
                            self.notifyPacketFailed(self.getCurrentSending());
                            self.setCurrentSending(null);
                        }
                    }
                }
            } catch (InterruptedException e) {
                //这个只可能是断开了连接, 再断一次, 注意如果此时正在connect()可能会出问题
                self.disconnect();
            }
        }
    }

    private LinkedBlockingQueue<NbybPacket> getSendQueue() {
        if (this.sendQueue == null) {
            this.sendQueue = new LinkedBlockingQueue<>();
        }
        return this.sendQueue;
    }

    // Runs once per timer tick on its own thread. Example: last write at 10 000 ms and now 70 000
    // ms gives 60 000, which is at least heartbeatTimeoutMs, so a heartbeat packet is queued; at
    // 69 999 ms nothing is sent.
    private void checkHeartbeat() {
        // A tick arriving after disconnect cancels the timer.
        if (this.isDisconnected()) {
            if (self.timer != null) {
                self.timer.cancel();
            }
            return;
        }
        long now = System.currentTimeMillis();
        long last = this.getLastSendTime();
        //只有发送了才需要判断是否需要heartbeat
        if (last == UNSET_TIMESTAMP) {
            return;
        }
        if (now - last >= heartbeatTimeoutMs) {
            //发送一个请求
            self.sendPacket(PacketFactory.buildHeartbeatPacket());
        }
    }

    // Lazily created; the three listener getters keep the lists non-null for the add, remove and
    // notify methods.
    private ArrayList<ResponseListener> getConnectListeners() {
        if (this.connectListeners == null) {
            this.connectListeners = new ArrayList<>();
        }
        return this.connectListeners;
    }

    private ArrayList<PacketListener> getStateListeners() {
        if (this.stateListeners == null) {
            this.stateListeners = new ArrayList<>();
        }
        return this.stateListeners;
    }

    private ArrayList<NotifyListener> getPacketListeners() {
        if (this.packetListeners == null) {
            this.packetListeners = new ArrayList<>();
        }
        return this.packetListeners;
    }

    /**
     * 连接到配置的address
     */
    public void connect2() {
        // Only a Disconnected connection may start connecting; calls while Connecting, Connected
        // or Disconnecting are ignored.
        if (!this.isDisconnected()) {
            return;
        }
        Thread thread = this.getConnectThread();//get as well
        if (thread.isAlive()) {
            try {
                thread.interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //在线程不是null之后设置state,防止重复
        this.setState(ConnectionState.Connecting);
        this.getConnectThread().start();
    }

    private SSLSocket getSslSocket() {
        if (this.socket == null) {
            // Created lazily per connection: DisconnectThread sets the field to null after
            // closing, so the next connect builds a fresh socket from SslSockets, which returns
            // null if its setup throws.
            this.socket = SslSockets.createSslSocket();
        }
        return this.socket;
    }

    /**
     * 注意socket会直接替换
     */
    private ImConnection setSocket(SSLSocket socket) {
        this.socket = socket;
        return self;
    }

    private Socket getPlainSocket() {
        if (this.plainSocket == null) {
            this.plainSocket = new Socket();
        }
        return this.plainSocket;
    }

    private ImConnection setPlainSocket(Socket plainSocket) {
        this.plainSocket = plainSocket;
        return self;
    }

    private ConnectionAddress getConfig() {
        return this.config;
    }

    public ImConnection setConfig(ConnectionAddress config) {
        this.config = config;
        return self;
    }

    // A connection whose state was never set counts as Disconnected.
    private ConnectionState getState() {
        return this.state == null ? ConnectionState.Disconnected : this.state;
    }

    private ImConnection setState(ConnectionState state) {
        this.state = state;
        return self;
    }

    public boolean isConnected() {
        return this.getState() == ConnectionState.Connected;
    }

    public boolean isConnecting() {
        return this.getState() == ConnectionState.Connecting;
    }

    public boolean isDisconnected() {
        return this.getState() == ConnectionState.Disconnected;
    }

    public boolean isDisconnecting() {
        return this.getState() == ConnectionState.Disconnecting;
    }

    // Duplicates, judged by equals, are skipped, so a listener is called once per event; the
    // remove methods do nothing for an absent listener.
    public ImConnection addConnectListener(ResponseListener listener) {
        if (!this.getConnectListeners().contains(listener)) {
            this.getConnectListeners().add(listener);
        }
        return self;
    }

    public ImConnection addStateListener(PacketListener listener) {
        if (!this.getStateListeners().contains(listener)) {
            this.getStateListeners().add(listener);
        }
        return self;
    }

    public ImConnection addPacketListener(NotifyListener listener) {
        if (!this.getPacketListeners().contains(listener)) {
            this.getPacketListeners().add(listener);
        }
        return self;
    }

    public ImConnection removeConnectListener(ResponseListener listener) {
        self.getConnectListeners().remove(listener);
        return self;
    }

    public ImConnection removeStateListener(PacketListener listener) {
        self.getStateListeners().remove(listener);
        return self;
    }

    public ImConnection removePacketListener(NotifyListener listener) {
        self.getPacketListeners().remove(listener);
        return self;
    }

    private long getLastSendTime() {
        return this.lastSendTime;
    }

    private ImConnection setLastSendTime(long lastSendTime) {
        this.lastSendTime = lastSendTime;
        return self;
    }

    private void setCurrentSending(NbybPacket currentSending) {
        this.currentSending = currentSending;
    }

    private NbybPacket getCurrentSending() {
        return this.currentSending;
    }

    private long getLastReceiveTime() {
        return this.lastReceiveTime;
    }

    private ImConnection setLastReceiveTime(long lastReceiveTime) {
        this.lastReceiveTime = lastReceiveTime;
        return self;
    }

    private NbybPacket getLastReceived() {
        return this.lastReceived;
    }

    private void setLastReceived(NbybPacket lastReceived) {
        this.lastReceived = lastReceived;
    }

    @NonNull
    private MainHandler getMainHandler() {
        // Created lazily with a weak reference back to this connection; the notify methods use it
        // only through post().
        if (this.mainHandler == null) {
            this.mainHandler = new MainHandler(self);
        }
        return this.mainHandler;
    }

    private ImConnection setConnectThread(ConnectThread connectThread) {
        this.connectThread = connectThread;
        return self;
    }

    private ImConnection setDisconnectThread(DisconnectThread disconnectThread) {
        this.disconnectThread = disconnectThread;
        return self;
    }

    private ImConnection setWriteThread(WriteThread writeThread) {
        this.writeThread = writeThread;
        return self;
    }

    private ImConnection setReadThread(ReadThread readThread) {
        this.readThread = readThread;
        return self;
    }

    /**
     * 连接, 注意这个东西不能获取缓存,比如config这种,需要每次读取
     */
    private class ConnectThread extends Thread {

        @Override
        public void run() {
            super.run();
            try {
                // Reads the address at run time, so a setConfig before connecting takes effect;
                // with no address it disconnects, which from Connecting runs DisconnectThread and
                // ends in onClose.
                ConnectionAddress address = self.getConfig();
                if (address == null) {
                    self.disconnect();
                    return;
                }

                // Blocks up to the address timeout, 15 000 ms by default; any IOException,
                // including a timeout, goes to disconnect().
                self.getSslSocket().connect(address.getSocketAddress(), address.getTimeout());
                //reset
                self.setLastSendTime(UNSET_TIMESTAMP);
                self.setLastReceiveTime(UNSET_TIMESTAMP);
                self.setCurrentSending(null);
                self.setLastReceived(null);

                // Clears the field so a later connect2 creates a new thread; Connected is then set
                // before notifyConnected starts the read and write loops, which test it.
                self.setConnectThread(null);
                self.setState(ConnectionState.Connected);
                self.notifyConnected();
            } catch (IOException e) {
                self.disconnect();
            }
        }
    }

    private class DisconnectThread extends Thread {
        @Override
        public void run() {
            super.run();

            if (self.connectThread != null) {
                self.getConnectThread().interrupt();
                self.setConnectThread(null);
            }

            // If no socket exists yet, getSslSocket creates one here only for it to be closed;
            // closing the socket is also what wakes a ReadThread blocked in a read.
            if (!(self.getSslSocket().isClosed() && self.isDisconnected())) {
                try {
                    // Stream close failures are ignored so the socket itself still gets closed,
                    // and the field is cleared in every case so the next connect builds a new
                    // socket.
                    self.getSslSocket().getOutputStream().close();
                    self.getSslSocket().getInputStream().close();
                } catch (IOException e) {
                    // 关闭流失败时仍然关闭socket
                } finally {
                    try {
                        self.getSslSocket().close();
                    } catch (IOException e) {
                        // 忽略关闭socket时的异常
                    } finally {
                        //重新连接的时候获取
                        self.setSocket(null);
                    }
                }
            }

            // Interrupting wakes a WriteThread waiting in take(); both fields are cleared because
            // a finished Thread cannot be started again.
            if (self.writeThread != null) {
                self.getWriteThread().interrupt();
                self.setWriteThread(null);
            }
            if (self.readThread != null) {
                self.getReadThread().interrupt();
                self.setReadThread(null);
            }

            // Once Disconnected is set, the disconnect() calls made by the exiting read and write
            // threads return at once, and connect2 is allowed again.
            self.setState(ConnectionState.Disconnected);
            self.setLastSendTime(UNSET_TIMESTAMP);
            self.setLastReceiveTime(UNSET_TIMESTAMP);
            if (self.timer != null) {
                self.timer.cancel();
            }

            // The in-flight packet and then every queued packet go to notifyPacketFailed in queue
            // order; with three packets queued, three onSent callbacks follow the in-flight one.
            if (self.getCurrentSending() != null) {
                self.notifyPacketFailed(self.getCurrentSending());
                self.setCurrentSending(null);
            }
            NbybPacket packet;
            while ((packet = self.getSendQueue().poll()) != null) {
                self.notifyPacketFailed(packet);
            }

            if (self.getLastReceived() != null) {
                self.setLastReceived(null);
            }

            // Cleared so the next disconnect() builds a new thread; onClose reaches
            // ResponseListeners last, on the main thread.
            self.setDisconnectThread(null);
            self.notifyDisconnected();
        }
    }

    // Bound to the main Looper, so posted Runnables run on the UI thread; it holds the connection
    // only weakly and handles no messages of its own.
    private static class MainHandler extends Handler {
        private WeakReference<ImConnection> connectionRef;

        public MainHandler(@NonNull ImConnection connection) {
            super(Looper.getMainLooper());
            this.connectionRef = new WeakReference<>(connection);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    }

    // Transitions: Disconnected to Connecting in connect2, Connecting to Connected in
    // ConnectThread, Connecting or Connected to Disconnecting in disconnect(), and Disconnecting
    // to Disconnected in DisconnectThread.
    private enum ConnectionState {
        /**
         * 断开中
         */
        Disconnecting,
        /**
         * 已经断开了
         */
        Disconnected,
        /**
         * 连接中
         */
        Connecting,
        /**
         * 已经连接
         */
        Connected
    }


    // Marks lastSendTime and lastReceiveTime as not yet recorded; checkHeartbeat skips its check
    // while lastSendTime holds it.
    private static final long UNSET_TIMESTAMP = -1L;
}
