/*
 * Basic message record holding content, sender role, level, nickname, avatar URL and badge URL.
 * The public fields are set by the constructor.
 */
package com.nb350.nbyb.v150.live_room.talk.model;

public class SimpleMessage {

    public UserRole role;
    public int level;
    public String nickname;
    public String avatarUrl;
    public String badgeUrl;
    public String content;

    public SimpleMessage(String content, UserRole role, int level, String nickname, String avatarUrl, String badgeUrl) {
        this.content = content;
        this.role = role;
        this.level = level;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.badgeUrl = badgeUrl;
    }

}
