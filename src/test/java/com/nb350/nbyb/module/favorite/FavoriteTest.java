/*
 * Opens the signed-in user's favourites list, long-presses its single row and confirms the dialog.
 * It then checks that the row is gone from the adapter and that the server's videoFavorites array
 * is empty, so the removal went through the server.
 */
package com.nb350.nbyb.module.favorite;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.module.user.UserEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Favourites: a long press offers 取消收藏, which the server forgets and the list drops. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest extends UserEnv {

    @Test
    public void aLongPressRemovesTheFavourite() throws Exception {
        FavoriteActivity a = open(FavoriteActivity.class);
        RecyclerView list = a.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Both the data and a laid-out child are needed, because the long press goes to the first
        // child view.
        assertTrue(await(() -> rows.getData().size() == 1 && list.getChildCount() > 0));
        list.getChildAt(0).performLongClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming sends the removal; the wait below covers the server round trip before the row
        // leaves the adapter.
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(await(() -> rows.getData().isEmpty()));
        synchronized (server.state) {
            assertEquals(0, server.state.getAsJsonArray("videoFavorites").size());
        }
    }
}
