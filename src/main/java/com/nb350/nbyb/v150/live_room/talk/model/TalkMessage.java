/*
 * Wraps one talk message as a type tag plus a payload. Each constructor sets type and exactly one
 * of the five payload fields, leaving the others null. Which field is filled depends on the
 * constructor used, not on type, so readers must null-check the field they expect.
 */
package com.nb350.nbyb.v150.live_room.talk.model;

public class TalkMessage {

    public MessageType type;
    public ChatMessage chat;
    public SystemMessage system;
    public TimedMessage timed;
    public LogMessage log;
    public SimpleMessage simple;

    public TalkMessage(MessageType type, SimpleMessage simple) {
        this.type = type;
        this.simple = simple;
    }

    public TalkMessage(MessageType type, ChatMessage chat) {
        this.type = type;
        this.chat = chat;
    }

    public TalkMessage(MessageType type, SystemMessage system) {
        this.type = type;
        this.system = system;
    }

    public TalkMessage(MessageType type, TimedMessage timedMessage) {
        this.type = type;
        this.timed = timedMessage;
    }

    public TalkMessage(MessageType type, LogMessage log) {
        this.type = type;
        this.log = log;
    }


    /*消息类型*/
    public enum MessageType {
        /**
         * Five message kinds; nothing here ties a kind to a payload class.
         */
        gift, system, userLeft, userRight, welcome
    }
}
