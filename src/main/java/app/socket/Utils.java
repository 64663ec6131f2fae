/*
 * Empty holder that can't be instantiated: a private constructor and no members.
 */
package app.socket;

final class Utils {
    private Utils() {
    }
}
