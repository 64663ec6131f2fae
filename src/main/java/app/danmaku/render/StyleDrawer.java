/*
 * Draws danmaku with an optional bubble. The base SpannedCacheStuffer lays out and renders the
 * text. When BubbleRenderer turns an item's tag into a DanmakuStyle, measure enlarges the box by
 * the margins, drawBackground paints the bubble and drawText shifts the text inside it. All three
 * methods use the same margins, which keeps the text inside its bubble.
 */
package app.danmaku.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import app.danmaku.model.DanmakuStyle;
import app.richtext.BubbleRenderer;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

public class StyleDrawer extends SpannedCacheStuffer {

    private final BubbleRenderer renderer = new BubbleRenderer();

    @Override
    public void drawDanmaku(BaseDanmaku item, Canvas canvas, float left, float top, boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig config) {
        super.drawDanmaku(item, canvas, left, top, fromWorkerThread, config);
    }

    /**
     * 字符串高度、字符宽度测量
     */
    @Override
    public void measure(BaseDanmaku item, TextPaint paint, boolean fromWorkerThread) {
        // super.measure runs first so the margins are added to the text size it sets.
        super.measure(item, paint, fromWorkerThread);
        DanmakuStyle danmakuStyle = renderer.asBubbleStyle(item.tag);
        if (danmakuStyle != null) {
            // paintWidth grows by the horizontal margins and paintHeight by the vertical ones, e.g.
            // 100 with margins 8 and 8 becomes 116.
            item.paintWidth = item.paintWidth + danmakuStyle.marginLeft + danmakuStyle.marginRight;
            item.paintHeight = item.paintHeight + danmakuStyle.marginTop + danmakuStyle.marginBottom;
        }
    }

    /**
     * 内容背景绘制
     */
    @Override
    public void drawBackground(BaseDanmaku item, Canvas canvas, float left, float top) {
        DanmakuStyle style = renderer.asBubbleStyle(item.tag);
        // An image takes precedence over colors; a rounded rectangle needs both fill and border
        // colors, and with neither the item gets no background.
        if (style != null) {
            if (style.image != null) {
                renderer.drawBitmap(item, canvas, left, top, style.image);
                return;
            }
            if (style.fillColor != null && style.borderColor != null) {
                renderer.drawRoundRect(item, canvas, left, top, style.fillColor, style.borderColor);
                return;
            }
        }
    }

    /**
     * Left empty, so no stroke is drawn around the text.
     */
    @Override
    public void drawStroke(BaseDanmaku item, String lineText, Canvas canvas, float lineX, float textTop, Paint paint) {

    }

    /**
     * 内容文字绘制
     */
    @Override
    public void drawText(BaseDanmaku item, String text, Canvas canvas, float lineX, float textTop, TextPaint paint, boolean fromWorkerThread) {
        DanmakuStyle style = renderer.asBubbleStyle(item.tag);
        if (style != null) {
            // The same left and top margins that measure added move the text inside the bubble.
            lineX += style.marginLeft;
            textTop += style.marginTop;
        }
        super.drawText(item, text, canvas, lineX, textTop, paint, fromWorkerThread);
    }
}
