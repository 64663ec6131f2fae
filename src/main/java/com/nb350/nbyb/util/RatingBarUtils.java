/*
 * Sets a RatingBar's height to the pixel height of a drawable resource.
 */
package com.nb350.nbyb.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.RatingBar;

public class RatingBarUtils {
    //设置 RatingBar 样式的高度
    public static void setRatingBarImageHeight(Context context, RatingBar ratingBar, int resource) {
        // The resource is decoded to a full bitmap only to read its density-scaled height, and the
        // bar must already have layout params.
        Bitmap b = BitmapFactory.decodeResource(context.getResources(), resource);
        int height = b.getHeight();
        ViewGroup.LayoutParams params = ratingBar.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = height;
        ratingBar.setLayoutParams(params);
    }
}
