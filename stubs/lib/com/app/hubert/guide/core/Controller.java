// Working replacement written for this project (not the NewbieGuide library): shows a guide's
// pages one by one as a dimmed overlay on the activity's decor view, with holes over the
// highlighted views and their tips beside them. A tap anywhere goes to the next page; after the
// last page the overlay is removed.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private final SharedPreferences prefs;
    private Overlay overlay;
    private int index = -1;

    Controller(Builder builder) {
        this.builder = builder;
        prefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void show() {
        if (overlay != null || builder.pages.isEmpty()) return;
        if (builder.label != null && !builder.alwaysShow && prefs.getBoolean(builder.label, false)) return;
        if (builder.label != null) prefs.edit().putBoolean(builder.label, true).apply();
        overlay = new Overlay(builder.activity);
        ((ViewGroup) builder.activity.getWindow().getDecorView()).addView(overlay,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showPage(0);
        if (builder.listener != null) builder.listener.onShowed(this);
    }

    private void showPage(int page) {
        index = page;
        overlay.removeAllViews();
        // The highlighted views' places are known once the overlay is laid out.
        overlay.post(new Runnable() {
            @Override
            public void run() {
                if (overlay != null) overlay.bind(builder.pages.get(index));
            }
        });
        if (builder.pages.get(page).enterAnimation != null) overlay.startAnimation(builder.pages.get(page).enterAnimation);
    }

    private void next() {
        GuidePage page = builder.pages.get(index);
        Runnable advance = new Runnable() {
            @Override
            public void run() {
                if (overlay == null) return;
                if (index + 1 < builder.pages.size()) showPage(index + 1);
                else remove();
            }
        };
        if (page.exitAnimation == null) {
            advance.run();
        } else {
            overlay.setClickable(false);
            overlay.startAnimation(page.exitAnimation);
            overlay.postDelayed(advance, page.exitAnimation.getDuration());
        }
    }

    public void remove() {
        if (overlay == null) return;
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
        if (builder.listener != null) builder.listener.onRemoved(this);
    }

    @SuppressLint("ViewConstructor")
    private class Overlay extends FrameLayout {
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private GuidePage page;

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    next();
                }
            });
        }

        void bind(GuidePage page) {
            this.page = page;
            setClickable(true);
            for (GuidePage.Item item : page.highLights) {
                if (item.relativeGuide != null && item.view != null) item.relativeGuide.addTo(this, rectOf(item), Controller.this);
            }
            invalidate();
        }

        /** The highlighted view's bounds in this overlay, widened by the padding. */
        private RectF rectOf(GuidePage.Item item) {
            int[] mine = new int[2];
            int[] its = new int[2];
            getLocationInWindow(mine);
            item.view.getLocationInWindow(its);
            float left = its[0] - mine[0], top = its[1] - mine[1];
            RectF rect = new RectF(left, top, left + item.view.getWidth(), top + item.view.getHeight());
            rect.inset(-item.padding, -item.padding);
            return rect;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xB2000000);
            if (page == null) return;
            for (GuidePage.Item item : page.highLights) {
                if (item.view == null) continue;
                RectF rect = rectOf(item);
                if (item.shape == HighLight.Shape.CIRCLE) {
                    canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, clear);
                } else {
                    canvas.drawRoundRect(rect, item.round, item.round, clear);
                }
            }
        }
    }
}
