package lib.im.client.core.message.type;

/**
 * Send state of a message.
 */
public enum MessageStatus {
    success, sending, fail
}
