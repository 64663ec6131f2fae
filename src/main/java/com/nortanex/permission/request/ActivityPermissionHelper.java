/*
 * Binds the generic permission flow to an Activity host. The activity supplies rationale checks,
 * and requests go through PermissionUtils.requestPermissions, whose result arrives in the
 * activity's callback.
 */
package com.nortanex.permission.request;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.nortanex.permission.PermissionUtils;

import java.util.List;

public class ActivityPermissionHelper extends PermissionHelper<Activity> {

    public ActivityPermissionHelper(Activity activity) {
        super(activity);
    }

    @Override
    Activity getActivity() {
        return getHost();
    }

    @NonNull
    @Override
    List<String> requestPermissionsInternal(int requestCode, List<String> permissions) {
        return PermissionUtils.requestPermissions(getHost(), requestCode, permissions);
    }
}
