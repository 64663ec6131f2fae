package com.nb350.nbyb.module.award;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nb350.nbyb.R;
import com.nb350.nbyb.module.user.UserEnv;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My prizes: the delivery address (area picker), a physical prize and a phone-credit prize. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrizeTest extends UserEnv {

    private JsonObject state(String key, String id) {
        synchronized (server.state) {
            for (com.google.gson.JsonElement e : server.state.getAsJsonArray(key)) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    private static <T extends Activity> T open(Class<T> screen, String key, java.io.Serializable param) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, param);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static TextView textView(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = textView(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void aPhysicalPrizeIsClaimedWithTheSavedAddress() throws Exception {
        AddressActivity a = open(AddressActivity.class);
        ((EditText) a.findViewById(R.id.etName)).setText("小明");
        ((EditText) a.findViewById(R.id.etPhone)).setText("13800000001");
        ((EditText) a.findViewById(R.id.etAddressDetail)).setText("科技园1号");
        tap(a, R.id.btnSave);
        assertEquals("所在地区有误", ShadowToast.getTextOfLatestToast());
        // the area picker, once area.json is read: the first province and city
        assertTrue(await(() -> {
            tap(a, R.id.llAddress);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing();
        }));
        tap(textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("北京 北京市", text(a, R.id.tvAddress));
        tap(a, R.id.btnSave);
        assertTrue(await(a::isFinishing));
        JsonObject ad;
        synchronized (server.state) {
            ad = server.state.getAsJsonArray("ads").get(0).getAsJsonObject().deepCopy();
        }
        assertEquals("北京北京市科技园1号", ad.get("detailaddress").getAsString());
        assertEquals("北京市", ad.get("city").getAsString());

        ObjGiftParam p = new ObjGiftParam();
        p.id = "601";
        p.prizeName = "牛牛抱枕";
        p.num = "1";
        p.addressId = ad.get("id").getAsString();
        p.addressName = "小明";
        p.addressPhone = "13800000001";
        p.detailAddress = ad.get("detailaddress").getAsString();
        ObjGiftActivity gift = open(ObjGiftActivity.class, "ObjGiftParam", p);
        assertEquals("小明\n13800000001  北京北京市科技园1号", text(gift, R.id.tvAddress));
        tap(gift, R.id.btnOk);
        assertTrue(await(() -> "2".equals(state("prizes", "601").get("status").getAsString())));
        assertEquals(p.addressId, state("prizes", "601").get("adrid").getAsString());
    }

    @Test
    public void phoneCreditNeedsTheNumberTwiceAndCardsShowTheirNumber() throws Exception {
        PhoneMoneyGiftParam p = new PhoneMoneyGiftParam();
        p.giftId = "603";
        PhoneMoneyGiftActivity a = open(PhoneMoneyGiftActivity.class, "PhoneMoneyGiftParam", p);
        ((EditText) a.findViewById(R.id.notGetEtPhone)).setText("13800000009");
        ((EditText) a.findViewById(R.id.notGetEtPhoneConfirm)).setText("13800000008");
        tap(a, R.id.btnOk);
        assertEquals("两次输入号码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.notGetEtPhoneConfirm)).setText("13800000009");
        tap(a, R.id.btnOk);
        assertTrue(await(() -> "2".equals(state("prizes", "603").get("status").getAsString())));
        assertEquals("13800000009", state("prizes", "603").get("loginname").getAsString());

        CardGiftActivity card = open(CardGiftActivity.class, "param_giftId", "602");
        assertTrue(await(() -> text(card, R.id.tvNum).equals("CARD-2022-0602")));
    }
}
