/*
 * Opens the recharge screen, enters a count of 2 in the count dialog, checks the price, submits,
 * then reads the result page and the server's first order. The payment step ends unfinished here,
 * so the result page reports failure, the order stays unpaid and the user's coin balance is
 * unchanged. The order is copied under the server's lock before it is checked.
 */
package com.nb350.nbyb.module.recharge;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.nb350.nbyb.R;
import com.nb350.nbyb.module.user.UserEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Buying coins: the count dialog sets the price; the Alipay stand-in leaves the order unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest extends UserEnv {

    @Test
    public void anOrderForTheChosenCoinsIsMadeAndStaysUnpaid() throws Exception {
        RechargeActivity a = open(RechargeActivity.class);
        // Waits for the account line, which shows the user's masked phone once the screen's data
        // has loaded.
        assertTrue(await(() -> text(a, R.id.tv_account).equals("充值账号：138****0001")));
        tap(a, R.id.tv_coinCount);
        Dialog count = ShadowDialog.getLatestDialog();
        ((EditText) count.findViewById(R.id.editText)).setText("2");
        tap(count.findViewById(R.id.tv_sure));
        // The count field takes the dialog's number, and the price is recomputed from it.
        assertEquals("2", text(a, R.id.tv_coinCount));
        assertEquals("20", text(a, R.id.tv_RMBAllNumber)); // 2 x the preset 1000 coins, 100 coins a yuan

        tap(a, R.id.btn_submit);
        // A one-slot array lets the lambda store the intent it found, since a captured local must
        // be effectively final.
        Intent[] result = new Intent[1];
        assertTrue(await(() -> (result[0] = shadowOf(a).getNextStartedActivity()) != null));
        assertEquals(AliPayResultActivity.class.getName(), result[0].getComponent().getClassName());
        AliPayResultActivity page = Robolectric.buildActivity(AliPayResultActivity.class, result[0]).setup().get();
        assertEquals("充值失败", text(page, R.id.tv_resultTitle));
        assertEquals("支付未完成，牛币未到账", text(page, R.id.tv_resultDesc));
        JsonObject order;
        synchronized (server.state) {
            // deepCopy under the lock gives a snapshot, so the checks below do not read the
            // server's live object while it may change.
            order = server.state.getAsJsonArray("orders").get(0).getAsJsonObject().deepCopy();
        }
        assertEquals("20", order.get("amount").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        // 1500 is the coin balance the user already had; the tolerance 0 means it must not move at
        // all.
        assertEquals(1500, user(1).get("coin").getAsDouble(), 0);
    }
}
