// Replacement for DanmakuFlameMaster's IllegalDataException (not served; written from its
// callers): raw danmaku data could not be read.
package master.flame.danmaku.danmaku.loader;

public class IllegalDataException extends Exception {

    public IllegalDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
