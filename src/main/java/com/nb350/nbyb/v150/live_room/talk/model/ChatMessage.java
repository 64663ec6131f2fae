/*
 * One chat line: text, sender role, level, nickname, avatar and badge URLs, a color string and a
 * url. All are public fields set by the constructor, which takes content first.
 */
package com.nb350.nbyb.v150.live_room.talk.model;

public class ChatMessage {

    public UserRole role;
    public int level;
    public String nickname;
    public String avatarUrl;
    public String badgeUrl;
    public String color;
    public String content;
    public String url;

    public ChatMessage(String content, UserRole role, int level, String nickname, String avatarUrl, String badgeUrl, String color, String url) {
        this.content = content;
        this.role = role;
        this.level = level;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.badgeUrl = badgeUrl;
        this.color = color;
        this.url = url;
    }

}
