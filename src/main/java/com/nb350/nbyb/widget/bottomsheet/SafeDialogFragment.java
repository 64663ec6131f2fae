/*
 * Applies the same guard as SafeBottomSheetDialogFragment to a plain DialogFragment: show is
 * ignored while shown, and dismiss and onCancel are ignored while not shown.
 */
package com.nb350.nbyb.widget.bottomsheet;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class SafeDialogFragment extends DialogFragment {

    /**
     * Set only by a show that passed the guard; reset by dismiss or onCancel.
     */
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
