package com.nb350.nbyb.module.guess;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.GuessJoinListBean;
import com.nb350.nbyb.bean.user.GuessOwnListBean;
import com.nb350.nbyb.module.user.UserEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My guesses: the ones I created and the ones I bet on, and a created one's detail. */
@RunWith(RobolectricTestRunner.class)
public class GuessTest extends UserEnv {

    /**
     * Finds a page's list by the fragment's bundle_position argument, not by its place in the
     * fragment manager; a missing page fails with its number.
     */
    private RecyclerView rows(GuessActivity a, int page) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("bundle_position") == page) return f.getView().findViewById(R.id.rvList);
        }
        throw new AssertionError("no page " + page);
    }

    private BaseQuickAdapter<?, ?> list(GuessActivity a, int page) {
        return (BaseQuickAdapter<?, ?>) rows(a, page).getAdapter();
    }

    @Test
    public void createdAndJoinedGuessesAreListedApart() throws Exception {
        GuessActivity a = open(GuessActivity.class);
        // The fragment count is checked first, so list() only runs once both pages are attached.
        assertTrue(await(() -> a.getSupportFragmentManager().getFragments().size() == 2
                && list(a, 0).getData().size() == 1 && list(a, 1).getData().size() == 1));
        // Rows are cast to each page's bean: GuessOwnListBean rows on the created page,
        // GuessJoinListBean rows on the joined page.
        assertEquals("今天收红吗", ((GuessOwnListBean.ListBean) list(a, 0).getData().get(0)).title);
        assertEquals("高开", ((GuessJoinListBean.ListBean) list(a, 1).getData().get(0)).betcontent);

        tap(rows(a, 0).getChildAt(0)); // the one I created
        CuessDetailActivity detail = Robolectric.buildActivity(CuessDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("今天收红吗", text(detail, R.id.tvTheme));
        assertEquals("收红 VS 收绿", text(detail, R.id.tvOption));
        assertEquals("3600", text(detail, R.id.tvNum));
    }
}
