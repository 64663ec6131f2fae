/*
 * Wraps each message of a group notification as an ImMessage, reading the notification's
 * short-named fields directly. getTime reads t, getMessageId reads i and getContent reads c. The
 * nested f bean supplies the name, avatar, owner check and self check, and each of those getters
 * tolerates a null f. The current uid is passed in when the list is built and is compared against
 * f.i.
 */
package com.nb350.nbyb.im.message;

import com.nb350.nbyb.api.params.ServerUrls;
import com.nortanex.nb350.imsdk.packet.body.ImGroupNtf;

import java.util.ArrayList;
import java.util.List;

import lib.im.client.core.message.ImMessage;
import lib.im.client.core.message.type.MemberRole;
import lib.im.client.core.message.type.MessageStatus;
import lib.im.client.core.message.type.MessageType;

/**
 * 群通知消息
 */
public class GroupNtfMessage implements ImMessage {
    private final ImGroupNtf.Msg message;
    private final int currentUid;

    private GroupNtfMessage(ImGroupNtf.Msg message, int currentUid) {
        this.message = message;
        this.currentUid = currentUid;
    }

    public static List<ImMessage> fromGroupNtf(ImGroupNtf imGroupNtf, int currentUid) {
        final List<ImMessage> messageList = new ArrayList<>();
        // ImGroupNtf is iterated directly, so each of its Msg entries becomes one wrapper, in
        // iteration order.
        for (ImGroupNtf.Msg msg : imGroupNtf) {
            messageList.add(new GroupNtfMessage(msg, currentUid));
        }
        return messageList;
    }

    @Override
    public MessageStatus getStatus() {
        return MessageStatus.success;
    }

    @Override
    public Long getTime() {
        final long ts = message.t;
        // A t of 0 is treated as missing and mapped to null.
        return ts != 0 ? ts : null;
    }

    @Override
    public String getMessageId() {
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
        ImGroupNtf.Msg.FBean f = message.f;
        // Admin only when f exists and its i equals the owner uid; a null f always gives a null
        // role.
        if (f != null && f.i == message.owneruid) {
            return MemberRole.admin;
        }
        return null;
    }

    @Override
    public String getName() {
        ImGroupNtf.Msg.FBean f = message.f;
        return f != null ? f.n : null;
    }

    @Override
    public String getAvatar() {
        ImGroupNtf.Msg.FBean f = message.f;
        // String.valueOf on a null reference yields the text "null", so a missing f produces that
        // string rather than a null return.
        return String.valueOf(f != null ? ServerUrls.resolveResUrl(f.a) : null);
    }

    @Override
    public boolean isSelf() {
        ImGroupNtf.Msg.FBean f = message.f;
        // A missing f is compared as uid 0; for example, currentUid 42 with no f gives false.
        return currentUid == (f != null ? f.i : 0);
    }

    @Override
    public boolean isSystem() {
        return false;
    }
}
