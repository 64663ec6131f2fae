/*
 * Turns raw orientation angles into full-screen and small-screen events. The angle must settle in
 * a landscape band (61 to 119 or 241 to 299 degrees) or near upright (under 30 or over 330) before
 * it counts, and angles between the bands change nothing. The first reading after enable only
 * records a starting state, so only later turns produce calls.
 */
package com.zenrovan.aliyunplayer.widget;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Watches how the device is held while enabled and reports each turn to landscape (full screen)
 * or back to portrait (small screen); manually is true, as the user turned the device.
 */
public class ScreenEvents {

    public interface ScreenChangeListener {
        void onFullScreen(boolean manually);

        void onSmallScreen(boolean manually);
    }

    private final OrientationEventListener orientationListener;
    /**
     * Null until the first reading after enable, then the last band seen.
     */
    private Boolean landscape;

    public ScreenEvents(Context context, final ScreenChangeListener listener) {
        orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) return;
                boolean nowLandscape;
                // Bounds are strict: 90 gives landscape, 120 or 45 gives neither and returns, and
                // 330 is ignored while 331 counts as portrait.
                if ((degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300)) {
                    nowLandscape = true;
                } else if (degrees < 30 || degrees > 330) {
                    nowLandscape = false;
                } else {
                    return;
                }
                // A reading in the band already recorded reports nothing, so holding steady sends
                // no repeats.
                if (landscape != null && landscape == nowLandscape) return;
                boolean first = landscape == null;
                landscape = nowLandscape;
                // The first reading sets the baseline without a callback, so a device already in
                // landscape at enable does not trigger onFullScreen.
                if (first) return;
                if (nowLandscape) {
                    listener.onFullScreen(true);
                } else {
                    listener.onSmallScreen(true);
                }
            }
        };
    }

    public void enable() {
        // Clearing the state makes the next reading after re-enabling a new baseline again.
        landscape = null;
        // Without an orientation sensor the listener stays off and no events are ever sent.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    public void disable() {
        orientationListener.disable();
    }
}
