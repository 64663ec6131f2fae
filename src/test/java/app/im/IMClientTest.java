/*
 * Runs the chat IM client against the local IM server started by the test app, loaded with
 * groups.json. One test connects two users, puts both into group 1 and checks that two group
 * messages from one user reach the other, one short and one long. The other test closes the server
 * and opens a new one on the same port, then checks that the client completes a new handshake
 * without being told to. Every client a test starts is recorded so tearDown can disconnect it and
 * wait until it reports DISCONNECTED.
 */
package app.im;

import static localserver.TestIm.await;
import static localserver.TestIm.connect;
import static localserver.TestIm.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.im.packet.PacketFactory;
import app.im.packet.RequestBuilder;
import app.socket.ConnectState;

import com.nb350.nbyb.TestApp;
import com.nortanex.nb350.imsdk.packet.Packet;
import com.nortanex.nb350.imsdk.packet.body.ImGroupNtf;

import im.client.codec.ImClient;

import localserver.ImServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The chat IM client against the local IM server (TestApp): handshake with the session id, group relay, reconnect. */
@RunWith(RobolectricTestRunner.class)
public class IMClientTest {
    /**
     * Filled by start, so tearDown can reach every client a test opened.
     */
    private final List<ImClient> clients = new ArrayList<>();

    @BeforeClass
    public static void servers() {
        // Set before any test runs, so the app built for each test uses this data and starts the
        // IM server.
        TestApp.data = "groups.json";
        TestApp.im = true;
    }

    /**
     * Connects with a session for the given phone and password and sends incoming packets to
     * received. It returns the argument, not the value connect returns.
     */
    private ImClient start(ImClient client, String phone, String pwd, List<Packet> received) throws Exception {
        clients.add(connect(client, session(phone, pwd), received));
        return client;
    }

    @After
    public void tearDown() throws Exception {
        for (ImClient c : clients) c.disconnect();
        // IMClient is a singleton: leave it fully disconnected for the next test
        await(() -> clients.stream().allMatch(c -> c.getState() == ConnectState.DISCONNECTED));
    }

    @Test
    public void groupMessageReachesTheOtherMember() throws Exception {
        // Packets may be added while await's condition iterates the list. A copy-on-write list
        // keeps that iteration from failing.
        List<Packet> toA = new CopyOnWriteArrayList<>();
        List<Packet> toB = new CopyOnWriteArrayList<>();
        // A uses the shared singleton and B its own new ImClient, so these are two separate
        // connections.
        ImClient a = start(IMClient.getInstance(), "13600000001", "owner1", toA);
        // one TLS handshake at a time: two at once can fail validation (Conscrypt on the JVM host)
        assertTrue(await(a::isHandshakeDone));
        ImClient b = start(new ImClient(), "13600000002", "member2", toB);
        assertTrue(await(() -> b.isHandshakeDone()));

        a.send(PacketFactory.packImEnterGroup(RequestBuilder.buildImEnterGroup(1, null)));
        b.send(PacketFactory.packImEnterGroup(RequestBuilder.buildImEnterGroup(1, null)));
        // Messages are sent only after both clients have a command-43 packet, so both are in group
        // 1 before A posts.
        assertTrue(await(() -> has(toA, 43) && has(toB, 43)));

        // short text goes plain, a long one (>= 500 bytes of JSON) gzipped
        String longText = String.join("", Collections.nCopies(600, "x"));
        a.send(PacketFactory.packImGroup(RequestBuilder.buildImGroup("hi", null, 1, 1)));
        a.send(PacketFactory.packImGroup(RequestBuilder.buildImGroup(longText, null, 1, 1)));
        // Waits for exactly two command-46 packets at B, one per message sent. Extra or merged
        // notices would make the count wrong.
        assertTrue(await(() -> toB.stream().filter(p -> p.getCommand() == 46).count() == 2));
        List<ImGroupNtf.Msg> msgs = new ArrayList<>();
        // Each command-46 body is cast to ImGroupNtf and its Msg items are flattened in arrival
        // order. Index 0 is therefore the first message sent.
        for (Packet p : toB) if (p.getCommand() == 46) msgs.addAll((ImGroupNtf) p.getBody());
        assertEquals("hi", msgs.get(0).c);
        assertEquals(30001, msgs.get(0).f.i);
        // The 600-character text must arrive whole, so the long path is decoded in full.
        assertEquals(longText, msgs.get(1).c);
    }

    @Test
    public void reconnectsWhenTheServerCloses() throws Exception {
        // Received packets are not checked here, so a plain list is enough.
        ImClient a = start(IMClient.getInstance(), "13600000002", "member2", new ArrayList<>());
        assertTrue(await(a::isHandshakeDone));
        // The port is read before close, so the new server can take the same address the client
        // already uses.
        int port = TestApp.imServer.getPort();
        TestApp.imServer.close();
        // Proves the client saw the drop before the new server exists, so the later handshake is a
        // new one.
        assertTrue(await(() -> !a.isHandshakeDone()));

        // the server back on its port (the next app start closes it)
        TestApp.imServer = new ImServer(port, ImServer.backendOf(TestApp.server));
        TestApp.imServer.trustForThisRun();
        // Nothing is called on a between these steps, so the client reconnects by itself.
        assertTrue(await(a::isHandshakeDone));
    }

    private static boolean has(List<Packet> packets, int type) {
        return packets.stream().anyMatch(p -> p.getCommand() == type);
    }
}
