/*
 * Static helpers for Android runtime permissions. The request methods first filter the given list
 * down to the permissions that are currently denied, then ask the system only for those and return
 * that filtered list. Denial is reported only on API 23 (Marshmallow) or later. On older versions
 * every permission counts as granted, so the request methods return an empty list and never show a
 * system prompt. A null permission list is treated as empty throughout.
 */
package com.nortanex.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * 获取未授权的权限列表
     *
     * @param context     content
     * @param permissions 需要请求的权限列表
     * @return 未授权的权限列表
     */
    @NonNull
    public static List<String> getDeniedPermissions(@NonNull Context context,
                                                    @Nullable List<String> permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        // A null input yields an empty, mutable list rather than null, so callers can always call
        // isEmpty on the result.
        if (permissions == null) {
            return deniedPermissions;
        }
        // Input order and duplicates are kept: a permission that is listed twice and denied
        // appears twice in the result.
        for (String permission : permissions) {
            if (isPermissionDenied(context, permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    /**
     * 查询权限是否被拒绝
     *
     * @param context    context
     * @param permission 权限
     */
    public static boolean isPermissionDenied(@NonNull Context context, @NonNull String permission) {
        // The version check runs first, so checkSelfPermission is never consulted below API 23 and
        // the result there is always false.
        return isMarshmallowOrLater()
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 在 {@link Activity} 中动态请求权限
     *
     * @param activity    activity
     * @param requestCode requestCode
     * @param permissions 权限列表
     * @return 返回请求授权的权限列表
     */
    @NonNull
    public static List<String> requestPermissions(@NonNull Activity activity,
                                                  int requestCode,
                                                  @Nullable List<String> permissions) {
        List<String> deniedPermissions = PermissionUtils.getDeniedPermissions(activity, permissions);
        if (!deniedPermissions.isEmpty()) {
            // The system prompt is launched only when something is still denied; the outcome
            // arrives later through the activity's permission-result callback with this
            // requestCode.
            ActivityCompat.requestPermissions(activity, deniedPermissions.toArray(new String[0]), requestCode);
        }
        return deniedPermissions;
    }

    /**
     * 在 {@link Fragment} 中动态请求权限
     *
     * @param fragment    fragment
     * @param requestCode requestCode
     * @param permissions 权限列表
     * @return 返回请求授权的权限列表
     */
    @NonNull
    public static List<String> requestPermissionsFromFragment(@NonNull Fragment fragment,
                                                              int requestCode,
                                                              @Nullable List<String> permissions) {
        Context context = fragment.getContext();
        // A detached fragment has no context to check permissions against, so this fails fast
        // instead of passing null on.
        if (context == null) {
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
        List<String> deniedPermissions = PermissionUtils.getDeniedPermissions(context, permissions);
        if (!deniedPermissions.isEmpty()) {
            fragment.requestPermissions(deniedPermissions.toArray(new String[0]), requestCode);
        }
        return deniedPermissions;
    }

    public static boolean shouldShowRationale(@NonNull Activity activity, @NonNull String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
