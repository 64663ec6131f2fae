package com.zenrovan.aliyunplayer.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Fits the player to the orientation: in landscape it fills the screen with the status bar
 * hidden, in portrait it is as wide as the screen and 16:9 high.
 */
public class ScreenHelper {

    public void updateLayout(Activity activity, View playerView) {
        if (activity == null || playerView == null) return;
        boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ViewGroup.LayoutParams lp = playerView.getLayoutParams();
        if (lp == null) return;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = landscape ? ViewGroup.LayoutParams.MATCH_PARENT
                : activity.getResources().getDisplayMetrics().widthPixels * 9 / 16;
        playerView.setLayoutParams(lp);
    }
}
