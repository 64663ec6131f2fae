/*
 * Five box states that TreasureStateMapper.getState picks from InfoBean fields.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.treasure.state;

public enum TreasureState {
    State_CanJoin,
    State_Follow0,
    State_FollowN,
    State_FollowClose,
    State_Empty,
}
