// Replacement for DanmakuFlameMaster's DanmakuTimer (not served; written from its callers): the
// danmaku clock, in milliseconds since the view started.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {

    public long currMillisecond;

    /** Sets the clock and answers how far it moved. */
    public long update(long curr) {
        long delta = curr - currMillisecond;
        currMillisecond = curr;
        return delta;
    }
}
