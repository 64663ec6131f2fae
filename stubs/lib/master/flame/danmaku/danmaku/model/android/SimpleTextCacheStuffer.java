// Replacement for DanmakuFlameMaster's SimpleTextCacheStuffer (not served; written from its
// callers): measures an item's text line by line and draws its background, stroke, text,
// underline and border with Canvas.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SimpleTextCacheStuffer extends BaseCacheStuffer {

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        String text = danmaku.text == null ? "" : danmaku.text.toString();
        danmaku.lines = text.split("\n", -1);
        float width = 0;
        for (String line : danmaku.lines) {
            width = Math.max(width, paint.measureText(line));
        }
        danmaku.paintWidth = width + 2 * danmaku.padding;
        danmaku.paintHeight = lineHeight(paint) * danmaku.lines.length + 2 * danmaku.padding;
    }

    static float lineHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top,
                            boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig config) {
        TextPaint paint = config.getPaint(danmaku);
        drawBackground(danmaku, canvas, left, top);
        float x = left + danmaku.padding;
        float baseline = top + danmaku.padding - paint.ascent();
        String[] lines = danmaku.lines == null ? new String[]{null} : danmaku.lines;
        for (String line : lines) {
            if (config.hasStroke()) {
                drawStroke(danmaku, line, canvas, x, baseline, config.getStrokePaint(danmaku));
            }
            drawText(danmaku, line, canvas, x, baseline, paint, fromWorkerThread);
            baseline += lineHeight(paint);
        }
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (danmaku.underlineColor != 0) {
            line.setColor(danmaku.underlineColor);
            float y = top + danmaku.paintHeight - 1;
            canvas.drawLine(left, y, left + danmaku.paintWidth, y, line);
        }
        if (danmaku.borderColor != 0) {
            line.setColor(danmaku.borderColor);
            line.setStyle(Paint.Style.STROKE);
            canvas.drawRect(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight, line);
        }
    }

    /** Draws nothing; an app's stuffer draws its own background here. */
    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
    }

    /** left and top are the line's start and baseline. */
    public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        canvas.drawText(lineText != null ? lineText : String.valueOf(danmaku.text), left, top, paint);
    }

    /** left and top are the line's start and baseline. */
    public void drawText(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top,
                         TextPaint paint, boolean fromWorkerThread) {
        canvas.drawText(lineText != null ? lineText : String.valueOf(danmaku.text), left, top, paint);
    }
}
