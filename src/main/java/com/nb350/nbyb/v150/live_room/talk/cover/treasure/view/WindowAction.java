package com.nb350.nbyb.v150.live_room.talk.cover.treasure.view;

/**
 * Window states that resolveWindow returns and applyWindow takes.
 */
public enum WindowAction {
    Window_showJoin,
    Window_showWarn,
    Window_showGift,
    Window_showSingleInfo,
    Window_showMoreInfo,
    Window_Hide,
}
