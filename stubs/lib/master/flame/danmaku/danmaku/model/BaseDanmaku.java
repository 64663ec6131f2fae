// Replacement for DanmakuFlameMaster's BaseDanmaku (not served; written from its callers): one
// danmaku item, its look, its time on screen and where it moves. Scrolling items cross the view
// in their duration (so a longer item moves faster); fixed items stay centred.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_FIX_TOP = 5;
    public static final int TYPE_SCROLL_LR = 6;

    public CharSequence text;
    /** The text's lines, set when measured. */
    public String[] lines;
    /** Free for the app (e.g. a style). */
    public Object tag;
    /** Free for the cache stuffer (e.g. a text layout). */
    public Object obj;
    /** Above 0: shown even where it overlaps others. */
    public byte priority;
    public boolean isLive;
    public float textSize = -1;
    public int textColor;
    public int textShadowColor;
    public int underlineColor;
    public int borderColor;
    public int padding;
    /** Size on screen, set by the cache stuffer's measure; -1 until measured. */
    public float paintWidth = -1;
    public float paintHeight = -1;

    private final int type;
    private final long duration;
    private long time;
    private float top = -1;
    private boolean shown;

    public BaseDanmaku(int type, long duration) {
        this.type = type;
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isMeasured() {
        return paintWidth >= 0 && paintHeight >= 0;
    }

    public boolean isTimeOut(long now) {
        return now >= time + duration;
    }

    public boolean isScroll() {
        return type == TYPE_SCROLL_RL || type == TYPE_SCROLL_LR;
    }

    /** How far a scrolling item's front edge has moved into a view of the given width. */
    public float progress(long now, int viewWidth) {
        return (now - time) * (viewWidth + paintWidth) / duration;
    }

    public float getLeft(long now, int viewWidth) {
        if (type == TYPE_SCROLL_RL) {
            return viewWidth - progress(now, viewWidth);
        }
        if (type == TYPE_SCROLL_LR) {
            return progress(now, viewWidth) - paintWidth;
        }
        return (viewWidth - paintWidth) / 2;
    }

    /** The top, once laid out; -1 before. */
    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }
}
