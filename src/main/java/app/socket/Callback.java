/*
 * A single no-argument callback, onComplete, that signals some work has finished.
 */
package app.socket;

interface Callback {
    void onComplete();
}
