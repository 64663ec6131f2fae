/*
 * Base for the Activity and Fragment permission helpers. requestPermissions records the request
 * code, has the subclass request only still-denied permissions, and reports onAllGranted at once
 * when nothing needed asking. Otherwise the host must forward its permission-result callback to
 * onRequestPermissionsResult, which ignores other request codes and sorts denials by whether a
 * rationale can still be shown, then calls at most one PermissionCallback method. Only one request
 * code is kept, so a second request before the first result replaces it.
 */
package com.nortanex.permission.request;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortanex.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

abstract class PermissionHelper<T> {

    private static final int REQUEST_CODE = 13031;

    private T host;
    /**
     * Set by the last request call and compared with incoming results. Before any request it is 0,
     * so results carrying code 0 are accepted too.
     */
    private int requestCode;
    private PermissionCallback callback;

    public PermissionHelper(T host) {
        this.host = host;
    }

    abstract Activity getActivity();

    T getHost() {
        return host;
    }

    @NonNull
    abstract List<String> requestPermissionsInternal(int requestCode, List<String> permissions);

    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode != this.requestCode) {
            return;
        }

        // An interrupted request delivers empty arrays and is treated as cancelled: denied, but
        // can be asked again.
        if (grantResults.length == 0 && PermissionUtils.isMarshmallowOrLater()) {
            if (callback != null) {
                callback.onRationaleDenied(new ArrayList<String>());
            }
            return;
        }

        List<String> denied = new ArrayList<>();
        List<String> deniedNotAskAgain = new ArrayList<>();
        // The loop runs only when the arrays match in length and on API 23 or later; otherwise
        // both lists stay empty and the result counts as all granted.
        if (permissions.length == grantResults.length
                && PermissionUtils.isMarshmallowOrLater()) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // A denied permission whose rationale cannot be shown is treated as
                    // do-not-ask-again. Example: camera denied with rationale true goes to denied,
                    // and location denied with rationale false goes to deniedNotAskAgain.
                    boolean showRationale = PermissionUtils.shouldShowRationale(getActivity(), permissions[i]);
                    if (!showRationale) {
                        deniedNotAskAgain.add(permissions[i]);
                    } else {
                        denied.add(permissions[i]);
                    }
                }
            }
        }

        if (denied.isEmpty() && deniedNotAskAgain.isEmpty()) {
            //所有权限通过
            if (callback != null) {
                callback.onAllGranted();
            }
        } else {
            // Any do-not-ask-again entry takes precedence, and onPermissionDenied receives both
            // lists. onRationaleDenied is used only when every denial can be asked again.
            if (!deniedNotAskAgain.isEmpty()) {
                //含不再询问的被拒权限
                if (callback != null) {
                    callback.onPermissionDenied(deniedNotAskAgain, denied);
                }
            } else {
                //含被拒但要再次询问的权限
                if (callback != null) {
                    callback.onRationaleDenied(denied);
                }
            }
        }
    }

    public void requestPermissions(@Nullable List<String> permissions) {
        requestPermissionsWithCode(permissions, REQUEST_CODE);
    }

    public void requestPermissionsWithCode(@Nullable List<String> permissions, int requestCode) {
        this.requestCode = requestCode;
        // The subclass returns only the permissions still denied and prompts for them. An empty
        // list means no system prompt was shown and no result will arrive, so success must be
        // reported here.
        List<String> deniedPermissions = requestPermissionsInternal(requestCode, permissions);
        if (deniedPermissions.isEmpty()) {
            if (this.callback != null) {
                this.callback.onAllGranted();
            }
        }
    }

    /**
     * Set this before requesting: when everything is already granted, onAllGranted fires
     * synchronously inside requestPermissionsWithCode. A null callback drops all outcomes.
     */
    public void setCallback(@Nullable PermissionCallback callback) {
        this.callback = callback;
    }
}
