/*
 * Drives the media-owner centre's screens in Robolectric against the shared local API server, each
 * test first signing in as the same media owner. The helpers add gift records to the server's
 * shared JSON state, start screens through their full lifecycle and read list rows by binding a
 * fresh holder through each list's adapter. Each test then checks both what the screen shows and
 * what the server state holds afterwards. Every read or write of that state is done under a lock
 * on it, and waits go through await until the app's asynchronous requests have been answered.
 */
package com.nb350.nbyb.im.teacher;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.nb350.nbyb.AppStart;
import com.nb350.nbyb.R;
import com.nb350.nbyb.im.group.create.GroupEditActivity;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.TestApp;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.module.tRegister.TeacherRegisterTest;
import com.nb350.nbyb.module.t_mgr_contribution.ContributionActivity;
import com.nb350.nbyb.old.user.multiList.MultiListItem;
import com.nb350.nbyb.module.t_mgr_course.TCourseListActivity;
import com.nb350.nbyb.module.t_mgr_earning.EarningActivity;
import com.nb350.nbyb.module.t_mgr_forecast.LiveForecastActivity;
import com.nb350.nbyb.module.t_mgr_setting.LiveSettingActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The media-owner centre's screens against the local API server, signed in as a media owner. */
@RunWith(RobolectricTestRunner.class)
public class TeacherCentreTest {
    /**
     * Taken from TestApp in setUp; its state object is the JSON the server answers from, and its
     * log lists the request paths it has served.
     */
    private ApiServer server;

    @BeforeClass
    public static void data() {
        // Set before the class's tests run so the test application starts its server from this
        // data file, with im switched off.
        TestApp.data = "teacher.json";
        TestApp.im = false;
    }

    @Before
    public void setUp() {
        server = TestApp.server;
    }

    /** Signs in through the app's HTTP client (its cookie jar keeps the session) and caches the login. */
    public static void signIn(String phone, String pwd) {
        // Builds a one-off service on the app's own RetrofitManager and blocks for the first
        // answer, so the caller continues only once the login has been answered; the answer's data
        // is the bean that gets cached.
        LoginBean bean = RetrofitManager.getInstance(RuntimeEnvironment.getApplication()).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .postQuickLogin(ApiParams.login(phone, pwd, null)).toBlocking().first().data;
        UserCache.saveLoginBean(bean);
    }

    /**
     * Appends one gift from sender from to the server's teacherGains array, which must already
     * exist in the state; coins is the added amount and type the gift type that the earnings pages
     * split on.
     */
    private void gift(int from, String nick, int type, double coins) {
        JsonObject g = new JsonObject();
        g.addProperty("tid", 20001);
        g.addProperty("uid", from);
        g.addProperty("nick", nick);
        g.addProperty("name", "礼物");
        g.addProperty("gifttype", type);
        g.addProperty("num", 1);
        g.addProperty("addtcoin", coins);
        // Stamped with the current time so the gift falls inside today's period as well as the
        // week's and the total.
        g.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        // The server reads this state on its own threads, so the append is done under the same
        // lock they use.
        synchronized (server.state) {
            server.state.getAsJsonArray("teacherGains").add(g);
        }
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // setup() takes the screen through create, start and resume, so its views exist and its
        // first requests have been sent before the test goes on.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Row texts (name, value) of a list as its adapter binds them. */
    private static String row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a holder itself, so the text does not depend on which rows the
        // RecyclerView has laid out; the position must be within the adapter's item count.
        RecyclerView.ViewHolder h = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(h, position);
        return text(h.itemView, R.id.tvName) + " " + text(h.itemView, R.id.tvCoin);
    }

    /** From the start: the "my" tab shows a media owner the way to the centre. */
    @Test
    public void theMyTabOpensTheMediaOwnerCentre() throws Exception {
        signIn("13700000001", "teach1");
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.settle(server);
        View entry = TeacherRegisterTest.myTabRow(main, MultiListItem.TYPE_TEACHER);
        assertEquals("讲师管理中心", text(entry, R.id.tv_title));
        entry.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // Skips any other screens the click started until the centre's intent is found; if none is
        // started, getNextStartedActivity returns null and the loop fails with a
        // NullPointerException.
        while (!opened.getComponent().getClassName().equals(TeacherMgrActivity.class.getName())) {
            opened = shadowOf(main).getNextStartedActivity();
        }
        TeacherMgrActivity centre = Robolectric.buildActivity(TeacherMgrActivity.class, opened).setup().get();
        assertTrue(await(() -> text(centre.getWindow().getDecorView(), R.id.tv_desc).equals("十年一线教学经验")));
        assertEquals("王老师", text(centre.getWindow().getDecorView(), R.id.tv_nick));

        // the intro is edited on its own screen and saved when it comes back
        centre.findViewById(R.id.tv_edit).performClick();
        // The intro opens GroupEditActivity for a result; 1002 below is the request code the
        // centre is handed back with the edited text.
        Intent edit = shadowOf(centre).getNextStartedActivityForResult().intent;
        assertEquals(GroupEditActivity.class.getName(), edit.getComponent().getClassName());
        shadowOf(centre).receiveResult(edit, 1002, new Intent().putExtra("_name", "简介").putExtra("_content", "函数与几何"));
        assertTrue(await(() -> text(centre.getWindow().getDecorView(), R.id.tv_desc).equals("函数与几何")));
        synchronized (server.state) {
            // The saved intro lands on the first room in the server state, which shows that the
            // centre sent it on and did not only display it.
            assertEquals("函数与几何", server.state.getAsJsonArray("rooms").get(0).getAsJsonObject().get("intro").getAsString());
        }
        // its list opens the centre's screens: the courses this media owner publishes
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        centre.findViewById(R.id.ll_courseList).performClick();
        TCourseListActivity courses = Robolectric.buildActivity(TCourseListActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        RecyclerView mine = courses.findViewById(R.id.rv_list);
        // Two is the number of courses the server holds for this media owner; the first row is
        // then bound by hand to read its title, lesson count and subscriber count.
        assertTrue(await(() -> ((BaseQuickAdapter<?, ?>) mine.getAdapter()).getData().size() == 2));
        RecyclerView.ViewHolder row = mine.getAdapter().createViewHolder(mine, mine.getAdapter().getItemViewType(0));
        mine.getAdapter().bindViewHolder(row, 0);
        assertEquals("函数专题精讲 12课时 1520人订购", text(row.itemView, R.id.tv_title) + " " + text(row.itemView, R.id.tv_courseNum)
                + " " + text(row.itemView, R.id.tv_subNum));
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again (a static flag)
    }

    @Test
    public void contributionRankingSumsEachSendersGiftsPerPeriod() throws Exception {
        signIn("13700000001", "teach1");
        gift(20004, "铁粉乙", 4, 300);
        gift(20003, "铁粉甲", 4, 50);
        FragmentActivity a = open(ContributionActivity.class);
        // Waits for all three period tabs to exist and for one pagelist request per tab; the
        // result is not asserted here because the item-count wait below covers it.
        await(() -> a.getSupportFragmentManager().getFragments().size() == 3
                && server.log().stream().filter("/pstbiz/pagelist"::equals).count() == 3);
        List<Fragment> tabs = a.getSupportFragmentManager().getFragments();
        // The first tab is today's ranking and the third the all-time one; both are read from the
        // views inside the fragments.
        RecyclerView today = tabs.get(0).getView().findViewById(R.id.recyclerview);
        RecyclerView total = tabs.get(2).getView().findViewById(R.id.recyclerview);
        assertTrue(await(() -> today.getAdapter().getItemCount() == 2 && total.getAdapter().getItemCount() == 2));
        assertEquals("铁粉乙 贡献值 300", row(today, 0));
        // The totals include gains already in the server state: 铁粉甲's 3150 contains the 50 added
        // above, and 铁粉乙's 800 contains the 300, so any remaining amount comes from the server's
        // existing data. Rows are ranked by the higher sum first.
        assertEquals("铁粉甲 贡献值 3150", row(total, 0));
        assertEquals("铁粉乙 贡献值 800", row(total, 1));
    }

    @Test
    public void earningsFollowTheChosenPeriodOnEachPage() throws Exception {
        signIn("13700000001", "teach1");
        gift(20003, "铁粉甲", 4, 20);
        gift(20004, "铁粉乙", 4, 30);
        gift(20004, "铁粉乙", 2, 1500);
        EarningActivity a = open(EarningActivity.class);
        Fragment giftPage = a.getSupportFragmentManager().getFragments().get(0);
        View gifts = giftPage.getView();
        // The two type-4 gifts (20 and 30 coins) give a count of 2 and a sum of 50 on the gift
        // page, while the type-2 gift of 1500 coins shows on the props page as 1.5.
        assertTrue(await(() -> text(gifts, R.id.tvGiftNum).equals("2")));
        assertEquals("今日收获礼物: ", text(gifts, R.id.tv_giftCountTitle));
        assertEquals("50", text(gifts, R.id.tv_giftCount));
        View props = a.getSupportFragmentManager().getFragments().get(1).getView();
        assertTrue(await(() -> text(props, R.id.tv_giftCount).equals("1.5")));

        // the date popup: "本周" reloads the current page for this week
        a.findViewById(R.id.titleview_tv_right).performClick();
        // The size is recorded after the popup opens, so only the request made by choosing a
        // period is counted: exactly one, for the current page only.
        int asked = server.log().size();
        a.dropdownMenu.findViewById(R.id.tx_2).performClick();
        assertEquals("本周", a.titleviewTvRight.getText().toString());
        assertTrue(await(() -> text(gifts, R.id.tv_giftCountTitle).equals("本周收获礼物: ")));
        assertEquals(asked + 1, server.log().size());
        assertEquals("2", text(gifts, R.id.tvGiftNum));
    }

    @Test
    public void liveNoticeIsSavedOnLeaving() throws Exception {
        signIn("13700000001", "teach1");
        LiveForecastActivity a = open(LiveForecastActivity.class);
        EditText notice = a.findViewById(R.id.etNotice);
        // The notice text is the one the server holds for the first room; waiting for it ensures
        // the load has finished before the edit, so the load cannot overwrite the edit.
        assertTrue(await(() -> notice.getText().toString().equals("本周三 20:00 函数专题")));
        notice.setText("周五加课");
        a.findViewById(R.id.titleview_iv_back).performClick();
        assertTrue(await(a::isFinishing));
        assertEquals("直播预告修改成功", ShadowToast.getTextOfLatestToast());
        synchronized (server.state) {
            assertEquals("周五加课", server.state.getAsJsonArray("rooms").get(0).getAsJsonObject().get("notice").getAsString());
        }
    }

    @Test
    public void anEmptyLiveNoticeIsRefused() throws Exception {
        signIn("13700000001", "teach1");
        LiveForecastActivity a = open(LiveForecastActivity.class);
        EditText notice = a.findViewById(R.id.etNotice);
        assertTrue(await(() -> notice.getText().length() > 0));
        // A single space counts as empty: the screen still closes, shows the failure toast and
        // leaves the server's notice unchanged.
        notice.setText(" ");
        a.findViewById(R.id.titleview_iv_back).performClick();
        assertTrue(await(a::isFinishing));
        assertEquals("直播预告修改失败", ShadowToast.getTextOfLatestToast());
        synchronized (server.state) {
            assertEquals("本周三 20:00 函数专题", server.state.getAsJsonArray("rooms").get(0).getAsJsonObject().get("notice").getAsString());
        }
    }

    @Test
    public void roomSettingsNeedBothFieldsThenSaveBoth() throws Exception {
        signIn("13700000001", "teach1");
        LiveSettingActivity a = open(LiveSettingActivity.class);
        EditText title = a.findViewById(R.id.etTitle);
        assertTrue(await(() -> title.getText().toString().equals("数学提高班")));
        title.setText("");
        // The log size is unchanged after the click, which shows that the empty-title check stops
        // the save before any request is sent.
        int asked = server.log().size();
        a.findViewById(R.id.btnSave).performClick();
        assertEquals("直播间标题不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, server.log().size());

        title.setText("几何专场");
        ((EditText) a.findViewById(R.id.etPlacard)).setText("周日休息");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        a.findViewById(R.id.btnSave).performClick();
        assertTrue(await(a::isFinishing));
        // The room object is taken once under the lock; the wait below then polls its fields until
        // both update requests have been applied.
        JsonObject room;
        synchronized (server.state) {
            room = server.state.getAsJsonArray("rooms").get(0).getAsJsonObject();
        }
        // the title and the placard go in two requests, answered in either order
        assertTrue(await(() -> room.get("roomtitle").getAsString().equals("几何专场")
                && room.get("placard").getAsString().equals("周日休息")));
    }
}
