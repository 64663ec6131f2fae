/*
 * Holds the play mode, chat messages and labels of a live room.
 */
package com.nb350.nbyb.v150.live_room.main;

import java.util.List;

import com.nb350.nbyb.v150.live_room.talk.model.TalkInfo;

public class LiveRoomState {
    PlayMode playMode;
    List<TalkInfo> messages;
    List<String> labels;
}
