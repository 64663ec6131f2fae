package ext.kit.base.core.util;

/**
 * Argument checks of the shared kit.
 */
public final class Checks {

    /** Fails with the given message, for a required argument that is null. */
    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }
}
