/*
 * Walks the three-page phone change screen for user 1 against the local server, which stores each
 * SMS code it sends in state under smsCodes, keyed by phone. Page one sends a code to the current
 * number and advances only on the right code. Page two sends a code to the new number, and
 * submitting it moves the pager to the last page. The server's user record must then carry the new
 * number as loginname.
 */
package com.nb350.nbyb.module.info;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.nb350.nbyb.R;
import com.nb350.nbyb.module.user.UserEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The phone change: the old number's SMS code, then the new number's, and the account carries the new one. */
@RunWith(RobolectricTestRunner.class)
public class PhoneChangeTest extends UserEnv {

    /**
     * Reads the code the server sent to phone, or null before any was sent, under the state lock.
     */
    private String smsTo(String phone) {
        synchronized (server.state) {
            return server.state.has("smsCodes") && server.state.getAsJsonObject("smsCodes").has(phone)
                    ? server.state.getAsJsonObject("smsCodes").get(phone).getAsString() : null;
        }
    }

    @Test
    public void bothCodesMoveTheAccountToTheNewNumber() throws Exception {
        PhoneActivity a = open(PhoneActivity.class);
        ViewPager pages = a.findViewById(R.id.viewPager);
        // Both pages' views are taken before the pager moves; the second is used after the first
        // code is accepted.
        View one = a.getSupportFragmentManager().getFragments().get(0).getView();
        View two = a.getSupportFragmentManager().getFragments().get(1).getView();
        // The current number is masked down to its first three and last four digits.
        assertTrue(await(() -> text(one, R.id.tv_title).equals("将短信验证码发送至：138****0001")));
        tap(one.findViewById(R.id.tv_getSmsCode));
        assertTrue(await(() -> smsTo("13800000001") != null && ShadowToast.getLatestToast() != null)); // the app got the answer
        ((EditText) one.findViewById(R.id.et_realName)).setText("wrong");
        // Page one's code field is et_realName; a wrong code is refused with a toast and the pager
        // stays on page 0.
        tap(one.findViewById(R.id.btn_next));
        assertTrue(await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, pages.getCurrentItem());
        ((EditText) one.findViewById(R.id.et_realName)).setText(smsTo("13800000001"));
        // With the stored code the first page passes and the pager moves to page 1.
        tap(one.findViewById(R.id.btn_next));
        assertTrue(await(() -> pages.getCurrentItem() == 1));

        ((EditText) two.findViewById(R.id.et_phone)).setText("13900000009");
        tap(two.findViewById(R.id.tv_getSmsCode));
        assertTrue(await(() -> smsTo("13900000009") != null));
        ((EditText) two.findViewById(R.id.et_smsCode)).setText(smsTo("13900000009"));
        tap(two.findViewById(R.id.btn_submit));
        assertTrue(await(() -> pages.getCurrentItem() == 2));
        // Page 2 is the last page; by then the server has switched loginname to 13900000009.
        assertEquals("13900000009", user(1).get("loginname").getAsString());
    }
}
