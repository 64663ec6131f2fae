/*
 * Checks the message centre against the server's messages array: a tap on one row and the title's
 * right button each change readstatus on the server, and the unread counts cached in UserCache
 * follow. unread() counts the server's unread messages under the same lock the server writes with.
 * The last wait needs three things together, since the reload and the cache update can land in
 * either order.
 */
package com.nb350.nbyb.module.message;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.MsgListBean;
import com.nb350.nbyb.module.user.UserEnv;
import com.nb350.nbyb.util.UserCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The message centre: the user's messages, newest first; a tap or "全部已读" marks them read. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest extends UserEnv {

    /**
     * Counts messages whose readstatus is 2, the test's mark for unread; with three messages at 2,
     * 2 and 1 the count is 2.
     */
    private int unread() {
        int n = 0;
        synchronized (server.state) {
            for (JsonElement m : server.state.getAsJsonArray("messages")) n += m.getAsJsonObject().get("readstatus").getAsInt() == 2 ? 1 : 0;
        }
        return n;
    }

    @Test
    public void aTapMarksOneReadAndTheTitleButtonAll() throws Exception {
        NewMessageActivity a = open(NewMessageActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        NewMessageActivity.MessageAdapter rows = (NewMessageActivity.MessageAdapter) list.getAdapter();
        assertTrue(await(() -> rows.getData().size() == 3));
        List<MsgListBean.ListBean> data = rows.getData();
        assertEquals("系统通知", data.get(0).title);
        assertEquals(2, unread());

        // Calls the row listener directly with a null view for position 1, the second row.
        rows.getOnItemClickListener().onItemClick(rows, null, 1);
        // data is the adapter's list, so the read status is awaited on the row object itself.
        assertTrue(await(() -> data.get(1).readstatus == 1));
        assertEquals(1, unread());
        // the unread counts the app keeps come from the server's messages: the inner one is left
        assertTrue(await(() -> UserCache.getUnreadMsgFlag() != null && UserCache.getUnreadMsgFlag().noticecount == 0));
        assertEquals(1, UserCache.getUnreadMsgFlag().innercount);

        tap(a, R.id.titleview_tv_right);
        // asked counts requests to /msg/list; 2 means the list was fetched again after marking
        // all, and the inner count in the cache is back to 0.
        assertTrue(await(() -> unread() == 0 && asked("/msg/list") == 2 && UserCache.getUnreadMsgFlag().innercount == 0));
    }
}
