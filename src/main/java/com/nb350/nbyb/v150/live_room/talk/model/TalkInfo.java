/*
 * Holds a user id, nickname, avatar URL and title.
 */
package com.nb350.nbyb.v150.live_room.talk.model;

public class TalkInfo {

    public String userId;
    public String nickname;
    public String avatarUrl;
    public String title;

    public TalkInfo() {
    }

}
