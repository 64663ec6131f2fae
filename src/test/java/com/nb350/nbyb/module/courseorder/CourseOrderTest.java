/*
 * Pays for course 101 on CourseOrderActivity with each of the three pay types, against the test
 * server kept by CourseTestSupport and signed in as user 1 before each test. A payment is a
 * radio-button click plus submit, followed by settle so queued requests and callbacks finish. The
 * outcome is read from the server's subs and orders arrays, the user's coin count and the latest
 * toast. The coin test also hands the order's result code back to the course room, which must then
 * show the course as bought.
 */
package com.nb350.nbyb.module.courseorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.nb350.nbyb.R;
import com.nb350.nbyb.v160.CourseTestSupport;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;
import com.nb350.nbyb.wxapi.PayState;
import com.nb350.nbyb.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buying course 101 (990 牛币) on the order page: coins from the balance, Alipay and WeChat unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CourseOrderTest extends CourseTestSupport {

    @Before
    public void signedIn() {
        signIn("13800000001");
    }

    /**
     * payType is a radio-button id; settle runs after submit so the request and its reply are
     * handled before the caller asserts.
     */
    private void pay(CourseOrderActivity order, int payType) throws Exception {
        order.findViewById(payType).performClick();
        order.findViewById(R.id.btn_submit).performClick();
        settle();
    }

    /** The order page as the course room's buy button opens it. */
    private CourseOrderActivity orderPage(int payType) throws Exception {
        // param_cid 101 is the extra the buy button sends; settle lets the page load the course
        // before a pay type is chosen.
        Intent intent = new Intent(app, CourseOrderActivity.class).putExtra("param_cid", 101);
        CourseOrderActivity order = Robolectric.buildActivity(CourseOrderActivity.class, intent).setup().get();
        settle();
        pay(order, payType);
        return order;
    }

    private boolean bought() {
        // Searches the serialized subs array for a record starting with uid 1 then cid 101, so it
        // depends on those two fields coming first and in that order.
        return server.state.get("subs").toString().contains("{\"uid\":1,\"cid\":101");
    }

    @Test
    public void coinsPayTheCourseFromTheBalanceAndTheRoomShowsItBought() throws Exception {
        CourseRoomActivity room = room("K线入门十二讲");
        room.findViewById(R.id.courseBuyView).findViewById(R.id.btn_buy).performClick();
        // Peeking leaves the intent queued for next() below while keeping it for receiveResult
        // later.
        Intent toOrder = shadowOf(room).peekNextStartedActivityForResult().intent;
        CourseOrderActivity order = next(room, CourseOrderActivity.class);
        pay(order, R.id.rb_cowCoin);
        assertTrue(bought());
        // 990 coins come off the balance; 510 left means the user started with 1500.
        assertEquals(510, user(1).get("coin").getAsInt());
        assertTrue(order.isFinishing());

        // The room gets the result code the order screen set before finishing, as the framework
        // would deliver it.
        shadowOf(room).receiveResult(toOrder, shadowOf(order).getResultCode(), null);
        settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());   // 购买成功
        assertTrue(texts(room.findViewById(R.id.courseBuyView)).contains("已购买"));
    }

    @Test
    public void theServerRefusesAShortBalance() throws Exception {
        synchronized (server.state) {
            // 100 coins is below the 990 price, so the order must be refused.
            server.state.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("coin", 100);
        }
        CourseOrderActivity order = orderPage(R.id.rb_cowCoin);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(bought());
        assertFalse(order.isFinishing());
    }

    @Test
    public void alipayEndsUnpaid() throws Exception {
        CourseOrderActivity order = orderPage(R.id.rb_aliPay);
        assertEquals("支付宝支付失败", ShadowToast.getTextOfLatestToast());
        // An Alipay order is still recorded, with paytype 11 and the course id as bizid, and it
        // stays unpaid.
        assertTrue(server.state.get("orders").toString().contains("\"paytype\":\"11\",\"ucpid\":null,\"bizid\":\"101\""));
        assertTrue(server.state.get("orders").toString().contains("\"status\":\"unpaid\""));
        assertFalse(bought());
        assertFalse(order.isFinishing());
    }

    @Test
    public void weChatPayEndsUnpaidThroughThePayResultScreen() throws Exception {
        CourseOrderActivity order = orderPage(R.id.rb_weChat);
        // The WeChat path only starts the payment and leaves payInProgress set until the pay
        // result screen reports back.
        assertTrue(PayState.payInProgress);

        // WeChat answers the app's pay result screen: the user cancelled (errCode -2).
        PayResp resp = new PayResp();
        resp.errCode = -2;
        // PayResp.toBundle writes the response fields into the extras the result screen reads.
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdk = 0x27000D41;
        // The content, sdk version and package values are also the arguments of the checksum
        // extra, so changing one of them means passing the new value there too.
        Intent fromWeChat = new Intent(app, WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", 5)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
        // Building the entry screen delivers the cancelled response; settle lets its handling
        // finish before the toast and the flag are checked.
        Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).setup();
        settle();
        assertEquals("微信支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(PayState.payInProgress);
        assertFalse(bought());
        assertFalse(order.isFinishing());
    }
}
