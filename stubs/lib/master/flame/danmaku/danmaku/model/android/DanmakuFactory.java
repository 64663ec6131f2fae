// Replacement for DanmakuFlameMaster's DanmakuFactory (not served; written from its callers): makes
// items of a type with their time on screen; a scrolling item's time grows with the context's
// scroll speed factor (a larger factor scrolls slower).
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    public static final long DURATION = 3800;

    private final DanmakuContext context;

    DanmakuFactory(DanmakuContext context) {
        this.context = context;
    }

    /** An item of the given type, or null for a type that is not shown. */
    public BaseDanmaku createDanmaku(int type) {
        switch (type) {
            case BaseDanmaku.TYPE_SCROLL_RL:
            case BaseDanmaku.TYPE_SCROLL_LR:
                return new BaseDanmaku(type, (long) (DURATION * context.scrollSpeedFactor));
            case BaseDanmaku.TYPE_FIX_TOP:
            case BaseDanmaku.TYPE_FIX_BOTTOM:
                return new BaseDanmaku(type, DURATION);
            default:
                return null;
        }
    }
}
