/*
 * Removes the finished banner view from the group recorded in the listener.
 */
package com.nb350.nbyb.widget.superGift;

class RemoveViewRunnable implements Runnable {
    final RemoveOnEndListener listener;

    RemoveViewRunnable(RemoveOnEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.group.removeView(listener.view);
    }
}
