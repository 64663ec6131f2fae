package com.nb350.nbyb.module.courseorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.module.recharge.RechargeActivity;
import com.nb350.nbyb.v160.CourseTestSupport;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;
import com.nb350.nbyb.wxapi.PayState;
import com.nb350.nbyb.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buying a course from the course room: the prompts, then coins, Alipay or WeChat on the order page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CourseOrderTest extends CourseTestSupport {

    private CourseRoomActivity room;
    private Intent orderIntent;

    /** Signed in, in the room of course 101 (990 牛币), tapping buy through both prompts. */
    private Dialog buyPrompts() throws Exception {
        signIn("13800000001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CourseRoomActivity.start(host, 101);
        room = next(host, CourseRoomActivity.class);
        room.findViewById(R.id.courseBuyView).findViewById(R.id.btn_buy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_originalBuy).performClick();
        settle();
        return ShadowDialog.getLatestDialog();
    }

    private CourseOrderActivity orderPage(int payType) throws Exception {
        Dialog pay = buyPrompts();
        pay.findViewById(R.id.tv_pay).performClick();
        orderIntent = shadowOf(room).peekNextStartedActivityForResult().intent;
        CourseOrderActivity order = next(room, CourseOrderActivity.class);
        order.findViewById(payType).performClick();
        order.findViewById(R.id.btn_submit).performClick();
        settle();
        return order;
    }

    private boolean bought() {
        return server.state.get("subs").toString().contains("{\"uid\":1,\"cid\":101");
    }

    @Test
    public void coinsPayTheCourseFromTheBalanceAndTheRoomShowsItBought() throws Exception {
        CourseOrderActivity order = orderPage(R.id.rb_cowCoin);
        assertTrue(bought());
        assertEquals(510, user(1).get("coin").getAsInt());
        assertEquals(CourseRoomActivity.RESULT_CODE_PAID, shadowOf(order).getResultCode());
        assertTrue(order.isFinishing());

        shadowOf(room).receiveResult(orderIntent, CourseRoomActivity.RESULT_CODE_PAID, null);
        settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());   // 购买成功
        assertTrue(texts(room.findViewById(R.id.courseBuyView)).contains("已购买"));
    }

    @Test
    public void aShortBalanceOffersRechargeAndTheServerRefusesTheOrder() throws Exception {
        synchronized (server.state) {
            server.state.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("coin", 100);
        }
        Dialog pay = buyPrompts();
        assertTrue(((TextView) pay.findViewById(R.id.tv_pay)).getText().toString().contains("充值牛币"));
        pay.findViewById(R.id.tv_pay).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());

        // The order page, opened as the room opens it, asks the server, which refuses.
        orderIntent = new Intent(room, CourseOrderActivity.class).putExtra("param_cid", 101);
        CourseOrderActivity order = Robolectric.buildActivity(CourseOrderActivity.class, orderIntent).setup().get();
        settle();
        order.findViewById(R.id.rb_cowCoin).performClick();
        order.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(bought());
        assertFalse(order.isFinishing());
    }

    @Test
    public void alipayEndsUnpaid() throws Exception {
        CourseOrderActivity order = orderPage(R.id.rb_aliPay);
        assertEquals("支付宝支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state.get("orders").toString().contains("\"paytype\":\"11\",\"ucpid\":null,\"bizid\":\"101\""));
        assertTrue(server.state.get("orders").toString().contains("\"status\":\"unpaid\""));
        assertFalse(bought());
        assertFalse(order.isFinishing());
    }

    @Test
    public void weChatPayEndsUnpaidThroughThePayResultScreen() throws Exception {
        CourseOrderActivity order = orderPage(R.id.rb_weChat);
        assertTrue(PayState.payInProgress);

        // WeChat answers the app's pay result screen: the user cancelled (errCode -2).
        PayResp resp = new PayResp();
        resp.errCode = -2;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdk = 0x27000D41;
        Intent fromWeChat = new Intent(app, WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", 5)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
        Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).setup();
        settle();
        assertEquals("微信支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(PayState.payInProgress);
        assertFalse(bought());
        assertFalse(order.isFinishing());
    }
}
