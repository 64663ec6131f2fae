/*
 * Guards show, dismiss and onCancel with one flag: a show while already shown is ignored, and so
 * is a dismiss or cancel while not shown. After a dismiss or cancel the sheet can be shown again.
 */
package com.nb350.nbyb.widget.bottomsheet;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * 让对话框只被显示一次（只被销毁一次）。
 */
public class SafeBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private boolean shown = false;

    @Override
    public void dismiss() {
        if (shown) {
            super.dismiss();

            shown = false;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (shown) {
            super.onCancel(dialog);

            shown = false;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (!shown) {

            super.show(manager, tag);
            shown = true;
        }
    }

}
