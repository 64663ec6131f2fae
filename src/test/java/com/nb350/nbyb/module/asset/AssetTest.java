/*
 * Drives the assets screen against the local server that UserEnv supplies, where user 1 starts
 * with a cny balance of 50.0. Each test opens AssetActivity, waits for the balance text and taps
 * the cash-out entry. It then builds by hand whatever screen or dialog that tap started, because
 * Robolectric only records the started intent. The withdraw test checks both client-side limits
 * before any request reaches the server, then makes a real withdrawal and checks the stored
 * balance and the detail row it produced.
 */
package com.nb350.nbyb.module.asset;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.module.invitation.InvitationActivity;
import com.nb350.nbyb.module.user.UserEnv;
import com.nb350.nbyb.widget.dialog.RechargeTipDialog;

import localserver.routes.LoginRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cash-out of the red-packet balance to WeChat from the assets screen, and the balance detail that records it. */
@RunWith(RobolectricTestRunner.class)
public class AssetTest extends UserEnv {

    /** Clears the field and types the text, as a keyboard would. */
    private static void type(EditText input, String text) {
        // Clearing before appending replaces the earlier amount, so each call leaves only the
        // given text and earlier tries don't pile up.
        input.getText().clear();
        input.getText().append(text);
    }

    @Test
    public void withdrawTakesTheAmountWithinTheLimitsAndShowsInTheDetail() throws Exception {
        AssetActivity assets = open(AssetActivity.class);
        assertTrue(await(() -> text(assets, R.id.tvCny).equals("50.0 元")));
        tap(assets, R.id.tvGetCny);
        // The tap only records the intent; building the activity from it gives RechargeCnyActivity
        // the same extras the asset screen sent.
        RechargeCnyActivity a = Robolectric.buildActivity(RechargeCnyActivity.class, shadowOf(assets).getNextStartedActivity()).setup().get();
        // Waits until the screen shows the loaded balance and both selected states, so the taps
        // below run against a ready screen.
        assertTrue(await(() -> text(a, R.id.tvMoney).equals("¥50.0") && a.findViewById(R.id.tvAuth).isSelected()
                && a.findViewById(R.id.tvAttention).isSelected()));
        EditText input = a.findViewById(R.id.etInputMoney);

        type(input, "5");
        tap(a, R.id.tvRecharge);
        // 5 is below the 10-yuan minimum and 60 exceeds the 50.0 balance; both are refused with a
        // toast.
        assertEquals("最低提现金额为10元", ShadowToast.getTextOfLatestToast());
        type(input, "60");
        tap(a, R.id.tvRecharge);
        assertEquals("可提余额不足", ShadowToast.getTextOfLatestToast());
        // No call to the withdraw route shows both refusals happened in the app, not on the
        // server.
        assertEquals(0, asked("/wechat/cnyWithdraw"));

        type(input, "20");
        tap(a, R.id.tvRecharge);
        // 20 taken from 50.0 leaves 30.0, both on screen and in the server's user record.
        assertTrue(await(() -> text(a, R.id.tvMoney).equals("¥30.0")));
        assertEquals(30.0, user(1).get("cny").getAsDouble(), 0.001);

        // The detail opened with coinMode "3" must list just this one withdrawal, with coinflag
        // "2" and the 20 yuan amount.
        CoinDetailActivity detail = open(CoinDetailActivity.class, "coinMode", "3");
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        CoinDetailListAdapter rows = (CoinDetailListAdapter) list.getAdapter();
        assertTrue(await(() -> rows.getData().size() == 1));
        assertEquals("提现到微信", rows.getData().get(0).remark);
        assertEquals("2", rows.getData().get(0).coinflag);
        assertEquals(20, rows.getData().get(0).cny, 0.001);
    }

    @Test
    public void anAmountPastedAfterTheTypedOneIsRefused() throws Exception {
        AssetActivity assets = open(AssetActivity.class);
        assertTrue(await(() -> text(assets, R.id.tvCny).equals("50.0 元")));
        tap(assets, R.id.tvGetCny);
        RechargeCnyActivity a = Robolectric.buildActivity(RechargeCnyActivity.class, shadowOf(assets).getNextStartedActivity()).setup().get();
        EditText input = a.findViewById(R.id.etInputMoney);
        // Appending after the typed value is how a paste at the end reaches the field; the field
        // stays at 10.5, so the combined 10.520.5 never gets in.
        type(input, "10.5");
        input.getText().append("20.5");
        assertEquals("10.5", input.getText().toString());
    }

    @Test
    public void underTenYuanTheCashOutOffersInvitingInstead() throws Exception {
        // The balance is changed under the state lock, as the other state reads here do, so it
        // can't race a request the server is handling.
        synchronized (server.state) {
            LoginRoutes.userById(server, 1).addProperty("cny", 5.0);
        }
        AssetActivity assets = open(AssetActivity.class);
        assertTrue(await(() -> text(assets, R.id.tvCny).equals("5.0 元")));
        tap(assets, R.id.tvGetCny);
        // With 5.0 below the 10-yuan minimum, the cash-out tap opens RechargeTipDialog instead of
        // the withdraw screen.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof RechargeTipDialog);
        tap(tip.findViewById(R.id.tvInvite));
        // Tapping invite both closes the tip and starts InvitationActivity.
        assertFalse(tip.isShowing());
        assertEquals(InvitationActivity.class.getName(), shadowOf(assets).getNextStartedActivity().getComponent().getClassName());
    }
}
