/*
 * Draws the background of a danmaku item, either as a bitmap stretched over the item's paint size
 * or as a filled rounded rectangle, both anchored at the given left and top. asBubbleStyle
 * recovers a DanmakuStyle from an untyped object. Each draw call builds a new Paint and rectangle
 * and stores them in the fields, so the fields only ever hold what the latest call used.
 */
package app.richtext;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import app.danmaku.model.DanmakuStyle;
import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class BubbleRenderer {
    /**
     * 绘制用画笔
     */
    private Paint paint;
    /**
     * 位图的源区域
     */
    private Rect bitmapRect;
    /**
     * 位图在画布上的目标区域
     */
    private Rect clipRect;

    /**
     * 气泡背景区域
     */
    private RectF roundRect;

    public DanmakuStyle asBubbleStyle(Object object) {
        // Any value that is not a DanmakuStyle, including null, yields null, so callers must
        // null-check the result before using it.
        if (object == null || !(object instanceof DanmakuStyle)) {
            return null;
        }
        return (DanmakuStyle) object;
    }

    /**
     * 将位图绘制到与气泡大小一致的区域
     */
    public void drawBitmap(BaseDanmaku item, Canvas canvas, float left, float top, Bitmap bitmap) {

        float boundWidth = item.paintWidth;
        float boundHeight = item.paintHeight;

        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();

        // Left and top are truncated toward zero, so 10.7 becomes 10; drawRoundRect keeps float
        // coordinates instead.
        int canvasLeft = (int) left;
        int canvasTop = (int) top;

        // The whole bitmap is the source and it is scaled into the destination without keeping its
        // aspect ratio: a 100x50 image in a 200x40 item is stretched 2x wide and 0.8x tall.
        bitmapRect = new Rect(0, 0, imageWidth, imageHeight);
        clipRect = new Rect(canvasLeft, canvasTop, (int) boundWidth + canvasLeft, (int) boundHeight + canvasTop);

        paint = new Paint();
        paint.setAntiAlias(true);
        // Filtering smooths the bitmap while it is scaled to the item size.
        paint.setFilterBitmap(true);
        paint.setDither(true);

        canvas.drawBitmap(bitmap, bitmapRect, clipRect, paint);
    }


    /**
     * 绘制圆角矩形
     */
    public void drawRoundRect(BaseDanmaku item, Canvas canvas, float left, float top, int color, int radius) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);

        float boundWidth = item.paintWidth;
        float boundHeight = item.paintHeight;

        float canvasLeft = left;
        float canvasTop = top;

        roundRect = new RectF(canvasLeft, canvasTop, canvasLeft + boundWidth, canvasTop + boundHeight);

        // The same radius is used for the x and y corner radii.
        canvas.drawRoundRect(roundRect, radius, radius, paint);
    }

}
