// Replacement for DanmakuFlameMaster's AndroidDisplayer (not served; written from its callers): the
// view's size and density, and in DisplayerConfig the paints items are drawn with (text size
// scaled, colour, and the shadow or stroke of the chosen style).
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDisplayer;

public class AndroidDisplayer implements IDisplayer {

    public final DisplayerConfig config = new DisplayerConfig();
    private int width;
    private int height;
    private float density = 1f;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public float getDensity() {
        return density;
    }

    public static class DisplayerConfig {
        public static final float DEFAULT_TEXT_SIZE = 25f;

        private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        private final TextPaint strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        private int style = DANMAKU_STYLE_DEFAULT;
        private float styleValue;
        float scaleTextSize = 1f;

        void setStyle(int style, float value) {
            this.style = style;
            styleValue = value;
        }

        public boolean hasStroke() {
            return style == DANMAKU_STYLE_STROKEN;
        }

        /** The text paint set up for the item (the same object each call). */
        public TextPaint getPaint(BaseDanmaku danmaku) {
            paint.setTextSize((danmaku.textSize > 0 ? danmaku.textSize : DEFAULT_TEXT_SIZE) * scaleTextSize);
            paint.setColor(danmaku.textColor);
            if (style == DANMAKU_STYLE_SHADOW) {
                paint.setShadowLayer(styleValue, 0, 0, danmaku.textShadowColor);
            } else {
                paint.clearShadowLayer();
            }
            return paint;
        }

        public Paint getStrokePaint(BaseDanmaku danmaku) {
            strokePaint.setTextSize(getPaint(danmaku).getTextSize());
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(styleValue);
            strokePaint.setColor(danmaku.textShadowColor);
            return strokePaint;
        }
    }
}
