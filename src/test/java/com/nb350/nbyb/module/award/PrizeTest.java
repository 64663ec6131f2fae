/*
 * Walks the prize screens against the local server's prizes and addresses. The physical-prize test
 * chains four screens. The prize list starts the address editor for a result, and the saved
 * address is fed back to the list through receiveResult. The list then starts the claim screen,
 * and confirming there sets prize 601 to status "2" with the new address's id. The second test
 * opens the phone-credit and card screens directly, with the extras their callers pass, and checks
 * prizes 603 and 602.
 */
package com.nb350.nbyb.module.award;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.nb350.nbyb.R;
import com.nb350.nbyb.module.user.UserEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My prizes: a physical prize (asking for the delivery address first), a phone-credit prize and a card. */
@RunWith(RobolectricTestRunner.class)
public class PrizeTest extends UserEnv {

    /**
     * Returns a deep copy of the entry under key whose id matches, taken under the state lock so
     * the caller can read it after the lock is released; null when no entry matches.
     */
    private JsonObject state(String key, String id) {
        synchronized (server.state) {
            for (com.google.gson.JsonElement e : server.state.getAsJsonArray(key)) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    /**
     * Builds the screen through its full setup with one Serializable extra under key, the way its
     * caller would start it.
     */
    private static <T extends Activity> T open(Class<T> screen, String key, java.io.Serializable param) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, param);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void aPhysicalPrizeAsksForAnAddressThenIsClaimedWithIt() throws Exception {
        AwardActivity prizes = open(AwardActivity.class);
        View list = prizes.findViewById(R.id.recyclerView);
        assertTrue(await(() -> find(list, "领取") != null));
        tap(find(list, "领取")); // no address yet: the address screen, for a result
        // getNextStartedActivityForResult keeps the request intent, which receiveResult below
        // needs to route the result back to the prize list.
        ShadowActivity.IntentForResult asked = shadowOf(prizes).getNextStartedActivityForResult();
        AddressActivity a = Robolectric.buildActivity(AddressActivity.class, asked.intent).setup().get();
        ((EditText) a.findViewById(R.id.etName)).setText("小明");
        ((EditText) a.findViewById(R.id.etPhone)).setText("13800000001");
        ((EditText) a.findViewById(R.id.etAddressDetail)).setText("科技园1号");
        tap(a, R.id.btnSave);
        // Name, phone and street alone are refused, because no area has been picked yet.
        assertEquals("所在地区有误", ShadowToast.getTextOfLatestToast());
        // the area picker, once area.json is read: the first province and city
        assertTrue(await(() -> {
            tap(a, R.id.llAddress);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing();
        }));
        // Confirming without scrolling keeps the first entries, which fill the area text as "北京
        // 北京市".
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("北京 北京市", text(a, R.id.tvAddress));
        tap(a, R.id.btnSave);
        // Saving stores the address and closes the editor; the stored detail address joins the
        // area names, without spaces, in front of the street.
        assertTrue(await(a::isFinishing));
        JsonObject ad;
        synchronized (server.state) {
            ad = server.state.getAsJsonArray("ads").get(0).getAsJsonObject().deepCopy();
        }
        assertEquals("北京北京市科技园1号", ad.get("detailaddress").getAsString());
        assertEquals("北京市", ad.get("city").getAsString());

        shadowOf(prizes).receiveResult(asked.intent, Activity.RESULT_OK, null); // the prizes reload with the address
        assertTrue(await(() -> find(prizes.getWindow().getDecorView(), "收货人 小明 13800000001") != null));
        // With an address on file, the same 领取 row now starts the claim screen instead of the
        // address editor.
        tap(find(list, "领取"));
        Intent claim = shadowOf(prizes).getNextStartedActivityForResult().intent;
        ObjGiftActivity gift = Robolectric.buildActivity(ObjGiftActivity.class, claim).setup().get();
        // The claim screen shows the name and phone on one line and the joined address from the
        // stored record on the next.
        assertEquals("小明\n13800000001  北京北京市科技园1号", text(gift, R.id.tvAddress));
        tap(gift, R.id.btnOk);
        // Claiming marks prize 601 with status "2" and records the address id; await covers the
        // server round trip.
        assertTrue(await(() -> "2".equals(state("prizes", "601").get("status").getAsString())));
        assertEquals(ad.get("id").getAsString(), state("prizes", "601").get("adrid").getAsString());
    }

    @Test
    public void phoneCreditNeedsTheNumberTwiceAndCardsShowTheirNumber() throws Exception {
        PhoneMoneyGiftParam p = new PhoneMoneyGiftParam();
        p.giftId = "603";
        // PhoneMoneyGiftParam is passed whole as a Serializable extra, carrying only the prize id
        // here.
        PhoneMoneyGiftActivity a = open(PhoneMoneyGiftActivity.class, "PhoneMoneyGiftParam", p);
        ((EditText) a.findViewById(R.id.notGetEtPhone)).setText("13800000009");
        ((EditText) a.findViewById(R.id.notGetEtPhoneConfirm)).setText("13800000008");
        tap(a, R.id.btnOk);
        // Differing numbers are refused with a toast; once they match, the claim is sent and the
        // server stores the number as the prize's loginname.
        assertEquals("两次输入号码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.notGetEtPhoneConfirm)).setText("13800000009");
        tap(a, R.id.btnOk);
        assertTrue(await(() -> "2".equals(state("prizes", "603").get("status").getAsString())));
        assertEquals("13800000009", state("prizes", "603").get("loginname").getAsString());

        // Card 602's number comes from the server, so it is awaited.
        CardGiftActivity card = open(CardGiftActivity.class, "param_giftId", "602");
        assertTrue(await(() -> text(card, R.id.tvNum).equals("CARD-2022-0602")));
    }
}
