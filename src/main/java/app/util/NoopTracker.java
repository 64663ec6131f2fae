/*
 * Singleton tracker whose track and trackTagged methods do nothing with their arguments.
 */
package app.util;

public final class NoopTracker {

    public static final NoopTracker INSTANCE = new NoopTracker();

    private NoopTracker() {

    }

    public void track(Object value) {

    }

    public void trackTagged(Object value, String tag) {
    }
}
