/*
 * Box display choices returned by TreasurePresenter.resolveState and consumed by applyState.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.treasure.view;

public enum BoxAction {
    Box_showJoin,
    Box_showFollow0,
    Box_showFollowN,
    Box_showFollowClose,
    Box_Hide,
}
