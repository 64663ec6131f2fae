package app.im;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.im.packet.PacketFactory;
import app.im.packet.RequestBuilder;
import app.net.config.TaoIMConfig;
import app.net.listener.ConnectionListenerAdapter;
import app.socket.ConnectState;

import com.nortanex.nb350.imsdk.packet.Packet;
import com.nortanex.nb350.imsdk.packet.body.ImGroupNtf;

import im.client.codec.Handshake;
import im.client.codec.ImClient;

import localserver.ImServer;
import localserver.TestIm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The chat IM client against the local IM server: handshake with the session id, group relay. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMClientTest {
    private TestIm im;
    private final List<ImClient> clients = new ArrayList<>();

    private ImClient start(ImClient client, String sessionId, List<Packet> received) {
        client.setConfig(new TaoIMConfig.Builder("127.0.0.1", im.server.getPort()).build());
        client.setHandshake(new Handshake.HandshakeBuilder(sessionId).setCid("channel").setImFlag((byte) 1).build());
        client.setReceiveHandler(new ConnectionListenerAdapter<Packet>() {
            @Override
            public void onSent(Packet packet) { // a packet read from the server
                received.add(packet);
            }
        });
        client.connect();
        clients.add(client);
        return client;
    }

    @After
    public void tearDown() throws Exception {
        for (ImClient c : clients) c.disconnect();
        // IMClient is a singleton: leave it fully disconnected for the next test
        await(() -> clients.stream().allMatch(c -> c.getState() == ConnectState.DISCONNECTED));
        im.server.close();
    }

    @Test
    public void groupMessageReachesTheOtherMember() throws Exception {
        im = new TestIm();
        im.users.put("sid-a", new ImServer.User(21, "alice", "/a.png", 1, false));
        im.users.put("sid-b", new ImServer.User(22, "bob", "/b.png", 1, false));
        List<Packet> toA = new ArrayList<>();
        List<Packet> toB = new ArrayList<>();
        ImClient a = start(IMClient.getInstance(), "sid-a", toA);
        // one TLS handshake at a time: two at once can fail validation (Conscrypt on the JVM host)
        assertTrue(await(a::isHandshakeDone));
        ImClient b = start(new ImClient(), "sid-b", toB);
        assertTrue(await(() -> b.isHandshakeDone()));

        a.send(PacketFactory.packImEnterGroup(RequestBuilder.buildImEnterGroup(7, null)));
        b.send(PacketFactory.packImEnterGroup(RequestBuilder.buildImEnterGroup(7, null)));
        assertTrue(await(() -> has(toA, 43) && has(toB, 43)));

        // short text goes plain, a long one (>= 500 bytes of JSON) gzipped
        String longText = String.join("", Collections.nCopies(600, "x"));
        a.send(PacketFactory.packImGroup(RequestBuilder.buildImGroup("hi", null, 7, 1)));
        a.send(PacketFactory.packImGroup(RequestBuilder.buildImGroup(longText, null, 7, 1)));
        assertTrue(await(() -> toB.stream().filter(p -> p.getCommand() == 46).count() == 2));
        List<ImGroupNtf.Msg> msgs = new ArrayList<>();
        for (Packet p : toB) if (p.getCommand() == 46) msgs.addAll((ImGroupNtf) p.getBody());
        assertEquals("hi", msgs.get(0).c);
        assertEquals(21, msgs.get(0).f.i);
        assertEquals(longText, msgs.get(1).c);
    }

    @Test
    public void reconnectsWhenTheServerCloses() throws Exception {
        im = new TestIm();
        im.users.put("sid-a", new ImServer.User(21, "alice", "/a.png", 1, false));
        ImClient a = start(IMClient.getInstance(), "sid-a", new ArrayList<>());
        assertTrue(await(a::isHandshakeDone));
        int port = im.server.getPort();
        im.server.close();
        assertTrue(await(() -> !a.isHandshakeDone()));

        im = new TestIm(port);
        im.users.put("sid-a", new ImServer.User(21, "alice", "/a.png", 1, false));
        assertTrue(await(a::isHandshakeDone));
    }

    private static boolean has(List<Packet> packets, int type) {
        return packets.stream().anyMatch(p -> p.getCommand() == type);
    }
}
