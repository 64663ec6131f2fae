/*
 * Tests the profile screen for user 1. The first test reads the fields the server filled in, with
 * the phone masked, then changes gender through the picker dialog and waits for the server's sex
 * field to become "2". The second reaches the profile as a user does: MainActivity's fifth bottom
 * tab, then the avatar. From there it opens the cancellation screen and checks that an empty
 * reason is refused and a filled one sends one /userbase/update call.
 */
package com.nb350.nbyb.module.info;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.nb350.nbyb.AppStart;
import com.nb350.nbyb.R;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.module.user.UserEnv;
import com.nb350.nbyb.old.user.UserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile: the server's fields shown (phone masked), a picker choice saved, and the cancellation request. */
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
        // The picker dialog is searched for its first visible NumberPicker, the gender wheel.
        android.widget.NumberPicker wheel = (android.widget.NumberPicker) firstOf(picker.getWindow().getDecorView());
        // Wheel position 1 is saved as sex "2".
        wheel.setValue(1);
        tap(find(picker.getWindow().getDecorView(), "确定"));
        assertTrue(await(() -> "2".equals(user(1).get("sex").getAsString())));
    }

    @Test
    public void theCancellationScreenOpensFromTheProfileAndSubmits() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.settle(server);
        tap(main.getBottomNavigation().getBnve().getBottomNavigationItemView(4)); // 我的
        AppStart.settle(server);
        tap(main.findFragmentByClass(UserFragment.class).getView().findViewById(R.id.sdv_avatar));
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppStart.settle(server); // the profile loads and sends its completion rate
        tap(profile, R.id.rl_logout);
        LogoutActivity cancel = Robolectric.buildActivity(LogoutActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        assertEquals("申请注销账号", text(cancel, R.id.titleview_tv_title));

        // Counting from here leaves out any update calls made while the profile loaded, so the +1
        // below belongs to the cancellation alone.
        int updates = asked("/userbase/update");
        tap(cancel, R.id.btn_save);
        // An empty reason is refused in the tip text on the screen, not with a toast.
        assertEquals("输入不能为空", text(cancel, R.id.tv_tip));
        ((EditText) cancel.findViewById(R.id.et_hobby)).setText("不再使用");
        tap(cancel, R.id.btn_save);
        assertTrue(await(() -> cancel.isFinishing()));
        assertEquals(updates + 1, asked("/userbase/update"));
        assertEquals("您的注销申请已收到，会在10个工作日内与您联系", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search that returns the first visible NumberPicker under v, checking each view
     * before its children; null when there is none.
     */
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
