/*
 * Applies margins from a Rect to a view whose layout params support margins. Every method name
 * forwards to setMargins.
 */
package com.nb350.nbyb.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sets a view's margins from a Rect (left, top, right, bottom in px).
 */
public class ViewMarginUtil {

    public static void setMargins(View view, Rect margins) {
        if (view == null || margins == null) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Views with plain LayoutParams, or with none, are left unchanged.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).setMargins(margins.left, margins.top, margins.right, margins.bottom);
            // Setting the params again makes the view request a new layout with the new margins.
            view.setLayoutParams(lp);
        }
    }

    public static void setMargin(View view, Rect margins) {
        setMargins(view, margins);
    }

    public static void applyMargin(View view, Rect margins) {
        setMargins(view, margins);
    }

    public static void apply(View view, Rect margins) {
        setMargins(view, margins);
    }
}
