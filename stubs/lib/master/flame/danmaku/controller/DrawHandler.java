// Replacement for DanmakuFlameMaster's DrawHandler (not served; written from its callers): only the
// callback through which the danmaku view reports its progress. DanmakuView does the drawing.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {

    public interface Callback {
        /** The view is prepared (called on the main looper after prepare). */
        void prepared();

        /** Called each frame with the view's clock. */
        void updateTimer(DanmakuTimer timer);

        /** An item appears on screen for the first time. */
        void danmakuShown(BaseDanmaku danmaku);

        /** The last item has left the screen. */
        void drawingFinished();
    }
}
