/*
 * Base for row binders. attach stores the row view and lets the subclass cache its child views, so
 * subclass setters and applyPadding rely on attach having been called first.
 */
package com.nb350.nbyb.comm.item;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;

import com.nb350.nbyb.util.ViewMarginUtil;

public abstract class ItemBinder {
    private View itemView;

    public void attach(@NonNull View itemView) {
        this.itemView = itemView;
        onBindView(itemView);
    }

    /**
     * 绑定子控件
     */
    protected abstract void onBindView(View itemView);

    /**
     * 获取 View layout id
     */
    public abstract int getLayoutId();

    /**
     * 设置外边距
     */
    public void applyMargins(Rect margins) {
        ViewMarginUtil.apply(itemView, margins);
    }

    public void applyPadding(Rect padding) {
        // Before attach there is no view, and this call then does nothing.
        if (itemView != null)
            itemView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
    }
}
