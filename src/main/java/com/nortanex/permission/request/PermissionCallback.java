package com.nortanex.permission.request;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Exactly one method fires per delivered result; onAllGranted can also fire with no system dialog
 * shown.
 */
public interface PermissionCallback {

    /**
     * 全部授权
     */
    void onAllGranted();

    /**
     * 被拒绝，但还可重试
     *
     * @param denied 被拒的权限列表
     */
    void onRationaleDenied(@NonNull List<String> denied);

    /**
     * 被拒，无法直接重试，需要跳设置界面手动打开
     *
     * @param deniedNotAskAgain 被拒且不再询问
     * @param denied            被拒且未选不再询问
     */
    void onPermissionDenied(@NonNull List<String> deniedNotAskAgain,
                            @NonNull List<String> denied);
}
