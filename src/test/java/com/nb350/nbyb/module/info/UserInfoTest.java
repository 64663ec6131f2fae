package com.nb350.nbyb.module.info;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.nb350.nbyb.R;
import com.nb350.nbyb.module.user.UserEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The profile: the server's fields shown (phone masked), and a picker choice saved. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest extends UserEnv {

    @Test
    public void fieldsShowAndTheGenderPickerSaves() throws Exception {
        UserInfoActivity a = open(UserInfoActivity.class);
        assertTrue(await(() -> text(a, R.id.tv_nickname).equals("小明")));
        assertEquals("xm@example.com", text(a, R.id.tv_email));
        assertEquals("138****0001", text(a, R.id.tv_phone));

        tap(a, R.id.rl_gender);
        Dialog picker = ShadowDialog.getLatestDialog();
        android.widget.NumberPicker wheel = (android.widget.NumberPicker) firstOf(picker.getWindow().getDecorView());
        wheel.setValue(1);
        tap(find(picker.getWindow().getDecorView(), "确定"));
        assertTrue(await(() -> "2".equals(user(1).get("sex").getAsString())));
    }

    private static View firstOf(View v) {
        if (v instanceof android.widget.NumberPicker && v.getVisibility() == View.VISIBLE) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = firstOf(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }
}
