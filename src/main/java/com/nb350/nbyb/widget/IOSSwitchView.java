/*
 * Draws an on/off switch as a rounded track with a round white knob, and keeps its state in one
 * boolean. A click flips the state, redraws and then notifies the listener with the new value.
 * setOn only redraws, so changes made from code are silent.
 */
package com.nb350.nbyb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a round knob. A tap flips it and tells the
 * listener; setOn changes it from code without telling the listener.
 */
public class IOSSwitchView extends View {

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(boolean isOn);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean on;
    private int tintColor = Color.parseColor("#4CD964");
    private OnSwitchStateChangeListener listener;

    public IOSSwitchView(Context context) {
        this(context, null);
    }

    public IOSSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The state is flipped before the listener runs, so both the listener argument and isOn
        // give the new value.
        setOnClickListener(v -> {
            on = !on;
            invalidate();
            if (listener != null) listener.onSwitchStateChange(on);
        });
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
        invalidate();
    }

    public void setTintColor(int color) {
        tintColor = color;
        invalidate();
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 51x31dp scaled by screen density, and resolveSize lets an exact or
        // smaller parent size override it.
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (51 * d), widthMeasureSpec), resolveSize((int) (31 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track width is capped at 1.65 times the height so a wide view does not stretch it.
        // For example, h = 62px gives w at most 102.3 and r = 31.
        float h = getHeight(), w = Math.min(getWidth(), h * 1.65f), r = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(on ? tintColor : Color.LTGRAY);
        // setColor has just reset alpha to the colour's own, so alpha is applied after it. A
        // disabled switch draws its track at 110 of 255.
        paint.setAlpha(isEnabled() ? 255 : 110);
        canvas.drawRoundRect(rect, r, r, paint);
        // Setting white restores full alpha, so the knob stays opaque even when disabled.
        paint.setColor(Color.WHITE);
        // The knob is inset 2px inside the track, and its centre sits r from the left when off or
        // r from the track's right end when on.
        canvas.drawCircle(on ? w - r : r, r, r - 2, paint);
    }
}
