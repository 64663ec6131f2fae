/*
 * No-op PermissionCallback whose three methods ignore their arguments, so a subclass can override
 * only the outcomes it needs.
 */
package com.nortanex.permission.request;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 类的作用：空的权限回调
 */
public class EmptyPermissionCallback implements PermissionCallback {

    @Override
    public void onAllGranted() {
    }

    @Override
    public void onRationaleDenied(@NonNull List<String> denied) {
    }

    @Override
    public void onPermissionDenied(@NonNull List<String> deniedNotAskAgain, @NonNull List<String> denied) {
    }
}
