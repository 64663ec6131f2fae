package im.client.codec;

/**
 * Unchecked, so it passes through PacketReader.read even though read declares only IOException.
 * Thrown when the stream closes partway through a frame.
 */
public class EndOfStreamException extends RuntimeException {
    public EndOfStreamException(String message) {
        super(message);
    }
}
