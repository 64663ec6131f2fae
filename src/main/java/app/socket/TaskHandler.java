package app.socket;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs BaseClient's state work on the main thread, one task at a time, so the IO threads never
 * touch its fields directly.
 */
class TaskHandler extends Handler {
    TaskHandler() {
        super(Looper.getMainLooper());
    }

    /**
     * Runs the task at once when called on the main thread, else queues it there.
     */
    void execute(Runnable task) {
        if (Looper.myLooper() == getLooper()) {
            task.run();
        } else {
            post(task);
        }
    }
}
