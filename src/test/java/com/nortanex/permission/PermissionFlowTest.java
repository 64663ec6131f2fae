/*
 * Checks a permission helper that wraps an activity: it asks Android for the camera and turns each
 * answer into one callback. Also checks an app-settings dialog that hands off to a holder activity
 * before sending the user to the system's page for this app. Robolectric shadows supply the
 * answers: they record the request, set whether a rationale should show, grant the permission, and
 * capture activities started for a result. Outcomes are appended in order to a list and compared
 * as one string at the end, so every callback call and its arguments count.
 */
package com.nortanex.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.nortanex.permission.dialog.AppSettingsDialog;
import com.nortanex.permission.dialog.AppSettingsDialogHolderActivity;
import com.nortanex.permission.request.ActivityPermissionHelper;
import com.nortanex.permission.request.PermissionCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Asking for the camera (web page video upload) and sending the user to the app's settings page. */
@RunWith(RobolectricTestRunner.class)
public class PermissionFlowTest {

    private static final String CAMERA = Manifest.permission.CAMERA;

    @Test
    public void cameraRequestReportsEachOutcome() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> outcomes = new ArrayList<>();
        ActivityPermissionHelper helper = new ActivityPermissionHelper(activity);
        // Each callback appends a tag and its arguments, so the final string shows both the order
        // and the lists passed.
        helper.setCallback(new PermissionCallback() {
            @Override
            public void onAllGranted() {
                outcomes.add("granted");
            }

            @Override
            public void onRationaleDenied(List<String> denied) {
                outcomes.add("ask again " + denied);
            }

            @Override
            public void onPermissionDenied(List<String> deniedNotAskAgain, List<String> denied) {
                outcomes.add("settings " + deniedNotAskAgain + denied);
            }
        });
        helper.requestPermissions(Collections.singletonList(CAMERA));
        // The shadow keeps the last request, so its request code can be replayed in the answers
        // below.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(CAMERA, request.requestedPermissions[0]);

        String[] asked = {CAMERA};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // A denial while a rationale should show yields "ask again" with the camera. The same
        // denial without a rationale yields "settings", with the camera in the do-not-ask list and
        // an empty denied list.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        helper.onRequestPermissionsResult(request.requestCode, asked, denied);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        helper.onRequestPermissionsResult(request.requestCode, asked, denied);
        // A different request code produces no outcome. The dismissed, empty answer produces "ask
        // again []". Six calls in total give four outcomes.
        helper.onRequestPermissionsResult(request.requestCode + 1, asked, denied); // someone else's
        helper.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]); // dismissed without an answer
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        // Once the permission is granted, the new request reports onAllGranted, the fourth
        // outcome.
        helper.requestPermissions(Collections.singletonList(CAMERA)); // nothing left to ask

        assertEquals("[ask again [" + CAMERA + "], settings [" + CAMERA + "][], ask again [], granted]", outcomes.toString());
    }

    @Test
    public void settingsDialogOpensTheAppsSettingsPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // show() does not draw on the host. It starts the holder activity for a result with the
        // default request code, carrying the dialog's settings in the intent.
        new AppSettingsDialog.Builder(host).setRationale("去设置").build().show();
        ShadowActivity.IntentForResult shown = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(AppSettingsDialog.DEFAULT_REQUEST_CODE, shown.requestCode);

        // The holder is built from that same intent and shows the dialog itself, so the latest
        // dialog is its dialog.
        AppSettingsDialogHolderActivity holder = Robolectric.buildActivity(AppSettingsDialogHolderActivity.class, shown.intent).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(holder).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page is opened for this package, and the holder finishes once that page
        // returns its result.
        assertEquals("package:" + holder.getPackageName(), settings.getDataString());
        shadowOf(holder).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(holder.isFinishing());

        // The negative button is tested on a second holder: it must set a cancelled result and
        // finish without opening settings.
        AppSettingsDialogHolderActivity declined = Robolectric.buildActivity(AppSettingsDialogHolderActivity.class, shown.intent).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(declined).getResultCode());
        assertTrue(declined.isFinishing());
    }
}
