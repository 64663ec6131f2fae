package app.danmaku.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import app.danmaku.model.DanmakuStyle;
import app.richtext.BubbleRenderer;

import h.a.a.d.b.d_2;
import h.a.a.d.b.s.k_2;

/**
 * Reads the DanmakuStyle stored in an item to grow its size, draw its background, and shift its
 * text inside the margins.
 */
public class StyleDrawer extends k_2 {

    private final BubbleRenderer renderer = new BubbleRenderer();

    @Override
    public void d(d_2 item, Canvas canvas, float left, float top, boolean fromWorkerThread, h.a.a.d.b.s.a.a_2 config) {
        super.d(item, canvas, left, top, fromWorkerThread, config);
    }

    /**
     * 字符串高度、字符宽度测量
     */
    @Override
    public void e(d_2 item, TextPaint paint, boolean fromWorkerThread) {
        super.e(item, paint, fromWorkerThread);
        DanmakuStyle danmakuStyle = renderer.asBubbleStyle(item.f);
        if (danmakuStyle != null) {
            // p grows by the horizontal margins and q by the vertical ones, e.g. p of 100 with
            // margins 8 and 8 becomes 116.
            item.p = item.p + danmakuStyle.marginLeft + danmakuStyle.marginRight;
            item.q = item.q + danmakuStyle.marginTop + danmakuStyle.marginBottom;
        }
    }

    /**
     * 内容背景绘制
     */
    @Override
    public void i(d_2 item, Canvas canvas, float left, float top) {
        DanmakuStyle style = renderer.asBubbleStyle(item.f);
        if (style != null) {
            // An image wins. Colors are used only when both fill and border are set, otherwise no
            // background is drawn.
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
     * Left empty, so this step draws nothing.
     */
    @Override
    public void j(d_2 item, String lineText, Canvas canvas, float lineX, float textTop, Paint paint) {

    }

    /**
     * 内容文字绘制
     */
    @Override
    public void k(d_2 item, String text, Canvas canvas, float lineX, float textTop, TextPaint paint, boolean fromWorkerThread) {
        DanmakuStyle style = renderer.asBubbleStyle(item.f);
        if (style != null) {
            // Shifts the text by the same left and top margins added during measurement.
            lineX += style.marginLeft;
            textTop += style.marginTop;
        }
        super.k(item, text, canvas, lineX, textTop, paint, fromWorkerThread);
    }
}
