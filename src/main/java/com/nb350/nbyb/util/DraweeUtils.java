/*
 * Sets up Fresco SimpleDraweeViews. load fixes a view's width and, once the final image arrives,
 * sets the view's aspect ratio from the image's own size so the height follows. setBorder and
 * setRoundedCorners edit the rounding parameters of the view's hierarchy.
 */
package com.nb350.nbyb.util;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Fresco image views: loading at a width with the image's own aspect ratio, borders and corners.
 */
public class DraweeUtils {

    /** Loads url into view at widthPx wide; the height follows the image's aspect ratio. */
    public static void load(final SimpleDraweeView view, String url, int widthPx) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Without layout params the width is left as it is, and only the aspect ratio is set
        // later.
        if (lp != null) {
            lp.width = widthPx;
            view.setLayoutParams(lp);
        }
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setOldController(view.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo info, Animatable animatable) {
                        // Skips zero sizes, which give no usable ratio. A 600 by 400 image gives a
                        // ratio of 1.5, so a 300 px wide view becomes 200 px high.
                        if (info != null && info.getWidth() > 0 && info.getHeight() > 0) {
                            view.setAspectRatio((float) info.getWidth() / info.getHeight());
                        }
                    }
                })
                .build());
    }

    public static void setBorder(SimpleDraweeView view, int color, float widthPx) {
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        RoundingParams params = hierarchy.getRoundingParams();
        // Reuses existing rounding so a border keeps earlier corners; a fresh RoundingParams is
        // used only when none is set.
        if (params == null) params = new RoundingParams();
        params.setBorder(color, widthPx);
        hierarchy.setRoundingParams(params);
    }

    /** Corner radii in px, clockwise from the top left. */
    public static void setRoundedCorners(SimpleDraweeView view, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Replaces any earlier rounding, including a border set by setBorder.
        view.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadii(topLeft, topRight, bottomRight, bottomLeft));
    }
}
