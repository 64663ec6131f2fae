package lib.im.client.core.message.type;

/**
 * Content type of a message; the value is its view type in the session list.
 */
public enum MessageType {
    undef(0), text(1);

    private final int value;

    MessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
