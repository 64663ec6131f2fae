package lib.im.client.core.message.type;

/**
 * Role of a message's sender in its group.
 */
public enum MemberRole {
    admin
}
