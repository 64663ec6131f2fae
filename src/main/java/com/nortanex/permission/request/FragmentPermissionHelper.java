/*
 * Binds the generic permission flow to a Fragment host. Requests go through the fragment so
 * results come back to it, while rationale checks use the fragment's activity, which is null once
 * the fragment is detached.
 */
package com.nortanex.permission.request;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.nortanex.permission.PermissionUtils;

import java.util.List;

public class FragmentPermissionHelper extends PermissionHelper<Fragment> {

    public FragmentPermissionHelper(Fragment fragment) {
        super(fragment);
    }

    @Override
    Activity getActivity() {
        return getHost().getActivity();
    }

    @NonNull
    @Override
    List<String> requestPermissionsInternal(int requestCode, List<String> permissions) {
        return PermissionUtils.requestPermissionsFromFragment(getHost(), requestCode, permissions);
    }
}
