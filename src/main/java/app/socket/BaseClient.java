/*
 * Drives one TLS connection through three worker threads. A connect thread opens the SSLSocket,
 * then a write thread and a read thread share it, and their callbacks feed a state machine and a
 * list of listeners. Thread callbacks post their field updates as tasks on handler instead of
 * changing fields on the IO threads. CONNECTED is reported only after both the read and write
 * threads have started. DISCONNECTED or ERROR is reported only once all three thread references
 * are null, and an error may then schedule connect() to run later. Subclasses supply the codec,
 * reader, heartbeat packet and extra cleanup.
 */
package app.socket;

import app.net.codec.PacketCodec;
import app.net.config.TaoIMConfig;
import app.net.listener.ConnectionListener;
import com.nortanex.imclient.packet.TaoPacket;
import im.client.reader.PacketReader;
import im.client.util.ExceptionUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import javax.net.ssl.SSLSocket;

public abstract class BaseClient<P extends TaoPacket> implements Connection<P> {

    // field
    private ConnectThread connector;
    /**
     * Each thread reference is set when its thread is created and cleared only in that thread's
     * own stop callback, so a non-null value means the thread has not yet reported its end.
     */
    private WriteThread<P> sender;
    private ReadThread<P> receiver;
    /**
     * Both flags are reset to false before new read and write threads start, and each is set true
     * by its thread's onStart task. checkConnected needs both of them.
     */
    private boolean sendStarted;
    private boolean receiveStarted;

    /**
     * Starts as IDLE. connect() accepts only IDLE, DISCONNECTED or ERROR, and doRelease sets the
     * state to null.
     */
    private ConnectState state = ConnectState.IDLE;
    private ArrayList<ConnectionListener<P>> listeners = new ArrayList<>();
    private TaoIMConfig config;
    private ConnectionInfo logger = new ConnectionInfo(getClass().getSimpleName());
    private Runnable heartbeatTask; // 心跳任务
    private Runnable reconnectTask; // 重连任务
    /**
     * Thread callbacks, the heartbeat task and the reconnect task all run through this handler.
     */
    private TaskHandler handler = new TaskHandler();
    /**
     * Set only by release() while threads are alive. runReleaseIfIdle invokes it once the last
     * thread has ended.
     */
    private Callback releaseCallback;
    /**
     * Holds the first error of a shutdown round, so the final report names the original cause
     * rather than later errors from threads being closed. It is cleared after reporting.
     */
    private Exception lastError;

    // logic
    private boolean isIdle() {
        // Idle means none of the connect, write or read threads is still waiting to run its stop
        // callback.
        return connector == null && sender == null && receiver == null;
    }

    private void notifyListeners(PacketListenerSetter<P> setter) {
        // Iterates a shallow copy, so a listener may add or remove listeners while it is being
        // notified without disturbing this loop.
        @SuppressWarnings("unchecked")
        ArrayList<ConnectionListener<P>> listenersTemp = (ArrayList<ConnectionListener<P>>) listeners.clone();
        int len = listenersTemp.size();
        for (int i = 0; i < len; i++) {
            ConnectionListener<P> l = listenersTemp.get(i);
            setter.setPacketListener(l);
        }
    }

    private void runReleaseIfIdle() {
        if (!isIdle()) {
            return;
        }
        // Each stop callback calls this after reporting its own event, so listeners hear the
        // disconnect or error before doRelease clears them.
        if (releaseCallback != null) {
            releaseCallback.onComplete();
        }
    }

    /**
     * 如果读写线程都开启了，则上报开启成功
     */
    private void checkConnected() {
        // The two onStart tasks may arrive in either order, and whichever comes second triggers
        // the CONNECTED report.
        if (sendStarted && receiveStarted) {
            setState(ConnectState.CONNECTED);
            notifyListeners(new PacketListenerSetter<P>() {
                @Override
                public void setPacketListener(ConnectionListener<P> listener) {
                    listener.onConnected();
                }
            });
        }
    }

    /**
     * 只有所有线程都结束了，才上报断开事件
     */
    private void handleDisconnected() {
        // All three thread stop callbacks can reach this method. Earlier calls return silently,
        // and the report happens only when isIdle() holds.
        if (!isIdle()) {
            return;
        }
        setState(ConnectState.DISCONNECTED);
        notifyListeners(new PacketListenerSetter<P>() {
            @Override
            public void setPacketListener(ConnectionListener<P> listener) {
                listener.onDisconnected();
            }
        });
    }

    private void handleError(Exception exception) {
        // Only the first error is kept. While threads remain, they are stopped with requestStop
        // false, and the ERROR report waits for a later call that finds every thread ended.
        if (lastError == null) {
            lastError = exception;
        }
        if (!isIdle()) {
            // 如果还有线程没有结束，则继续关闭
            closeThreads(false);
            return;
        }

        log("exception=" + ExceptionUtil.getStackTrace(lastError));
        setState(ConnectState.ERROR);
        notifyListeners(new PacketListenerSetter<P>() {
            @Override
            public void setPacketListener(ConnectionListener<P> listener) {
                listener.onError(lastError);
            }
        });
        // 所有连接都已经断开，这是启动重连任务
        scheduleReconnect(lastError);
        // Cleared so that the first error of the next connection is captured afresh.
        lastError = null;
    }

    /**
     * The subclass frees its own resources first, while fields are still set. Every reference is
     * then dropped and state becomes null, so a later connect() returns false because null matches
     * none of its allowed states.
     */
    private void doRelease() {
        releaseResources();
        connector = null;
        receiver = null;
        sender = null;
        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        state = null;
        config = null;
        reconnectTask = null;
        heartbeatTask = null;
        releaseCallback = null;
        lastError = null;
        // Logged before logger is nulled, because log() goes through logger.
        log("--- release resource --");
        logger = null;
    }

    // state
    private void setState(ConnectState s) {
        this.state = s;
        log("--- " + s + " ---");
    }

    // startConnector
    private boolean startConnector() {
        // Refuses to start without a config or while any thread from a previous connection still
        // exists. Returns true only when a new connect thread was started.
        if (config == null) {
            return false;
        }
        if (connector != null) {
            return false;
        }
        if (sender != null) {
            return false;
        }
        if (receiver != null) {
            return false;
        }
        setState(ConnectState.CONNECTING);
        connector = new ConnectThread(config);
        connector.setConnectListener(new ConnectListener() {
            @Override
            public void onConnected() {
                log(Thread.currentThread().toString() + " ConnectStart");
            }

            @Override
            public void onResult(final ConnectResult result, final SSLSocket socket, final Exception error) {
                log(Thread.currentThread().toString() + " ConnectStop");
                // connector is cleared first, so isIdle() sees the connect thread as ended before
                // SUCCESS starts the IO threads or before CLOSE or ERROR is reported.
                handler.execute(new Runnable() {
                    @Override
                    public void run() {
                        connector = null;
                        if (result == ConnectResult.SUCCESS) {
                            // The flags are reset so that CONNECTED waits for fresh onStart calls.
                            // Both new threads use the same socket.
                            sendStarted = false;
                            receiveStarted = false;
                            startSender(socket);
                            startReceiver(socket);
                        } else if (result == ConnectResult.CLOSE) {
                            handleDisconnected();
                        } else if (result == ConnectResult.ERROR) {
                            handleError(error);
                        }
                        // If release() was called while connecting, this finishes it once nothing
                        // is left alive. After SUCCESS, the new threads keep it from running.
                        runReleaseIfIdle();
                    }
                });
            }
        });
        connector.start();
        return true;
    }

    // heartbeatTask
    private void scheduleHeartbeat() {
        if (config == null) {
            return;
        }
        long heartbeatInterval = config.getHeartBeatInterval();
        // Intervals below 1000 disable heartbeats. The task runs once and is rescheduled from
        // onSending each time a packet is about to be written, so a heartbeat goes out only after
        // a full interval with no outgoing packet. For example, with an interval of 30000, sends
        // at 0 and 10000 push the heartbeat to 40000.
        if (heartbeatInterval < 1000) {
            return;
        }
        cancelHeartbeat();
        heartbeatTask = new Runnable() {
            @Override
            public void run() {
                P packet = createHeartbeatPacket();
                // send() does nothing unless the state is CONNECTED and a write thread exists, so
                // a heartbeat that falls due after the link drops is discarded.
                send(packet);
            }
        };
        handler.postDelayed(heartbeatTask, heartbeatInterval);
    }

    // startReceiver
    // IO线程：读线程只管读
    private void startReceiver(SSLSocket socket) {
        // Only one read thread exists at a time. Without a config the receiver stays unset,
        // receiveStarted never becomes true, and CONNECTED is never reported.
        if (receiver != null) {
            return;
        }
        if (config == null) {
            return;
        }
        // createPacketCodec() is called separately here and in startSender, so the read and write
        // threads hold separate codec objects unless the subclass returns the same one.
        PacketCodec<P> protocol = createPacketCodec();
        PacketReader reader = createPacketReader();

        // 读线程
        receiver = new ReadThread<>(
                socket,
                protocol,
                reader
        );

        // Every event from the read thread is forwarded to listeners through handler rather than
        // on the read thread itself.
        receiver.setReceiveListener(new ReceiveListener<P>() {
            @Override
            public void onStart() {
                log(Thread.currentThread().toString() + " ReceiveStart");
                handler.execute(new Runnable() {
                    @Override
                    public void run() {
                        receiveStarted = true;
                        checkConnected();
                    }
                });
            }

            @Override
            public void onPacket(final P packet) {
                log(Thread.currentThread().toString() + " 收消息 -> " + packet.toLogString());
                handler.execute(new Runnable() {
                    @Override
                    public void run() {
                        notifyListeners(new PacketListenerSetter<P>() {
                            @Override
                            public void setPacketListener(ConnectionListener<P> listener) {
                                listener.onSent(packet);
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailure(final ReadResult result, final Exception error) {
                log(Thread.currentThread().toString() + " ReceiveStop");
                handler.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before reporting so that isIdle() counts this thread as ended.
                        // CLOSE and ERROR then follow the same paths used by the connect and write
                        // threads.
                        receiver = null;
                        if (result == ReadResult.CLOSE) {
                            handleDisconnected();
                        } else if (result == ReadResult.ERROR) {
                            handleError(error);
                        }
                        runReleaseIfIdle();
                    }
                });
            }

            @Override
            public void onBuffer(final ByteBuffer buffer) {
                log(Thread.currentThread().toString() + " ReceivePacketBegin");
                handler.execute(new Runnable() {
                    @Override
                    public void run() {
                        notifyListeners(new PacketListenerSetter<P>() {
                            @Override
                            public void setPacketListener(ConnectionListener<P> listener) {
                                listener.onBytes(buffer);
                            }
                        });
                    }
                });
            }

            @Override
            public void onPartial() {
                log(Thread.currentThread().toString() + " ReceivePacketCancel");
                handler.execute(new Runnable() {
                    @Override
                    public void run() {
                        notifyListeners(new PacketListenerSetter<P>() {
                            @Override
                            public void setPacketListener(ConnectionListener<P> listener) {
                                listener.onReconnecting();
                            }
                        });
                    }
                });
            }
        });

        // 开启读线程
        receiver.start();
    }

    // reconnectTask
    private void scheduleReconnect(Exception exception) {
        // Runtime exceptions are not retried, and intervals below 1000 disable reconnecting. For
        // example, a checked exception with an interval of 5000 makes connect() run 5000 later,
        // from state ERROR, which connect() accepts.
        if (exception instanceof RuntimeException) {
            return;
        }
        if (config == null) {
            return;
        }
        long reconnectInterval = config.getReconnectInterval();
        if (reconnectInterval < 1000) {
            return;
        }
        // Replacing any pending task keeps at most one reconnect queued on handler.
        cancelReconnect();
        reconnectTask = new Runnable() {
            @Override
            public void run() {
                connect();
            }
        };
        handler.postDelayed(reconnectTask, reconnectInterval);
    }

    // startSender
    // IO线程：写线程只管写
    private void startSender(SSLSocket socket) {
        if (sender != null) {
            return;
        }
        PacketCodec<P> protocol = createPacketCodec();

        // 写线程
        sender = new WriteThread<>(socket, protocol);

        sender.setSendListener(new SendListener<P>() {
            @Override
            public void onStart() {
                log(Thread.currentThread().toString() + " SendStart");
                handler.execute(new Runnable() {
                    @Override
                    public void run() {
                        sendStarted = true;
                        checkConnected();
                    }
                });
            }

            @Override
            public void onSending(final P packet) {
                log(Thread.currentThread().toString() + " SendPacketBegin");
                handler.execute(new Runnable() {
                    @Override
                    public void run() {
                        scheduleHeartbeat();
                        notifyListeners(new PacketListenerSetter<P>() {
                            @Override
                            public void setPacketListener(ConnectionListener<P> listener) {
                                listener.onTimeout(packet);
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailure(final WriteResult result, final Exception error) {
                log(Thread.currentThread().toString() + " SendStop");
                handler.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The heartbeat is cancelled here because, once the write thread has
                        // ended, send() has no thread to hand packets to.
                        sender = null;
                        cancelHeartbeat();
                        if (result == WriteResult.CLOSE) {
                            handleDisconnected();
                        } else if (result == WriteResult.ERROR) {
                            handleError(error);
                        }
                        runReleaseIfIdle();
                    }
                });
            }

            @Override
            public void onSkipped(final P packet) {
                log(Thread.currentThread().toString() + " SendPacketCancel");
                handler.execute(new Runnable() {
                    @Override
                    public void run() {
                        notifyListeners(new PacketListenerSetter<P>() {
                            @Override
                            public void setPacketListener(ConnectionListener<P> listener) {
                                listener.onFailed(packet);
                            }
                        });
                    }
                });
            }

            @Override
            public void onSent(final P packet) {
                log(Thread.currentThread().toString() + " 发消息 -> " + packet.toLogString());
                handler.execute(new Runnable() {
                    @Override
                    public void run() {
                        notifyListeners(new PacketListenerSetter<P>() {
                            @Override
                            public void setPacketListener(ConnectionListener<P> listener) {
                                listener.onReceived(packet);
                            }
                        });
                    }
                });
            }
        });

        // 开启写线程
        sender.start();
    }

    /**
     * disconnect() passes true and handleError() passes false. Every stop flag is set before any
     * IO is interrupted, so each thread already has its flag when its blocking call is broken.
     */
    private void closeThreads(boolean requestStop) {
        if (connector != null) {
            connector.setStopRequested(requestStop);
        }
        if (sender != null) {
            sender.setStopRequested(requestStop);
        }
        if (receiver != null) {
            receiver.setStopRequested(requestStop);
        }
        if (connector != null) {
            connector.interruptIo();
        }
        if (sender != null) {
            sender.interruptIo();
        }
        if (receiver != null) {
            receiver.interruptIo();
        }
    }

    private void cancelHeartbeat() {
        if (heartbeatTask != null) {
            handler.removeCallbacks(heartbeatTask);
            heartbeatTask = null;
        }
    }

    private void cancelReconnect() {
        if (reconnectTask != null) {
            handler.removeCallbacks(reconnectTask);
            reconnectTask = null;
        }
    }

    protected void log(String message) {
        logger.logMessage(message);
    }

    // sub-class
    protected abstract PacketReader createPacketReader();

    /**
     * Called once for the write thread and once for the read thread on each successful connect.
     */
    protected abstract PacketCodec<P> createPacketCodec();

    /**
     * Called each time the heartbeat task fires, and the packet then goes through send().
     */
    protected abstract P createHeartbeatPacket();

    /**
     * Called first in doRelease, before any field is cleared.
     */
    protected abstract void releaseResources();

    // event: Connection
    @Override
    public boolean send(P packet) {
        // Returns true once the packet is handed to the write thread. Returns false for a null
        // packet, when not CONNECTED, or when no write thread exists.
        if (packet == null) {
            return false;
        }
        if (!isConnected()) {
            return false;
        }
        if (sender == null) {
            return false;
        }
        sender.send(packet);
        return true;
    }

    @Override
    public boolean connect() {
        // startConnector can still refuse if config is missing or any old thread remains.
        if (state != ConnectState.IDLE && state != ConnectState.DISCONNECTED && state != ConnectState.ERROR) {
            return false;
        }
        return startConnector();
    }

    @Override
    public void disconnect() {
        // Acts only from CONNECTING, CONNECTED or ERROR. Cancelling the reconnect stops a pending
        // retry from reopening the link. When no thread is left, as in ERROR, DISCONNECTED is
        // reported at once; otherwise the threads are stopped and their callbacks report it.
        if (!(state == ConnectState.CONNECTING || state == ConnectState.CONNECTED || state == ConnectState.ERROR)) {
            return;
        }
        setState(ConnectState.DISCONNECTING);
        cancelReconnect();
        if (isIdle()) {
            handleDisconnected();
        } else {
            closeThreads(true);
        }
    }

    @Override
    public void setReceiveHandler(ConnectionListener<P> handler) {
        if (handler == null) {
            return;
        }
        // Null and already-registered listeners are ignored, so a listener is never notified twice
        // for one event.
        if (listeners.contains(handler)) {
            return;
        }
        listeners.add(handler);
        log(ConnectionListener.class.getSimpleName() + listeners.toString());
    }

    @Override
    public ConnectState getState() {
        return state;
    }

    @Override
    public boolean isConnected() {
        return state == ConnectState.CONNECTED;
    }

    @Override
    public void setSendHandler(ConnectionListener<P> handler) {
        if (handler == null) {
            return;
        }
        if (listeners.remove(handler)) {
            log(ConnectionListener.class.getSimpleName() + listeners.toString());
        }
    }

    @Override
    public void setConfig(TaoIMConfig config) {
        if (config == null) {
            return;
        }
        log(config.toString());
        this.config = config;
    }

    @Override
    public void setEnabled(boolean enabled) {
        logger.setReady(enabled);
    }

    @Override
    public void release() {
        // With threads alive, release is deferred: disconnect() stops them, and the last stop
        // callback runs doRelease through runReleaseIfIdle. If disconnect() does nothing because
        // of the current state, the callback still fires when the threads end on their own.
        if (!isIdle()) {
            releaseCallback = new Callback() {
                @Override
                public void onComplete() {
                    doRelease();
                }
            };
            disconnect();
        } else {
            doRelease();
        }
    }
}
