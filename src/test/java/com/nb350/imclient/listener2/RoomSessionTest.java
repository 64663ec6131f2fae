/*
 * Tests RoomSession against a local IM server over TLS. Before each test, a viewer with id 11 is
 * registered under session id "sid-1" and a session is connected with that id. Its listener
 * appends each enter, info and group notice body to got in arrival order and sets disconnected
 * when the link drops. Each test then waits for these effects with await, and tearDown destroys
 * the session before closing the server.
 */
package com.nb350.imclient.listener2;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.GroupNotifBody;
import com.nb350.imclient.bean.body.RoomEnterRespBody;
import com.nb350.imclient.bean.body.RoomInfoRespBody;
import com.nb350.imclient.codec.PacketDispatcher;
import com.nb350.imclient.connection.ImConnection;

import localserver.ImServer;
import localserver.TestIm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The live room's IM client against the local IM server, over TLS. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomSessionTest {
    private TestIm im;
    private RoomSession session;
    /**
     * Order matters: tests read the first and last entries.
     */
    private final List<Object> got = new ArrayList<>();
    private boolean disconnected;

    @Before
    public void setUp() throws Exception {
        im = new TestIm();
        // The session id passed to connect below must match this key. The id 11 is what the chat
        // test later expects as the sender.
        im.users.put("sid-1", new ImServer.User(11, "viewer", "/a.png", 3, false));
        // RoomSession takes an activity, so a real set-up Robolectric activity is built for it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        session = new RoomSession(activity, "channel");
        // Points at the local server's own port with "sid-1" and "500"; the chat test sends its
        // notice with the same "500".
        session.connect("127.0.0.1", im.server.getPort(), "sid-1", "500", new MessageListener.MessageListenerAdapter() {
            @Override
            public void onRoomEnterResp(RoomEnterRespBody body) {
                got.add(body);
            }

            @Override
            public void onRoomInfoResp(RoomInfoRespBody body) {
                got.add(body);
            }

            @Override
            public void onGroupNotif(GroupNotifBody body) {
                got.add(body);
            }

            @Override
            public void onDisconnected(ImConnection connection) {
                disconnected = true;
            }
        });
        session.pause();
    }

    @After
    public void tearDown() throws Exception {
        session.destroy();
        im.server.close();
    }

    @Test
    public void handshakeEntersRoomAndChatComesBack() throws Exception {
        assertTrue(await(() -> got.stream().anyMatch(o -> o instanceof RoomInfoRespBody)));
        // The enter reply must be recorded before the room info reply.
        assertTrue(got.get(0) instanceof RoomEnterRespBody);
        assertFalse(got.stream().filter(o -> o instanceof RoomInfoRespBody).map(o -> (RoomInfoRespBody) o).findFirst().get().on);

        session.sendNotice("hello room", "500");
        assertTrue(await(() -> got.stream().anyMatch(o -> o instanceof GroupNotifBody)));
        // Takes the last recorded body as the notice, so nothing else may be recorded after it.
        GroupNotifBody.MsgBean msg = ((GroupNotifBody) got.get(got.size() - 1)).msg.get(0);
        assertEquals("hello room", msg.c);
        // The sender id comes back as the string "11", the id of the user registered in setUp.
        assertEquals("11", msg.f.i);
        // Fails the test with NumberFormatException if the time field is not a whole number.
        Long.parseLong(msg.t);
    }

    @Test
    public void serverCloseDisconnects() throws Exception {
        // Waits for a live connection first, so closing the server drops a real link.
        assertTrue(await(() -> session.isConnected()));
        im.server.close();
        assertTrue(await(() -> disconnected));
        // Once onDisconnected has fired, the session must also report itself not connected.
        assertFalse(session.isConnected());
    }

    @Test
    public void unknownTypeIsIgnored() throws Exception {
        NbybPacket packet = new NbybPacket();
        packet.setType((byte) 0x2e);
        packet.setBody("[]".getBytes());
        // A fresh dispatcher returns null for a type it has no body for, and does not throw.
        assertNull(new PacketDispatcher().dispatch(packet));
    }
}
