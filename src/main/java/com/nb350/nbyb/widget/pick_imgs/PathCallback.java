package com.nb350.nbyb.widget.pick_imgs;

/**
 * Receives the absolute path of a picked or taken image.
 */
public interface PathCallback {
    void onPicked(String path);
}
