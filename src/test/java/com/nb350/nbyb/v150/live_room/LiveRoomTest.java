/*
 * Exercises the live features end to end against the local API server with live data and the IM
 * server turned on. Tests sign in through the app's HTTP client, build the activities the app
 * starts by reading the shadow's next started intent, and poll the main looper with await until
 * the screen or the server's JSON state shows the expected result. Server state is read under a
 * lock on api.state, both for balances and for the rooms, bets and gains lists. Dialogs opened as
 * DialogFragments are found again by tag, so the same helpers work before and after an activity is
 * recreated. Popups and plain dialogs are read through Robolectric's shadows.
 */
package com.nb350.nbyb.v150.live_room;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nb350.nbyb.AppStart;
import com.nb350.nbyb.R;
import com.nb350.nbyb.TestApp;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.module.live.LiveFragment;
import com.nb350.nbyb.module.livepush.LivePushActivity;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.widget.PushEntryView;
import com.nb350.nbyb.v150.live_room.main.LiveRoomActivity;
import com.nb350.nbyb.v150.video_room.VideoRoomActivity;
import com.nb350.nbyb.widget.dialog.CoinRechargeDialog;

import localserver.ApiServer;
import localserver.routes.LiveRoutes;
import localserver.routes.LoginRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The live tab, the live room with its chat and gifts, and the broadcaster's push screen, against the local API and IM servers (TestApp). */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    /**
     * The running local API server, taken fresh in setUp for each test.
     */
    private ApiServer api;

    /**
     * Chooses the live data and turns the IM server on before any test in the class starts the
     * app.
     */
    @BeforeClass
    public static void liveData() {
        TestApp.data = "live.json";
        TestApp.im = true;
    }

    /**
     * Takes TestApp's server at the start of each test, when it is known to be set up.
     */
    @Before
    public void setUp() {
        api = TestApp.server;
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife re-enables clicks in a posted task
    }

    /**
     * The blocking first() waits for the login answer, so the login bean is cached before any
     * screen is opened.
     */
    private static void signIn(String phone, String pwd) {
        UserCache.saveLoginBean(RetrofitManager.getInstance(RuntimeEnvironment.getApplication()).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .postQuickLogin(ApiParams.login(phone, pwd, null)).toBlocking().first().data);
    }

    /**
     * Depth-first search for the first TextView with exactly this text; it does not check isShown,
     * so hidden views match too.
     */
    private static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Pre-order search: the view itself first, then each child in order, returning the first
     * instance of the type or null.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * True when any view in the activity's window, shown or not, has exactly this text.
     */
    private static boolean shows(Activity a, String s) {
        return text(a.getWindow().getDecorView(), s) != null;
    }

    /** The user's balance in the API state: "coin" (牛币) or "freecoin" (牛丸). */
    private double balance(int uid, String key) {
        synchronized (api.state) {
            // The balance is read under the state's lock so it is not read while a server thread
            // is changing it.
            return LoginRoutes.userById(api, uid).get(key).getAsDouble();
        }
    }

    private LiveRoomActivity openRoom() {
        // The room is chosen by a String "uid" extra, matching the intent the home notice starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class).putExtra("uid", "20001");
        return Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
    }

    @Test
    public void homeNoticeOpensTheRoomWhoseMoreLeadsToTheLiveTab() throws Exception {
        signIn("13800000001", "123456");
        MainActivity main = (MainActivity) AppStart.launch();
        // the home's live notice opens the teacher's room
        assertTrue(await(() -> shows(main, "周三函数专题")));
        // The click only records a start request in the shadow; the room is then built from that
        // intent by hand.
        main.findViewById(R.id.cl_group).performClick();
        Intent toRoom = shadowOf(main).getNextStartedActivity();
        assertEquals("20001", toRoom.getStringExtra("uid"));
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, toRoom).setup().get();

        // the room's recommend page: "more" brings the running main screen to the live tab
        room.selectPage(3);
        ArrayList<View> more = new ArrayList<>();
        assertTrue(await(() -> {
            // findViewsWithText appends, so the list is cleared before each poll to avoid counting
            // stale matches.
            more.clear();
            room.getWindow().getDecorView().findViewsWithText(more, "更多", View.FIND_VIEWS_WITH_TEXT);
            return more.size() == 3;
        }));
        more.get(2).performClick(); // the headers: videos, courses, lives
        Intent toMain = shadowOf(room).getNextStartedActivity();
        // Leaving for the main screen also finishes the room.
        assertTrue(room.isFinishing());
        // MainActivity is singleTask: the running instance takes the intent
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, toMain);
        assertTrue(await(() -> shows(main, "期货") && shows(main, "数学提高班")));
        // The pager's current page must be the live tab, checked through the adapter's item at the
        // current index.
        assertTrue(((FragmentPagerAdapter) main.getViewPager().getAdapter()).getItem(main.getViewPager().getCurrentItem()) instanceof LiveFragment);

        // The card is the ancestor that is a direct child of the RecyclerView, reached by climbing
        // parents from the title text.
        View card = text(main.getWindow().getDecorView(), "数学提高班");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        card.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The card opens the same room as the home notice, by the same uid extra.
        assertEquals(LiveRoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20001", next.getStringExtra("uid"));
    }

    @Test
    public void roomShowsTheTeacherAndItsChatCarriesMessages() throws Exception {
        // Opened before signing in, so this room acts as a guest and stays open to receive the
        // later message.
        LiveRoomActivity guestRoom = openRoom();
        // a guest sees the room and joins its IM, but may not talk
        assertTrue(await(() -> shows(guestRoom, "十年一线教学经验") && shows(guestRoom, "来到本直播间！")));
        ((EditText) guestRoom.findViewById(R.id.et_input)).setText("我是游客");
        guestRoom.findViewById(R.id.tv_sendMsg).performClick();
        // A guest's send is refused with a login prompt rather than posted.
        assertTrue(await(() -> shows(guestRoom, "请登录")));
        // the teacher page's latest dynamic; the room's recordings behind "往期回放" on the chat page
        assertTrue(shows(guestRoom, "本周直播预告"));
        // Page 0 holds the chat with the recordings button.
        guestRoom.selectPage(0);
        guestRoom.findViewById(R.id.tv_open).performClick();
        assertTrue(await(() -> shows(guestRoom, "函数专题回放")));

        // Signing in after the guest room exists leaves that room as a guest while the new room is
        // opened signed in.
        signIn("13800000001", "123456");
        LiveRoomActivity room = openRoom();
        assertTrue(await(() -> shows(room, "小明") && shows(room, "来到本直播间！")));
        EditText input = room.findViewById(R.id.et_input);
        input.setText("老师好");
        room.findViewById(R.id.tv_sendMsg).performClick();
        // The input is cleared right after sending, before any answer arrives.
        assertEquals("", input.getText().toString());
        // The message must reach both rooms, so it went through the room's IM, not just the local
        // list.
        assertTrue(await(() -> shows(room, "老师好") && shows(guestRoom, "老师好")));
    }

    @Test
    public void aRecreatedRoomShowsTheTeacherAndItsChat() throws Exception {
        // A controller is kept so the same activity can be recreated later.
        ActivityController<LiveRoomActivity> controller = Robolectric.buildActivity(LiveRoomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class).putExtra("uid", "20001")).setup();
        // the room's IM has welcomed the viewer and offers its recordings
        assertTrue(await(() -> shows(controller.get(), "来到本直播间！") && controller.get().findViewById(R.id.tv_open).getVisibility() == View.VISIBLE));
        controller.recreate(); // e.g. the system's dark mode changed
        LiveRoomActivity room = controller.get();
        // After recreate the new instance must load the teacher and rejoin the chat by itself.
        assertTrue(await(() -> shows(room, "十年一线教学经验") && shows(room, "来到本直播间！")));
    }

    @Test
    public void giftsArePaidFromTheBalanceOrOfferARecharge() throws Exception {
        signIn("13800000001", "123456");
        LiveRoomActivity room = openRoom();
        assertTrue(await(() -> shows(room, "来到本直播间！")));
        room.findViewById(R.id.iv_gift).performClick();
        // The gift panel is the latest dialog shown, and its grid is read from it for the rest of
        // the test.
        Dialog gifts = ShadowDialog.getLatestDialog();
        RecyclerView grid = gifts.findViewById(R.id.recyclerView);
        // Four gifts are offered; the fourth is priced in 牛丸, the free coin.
        assertTrue(await(() -> grid.getChildCount() == 4));
        assertEquals("10牛丸", ((TextView) grid.getChildAt(3).findViewById(R.id.tv_coinNameAndNumber)).getText().toString());

        grid.getChildAt(1).performClick(); // 火箭 500 > the balance of 100
        gifts.findViewById(R.id.tv_sendGift).performClick();
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof CoinRechargeDialog));
        // The refused gift leaves the coin balance at 100, so nothing was charged.
        assertEquals(100, balance(1, "coin"), 0);

        grid.getChildAt(0).performClick(); // 鲜花 1
        gifts.findViewById(R.id.ll_giftCountContainer).performClick();
        gifts.findViewById(R.id.ll_004).performClick(); // 2 of them
        gifts.findViewById(R.id.tv_sendGift).performClick();
        // Two flowers at 1 coin each: 100 − 2 = 98, and the room shows the count x2.
        assertTrue(await(() -> balance(1, "coin") == 98 && shows(room, "x2")));

        grid.getChildAt(2).performClick(); // 天降财神 50, a big gift: the rooms show its layer
        List<View> layers = new ArrayList<>(); // the layer slides in and out within one idle of the looper
        ((ViewGroup) room.findViewById(R.id.giftLayout)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Every child added to the gift layout is kept, since the layer is added and
                // removed within one looper idle and could not be seen by polling.
                layers.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        gifts.findViewById(R.id.ll_giftCountContainer).performClick();
        gifts.findViewById(R.id.ll_005).performClick(); // 1 of them
        gifts.findViewById(R.id.tv_sendGift).performClick();
        // 98 − 50 = 48 coins, and exactly one layer was added, carrying the sender, room and gift
        // text.
        assertTrue(await(() -> balance(1, "coin") == 48 && layers.size() == 1 && text(layers.get(0), "小明在王老师房间送出天降财神x1") != null));

        grid.getChildAt(3).performClick(); // the 牛丸 gift, paid in 牛丸: the teacher gains a prop
        gifts.findViewById(R.id.tv_sendGift).performClick();
        // The 10 牛丸 price is taken from the free coins, leaving 290, while the coin balance is
        // untouched.
        assertTrue(await(() -> balance(1, "freecoin") == 290));
        synchronized (api.state) {
            // The last entry of the teacher's gains is read under the lock; gifttype 2 marks this
            // gift.
            JsonArray gains = api.state.getAsJsonArray("teacherGains");
            assertEquals(2, gains.get(gains.size() - 1).getAsJsonObject().get("gifttype").getAsInt());
        }

        // the room's ranking counts the gifts
        LiveRoomActivity again = openRoom();
        // Page 2 is the ranking; "贡献 52" matches the 2 + 50 coins paid in this test.
        again.selectPage(2);
        assertTrue(await(() -> shows(again, "小明") && shows(again, "贡献 52")));
    }

    @Test
    public void aGuessIsBetWithFreeCoinsOverTheRoomIm() throws Exception {
        signIn("13800000001", "123456");
        LiveRoomActivity room = openRoom();
        // The guess entry shows only once the room has loaded, and the welcome proves the IM
        // joined.
        assertTrue(await(() -> room.findViewById(R.id.iv_guessEnter).isShown() && shows(room, "来到本直播间！")));
        room.findViewById(R.id.iv_guessEnter).performClick();
        // The guess dialogs are DialogFragments, so they are found by tag through dialog.
        assertTrue(await(() -> dialog(room, "ContentDialog") != null && shows(dialog(room, "ContentDialog"), "今天收红吗")));
        assertTrue(shows(dialog(room, "ContentDialog"), "赔率 1.8")); // an open guess's options show their rates
        dialog(room, "ContentDialog").findViewById(R.id.rlPostive).performClick(); // 收红
        assertTrue(await(() -> dialog(room, "JoinDialog") != null));
        Dialog join = dialog(room, "JoinDialog");
        ((EditText) join.findViewById(R.id.etNum)).setText("5");
        join.findViewById(R.id.tvSubmit).performClick();
        // A bet of 5 is refused by the dialog itself with the minimum of 10.
        assertEquals("牛丸不能少于10个", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        ((EditText) join.findViewById(R.id.etNum)).setText("50");
        join.findViewById(R.id.tvSubmit).performClick();
        // The success toast arrives asynchronously, so the test waits for it rather than reading
        // it at once.
        assertTrue(await(() -> "竞猜下注: 成功".equals(ShadowToast.getTextOfLatestToast())));
        synchronized (api.state) {
            // The bet of 50 leaves 250 free coins, and exactly one bet is stored.
            assertEquals(250, LoginRoutes.userById(api, 1).get("freecoin").getAsDouble(), 0);
            assertEquals(1, api.state.getAsJsonArray("guessBets").size());
        }

        // the back office settles it on 收红 (rate 1.8): the room hears it and shows the result
        try (InputStream settle = new URL(api.url() + "/a.html?tio_path=/guess/settle&gtid=801&opid=8011").openStream()) {
            settle.readAllBytes();
        }
        // The net gain traces as 50 × 1.8 = 90 paid back minus the 50 stake, giving +40.
        assertTrue(await(() -> dialog(room, "ResultDialog") != null && shows(dialog(room, "ResultDialog"), "净收益: +40牛丸")));
        assertTrue(shows(dialog(room, "ResultDialog"), "胜利方: 收红"));
        synchronized (api.state) {
            // 250 + 90 = 340 free coins after settlement.
            assertEquals(340, LoginRoutes.userById(api, 1).get("freecoin").getAsDouble(), 0);
        }
    }

    @Test
    public void theGuessListRestoredAfterARecreateClosesWithItsCloseIcon() throws Exception {
        // The guess list itself is the dialog restored and closed.
        closesAfterARecreate(roomWithItsGuessList(), "ContentDialog");
    }

    @Test
    public void theBetDialogRestoredAfterARecreateClosesWithItsCloseIcon() throws Exception {
        ActivityController<LiveRoomActivity> controller = roomWithItsGuessList();
        // Choosing an option opens the bet dialog over the guess list before the recreate.
        dialog(controller.get(), "ContentDialog").findViewById(R.id.rlPostive).performClick();
        assertTrue(await(() -> dialog(controller.get(), "JoinDialog") != null));
        closesAfterARecreate(controller, "JoinDialog");
    }

    @Test
    public void theResultDialogRestoredAfterARecreateClosesWithItsCloseIcon() throws Exception {
        ActivityController<LiveRoomActivity> controller = roomWithItsGuessList();
        dialog(controller.get(), "ContentDialog").findViewById(R.id.rlPostive).performClick();
        assertTrue(await(() -> dialog(controller.get(), "JoinDialog") != null));
        ((EditText) dialog(controller.get(), "JoinDialog").findViewById(R.id.etNum)).setText("50");
        // A valid bet is placed so a settlement can follow and open the result dialog.
        dialog(controller.get(), "JoinDialog").findViewById(R.id.tvSubmit).performClick();
        assertTrue(await(() -> "竞猜下注: 成功".equals(ShadowToast.getTextOfLatestToast())));
        // Settles the same guess and option as the betting test, which makes the result dialog
        // appear.
        try (InputStream settle = new URL(api.url() + "/a.html?tio_path=/guess/settle&gtid=801&opid=8011").openStream()) {
            settle.readAllBytes();
        }
        assertTrue(await(() -> dialog(controller.get(), "ResultDialog") != null));
        closesAfterARecreate(controller, "ResultDialog");
    }

    /** Signs in and opens room 20001 with its guess list showing. */
    private static ActivityController<LiveRoomActivity> roomWithItsGuessList() throws Exception {
        // The same sign-in and room as the other guess tests, with the guess list already open
        // before returning.
        signIn("13800000001", "123456");
        ActivityController<LiveRoomActivity> controller = Robolectric.buildActivity(LiveRoomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class).putExtra("uid", "20001")).setup();
        // The entry must be shown and the IM joined before the click can open the list.
        assertTrue(await(() -> controller.get().findViewById(R.id.iv_guessEnter).isShown() && shows(controller.get(), "来到本直播间！")));
        controller.get().findViewById(R.id.iv_guessEnter).performClick();
        assertTrue(await(() -> dialog(controller.get(), "ContentDialog") != null && shows(dialog(controller.get(), "ContentDialog"), "今天收红吗")));
        return controller;
    }

    /** Recreates the room (e.g. the system's dark mode changed); the restored dialog must close with its close icon. */
    private static void closesAfterARecreate(ActivityController<LiveRoomActivity> controller, String tag) {
        // recreate destroys the activity and restores its fragments, including the dialog with
        // this tag.
        controller.recreate();
        // Idling lets the restored fragment attach and show its dialog before the close icon is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        dialog(controller.get(), tag).findViewById(R.id.ivClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // dialog returns null once the fragment is gone, which is what proves the close worked.
        assertTrue(dialog(controller.get(), tag) == null);
    }

    @Test
    public void theTreasureBoxCountsDownAndItsGiftIsSent() throws Exception {
        // The box needs a signed-in user with coin info cached, which the await below waits for.
        signIn("13800000001", "123456");
        LiveRoomActivity room = openRoom();
        View box = room.findViewById(R.id.treasureView);
        // The countdown shows three groups of digits separated by " : ", so matching that proves
        // the box is counting.
        assertTrue(await(() -> UserCache.getUserCoinInfo() != null && shows(room, "来到本直播间！")
                && ((TextView) box.findViewById(R.id.tvTime)).getText().toString().matches("\\d+ : \\d+ : \\d+")));
        // Opens the box, moves to its next step, then sends the gift that joins it.
        box.findViewById(R.id.rlContainer).performClick();
        box.findViewById(R.id.btnNext).performClick();
        box.findViewById(R.id.btnSendGift).performClick(); // 10 flowers
        // the gift joins the box: the room is told, and the box no longer counts down to joining
        assertTrue(await(() -> balance(1, "coin") == 90 && box.findViewById(R.id.tvTime) == null));
        // the joined box opens its strategy
        box.findViewById(R.id.rlContainer).performClick();
        // After joining, opening the box shows its direction and goal.
        assertEquals("买入", ((TextView) box.findViewById(R.id.tvDirection)).getText().toString());
        assertEquals("3500,3600", ((TextView) box.findViewById(R.id.tvGoal)).getText().toString());
    }

    /**
     * Null when no fragment has the tag, when it is not a DialogFragment, or when its dialog is
     * not created.
     */
    private static Dialog dialog(LiveRoomActivity room, String tag) {
        androidx.fragment.app.Fragment f = room.getSupportFragmentManager().findFragmentByTag(tag);
        return f instanceof androidx.fragment.app.DialogFragment ? ((androidx.fragment.app.DialogFragment) f).getDialog() : null;
    }

    private static boolean shows(Dialog d, String s) {
        // A dialog without a window shows nothing, so it is treated as not showing the text.
        return d.getWindow() != null && text(d.getWindow().getDecorView(), s) != null;
    }

    @Test
    public void teacherGoesLiveAndStops() throws Exception {
        // A guest waits in the room first, so the later start can be checked as heard by the room.
        LiveRoomActivity viewer = openRoom(); // a guest waits in the room
        assertTrue(await(() -> shows(viewer, "来到本直播间！")));
        // Signing in after the viewer opened makes only the push screen act as the teacher.
        signIn("13700000001", "teach1");
        // a teacher's live tab (reached as the room's "more" does) shows the push entry
        MainActivity main = (MainActivity) AppStart.launch();
        // The jump extra sends the running main screen to the live tab, as the room's "more" does.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main,
                new Intent(main, MainActivity.class).putExtra("jumpFragment_level0FragmentClass", LiveFragment.class));
        assertTrue(await(() -> find(main.getWindow().getDecorView(), PushEntryView.class) != null
                && find(main.getWindow().getDecorView(), PushEntryView.class).isShown()));
        // The entry is a PushEntryView found by type, then its start intent builds the push
        // screen.
        find(main.getWindow().getDecorView(), PushEntryView.class).performClick();
        Intent toPush = shadowOf(main).getNextStartedActivity();
        LivePushActivity push = Robolectric.buildActivity(LivePushActivity.class, toPush).setup().get(); // agreed at the first start
        // The push screen must connect its room session before it can be used.
        assertTrue(await(() -> push.roomSession != null && push.roomSession.isConnected()));

        push.btnPush.performClick(); // asks the push URL, starts pushing, then counts down to the live open
        // Advancing the looper clock by 7 seconds runs the countdown to the live open without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(await(() -> "停止直播".equals(push.btnPush.getText().toString())));
        // The server's room record marks the live open with openflag 1.
        assertEquals(1, room20001().get("openflag").getAsInt());
        assertTrue(await(() -> shows(viewer, "讲师 王老师 开播了"))); // the room hears it

        push.btnPush.performClick();
        assertTrue(await(() -> "开始直播".equals(push.btnPush.getText().toString())));
        assertEquals("停播成功", ShadowToast.getTextOfLatestToast());
        // Stopping sets openflag to 2 and the button returns to its start text.
        assertEquals(2, room20001().get("openflag").getAsInt());
    }

    @Test
    public void aViewerWithoutTheTeacherRoleCannotPush() throws Exception {
        signIn("13800000001", "123456");
        // Built without an intent, as a signed-in non-teacher; the screen refuses with a toast.
        Robolectric.buildActivity(LivePushActivity.class).setup();
        assertTrue(await(() -> "你还不是讲师".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aLiveCardShowsItsCategoryAndWhetherItsTeacherIsLive() throws Exception {
        // The server marks room 20001 live before the app starts, so the card loads with that
        // state.
        LiveRoutes.live(api, 20001, true); // the teacher went live, as the IM server records it
        MainActivity main = (MainActivity) AppStart.launch();
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main,
                new Intent(main, MainActivity.class).putExtra("jumpFragment_level0FragmentClass", LiveFragment.class));
        assertTrue(await(() -> shows(main, "数学提高班")));
        View card = text(main.getWindow().getDecorView(), "数学提高班");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        assertEquals("股票", ((TextView) card.findViewById(R.id.tv_type)).getText().toString());
        // The live tag is visible because of the live state set above.
        assertEquals(View.VISIBLE, card.findViewById(R.id.sdv_livingTag).getVisibility());
    }

    @Test
    public void aVideoOfTheTeachersAlbumOpensItsVideoRoom() throws Exception {
        LiveRoomActivity room = openRoom();
        room.selectPage(3);
        assertTrue(await(() -> shows(room, "函数图像入门")));
        View cell = text(room.getWindow().getDecorView(), "函数图像入门");
        while (!(cell.getParent() instanceof RecyclerView)) cell = (View) cell.getParent();
        cell.performClick();
        // The log size is kept so only requests made after opening the video room are searched.
        int asked = api.log().size();
        Robolectric.buildActivity(VideoRoomActivity.class, shadowOf(room).getNextStartedActivity()).setup();
        // the album's list (a slot named by the album's listpstcode) comes and is read
        assertTrue(await(() -> api.log().subList(asked, api.log().size()).contains("/pstbiz/pagelist")));
        // Lets later answers arrive so any error toast they raise would be caught.
        AppStart.settle(api);
        assertFalse(ShadowToast.showedToast("代码错误"));
    }

    @Test
    public void aManagerOfTheRoomInTheApiStateBansAViewerWhoIsThenOfferedTheLift() throws Exception {
        signIn("13800000002", "654321"); // 小红, the room's manager in the API state
        LiveRoomActivity managed = openRoom();
        assertTrue(await(() -> shows(managed, "来到本直播间！")));
        signIn("13800000001", "123456");
        // The second room is opened as the other user; the manager's room sees that user's entry.
        openRoom();
        assertTrue(await(() -> shows(managed, "小明")));
        text(managed.getWindow().getDecorView(), "小明").performClick();
        // The ban button is in a popup window, read through banButton until it shows the ban text.
        assertTrue(await(() -> banButton() != null && "禁止发言".equals(banButton().getText().toString())));
        banButton().performClick();
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null));
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick(); // 10分钟
        // The manager's room shows both the server's answer and the ban notice.
        assertTrue(await(() -> shows(managed, "禁言操作响应: 操作成功") && shows(managed, "小明 已被禁言10分钟")));

        text(managed.getWindow().getDecorView(), "小明").performClick();
        // Clicking the banned user again now offers lifting the ban.
        assertTrue(await(() -> banButton() != null && "取消禁言".equals(banButton().getText().toString())));
    }

    private static TextView banButton() {
        // Null when no popup exists or the latest one is not showing.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null || !popup.isShowing() ? null : popup.getContentView().findViewById(R.id.tv_banSpeak);
    }

    private JsonObject room20001() {
        synchronized (api.state) {
            // Takes the first entry of the server's rooms list, read under the lock.
            return api.state.getAsJsonArray("rooms").get(0).getAsJsonObject();
        }
    }
}
