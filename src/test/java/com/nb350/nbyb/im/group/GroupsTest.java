/*
 * Tests the chat-group screens against the local API server loaded from groups.json, without an IM
 * server. It also provides static helpers that ChatTest imports: signIn, open, row, text, find and
 * laidOut. Each test signs in over the app's HTTP client and opens a screen from an intent. It
 * then follows the intents each screen starts through Robolectric's shadows and drives views by
 * click. Results are confirmed by polling list sizes, texts and toasts with await, and by reading
 * server.state under its own lock. Taps idle the main looper afterwards because ButterKnife's
 * click listeners accept only one click per looper turn.
 */
package com.nb350.nbyb.im.group;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nb350.nbyb.im.group.create.GroupCreateActivity;
import com.nb350.nbyb.im.group.home.GroupHomeActivity;
import com.nb350.nbyb.im.group.menber.add.GroupMemberAddActivity;
import com.nb350.nbyb.im.group.menber.list.GroupMemberListActivity;
import com.nb350.nbyb.im.group.mgr.ApplyMgrActivity;
import com.nortanex.widgetlibrary.StaticItem;

import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.nb350.nbyb.AppStart;
import com.nb350.nbyb.R;
import com.nb350.nbyb.TestApp;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.im.group.entry.GroupEntryActivity;
import com.nb350.nbyb.im.group.search.GroupListActivity;
import com.nb350.nbyb.im.group.search.GroupSearchActivity;
import com.nb350.nbyb.im.session.activity.MessageActivity;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.old.user.UserFragment;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.util.UserCache;

import localserver.ApiServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The chat groups' screens against the local API server (TestApp): browse and join, create, home, members, requests. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    /**
     * Set in setUp from TestApp, because each test's Application starts its own server.
     */
    private ApiServer server;

    @BeforeClass
    public static void servers() {
        // With im false, TestApp starts no IM server, so these screens use only HTTP.
        TestApp.data = "groups.json";
        TestApp.im = false;
    }

    @Before
    public void setUp() {
        // Read per test, because TestApp closes the previous server and starts a new one for each
        // Application.
        server = TestApp.server;
    }

    /** Signs in through the app's HTTP client (its cookie jar keeps the session) and caches the login. */
    public static void signIn(String phone, String pwd) {
        // The call blocks until the first answer arrives; calling it again with another account
        // replaces the cached login, which ownerEditsTheGroupAndAMemberLeavesIt uses to switch
        // users mid-test.
        UserCache.saveLoginBean(RetrofitManager.getInstance(RuntimeEnvironment.getApplication()).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .postQuickLogin(ApiParams.login(phone, pwd, null)).toBlocking().first().data);
    }

    /**
     * The intent must be explicit, because its component names the class to build; a
     * ClassNotFoundException is rethrown unchecked. The cast is not checked, so T must match the
     * activity the intent names.
     */
    public static <T extends Activity> T open(Intent intent) {
        @SuppressWarnings("unchecked")
        Class<T> cls;
        try {
            cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The row view at a position, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        // A fixed 1080x4000 layout binds as many rows as fit in that height; a position past them
        // has no view holder, so the itemView access throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View root, int id) {
        // findViewById searches root and its descendants; a view with this id that is not a
        // TextView throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        // Returns the text of the last toast shown, or null when none has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Looks for one groupid and uid pair in the server's imMembers array, holding the state's lock
     * because the server's threads change it while requests run.
     */
    private boolean member(int group, int uid) {
        synchronized (server.state) {
            for (com.google.gson.JsonElement e : server.state.getAsJsonArray("imMembers")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("groupid").getAsInt() == group && m.get("uid").getAsInt() == uid) return true;
            }
        }
        return false;
    }

    @Test
    public void myTabCentreOpensTheGroupsWhichListServiceAndOwnGroupsAndOpenTheChat() throws Exception {
        // Signing in before launch makes the launched main screen start signed in.
        signIn("13600000001", "owner1");
        // from the start: the "my" tab, the media-owner centre, its 群管理
        MainActivity main = (MainActivity) AppStart.launch();
        // The index is zero-based, so 4 is the fifth tab; settle then waits for the tab's requests
        // to finish.
        main.getBottomNavigation().getBnve().setCurrentItem(4);
        AppStart.settle(server);
        RecyclerView my = ((UserFragment) main.findFragmentByClass(UserFragment.class)).getRecyclerView();
        // Scrolling to the last item lets the next layout bind the centre entry, which sits at the
        // end of the list.
        my.scrollToPosition(my.getAdapter().getItemCount() - 1);
        View centre = find(laidOut(main), "讲师管理中心");
        while (centre.getParent() != my) centre = (View) centre.getParent();
        // The found view is only a label; climbing to the list's direct child reaches the row that
        // takes the click.
        centre.performClick();
        Activity teacherCentre = open(shadowOf(main).getNextStartedActivity());
        // tap idles the looper after the click, so the next click goes through ButterKnife's
        // once-per-turn guard.
        tap(teacherCentre.findViewById(R.id.ll_imMgr));
        GroupEntryActivity entry = open(shadowOf(teacherCentre).getNextStartedActivity());
        RecyclerView list = entry.findViewById(R.id.recyclerView);
        // The adapter count covers the service session and both of the owner's groups, plus
        // whatever else the adapter adds; rows 0 and 1 are then checked by name.
        assertTrue(await(() -> list.getAdapter().getItemCount() == 4));
        assertEquals("客服小美", text(row(list, 0), R.id.tv_name));
        assertEquals("均线实战交流群", text(row(list, 1), R.id.tv_name));
        assertEquals("王老师: 今晚复盘均线", text(row(list, 1), R.id.tv_info));

        row(list, 1).performClick();
        Intent chat = shadowOf(entry).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened for group 1, passed as the group_id extra.
        assertEquals(1, chat.getIntExtra("group_id", 0));
    }

    @Test
    public void joinsOpenCodeAndRequestGroupsFromThePlatformList() throws Exception {
        signIn("13600000004", "buyer4");
        GroupListActivity groups = open(new Intent(RuntimeEnvironment.getApplication(), GroupListActivity.class));
        RecyclerView list = groups.findViewById(R.id.recyclerView);
        // rows counts data items only, so the load-more row BRVAH appends does not break the count
        // of 3.
        assertTrue(await(() -> rows(list) == 3));

        // search from the title bar's icon
        ViewGroup titleBar = (ViewGroup) find(groups.getWindow().getDecorView(), "学习群").getParent();
        ((ViewGroup) titleBar.getChildAt(2)).getChildAt(0).performClick();
        // The title's parent is the bar, and its third child holds the icon clicked just above,
        // which starts the search screen.
        GroupSearchActivity search = open(shadowOf(groups).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.et_input)).setText("研习");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView found = search.findViewById(R.id.recyclerView);
        assertTrue(await(() -> rows(found) == 1));
        assertEquals("价值投资研习社", text(row(found, 0), R.id.tv_name));
        // The tip echoes the search term and the result count.
        assertEquals("共找到“研习”相关的1个学习群", text(search.getWindow().getDecorView(), R.id.tv_tip));

        // open group: joins at once
        tap(row(list, 0).findViewById(R.id.tv_op));
        // The join button of an open group first shows a confirmation dialog, and membership
        // follows only after its OK.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertTrue(await(() -> "成功加入学习群".equals(toast())));
        // Membership is checked in the server's state directly, not only through the screen.
        assertTrue(member(1, 30004));
        assertTrue(await(() -> "已加入".equals(text(row(list, 0), R.id.tv_op))));

        // code group: a wrong code is refused (a new join waits until the last dialog has been up 300 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // A one-element array lets the lambdas below store the dialog they found, since a lambda
        // cannot assign a local variable.
        Dialog[] dialog = new Dialog[1];
        tap(row(list, 2).findViewById(R.id.tv_op));
        // The wait is for a dialog that has the code field, not just the latest one, which would
        // otherwise still be the earlier confirmation.
        assertTrue(await(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].findViewById(R.id.et_joinCode) != null));
        ((EditText) dialog[0].findViewById(R.id.et_joinCode)).setText("1234");
        tap(dialog[0].findViewById(R.id.tv_ok));
        // The wrong code leaves the same dialog open, so the next attempt types into it again.
        assertTrue(await(() -> "口令错误".equals(toast())));
        ((EditText) dialog[0].findViewById(R.id.et_joinCode)).setText("8888");
        tap(dialog[0].findViewById(R.id.tv_ok));
        // The correct code makes the user a member of group 3.
        assertTrue(await(() -> member(3, 30004)));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // request group: a reason is needed, then the request waits for the owner
        tap(row(list, 1).findViewById(R.id.tv_op));
        assertTrue(await(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].findViewById(R.id.et_joinRequest) != null));
        // An empty reason is refused synchronously, so the toast is asserted without await.
        tap(dialog[0].findViewById(R.id.tv_ok));
        assertEquals("请输入入群理由", toast());
        ((EditText) dialog[0].findViewById(R.id.et_joinRequest)).setText("想一起学习");
        tap(dialog[0].findViewById(R.id.tv_ok));
        assertTrue(await(() -> "已申请".equals(text(row(list, 1), R.id.tv_op))));
        // After the request the user is still not a member, because the group waits for the
        // owner's answer.
        assertTrue(!member(2, 30004));
    }

    /** The first visible TextView with this text under root, clicked. */
    static void click(View root, String label) {
        View v = find(root, label);
        // A missing label fails the test with a message that names the label, instead of a
        // NullPointerException.
        if (v == null) throw new AssertionError("no " + label);
        v.performClick();
    }

    public static View find(View root, String label) {
        // Only an exact match of the whole text counts; the search is depth-first from the root
        // itself, returns the first match found, and returns null when none matches.
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), label);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** A tap, then a looper turn (ButterKnife's click listeners take one tap per turn). */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The data rows of a list (BRVAH adds a load-more row). */
    static int rows(RecyclerView list) {
        // Gives -1 when no adapter is set, so "not loaded yet" differs from an empty list; the
        // cast requires a BRVAH adapter.
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    public static View laidOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Views in a window that Robolectric never lays out have no size, so the whole window is
        // measured and laid out as 1080x1920 before it is searched or clicked.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // The root is returned so a call can be passed straight into find, as in
        // find(laidOut(add), ...).
        return root;
    }

    /** The list of a pager's page, after laying the screen out (the pager makes its pages then). */
    static RecyclerView page(FragmentActivity activity, int position) {
        // The screen is laid out first, because the pager creates its pages only on layout.
        laidOut(activity);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        return adapter.getItem(position).getView().findViewById(R.id.rvlist);
    }

    /** Edits a text field through GroupEditActivity, as a tap on the row opens it, and hands the result back. */
    private static void edit(Activity host, View row, String content) {
        tap(row);
        // The tap on the row starts the editor for a result, and that request is taken from the
        // host's shadow.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        Activity editor = open(started.intent);
        ((EditText) editor.findViewById(R.id.et_content)).setText(content);
        click(editor.getWindow().getDecorView(), "保存");
        // Saving must finish the editor; the result it set is read from its shadow next.
        assertTrue(editor.isFinishing());
        // Robolectric does not pass results between activities built separately, so the result is
        // delivered to the host by hand.
        shadowOf(host).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    private JsonObject group(String name) {
        // Returns null when no group has the name, so a caller that reads fields from the result
        // throws.
        synchronized (server.state) {
            for (com.google.gson.JsonElement e : server.state.getAsJsonArray("imGroups")) {
                if (name.equals(e.getAsJsonObject().get("name").getAsString())) return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void createsAGroupWithAvatarFieldsAndJoinCode() throws Exception {
        signIn("13600000001", "owner1");
        GroupEntryActivity entry = open(new Intent(RuntimeEnvironment.getApplication(), GroupEntryActivity.class));
        click(entry.getWindow().getDecorView(), "建群");
        // Group creation is started for a result, so its intent is taken with
        // getNextStartedActivityForResult.
        GroupCreateActivity create = open(shadowOf(entry).getNextStartedActivityForResult().intent);
        tap(create.findViewById(R.id.btn_ok));
        // The avatar is the first check, so a form left empty is refused with this toast.
        assertEquals("请上传头像", toast());

        // avatar: picked from the album, uploaded
        create.findViewById(R.id.sdv_avatar).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        // A real 400x300 PNG is written into the cache folder, so the returned uri points to a
        // file that can be read and uploaded.
        File png = new File(create.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        // The album's answer is faked as RESULT_OK carrying the file's uri, just as a gallery
        // would return it.
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The upload shows as a request to /upload/img in the server's log.
        assertTrue(await(() -> server.log().contains("/upload/img")));

        edit(create, create.findViewById(R.id.si_name), "均线二群");
        edit(create, create.findViewById(R.id.si_desc), "进阶练习");
        // The edited name is shown on the form's StaticItem after the result is handed back.
        assertEquals("均线二群", ((StaticItem) create.findViewById(R.id.si_name)).content.getText().toString());
        tap(create.findViewById(R.id.btn_ok));
        assertEquals("请设置入群方式", toast());
        // Choosing the code option brings in the code length check: "123" has 3 characters and is
        // refused, while "6666" has 4 and passes.
        create.findViewById(R.id.rb_code).performClick();
        ((EditText) create.findViewById(R.id.et_code)).setText("123");
        tap(create.findViewById(R.id.btn_ok));
        assertEquals("口令长度4～8位", toast());
        ((EditText) create.findViewById(R.id.et_code)).setText("6666");
        tap(create.findViewById(R.id.btn_ok));
        assertTrue(await(() -> "创建群成功".equals(toast())));
        JsonObject g = group("均线二群");
        assertEquals(30001, g.get("owneruid").getAsInt());
        // jointype 3 is the value stored for the code option chosen above, and joinpwd keeps the
        // code as text.
        assertEquals(3, g.get("jointype").getAsInt());
        assertEquals("6666", g.get("joinpwd").getAsString());
        // The avatar saved is the server path of the earlier upload.
        assertTrue(g.get("avatar").getAsString().contains("/upload/img/"));
        assertTrue(member(g.get("id").getAsInt(), 30001));
    }

    @Test
    public void ownerEditsTheGroupAndAMemberLeavesIt() throws Exception {
        signIn("13600000001", "owner1");
        // A plain built Activity serves only as the launcher, so each intent the static starters
        // send can be taken from its shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Group 2 opens with no class given; the member's later launch passes GroupEntryActivity,
        // which it starts on leaving.
        GroupHomeActivity.launch(from, 2, null);
        GroupHomeActivity home = open(shadowOf(from).getNextStartedActivityForResult().intent);
        // The wait covers both the fragment's view existing and its text, because the home
        // fragment is added and filled asynchronously.
        assertTrue(await(() -> home.findViewById(R.id.group_apply_content) != null
                && "1人申请中".equals(text(home.findViewById(R.id.fragment_container), R.id.group_apply_content))));
        assertTrue(await(() -> "1人".equals(text(home.findViewById(R.id.fragment_container), R.id.group_member_num))));
        edit(home, home.findViewById(R.id.group_name_modify), "价值投资研习社二期");
        assertTrue(await(() -> "价值投资研习社二期".equals(text(home.findViewById(R.id.fragment_container), R.id.tv_group_name))));
        assertTrue(group("价值投资研习社二期") != null);

        // Signing in again switches the same app to the member's account for the rest of the test.
        signIn("13600000002", "member2");
        GroupHomeActivity.launch(from, 1, GroupEntryActivity.class);
        GroupHomeActivity member = open(shadowOf(from).getNextStartedActivityForResult().intent);
        assertTrue(await(() -> member.findViewById(R.id.btn_exit_group) != null && member.findViewById(R.id.btn_exit_group).isShown()));
        tap(member.findViewById(R.id.btn_exit_group));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "忍痛离开");
        // Leaving finishes the screen only after the server's answer, so it is awaited.
        assertTrue(await(member::isFinishing));
        assertTrue(!member(1, 30002));
        // The result intent carries the notify_out_group flag for the screen that started it.
        assertTrue(shadowOf(member).getResultIntent().getBooleanExtra("notify_out_group", false));
        assertEquals(GroupEntryActivity.class.getName(), shadowOf(member).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ownerRemovesAndInvitesMembers() throws Exception {
        signIn("13600000001", "owner1");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GroupMemberListActivity.start(from, 1);
        GroupMemberListActivity members = open(shadowOf(from).getNextStartedActivity());
        RecyclerView list = members.findViewById(R.id.rvlist);
        // The header count shows that the member list has loaded.
        assertTrue(await(() -> find(members.getWindow().getDecorView(), "群成员（2）") != null));
        // the owner's own row cannot be removed; the member's can
        assertEquals("王老师", text(row(list, 0), R.id.tv_name));
        // A long press on the member's row opens the remove dialog; the owner's row at position 0
        // is not pressed.
        row(list, 1).performLongClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "移除");
        assertTrue(await(() -> find(members.getWindow().getDecorView(), "群成员（1）") != null));
        assertTrue(!member(1, 30002));

        GroupMemberAddActivity.start(from, 1);
        GroupMemberAddActivity add = open(shadowOf(from).getNextStartedActivity());
        // Page 0 of the add screen lists the users who can be invited.
        RecyclerView fans = page(add, 0);
        assertTrue(await(() -> rows(fans) == 2));
        assertEquals("粉丝小赵", text(row(fans, 0), R.id.tv_name));
        row(fans, 0).findViewById(R.id.tv_addBtn).performClick();
        // Membership is awaited first, then the button's changed label.
        assertTrue(await(() -> member(1, 30003)));
        assertTrue(await(() -> "已添加".equals(text(row(fans, 0), R.id.tv_addBtn))));
        // The tab label count reflects the addition.
        assertTrue(find(laidOut(add), "购课用户(1)") != null);
    }

    @Test
    public void onlyTheOwnerListsUsersToInvite() throws Exception {
        signIn("13600000002", "member2");
        // The member opens the add screen directly, with only the group_id extra.
        GroupMemberAddActivity add = open(new Intent(RuntimeEnvironment.getApplication(), GroupMemberAddActivity.class)
                .putExtra("group_id", 1));
        RecyclerView fans = page(add, 0);
        assertTrue(await(() -> "只有群主可以操作".equals(toast())));
        // The adapter exists but holds no data, so this is 0 and not the -1 of a missing adapter.
        assertEquals(0, rows(fans));
    }

    @Test
    public void ownerAgreesToAJoinRequest() throws Exception {
        signIn("13600000001", "owner1");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the request manager for group 2, whose pending request comes from the data file.
        ApplyMgrActivity.start(from, 2);
        ApplyMgrActivity mgr = open(shadowOf(from).getNextStartedActivity());
        RecyclerView pending = page(mgr, 0);
        assertTrue(await(() -> rows(pending) == 1));
        assertEquals("理由：想学价值投资", text(row(pending, 0), R.id.tv_reason));
        row(pending, 0).findViewById(R.id.tv_agreeBtn).performClick();
        assertTrue(await(() -> member(2, 30003)));
        // After agreeing, the pending tab's label counts 0.
        assertTrue(await(() -> find(laidOut(mgr), "申请中(0)") != null));
    }
}
