/*
 * Six treasure window kinds, including a gone value meaning no window.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.treasure.state;

public enum WindowType {
    Window_Gone,
    Window_Join,
    Window_Warn,
    Window_Gift,
    Window_Single_Info,
    Window_More_Info,
}
