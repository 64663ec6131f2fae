/*
 * Presents one incoming private-chat notification as an ImMessage. fromP2PNtf returns it in a
 * one-element list so it fits the same list-based API as the group and history adapters. Getters
 * read the notification's fields t, i and c, plus the nested f bean, which may be null.
 */
package com.nb350.nbyb.im.message;

import com.nb350.nbyb.api.params.ServerUrls;
import com.nortanex.nb350.imsdk.packet.body.ImP2PNtf;

import java.util.ArrayList;
import java.util.List;

import lib.im.client.core.message.ImMessage;
import lib.im.client.core.message.type.MemberRole;
import lib.im.client.core.message.type.MessageStatus;
import lib.im.client.core.message.type.MessageType;

/**
 * 私聊消息
 */
public class P2pNtfMessage implements ImMessage {
    private final ImP2PNtf message;
    private final int currentUid;

    private P2pNtfMessage(ImP2PNtf message, int currentUid) {
        this.message = message;
        this.currentUid = currentUid;
    }

    /**
     * A notification carries exactly one message, so the list is created with capacity 1.
     */
    public static List<ImMessage> fromP2PNtf(ImP2PNtf p2pNtf, int currentUid) {
        final List<ImMessage> messageList = new ArrayList<>(1);
        messageList.add(new P2pNtfMessage(p2pNtf, currentUid));
        return messageList;
    }

    @Override
    public MessageStatus getStatus() {
        return MessageStatus.success;
    }

    @Override
    public Long getTime() {
        // A t of 0 is treated as missing and becomes null.
        final long ts = message.t;
        return ts != 0 ? ts : null;
    }

    @Override
    public String getMessageId() {
        // The id is the notification's i field as text, independent of the wrapper or the current
        // uid.
        return String.valueOf(message.i);
    }

    @Override
    public String getContent() {
        return message.c;
    }

    @Override
    public MessageType getType() {
        return MessageType.text;
    }

    @Override
    public MemberRole getRole() {
        return null;
    }

    @Override
    public String getName() {
        ImP2PNtf.FBean f = message.f;
        return f != null ? f.n : null;
    }

    @Override
    public String getAvatar() {
        ImP2PNtf.FBean f = message.f;
        // With f null, String.valueOf returns the literal text "null" instead of a null reference.
        return String.valueOf(f != null ? ServerUrls.resolveResUrl(f.a) : null);
    }

    @Override
    public boolean isSelf() {
        ImP2PNtf.FBean f = message.f;
        // With no f the check compares against 0; for example, currentUid 7 yields false.
        return currentUid == (f != null ? f.i : 0);
    }

    @Override
    public boolean isSystem() {
        return false;
    }
}
