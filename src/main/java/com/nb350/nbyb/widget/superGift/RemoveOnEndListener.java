/*
 * Listens for the end of a banner's exit animation and posts a RemoveViewRunnable to the layout's
 * main-thread handler. The view is removed in a later message on the main looper rather than
 * inside the animation callback.
 */
package com.nb350.nbyb.widget.superGift;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

class RemoveOnEndListener implements Animation.AnimationListener {

    final GiftLayout layout;
    final ViewGroup group;
    final View view;

    RemoveOnEndListener(GiftLayout layout, ViewGroup group, View view) {
        this.layout = layout;
        this.group = group;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        layout.handler.post(new RemoveViewRunnable(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
