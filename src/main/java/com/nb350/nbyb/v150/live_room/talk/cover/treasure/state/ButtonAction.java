/*
 * Four button outcomes for the treasure box: gone, join, follow, close.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.treasure.state;

public enum ButtonAction {
    Box_Gone,
    Box_Join,
    Box_Follow,
    Box_Close,
}
