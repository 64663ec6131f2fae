package lib.im.client.core.message;

import lib.im.client.core.message.type.MemberRole;
import lib.im.client.core.message.type.MessageStatus;
import lib.im.client.core.message.type.MessageType;

/**
 * One chat message as the session list shows it, whatever it was built from (history, group or
 * P2P notice, enter-group reply).
 */
public interface ImMessage {
    MessageStatus getStatus();

    /**
     * Epoch milliseconds, null when unknown.
     */
    Long getTime();

    String getMessageId();

    String getContent();

    MessageType getType();

    /**
     * Null for an ordinary member.
     */
    MemberRole getRole();

    String getName();

    String getAvatar();

    /**
     * Sent by the current user.
     */
    boolean isSelf();

    boolean isSystem();

    /**
     * Read by the peer. No message source carries read receipts.
     */
    default boolean isReadReceipt() {
        return false;
    }
}
