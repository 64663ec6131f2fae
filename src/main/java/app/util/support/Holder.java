/*
 * Declares Holder, a final class with only an empty private constructor.
 */
package app.util.support;

public final class Holder {
    private Holder(){

    }
}
