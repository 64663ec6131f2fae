// Replacement for DanmakuFlameMaster's DanmakuContext (not served; written from its callers): the
// settings a danmaku view draws and lays out with.
package master.flame.danmaku.danmaku.model.android;

import java.util.Map;

public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory(this);
    private final AndroidDisplayer displayer = new AndroidDisplayer();
    float scrollSpeedFactor = 1f;
    BaseCacheStuffer cacheStuffer = new SimpleTextCacheStuffer();
    private Map<Integer, Integer> maximumLines;
    private Map<Integer, Boolean> overlappingPrevented;
    private int margin;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /** IDisplayer.DANMAKU_STYLE_SHADOW takes the shadow radius, DANMAKU_STYLE_STROKEN the stroke width. */
    public DanmakuContext setDanmakuStyle(int style, float... values) {
        displayer.config.setStyle(style, values.length > 0 ? values[0] : 0);
        return this;
    }

    /** Merging of repeated items is not done, so only false is honoured. */
    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        displayer.config.scaleTextSize = scale;
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
        cacheStuffer = stuffer;
        stuffer.setProxy(proxy);
        return this;
    }

    /** Per item type, the most lines used; null for no limit. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> lines) {
        maximumLines = lines;
        return this;
    }

    /** Per item type, whether items that find no free place are dropped instead of overlapping. */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> prevent) {
        overlappingPrevented = prevent;
        return this;
    }

    /** The gap in pixels kept between items. */
    public DanmakuContext setDanmakuMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public AndroidDisplayer getDisplayer() {
        return displayer;
    }

    public BaseCacheStuffer getCacheStuffer() {
        return cacheStuffer;
    }

    public int getMargin() {
        return margin;
    }

    public int getMaximumLines(int type) {
        Integer lines = maximumLines == null ? null : maximumLines.get(type);
        return lines == null ? Integer.MAX_VALUE : lines;
    }

    public boolean isOverlappingPrevented(int type) {
        return overlappingPrevented != null && Boolean.TRUE.equals(overlappingPrevented.get(type));
    }
}
