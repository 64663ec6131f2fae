package com.nb350.nbyb.widget.pick_imgs;

/**
 * Hears a PhotoListView: the "add" cell was tapped, or the number of photos changed.
 */
public interface PhotoListener {

    void onAddClick();

    void onCountChanged(int maxCount, int currentCount);

    /** Override only what is needed. */
    class SimplePhotoListener implements PhotoListener {
        @Override
        public void onAddClick() {
        }

        @Override
        public void onCountChanged(int maxCount, int currentCount) {
        }
    }
}
