/*
 * Non-instantiable helpers: isEnabled always returns false, and getTracker returns the shared
 * NoopTracker whatever the argument.
 */
package app.util;

import android.app.Application;
import android.content.Context;

public final class AppUtils {

    private AppUtils() {
        throw new AssertionError();
    }

    public static boolean isEnabled(Context context) {
        return false;
    }

    public static NoopTracker getTracker(Application application) {
        return app.util.NoopTracker.INSTANCE;
    }
}
