/*
 * Adapts each message carried in an enter-group response to the ImMessage interface, so the chat
 * UI can show them next to other message kinds. fromEnterGroupResp wraps every entry together with
 * the current user's uid, which isSelf and getMessageId depend on. Every wrapper reports success
 * status, text type and non-system.
 */
package com.nb350.nbyb.im.message;

import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.util.DateUtils2;
import com.nortanex.nb350.imsdk.packet.body.ImEnterGroupResp;

import java.util.ArrayList;
import java.util.List;

import lib.im.client.core.message.ImMessage;
import lib.im.client.core.message.type.MemberRole;
import lib.im.client.core.message.type.MessageStatus;
import lib.im.client.core.message.type.MessageType;

/**
 * 进群响应中携带的消息
 */
public class EnterGroupMessage implements ImMessage {
    private final ImEnterGroupResp.MsgsBean message;
    private final int currentUid;

    private EnterGroupMessage(ImEnterGroupResp.MsgsBean message, int currentUid) {
        this.message = message;
        this.currentUid = currentUid;
    }

    /**
     * Keeps the response order, one wrapper per entry, so an empty msgs list yields an empty
     * result.
     */
    public static List<ImMessage> fromEnterGroupResp(ImEnterGroupResp imEnterGroupResp, int currentUid) {
        final List<ImMessage> messageList = new ArrayList<>();
        for (ImEnterGroupResp.MsgsBean msg : imEnterGroupResp.msgs) {
            messageList.add(new EnterGroupMessage(msg, currentUid));
        }
        return messageList;
    }

    @Override
    public MessageStatus getStatus() {
        return MessageStatus.success;
    }

    @Override
    public Long getTime() {
        // A parse result of 0 is treated as "no time" and returned as null, so callers must handle
        // a null Long.
        final long ts = DateUtils2.parseDateTimeMillis(message.time);
        return ts != 0 ? ts : null;
    }

    @Override
    public String getMessageId() {
        // The id mixes the bean object's hashCode with its id and the current uid, so two distinct
        // bean objects for one message can produce different ids unless their class defines
        // hashCode by content.
        return String.valueOf(message.hashCode() + message.id + currentUid);
    }

    @Override
    public String getContent() {
        return message.text;
    }

    @Override
    public MessageType getType() {
        return MessageType.text;
    }

    @Override
    public MemberRole getRole() {
        // Only a sender whose uid equals the group owner's uid is marked admin; everyone else gets
        // a null role.
        if (message.uid == message.owneruid) {
            return MemberRole.admin;
        }
        return null;
    }

    @Override
    public String getName() {
        return message.nick;
    }

    @Override
    public String getAvatar() {
        // The stored avatar value is resolved into a full resource URL before it reaches the UI.
        return ServerUrls.resolveResUrl(message.avatar);
    }

    @Override
    public boolean isSelf() {
        return message.uid == currentUid;
    }

    @Override
    public boolean isSystem() {
        return false;
    }
}
