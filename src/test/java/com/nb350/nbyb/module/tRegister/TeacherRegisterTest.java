/*
 * Walks the three-step media-owner application for a signed-in user, with teacher.json loaded and
 * the IM side off. stepOne is shared by all three tests: it asks for a code only while the button
 * allows it, types a code (the server's real one when given null), presses next and waits for
 * either step two to be selected or a new toast. Pages are found by class among the activity's
 * fragments and their fields by id within their views. Some steps idle or step the main looper
 * because this screen takes a click only after a posted task has run.
 */
package com.nb350.nbyb.module.tRegister;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nb350.nbyb.AppStart;
import com.nb350.nbyb.R;
import com.nb350.nbyb.TestApp;
import com.nb350.nbyb.im.teacher.TeacherCentreTest;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.old.user.UserFragment;
import com.nb350.nbyb.old.user.multiList.MultiListItem;

import localserver.ApiServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Media-owner registration in three steps, from the "my" tab: phone code, identity papers, review. */
@RunWith(RobolectricTestRunner.class)
public class TeacherRegisterTest {
    /**
     * Taken from TestApp before each test; its state object is the lock for reading codes, uploads
     * and applications.
     */
    private ApiServer server;

    /**
     * Set once before any test in the class: the data file and that the IM side is not used.
     */
    @BeforeClass
    public static void data() {
        TestApp.data = "teacher.json";
        TestApp.im = false;
    }

    @Before
    public void setUp() {
        server = TestApp.server;
    }

    /** The "my" tab's row of the given type, shown as a user scrolls to it. */
    public static View myTabRow(MainActivity main, int viewType) throws Exception {
        // The tab is chosen on the bar directly rather than by a tap, and settled so its list is
        // filled.
        main.getBottomNavigation().getBnve().setCurrentItem(4);
        AppStart.settle(TestApp.server);
        UserFragment me = (UserFragment) main.findFragmentByClass(UserFragment.class);
        RecyclerView list = me.getRecyclerView();
        // Looks for the first adapter item of the given viewType, scrolls to it, then measures and
        // lays out the list in a 480 by 800 box so a view holder is bound for that position.
        for (int i = 0; i < me.getAdapter().getItemCount(); i++) {
            if (me.getAdapter().getItem(i).viewType != viewType) continue;
            list.scrollToPosition(i);
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            return list.findViewHolderForAdapterPosition(i).itemView;
        }
        // No item of that type gives an AssertionError.
        throw new AssertionError("no row " + viewType);
    }

    /**
     * Returns the first fragment of the given class; none throws an AssertionError.
     */
    private static Fragment page(TeacherRegisterActivity reg, Class<?> step) {
        for (Fragment f : reg.getSupportFragmentManager().getFragments()) if (step.isInstance(f)) return f;
        throw new AssertionError("no page " + step);
    }

    private static View view(Fragment page, int id) {
        return page.getView().findViewById(id);
    }

    private static void type(Fragment page, int id, String text) {
        ((TextView) view(page, id)).setText(text);
    }

    private static String text(Fragment page, int id) {
        return ((TextView) view(page, id)).getText().toString();
    }

    /** Step 1: asks the code for the account's phone (once) and types the given one (null: the code sent). */
    private Fragment stepOne(TeacherRegisterActivity reg, String code) throws Exception {
        Fragment one = page(reg, FragmentOne.class);
        if (view(one, R.id.tv_getSmsCode).isEnabled()) { // disabled for a minute once a code is sent
            view(one, R.id.tv_getSmsCode).performClick();
            assertTrue(await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        }
        synchronized (server.state) {
            // With null the code is the one the server recorded for the account's phone.
            if (code == null) code = server.state.getAsJsonObject("smsCodes").get("13700000002").getAsString();
        }
        type(one, R.id.et_smsCode, code);
        // The toast count is taken before the click, so any new toast also ends the wait; with 3
        // toasts shown, a fourth one stops it.
        int toasts = ShadowToast.shownToastCount();
        view(one, R.id.tv_nextStep).performClick();
        assertTrue(await(() -> reg.findViewById(R.id.ll_step02).isSelected() || ShadowToast.shownToastCount() > toasts));
        // FragmentTwo is returned even when the step did not advance, so it is among the
        // activity's fragments from the start.
        return page(reg, FragmentTwo.class);
    }

    @Test
    public void aUserAppliesInThreeStepsFromTheMyTab() throws Exception {
        // Signs in with the helper of another test class before the app is launched, so the my tab
        // shows the signed-in account.
        TeacherCentreTest.signIn("13700000002", "learn2");
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.settle(server);
        // TYPE_TEACHER is the my tab's row that leads to the application.
        myTabRow(main, MultiListItem.TYPE_TEACHER).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // Other started intents are skipped until the registration screen's; with none left,
        // getNextStartedActivity returns null and the test fails.
        while (!opened.getComponent().getClassName().equals(TeacherRegisterActivity.class.getName())) {
            opened = shadowOf(main).getNextStartedActivity();
        }
        TeacherRegisterActivity reg = Robolectric.buildActivity(TeacherRegisterActivity.class, opened).setup().get();
        AppStart.settle(server);
        Fragment one = page(reg, FragmentOne.class);
        // Step 1 shows the account's phone masked.
        assertEquals("短信验证码接收手机号：137****0002", text(one, R.id.tv_phone));

        Fragment two = stepOne(reg, null);
        // ll_step02 selected marks the header at step two.
        assertTrue(reg.findViewById(R.id.ll_step02).isSelected());

        // step 2: name, ID card number and both sides of the ID card, taken with the camera
        type(two, R.id.et_name, "李明");
        type(two, R.id.et_idCardNumber, "11010519900307123X");
        // With the camera permission granted, a tap on a photo goes straight to the camera
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        for (int side : new int[]{R.id.sdv_idPhotoFront, R.id.sdv_idPhotoBack}) {
            view(two, side).performClick();
            // The camera request is read back and answered with a 64 by 40 bitmap in the "data"
            // extra.
            Intent camera = shadowOf(reg).getNextStartedActivityForResult().intent;
            Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888));
            shadowOf(reg).receiveResult(camera, Activity.RESULT_OK, photo);
            // Settles after each side, so each upload finishes before the next photo is taken.
            AppStart.settle(server);
        }
        // Runs posted main-thread work before next is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        view(two, R.id.tv_nextStep).performClick();

        // step 3: the application waits for review
        assertTrue(await(() -> reg.findViewById(R.id.ll_step03).isSelected()));
        Fragment three = page(reg, FragmentThree.class);
        assertEquals("提交成功，等待审核！", text(three, R.id.tv_tipMsg));
        JsonObject apply;
        synchronized (server.state) {
            apply = server.state.getAsJsonArray("teacherApplies").get(0).getAsJsonObject();
        }
        // The stored application carries the account's uid, the typed name and number, and an
        // uploaded path for the back photo.
        assertEquals("20002", apply.get("uid").getAsString());
        assertEquals("李明", apply.get("realname").getAsString());
        assertEquals("11010519900307123X", apply.get("idcode").getAsString());
        assertTrue(apply.get("idcodeback").getAsString().startsWith("/upload/img/7/"));
        view(three, R.id.tv_finish).performClick();
        // The finish button closes the registration screen.
        assertTrue(reg.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again (a static flag)
    }

    @Test
    public void theBackIdPhotoTakenBeforeTheFrontUploadReturnsKeepsBothSides() throws Exception {
        TeacherCentreTest.signIn("13700000002", "learn2");
        // Built directly from an intent instead of through the my tab.
        TeacherRegisterActivity reg = Robolectric.buildActivity(TeacherRegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherRegisterActivity.class)).setup().get();
        AppStart.settle(server);
        Fragment two = stepOne(reg, null);
        type(two, R.id.et_name, "李明");
        type(two, R.id.et_idCardNumber, "11010519900307123X");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Uploads stored before this test are counted (0 when the array is absent) to predict the
        // numbers of the two new ones: with 3 earlier, the front gets 4 and the back 5.
        int uploads;
        synchronized (server.state) {
            uploads = server.state.has("uploads") ? server.state.getAsJsonArray("uploads").size() : 0;
        }
        for (int side : new int[]{R.id.sdv_idPhotoFront, R.id.sdv_idPhotoBack}) {
            view(two, side).performClick();
            ShadowActivity.IntentForResult camera;
            // There is no settle between sides, so the back photo is taken while the front upload
            // may still be running; each retry runs one main-looper task and taps again until a
            // camera request is recorded.
            while ((camera = shadowOf(reg).getNextStartedActivityForResult()) == null) {
                shadowOf(Looper.getMainLooper()).runOneTask(); // ButterKnife takes a tap once its posted flag is back
                view(two, side).performClick();
            }
            shadowOf(reg).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888)));
        }
        // Settles once both photos are in, letting both uploads finish before next is pressed.
        AppStart.settle(server);
        shadowOf(Looper.getMainLooper()).idle();
        view(two, R.id.tv_nextStep).performClick();
        assertTrue(await(() -> reg.findViewById(R.id.ll_step03).isSelected()));
        JsonObject apply;
        synchronized (server.state) {
            apply = server.state.getAsJsonArray("teacherApplies").get(0).getAsJsonObject();
        }
        // The front keeps the first new upload number and the back the second, so the later upload
        // did not take the front's place.
        assertTrue(apply.get("idcodefront").getAsString().startsWith("/upload/img/7/" + (uploads + 1) + "_"));
        assertTrue(apply.get("idcodeback").getAsString().startsWith("/upload/img/7/" + (uploads + 2) + "_"));
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again (a static flag)
    }

    @Test
    public void aWrongCodeOrAMissingIdPhotoKeepsTheStep() throws Exception {
        TeacherCentreTest.signIn("13700000002", "learn2");
        TeacherRegisterActivity reg = Robolectric.buildActivity(TeacherRegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherRegisterActivity.class)).setup().get();
        AppStart.settle(server);
        // A code that cannot match is refused with a toast, and the header stays at step one.
        stepOne(reg, "000000x");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(reg.findViewById(R.id.ll_step01).isSelected());

        // With the real code the flow moves on to step two in the same activity.
        Fragment two = stepOne(reg, null);
        type(two, R.id.et_name, "李明");
        // A 16-character ID number is refused locally with a toast.
        type(two, R.id.et_idCardNumber, "1101051990030712");
        view(two, R.id.tv_nextStep).performClick();
        assertEquals("身份证号码有误", ShadowToast.getTextOfLatestToast());
        // An 18-character number passes, and the check that follows is the front photo.
        type(two, R.id.et_idCardNumber, "11010519900307123X");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        view(two, R.id.tv_nextStep).performClick();
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
        AppStart.settle(server);
        // No registration request reached the server, and step two stays selected.
        assertFalse(server.log().contains("/teacher/registTeacher"));
        assertTrue(reg.findViewById(R.id.ll_step02).isSelected());
    }
}
