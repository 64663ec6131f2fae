/*
 * Tests chat over the IM connection, with TestApp starting both the API server and the IM server
 * from groups.json. setUp clears the IM client and push-dispatcher statics and then initialises
 * the SDK against the current Application. Each test signs the app in over HTTP and starts its IM
 * connection. A separate ImClient acts as a second user on its own HTTP session, and the packets
 * it receives land in a CopyOnWriteArrayList because they are written from the client's threads
 * while await polls them. tearDown disconnects both clients and waits until the app's client
 * reports DISCONNECTED, so no connection outlives the test.
 */
package com.nb350.nbyb.chat;

import static com.nb350.nbyb.im.group.GroupsTest.find;
import static com.nb350.nbyb.im.group.GroupsTest.laidOut;
import static com.nb350.nbyb.im.group.GroupsTest.open;
import static com.nb350.nbyb.im.group.GroupsTest.row;
import static com.nb350.nbyb.im.group.GroupsTest.signIn;
import static com.nb350.nbyb.im.group.GroupsTest.text;
import static localserver.TestIm.await;
import static localserver.TestIm.connect;
import static localserver.TestIm.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nb350.nbyb.R;
import com.nb350.nbyb.TestApp;
import com.nb350.nbyb.im.ImConnectionManager;
import com.nb350.nbyb.im.group.entry.GroupEntryActivity;
import com.nb350.nbyb.im.session.activity.MessageActivity;
import com.nb350.nbyb.imkit.app.sdk.SdkInitializer;
import com.nortanex.nb350.imsdk.packet.Packet;
import com.nortanex.nb350.imsdk.packet.body.ImP2PNtf;

import app.im.IMClient;
import app.im.packet.PacketFactory;
import app.im.packet.RequestBuilder;
import app.socket.ConnectState;
import im.client.codec.ImClient;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Chat over the IM connection after login (TestApp's servers): group and customer-service sessions, history, emoji, the push fan-out. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * The second user's client, kept so tearDown can disconnect it; it stays null in a test that
     * never calls otherClient.
     */
    private ImClient other;

    @BeforeClass
    public static void servers() {
        // These are set before the Application exists; im = true makes TestApp start the IM server
        // and publish its address in the API state.
        TestApp.data = "groups.json";
        TestApp.im = true;
    }

    @Before
    public void setUp() throws Exception {
        // one IM client and push fan-out per app, as in a real process (statics outlive the test's app)
        for (Field f : new Field[]{IMClient.class.getDeclaredField("instance"), SdkInitializer.class.getDeclaredField("pushDispatcher")}) {
            // Both fields are private statics, so reflection makes them writable before they are
            // set to null.
            f.setAccessible(true);
            f.set(null, null);
        }
        // init runs only after the reset, so it binds to this test's Application and not to the
        // previous one.
        SdkInitializer.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        // This runs only when the test created a second client.
        if (other != null) other.disconnect();
        IMClient.getInstance().disconnect();
        // The result of await is not asserted here, so a slow disconnect does not fail a test that
        // otherwise passed.
        await(() -> IMClient.getInstance().getState() == ConnectState.DISCONNECTED);
    }

    /** Signs the app in and opens its IM connection, as the login does. */
    private void signInWithIm(String phone, String pwd) throws Exception {
        // Steps follow the login order: the HTTP sign-in stores the login first, then the IM
        // connection starts, with a plain built Activity serving only as its host.
        signIn(phone, pwd);
        new ImConnectionManager(Robolectric.buildActivity(Activity.class).setup().get()).start();
        // await returns false on timeout, so the assertion fails the test instead of letting it
        // hang on a missing handshake.
        assertTrue(await(() -> IMClient.getInstance().isHandshakeDone()));
    }

    /** Another user's chat client, signed in over HTTP on its own session. */
    private ImClient otherClient(String phone, String pwd, List<Packet> received) throws Exception {
        // session signs this user in over HTTP on a session separate from the app's, and received
        // collects every packet the client gets.
        other = connect(new ImClient(), session(phone, pwd), received);
        assertTrue(await(other::isHandshakeDone));
        return other;
    }

    /** The chat list's rows as bound: "name: text". */
    private static String message(RecyclerView list, int position) {
        // row() lays the list out first, so a row bound since the last layout is found; the result
        // reads as nickname, a colon and the text body.
        View row = row(list, position);
        return text(row, R.id.message_item_nickname) + ": " + text(row, R.id.nim_message_item_text_body);
    }

    private static int rows(RecyclerView list) {
        // Unlike GroupsTest.rows, this counts every adapter item and gives 0, not -1, when no
        // adapter is set yet.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void groupChatSendsTextAndEmojiAndShowsTheOthers() throws Exception {
        signInWithIm("13600000002", "member2");
        List<Packet> toOwner = new CopyOnWriteArrayList<>();
        ImClient owner = otherClient("13600000001", "owner1", toOwner);
        // The owner enters group 1, which lets the test later see the app's group message arrive
        // at the owner's client.
        owner.send(PacketFactory.packImEnterGroup(RequestBuilder.buildImEnterGroup(1, null)));

        GroupEntryActivity entry = open(new Intent(RuntimeEnvironment.getApplication(), GroupEntryActivity.class));
        RecyclerView groups = entry.findViewById(R.id.recyclerView);
        // The entry list holds the service session and the group, and the group is at position 1,
        // the row clicked next.
        assertTrue(await(() -> rows(groups) == 2));
        row(groups, 1).performClick();
        // getNextStartedActivity takes the chat intent from the entry screen, and open builds the
        // chat screen from it.
        MessageActivity chat = open(shadowOf(entry).getNextStartedActivity());
        assertTrue(await(() -> find(chat.getWindow().getDecorView(), "均线实战交流群") != null));
        RecyclerView list = chat.findViewById(R.id.messageListView);
        // the group's history from the API server, the owner's marked
        assertTrue(await(() -> rows(list) == 1));
        // Only the group's single stored history message is shown before anything is sent.
        assertEquals("王老师: 今晚复盘均线", message(list, 0));
        assertTrue(row(list, 0).findViewById(R.id.message_item_name_icon).isShown());

        EditText input = chat.findViewById(R.id.editTextMessage);
        input.setText("大家好");
        // The cursor goes after the three typed characters, so the emoji token is inserted at the
        // end.
        input.setSelection(3);
        chat.findViewById(R.id.emoji_button).performClick();
        assertTrue(await(() -> chat.findViewById(R.id.emoticon_picker_view).isShown()));
        // The pager creates its pages only on layout, so without this call the pager has no child
        // at index 0.
        laidOut(chat);
        GridView emoji = (GridView) ((ViewPager) chat.findViewById(R.id.scrPlugin)).getChildAt(0);
        // A click on the grid item at position 3 inserts its token at the cursor, which produces
        // the asserted field text.
        emoji.performItemClick(emoji.getChildAt(3), 3, 3);
        assertEquals("大家好[:微笑]", ((EditText) chat.findViewById(R.id.editTextMessage)).getText().toString());
        chat.findViewById(R.id.buttonSendMessage).performClick();
        // Sending clears the input at once, before any server answer, so this is checked without
        // await.
        assertEquals("", ((EditText) chat.findViewById(R.id.editTextMessage)).getText().toString());
        assertTrue(await(() -> rows(list) == 2));
        assertEquals("小张: 大家好[:微笑]", message(list, 1));
        CharSequence body = ((TextView) row(list, 1).findViewById(R.id.nim_message_item_text_body)).getText();
        // Exactly one ImageSpan shows that the emoji token is displayed as an image and not as
        // bracketed text.
        assertEquals(1, ((Spanned) body).getSpans(0, body.length(), ImageSpan.class).length);
        // The owner's client receiving a packet with this command confirms the message was relayed
        // over IM, not only added to the local list.
        assertTrue(await(() -> toOwner.stream().anyMatch(p -> p.getCommand() == 46)));

        // The owner's message to group 1 must come back through the IM server as a third row in
        // the app.
        owner.send(PacketFactory.packImGroup(RequestBuilder.buildImGroup("收到", null, 1, 1)));
        assertTrue(await(() -> rows(list) == 3));
        assertEquals("王老师: 收到", message(list, 2));

        // the API server keeps what the IM server relayed: the chat opened again shows it
        row(groups, 1).performClick();
        // groups is still the entry screen's list, and the chat opened here is a new
        // MessageActivity whose rows come only from a fresh history load.
        RecyclerView again = open(shadowOf(entry).getNextStartedActivity()).findViewById(R.id.messageListView);
        assertTrue(await(() -> rows(again) == 3));
        assertEquals("小张: 大家好[:微笑]", message(again, 1));
        assertEquals("王老师: 收到", message(again, 2));
    }

    @Test
    public void serviceMessageCountsAsUnreadThenOpensTheHistory() throws Exception {
        signInWithIm("13600000002", "member2");
        GroupEntryActivity entry = open(new Intent(RuntimeEnvironment.getApplication(), GroupEntryActivity.class));
        RecyclerView sessions = entry.findViewById(R.id.recyclerView);
        assertTrue(await(() -> rows(sessions) == 2));
        // Before any new message, the service session shows its last stored message and no unread
        // badge.
        assertEquals("你好，有问题随时找我", text(row(sessions, 0), R.id.tv_info));
        assertTrue(!row(sessions, 0).findViewById(R.id.tv_num).isShown());

        List<Packet> toService = new CopyOnWriteArrayList<>();
        ImClient service = otherClient("13600000009", "cs9", toService);
        service.send(PacketFactory.packImP2P(RequestBuilder.buildImP2P("在吗", 30002, 1)));
        // The session row updates from the pushed message itself, without the chat being opened;
        // its last text changes and the badge counts 1.
        assertTrue(await(() -> "在吗".equals(text(row(sessions, 0), R.id.tv_info))));
        assertEquals("1", text(row(sessions, 0), R.id.tv_num));
        assertTrue(row(sessions, 0).findViewById(R.id.tv_num).isShown());

        row(sessions, 0).performClick();
        MessageActivity chat = open(shadowOf(entry).getNextStartedActivity());
        RecyclerView list = chat.findViewById(R.id.messageListView);
        // Opening the session loads two rows: the earlier stored message and the one just pushed.
        assertTrue(await(() -> rows(list) == 2));
        assertEquals("客服小美: 你好，有问题随时找我", message(list, 0));
        assertEquals("客服小美: 在吗", message(list, 1));
        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("在的");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        // The command is checked before the cast, so only packets with that command are read as
        // ImP2PNtf, and only the one carrying the typed text matches.
        assertTrue(await(() -> toService.stream().anyMatch(p -> p.getCommand() == 45 && "在的".equals(((ImP2PNtf) p.getBody()).c))));
        // The sent message also appears locally as a third row.
        assertTrue(await(() -> rows(list) == 3));
    }
}
