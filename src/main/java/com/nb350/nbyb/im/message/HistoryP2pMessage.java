/*
 * Wraps each entry of a private-chat history response as an ImMessage for display. fromHistoryMsg
 * iterates the response and pairs every HistoryMsg with the current uid, which isSelf compares
 * against the sender uid. Every wrapper reports success status, text type, no role and non-system.
 */
package com.nb350.nbyb.im.message;

import com.nb350.nbyb.bean.im.im_p2pMsg;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.util.DateUtils2;

import java.util.ArrayList;
import java.util.List;

import lib.im.client.core.message.ImMessage;
import lib.im.client.core.message.type.MemberRole;
import lib.im.client.core.message.type.MessageStatus;
import lib.im.client.core.message.type.MessageType;

/**
 * 历史私聊消息
 */
public class HistoryP2pMessage implements ImMessage {
    private final im_p2pMsg.HistoryMsg message;
    private final int currentUid;

    private HistoryP2pMessage(im_p2pMsg.HistoryMsg message, int currentUid) {
        this.message = message;
        this.currentUid = currentUid;
    }

    public static List<ImMessage> fromHistoryMsg(im_p2pMsg imP2pMsg, int currentUid) {
        final List<ImMessage> messageList = new ArrayList<>();
        // im_p2pMsg is iterated directly, and history order is preserved one wrapper per entry.
        for (im_p2pMsg.HistoryMsg msg : imP2pMsg) {
            messageList.add(new HistoryP2pMessage(msg, currentUid));
        }
        return messageList;
    }

    @Override
    public MessageStatus getStatus() {
        return MessageStatus.success;
    }

    @Override
    public Long getTime() {
        final long ts = DateUtils2.parseDateTimeMillis(message.time);
        // A parsed time of 0 is reported as null instead of the epoch.
        return ts != 0 ? ts : null;
    }

    @Override
    public String getMessageId() {
        // The id combines the bean object's hashCode, its id and the current uid, so the id
        // depends on this bean instance as well as on the message.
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
        // Private history has no group roles, so the role is null for every message.
        return null;
    }

    @Override
    public String getName() {
        return message.nick;
    }

    @Override
    public String getAvatar() {
        // The raw avatar value is expanded to a full resource URL.
        return ServerUrls.resolveResUrl(message.avatar);
    }

    @Override
    public boolean isSelf() {
        // A message counts as the user's own exactly when its uid matches the uid given at
        // construction.
        return message.uid == currentUid;
    }

    @Override
    public boolean isSystem() {
        return false;
    }
}
