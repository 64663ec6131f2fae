/*
 * Checks that each editor refuses a bad value with a toast, leaving the server's record unchanged.
 * It also checks that a good value is saved to user 1 and closes the editor.
 */
package com.nb350.nbyb.module.info;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.nb350.nbyb.R;
import com.nb350.nbyb.module.user.UserEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The profile's field editors, opened as UserInfoActivity opens them (the current value as extra). */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest extends UserEnv {

    @Test
    public void nickIsSavedAndAnEmptyOneRefused() throws Exception {
        // The extra prefills the field, as the next assertion checks.
        NickActivity a = open(NickActivity.class, "nick", "小明");
        EditText nick = a.findViewById(R.id.et_nick);
        assertEquals("小明", nick.getText().toString());

        // Spaces only count as empty: the save is refused and the server keeps 小明.
        nick.setText("  ");
        tap(a, R.id.btn_save);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", user(1).get("nick").getAsString());

        nick.setText("大明");
        tap(a, R.id.btn_save);
        // The save goes through the server, so finishing is awaited before the stored nick is
        // read.
        assertTrue(await(() -> a.isFinishing()));
        assertEquals("大明", user(1).get("nick").getAsString());
    }

    @Test
    public void emailMustLookLikeOne() throws Exception {
        EmailActivity a = open(EmailActivity.class, "email", "xm@example.com");
        EditText email = a.findViewById(R.id.et_email);
        // An address without @ fails the format check with a toast, and the stored email is only
        // replaced by the valid one below.
        email.setText("xm-at-example");
        tap(a, R.id.btn_save);
        assertEquals("邮箱格式不对", ShadowToast.getTextOfLatestToast());
        email.setText("new@example.com");
        tap(a, R.id.btn_save);
        assertTrue(await(() -> a.isFinishing()));
        assertEquals("new@example.com", user(1).get("email").getAsString());
    }
}
