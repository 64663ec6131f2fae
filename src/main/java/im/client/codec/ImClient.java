/*
 * Runs the IM connection on top of BaseClient. It plugs in FrameReader to cut frames,
 * ImPacketCodec to decode them and a heartbeat packet. Whenever a connection opens it sends the
 * stored handshake request, and it dispatches each packet by its type byte to the registered
 * ImMessageListeners. handshakeDone is set when a type 127 packet arrives and is cleared on
 * disconnect, error or release; the HandshakeListener hears of results, closes and errors.
 * setHandshake has to be called before connecting, or onConnected sends nothing.
 */
package im.client.codec;

import app.im.listener.HandshakeListener;
import app.im.listener.ImMessageListener;
import app.im.packet.PacketFactory;
import app.socket.BaseClient;
import app.net.codec.PacketCodec;
import app.net.listener.ConnectionListener;
import im.client.reader.PacketReader;
import com.nortanex.nb350.imsdk.packet.Packet;
import com.nortanex.nb350.imsdk.packet.body.BanTalkOperationNotif;
import com.nortanex.nb350.imsdk.packet.body.BanTalkOperationResp;
import com.nortanex.nb350.imsdk.packet.body.BigGiftNotif;
import com.nortanex.nb350.imsdk.packet.body.GetLiveStreamResp;
import com.nortanex.nb350.imsdk.packet.body.GiftNotif;
import com.nortanex.nb350.imsdk.packet.body.GiftResp;
import com.nortanex.nb350.imsdk.packet.body.GroupNotif;
import com.nortanex.nb350.imsdk.packet.body.GuessBetResp;
import com.nortanex.nb350.imsdk.packet.body.GuessUpdateNotif;
import com.nortanex.nb350.imsdk.packet.body.HDNotif;
import com.nortanex.nb350.imsdk.packet.body.HDOperNotif;
import com.nortanex.nb350.imsdk.packet.body.HDOperResp;
import com.nortanex.nb350.imsdk.packet.body.HDResp;
import com.nortanex.nb350.imsdk.packet.body.HDTeacherUpdateNotif;
import com.nortanex.nb350.imsdk.packet.body.HDUserUpdateNotif;
import com.nortanex.nb350.imsdk.packet.body.HandshakeResp;
import com.nortanex.nb350.imsdk.packet.body.LiveCloseNotif;
import com.nortanex.nb350.imsdk.packet.body.LiveCloseResp;
import com.nortanex.nb350.imsdk.packet.body.LiveHeartBeatResp;
import com.nortanex.nb350.imsdk.packet.body.LiveOpenNotif;
import com.nortanex.nb350.imsdk.packet.body.LiveOpenResp;
import com.nortanex.nb350.imsdk.packet.body.MessageWarn;
import com.nortanex.nb350.imsdk.packet.body.RecordListNotif;
import com.nortanex.nb350.imsdk.packet.body.RoomEnterNotif;
import com.nortanex.nb350.imsdk.packet.body.RoomEnterResp;
import com.nortanex.nb350.imsdk.packet.body.RoomInfoResp;
import com.nortanex.nb350.imsdk.packet.body.RoomLeaveNotif;
import com.nortanex.nb350.imsdk.packet.body.RoomManagerOperationNotif;
import com.nortanex.nb350.imsdk.packet.body.RoomManagerOperationResp;
import com.nortanex.nb350.imsdk.packet.body.UpdateUserInfoResp;
import com.nortanex.nb350.imsdk.packet.body.VideoRecordNotif;
import com.nortanex.nb350.imsdk.packet.body.WithdrawMsgNotif;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Acts as its own connection listener, so BaseClient's callbacks land in the methods below.
 */
public class ImClient extends BaseClient<Packet> implements ConnectionListener<Packet>, ImSession {
    /**
     * True only between a type 127 packet and the next disconnect, error or release.
     */
    private boolean handshakeDone;
    /**
     * Holds registered message listeners, each unique and non-null; releaseResources sets the list
     * to null.
     */
    private ArrayList<ImMessageListener> listeners = new ArrayList<>();
    /**
     * Kept across reconnects, so every new connection sends a request built from these parameters
     * until setHandshake replaces them or release drops them.
     */
    private Handshake handshake;
    /**
     * Only one HandshakeListener is held, and setting a new one replaces the previous one.
     */
    private HandshakeListener connectionListener;

    public ImClient() {
        // Registers this object as the receive handler, so BaseClient reports to the callbacks in
        // this class.
        setReceiveHandler(this);
    }

    @Override
    public void onConnected() {
        // Without a stored handshake nothing is sent, and handshakeDone stays false for this
        // connection.
        if (handshake != null) {
            send(PacketFactory.packHandshake(handshake.buildRequest()));
        }
    }

    @Override
    public void onReconnecting() {
    }

    @Override
    public void onDisconnected() {
        // Cleared so that isHandshakeDone reports false until the next connection completes a new
        // handshake.
        handshakeDone = false;
        if (connectionListener != null) {
            connectionListener.onClosed();
        }
    }

    @Override
    public void onSent(final Packet packet) {
        // getCommand() is the type byte and getBody() the decoded body. Each case casts the body to the class
        // ImPacketCodec maps to that type, so the two tables must agree or the cast throws
        // ClassCastException. Types with no case, such as 122, 43, 45 and 46, reach no listener.
        final byte msgType = packet.getCommand();
        final Object body = packet.getBody();
        // Type bytes are signed, so a value above 127 on the wire arrives negative and matches no
        // case.
        switch (msgType) {
            case 1:
                // Each case wraps its listener method in a ListenerAction, so notifyListeners can
                // apply it to every registered listener in turn.
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onMessageWarn((MessageWarn) body);
                    }
                });
                break;
            // The handshake reply is the only type here that changes client state as well as
            // notifying listeners.
            case 127:
                // Set before any listener runs, so a listener that checks isHandshakeDone during
                // its callback already sees true.
                handshakeDone = true;
                if (connectionListener != null) {
                    // The HandshakeListener gets the whole packet and the result before the
                    // message listeners get onHandshake.
                    connectionListener.onHandshakeResult(packet, (HandshakeResp) body);
                }
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onHandshake((HandshakeResp) body);
                    }
                });
                break;
            case 125:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onRoomEnterResp((RoomEnterResp) body);
                    }
                });
                break;
            case 124:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onRoomEnterNotif((RoomEnterNotif) body);
                    }
                });
                break;
            case 123:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onRoomLeaveNotif((RoomLeaveNotif) body);
                    }
                });
                break;
            case 121:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onGroupNotif((GroupNotif) body);
                    }
                });
                break;
            case 120:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onGiftResp((GiftResp) body);
                    }
                });
                break;
            case 119:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onGiftNotif((GiftNotif) body);
                    }
                });
                break;
            case 118:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onLiveOpenResp((LiveOpenResp) body);
                    }
                });
                break;
            case 117:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onLiveOpenNotif((LiveOpenNotif) body);
                    }
                });
                break;
            case 116:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onLiveCloseResp((LiveCloseResp) body);
                    }
                });
                break;
            case 115:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onLiveCloseNotif((LiveCloseNotif) body);
                    }
                });
                break;
            case 114:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onRoomInfoResp((RoomInfoResp) body);
                    }
                });
                break;
            case 113:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onGetLiveStreamResp((GetLiveStreamResp) body);
                    }
                });
                break;
            case 112:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onLiveHeartBeatResp((LiveHeartBeatResp) body);
                    }
                });
                break;
            case 4:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onUpdateUserInfoResp((UpdateUserInfoResp) body);
                    }
                });
                break;
            case 90:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onWithdrawMsgNotif((WithdrawMsgNotif) body);
                    }
                });
                break;
            case 92:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onRecordListNotif((RecordListNotif) body);
                    }
                });
                break;
            case 94:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onBigGiftNotif((BigGiftNotif) body);
                    }
                });
                break;
            case 95:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onVideoRecordNotif((VideoRecordNotif) body);
                    }
                });
                break;
            case 111:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onBanTalkOperationResp((BanTalkOperationResp) body);
                    }
                });
                break;
            case 110:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onBanTalkOperationNotif((BanTalkOperationNotif) body);
                    }
                });
                break;
            case 109:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onRoomManagerOperationResp((RoomManagerOperationResp) body);
                    }
                });
                break;
            case 108:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onRoomManagerOperationNotif((RoomManagerOperationNotif) body);
                    }
                });
                break;
            case 107:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onHDResp((HDResp) body);
                    }
                });
                break;
            case 106:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onHDNotif((HDNotif) body);
                    }
                });
                break;
            case 105:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onHDOperResp((HDOperResp) body);
                    }
                });
                break;
            case 104:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onHDOperNotif((HDOperNotif) body);
                    }
                });
                break;
            case 103:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onHDUserUpdateNotif((HDUserUpdateNotif) body);
                    }
                });
                break;
            case 102:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onHDTeacherUpdateNotif((HDTeacherUpdateNotif) body);
                    }
                });
                break;
            case 97:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onGuessUpdateNotif((GuessUpdateNotif) body);
                    }
                });
                break;
            case 98:
                notifyListeners(new ListenerAction() {
                    public void invoke(ImMessageListener l) {
                        l.onGuessBetResp((GuessBetResp) body);
                    }
                });
                break;
        }

    }

    @Override
    public void onReceived(Packet packet) {
    }

    @Override
    public void onBytes(ByteBuffer bytes) {
    }

    @Override
    public void onError(Exception e) {
        // As on disconnect, an error invalidates the handshake, so the next connection must
        // handshake again before isHandshakeDone returns true.
        handshakeDone = false;
        if (connectionListener != null) {
            connectionListener.onError(e);
        }
    }

    @Override
    public void onTimeout(Packet packet) {
    }

    @Override
    public void onFailed(Packet packet) {
    }

    @Override
    public boolean isHandshakeDone() {
        return handshakeDone;
    }

    @Override
    protected PacketCodec<Packet> createPacketCodec() {
        // Returns a new codec on each call; each codec builds its own type table in its
        // constructor.
        return new ImPacketCodec();
    }

    @Override
    protected PacketReader createPacketReader() {
        // Reads one length-prefixed frame per call, in the layout that the codec decodes.
        return new FrameReader();
    }

    @Override
    protected Packet createHeartbeatPacket() {
        return PacketFactory.packHeartbeat();
    }

    @Override
    public void setHandshake(Handshake handshake) {
        // Logs the handshake's toString, which includes the token, cid, activity and context.
        log(String.valueOf(handshake));
        // The handshake is only stored here; it is sent at the next onConnected, not now.
        this.handshake = handshake;
    }

    @Override
    public void setConnectionListener(HandshakeListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    @Override
    public void addListener(ImMessageListener l) {
        // Null and a listener already present are ignored, so each listener is called once per
        // packet.
        if (l != null && !listeners.contains(l)) {
            listeners.add(l);
        }
    }

    @Override
    public void removeListener(ImMessageListener l) {
        if (l != null) {
            // Removing a listener that is not present changes nothing.
            listeners.remove(l);
        }
    }

    private void notifyListeners(ListenerAction listenerAction) {
        // Iterates over a copy, so a listener that adds or removes listeners during its callback
        // neither changes the current pass nor causes a ConcurrentModificationException. Such
        // changes apply from the next packet on.
        ArrayList<ImMessageListener> imMessageListeners = (ArrayList<ImMessageListener>) listeners.clone();
        final int size = imMessageListeners.size();

        for (int i = 0; i < size; i++) {
            ImMessageListener l = imMessageListeners.get(i);
            // A listener that throws stops the pass, so the listeners after it miss that packet.
            listenerAction.invoke(l);
        }
    }

    @Override
    protected void releaseResources() {
        // After this the list is null, so addListener, removeListener and any further dispatch
        // would throw NullPointerException; the client must not take listeners or dispatch packets
        // after release.
        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }
        connectionListener = null;
        // The stored handshake is dropped too, so a later onConnected would send no handshake.
        handshake = null;
        handshakeDone = false;
    }
}
