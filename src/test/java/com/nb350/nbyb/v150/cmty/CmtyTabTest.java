/*
 * Drives the Community tab of the started app against the local API server loaded with community
 * data. Each test starts the app on the tab through CmtyEnv, polls until the recommended feed has
 * a first row, then acts on that row and checks both the screen and the server's shared JSON state
 * or request log. firstRow finds the row by walking from the activity's fragments to the tab's
 * recommend page, so it can be called again after the list rebinds. The env rule signs out after
 * every test, so each test begins signed out.
 */
package com.nb350.nbyb.v150.cmty;

import static com.nb350.nbyb.v150.CmtyEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.nb350.nbyb.R;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.module.web.WebPageData;
import com.nb350.nbyb.v150.CmtyEnv;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Community tab from the app's start: the recommended feed from the server, liking a post, opening it. */
@RunWith(RobolectricTestRunner.class)
public class CmtyTabTest {
    /**
     * A JUnit rule, so CmtyEnv.after clears the cached login at the end of each test.
     */
    @Rule
    public final CmtyEnv env = new CmtyEnv();

    /**
     * Runs once before any test in the class starts the app, so the stub data choice and the IM
     * setting are in place before the first launch.
     */
    @BeforeClass
    public static void data() {
        CmtyEnv.data();
    }

    /** The app from its start, then the Community tab (社区). */
    public static MainActivity openTab() throws Exception {
        return CmtyEnv.start("社区");
    }

    /** The first row of the recommended feed (page 0 of the tab's pager). */
    public static View firstRow(MainActivity a) {
        // The recommended feed sits two fragment levels down: the tab fragment among the
        // activity's fragments, and the recommend page among that tab's child fragments.
        for (Fragment tab : a.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof CmtyFragment)) continue;
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof CmtyRecommendFragment) {
                    RecyclerView list = page.getView().findViewById(R.id.recyclerView);
                    // Null while the list has no children yet, so callers can poll it through
                    // await until the feed's answer is bound.
                    return list.getChildCount() > 0 ? list.getChildAt(0) : null;
                }
            }
        }
        return null;
    }

    @Test
    public void feedShowsPostsAndALikeNeedsALoginThenReachesTheServer() throws Exception {
        MainActivity a = openTab();
        // The feed comes from the server asynchronously, so the test waits for a row instead of
        // reading the list at once.
        assertTrue(await(() -> firstRow(a) != null));
        View row = firstRow(a);
        TextView likes = row.findViewById(R.id.tv_like);
        assertEquals("今日大盘复盘", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1", likes.getText().toString());

        // signed out: the login screen, nothing sent
        row.findViewById(R.id.iv_likeIcon).performClick();
        // A signed-out tap only starts the login screen; the next assertion checks that no request
        // reached the like path.
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals("com.nb350.nbyb.module.login.LoginActivity", login.getComponent().getClassName());
        assertFalse(env.server.log().contains("/cbo/operator"));

        // The login is cached only after the blocking call returns, so the next tap is made as a
        // signed-in user.
        env.signIn("13600000003", "wang3");
        row.findViewById(R.id.iv_likeIcon).performClick();
        // The stub data already holds one praise for post 1, which is why the row first showed
        // "1"; a second entry proves the like reached the server.
        assertTrue(await(() -> env.count("dynPraises", "did", "1") == 2));
        // firstRow is read again inside the condition because the list may rebind and replace the
        // row view held in row.
        assertTrue(await(() -> "2".equals(((TextView) firstRow(a).findViewById(R.id.tv_like)).getText().toString())));
        assertTrue(firstRow(a).findViewById(R.id.iv_likeIcon).isSelected());

        // the row opens the post's page
        firstRow(a).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals("com.nb350.nbyb.module.web.activity.WebViewH5Activity", page.getComponent().getClassName());
        // The started page gets the post id through the serialized WebPageData extra, so only the
        // URL's ending is checked.
        assertTrue(((WebPageData) page.getSerializableExtra("WebViewH5Bean")).getUrl().endsWith("dynamic.html?dynamicid=1"));
    }

    @Test
    public void anEmptyBrokerSlotShowsTheFeedWithoutAnError() throws Exception {
        // The server's state is locked the same way as the reads in CmtyEnv.count, since its
        // threads may touch it concurrently.
        synchronized (env.server.state) {
            // Replaces the broker slot with an empty array before the app starts, so the feed must
            // load without that data.
            env.server.state.getAsJsonObject("pstbiz").add("broker", new JsonArray());
        }
        MainActivity a = openTab();
        assertTrue(await(() -> firstRow(a) != null));
        // Waiting for a row is not enough: settle lets any later answers arrive, so a late error
        // toast would still be caught.
        CmtyEnv.settle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
