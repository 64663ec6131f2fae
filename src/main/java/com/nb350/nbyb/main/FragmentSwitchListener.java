package com.nb350.nbyb.main;

import androidx.fragment.app.Fragment;

/**
 * Told by MainActivity when a page of the main pager is shown (on resume) and when a tab is
 * selected (onFragmentHidden gets the newly selected page).
 */
public interface FragmentSwitchListener {

    void onFragmentShown(int position, Fragment fragment);

    void onFragmentHidden(int position, Fragment fragment);

    /** Implements both with nothing, for listeners that need one of them. */
    class EmptyFragmentSwitchListener implements FragmentSwitchListener {
        @Override
        public void onFragmentShown(int position, Fragment fragment) {
        }

        @Override
        public void onFragmentHidden(int position, Fragment fragment) {
        }
    }
}
