/*
 * Launches the app with user 1 signed in by UserEnv and opens the 我的 tab through bottom navigation
 * item 4, letting the server work settle around each step. The tests read what the tab, asset and
 * profile screens show after their requests. They follow taps by building the next activity from
 * its recorded intent. They also check that a signed-out tab sends its entries to the login
 * screen.
 */
package com.nb350.nbyb.old.user;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.nb350.nbyb.AppStart;
import com.nb350.nbyb.R;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.module.asset.AssetActivity;
import com.nb350.nbyb.module.info.UserInfoActivity;
import com.nb350.nbyb.module.recharge.RechargeActivity;
import com.nb350.nbyb.module.user.UserEnv;
import com.nb350.nbyb.util.UserCache;

import localserver.routes.LoginRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The "my" tab from the start: the signed-in user's centre, the daily sign-in, its assets and their way to buy coins, the profile. */
@RunWith(RobolectricTestRunner.class)
public class UserTabTest extends UserEnv {

    private UserFragment myTab(MainActivity main) throws Exception {
        // Settling before the tap lets the launch's requests finish, and settling after lets the
        // tab's own requests finish, so the returned fragment already shows server data.
        AppStart.settle(server);
        tap(main.getBottomNavigation().getBnve().getBottomNavigationItemView(4)); // 我的
        AppStart.settle(server);
        return (UserFragment) main.findFragmentByClass(UserFragment.class);
    }

    @Test
    public void myTabShowsTheUserAndOpensTheAssets() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        UserFragment tab = myTab(main);
        // The name arrives from the server after the tab opens, so it is polled.
        assertTrue(await(() -> text(tab.getView(), R.id.tv_name).equals("小明")));
        assertEquals("1500", text(tab.getView(), R.id.tv_cowCoin));
        assertEquals("300", text(tab.getView(), R.id.tv_cowBall));

        tap(tab.getView().findViewById(R.id.iv_sign_icon)); // the daily sign-in
        // The sign-in adds 20 牛丸, so 300 becomes 320, matching the toast below.
        assertTrue(await(() -> text(tab.getView(), R.id.tv_cowBall).equals("320")));
        assertEquals("获得: 10经验 20牛丸", ShadowToast.getTextOfLatestToast());

        tap(tab.getView().findViewById(R.id.tv_cowCoin));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AssetActivity.class.getName(), next.getComponent().getClassName());
        // The screen is built from the recorded intent, as the system would start it.
        AssetActivity assets = Robolectric.buildActivity(AssetActivity.class, next).setup().get();
        assertTrue(await(() -> text(assets, R.id.tvCny).equals("50.0 元")));
        assertEquals("1500", text(assets, R.id.tvCowCoin));
        tap(assets, R.id.tv_gotoRecharge); // on to buying coins (RechargeTest)
        assertEquals(RechargeActivity.class.getName(), shadowOf(assets).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theProfileNamesTheSavedChoices() throws Exception {
        // The profile has to turn these codes into names: finance becomes 金融, 5k becomes 5千以下 and
        // 440300 becomes 广东 深圳, as the assertions below expect.
        synchronized (server.state) { // codes as the profile's pickers save them
            JsonObject u = LoginRoutes.userById(server, 1);
            u.addProperty("industry", "finance");
            u.addProperty("income", "5k");
            u.addProperty("area", "440300");
        }
        MainActivity main = (MainActivity) AppStart.launch();
        tap(myTab(main).getView().findViewById(R.id.sdv_avatar));
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(await(() -> text(info, R.id.tv_profession).equals("金融")));
        assertEquals("5千以下", text(info, R.id.tv_income));
        assertEquals("广东 深圳", text(info, R.id.tv_region));
        // No job position is saved, so the field keeps its prompt text.
        assertEquals("选择职位", text(info, R.id.tv_job_position));
    }

    @Test
    public void signedOutAnEntryAsksForTheLogin() throws Exception {
        // Clearing the cached login that UserEnv saved makes this test start signed out.
        UserCache.saveLoginBean(null);
        MainActivity main = (MainActivity) AppStart.launch();
        UserFragment tab = myTab(main);
        assertTrue(find(tab.getView(), "登录/注册").isShown());
        // The tap goes to the label's parent, which is the row that takes the click.
        tap((View) find(tab.getView(), "我的消息").getParent());
        assertEquals("com.nb350.nbyb.module.login.LoginActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
