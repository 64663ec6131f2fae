package app.im;

public final class Utils {
    /**
     * The private constructor keeps this final class from ever being instantiated.
     */
    private Utils() {
        // Prevents instantiation.
    }
}
