// Replacement for DanmakuFlameMaster's SpannedCacheStuffer (not served; written from its callers):
// like SimpleTextCacheStuffer, but text with spans (images, colours) is laid out and drawn whole
// with a StaticLayout, kept in the item's obj until the item is released.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SpannedCacheStuffer extends SimpleTextCacheStuffer {

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        if (!(danmaku.text instanceof Spanned)) {
            super.measure(danmaku, paint, fromWorkerThread);
            return;
        }
        TextPaint own = new TextPaint(paint);
        int width = (int) Math.ceil(Layout.getDesiredWidth(danmaku.text, own));
        StaticLayout layout = StaticLayout.Builder.obtain(danmaku.text, 0, danmaku.text.length(), own, Math.max(width, 1))
                .setIncludePad(true).build();
        danmaku.obj = layout;
        danmaku.lines = null;
        danmaku.paintWidth = layout.getWidth() + 2 * danmaku.padding;
        danmaku.paintHeight = layout.getHeight() + 2 * danmaku.padding;
    }

    @Override
    public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        if (!(danmaku.obj instanceof StaticLayout)) {
            super.drawStroke(danmaku, lineText, canvas, left, top, paint);
        }
    }

    @Override
    public void drawText(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top,
                         TextPaint paint, boolean fromWorkerThread) {
        if (!(danmaku.obj instanceof StaticLayout)) {
            super.drawText(danmaku, lineText, canvas, left, top, paint, fromWorkerThread);
            return;
        }
        StaticLayout layout = (StaticLayout) danmaku.obj;
        layout.getPaint().setColor(paint.getColor());
        canvas.save();
        canvas.translate(left, top + paint.ascent());
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public void releaseResource(BaseDanmaku danmaku) {
        danmaku.obj = null;
        super.releaseResource(danmaku);
    }
}
