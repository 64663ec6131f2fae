/*
 * Receives each countdown tick in a short and a long text form.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.treasure.view;

public interface CountdownListener {
    void showShortTime(String time);

    void showLongTime(String time);
}
