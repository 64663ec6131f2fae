package im.client.codec;

/**
 * Thrown when the stream closes partway through a frame. An IOException, so a server that closes
 * the connection leads to a reconnect like any other I/O failure.
 */
public class EndOfStreamException extends java.io.IOException {
    public EndOfStreamException(String message) {
        super(message);
    }
}
