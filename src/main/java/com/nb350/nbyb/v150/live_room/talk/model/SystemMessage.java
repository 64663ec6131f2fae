package com.nb350.nbyb.v150.live_room.talk.model;

/**
 * A system line of the chat: time (may be null), whether the system tag icon shows, and the text.
 */
public class SystemMessage {

    public String time;
    public boolean tag;
    public String content;

    public SystemMessage(String time, boolean tag, String content) {
        this.time = time;
        this.tag = tag;
        this.content = content;
    }
}
