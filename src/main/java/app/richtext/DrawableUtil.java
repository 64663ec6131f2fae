/*
 * Loads and sizes images for rich-text spans and bubble styles, resolving resources through the
 * context held by ScreenUtils.
 */
package app.richtext;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import com.zenrovan.demo.aliyunplayer.R;

import app.display.ScreenUtils;

public class DrawableUtil {

    public static Bitmap loadScaledBitmap(int resId) {

        // decodeResource returns null when the resource cannot be decoded, and the method then
        // returns null as well.
        Bitmap src = BitmapFactory.decodeResource(ScreenUtils.getContext().getResources(), resId);

        Bitmap cache = null;
        if (src != null) {
            Matrix matrix = new Matrix();
            matrix.postScale(0.8f, 0.8f);  // 长和宽放大缩小的比例
            // The 0.8 scale matrix shrinks both sides, so a 100x60 bitmap becomes 80x48; the last
            // argument turns on filtering.
            cache = Bitmap.createBitmap(src, 0,
                    0, src.getWidth(),
                    src.getHeight(), matrix, true);
        }
        return cache;
    }

    public static Drawable scaleDrawable(Drawable drawable, int line) {
        double width = drawable.getIntrinsicWidth();
        double height = drawable.getIntrinsicHeight();
        int px = ScreenUtils.dp2px(line);
        // The height is fixed to the given dp size and the width follows the aspect ratio: a 40x20
        // drawable with px 32 gets width 64.
        double scaledWidth = width / height * ((double) px);
        // The bounds are set on the drawable passed in, which is also the object returned.
        drawable.setBounds(0, 0, (int) scaledWidth, px);
        return drawable;
    }

    public static Drawable withPlaceholder(Drawable drawable) {
        // A null drawable is replaced by the placeholder avatar resource.
        return drawable == null ? ScreenUtils.getContext().getResources().getDrawable(R.drawable.nbyb_placeholder_avatar) : drawable;
    }
}
