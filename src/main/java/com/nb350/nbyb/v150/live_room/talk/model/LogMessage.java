/*
 * A message record like SimpleMessage plus a long time value. The public fields are set by the one
 * constructor, which takes content first.
 */
package com.nb350.nbyb.v150.live_room.talk.model;

public class LogMessage {

    public UserRole role;
    public int level;
    public String nickname;
    public String avatarUrl;
    public String badgeUrl;
    public String content;
    public long time;

    public LogMessage(String content, UserRole role, int level, String nickname, String avatarUrl, String badgeUrl, long time) {
        this.content = content;
        this.role = role;
        this.level = level;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.badgeUrl = badgeUrl;
        this.time = time;
    }
}
