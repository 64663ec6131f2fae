/*
 * Detects the soft keyboard being shown or hidden by watching the height of the decor view's
 * visible frame on every global layout. The first layout stores a baseline height. Later layouts
 * compare against it, report a change of more than 200 px as the keyboard appearing or
 * disappearing, and then adopt the new height as the baseline.
 */
package com.nb350.nbyb.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听 Android 软键盘的显示与隐藏
 * <p>
 * 要获得键盘的显示与隐藏，应当
 * 调用 getWindowVisibleDisplayFrame，
 * 比较调用前后可视区域的差异，
 * 从而获得键盘的显示与隐藏事件
 */

public class KeyboardVisibilityObserver {

    private KeyboardVisibilityListener listener;

    private View rootView;

    // 上一次的可视区域高度
    private int lastVisibleHeight;

    public static void observe(Activity activity, KeyboardVisibilityListener listener) {
        // No reference is returned; the layout listener registered on the decor view keeps the
        // observer and its listener reachable.
        KeyboardVisibilityObserver observer = new KeyboardVisibilityObserver(activity);
        observer.setListener(listener);
    }

    public KeyboardVisibilityObserver(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                // get visible size of rootView
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // Zero means no baseline yet, so the first layout only records it.
                if (lastVisibleHeight == 0) {
                    lastVisibleHeight = visibleHeight;
                    return;
                }

                if (lastVisibleHeight == visibleHeight) {
                    return;
                }

                // Changes of 200 px or less are ignored and the baseline is not updated. Example:
                // baseline 1800 and new height 1000 is a drop of 800, so onKeyboardShown(800) is
                // called and the baseline becomes 1000.
                if (lastVisibleHeight - visibleHeight > 200) {
                    // keyboard shown
                    if (listener != null) {
                        listener.onKeyboardShown(lastVisibleHeight - visibleHeight);
                    }
                    lastVisibleHeight = visibleHeight;
                    return;
                }
                if (visibleHeight - lastVisibleHeight > 200) {
                    // keyboard hidden
                    if (listener != null) {
                        listener.onKeyboardHidden(visibleHeight - lastVisibleHeight);
                    }
                    lastVisibleHeight = visibleHeight;
                    return;
                }
            }
        });
    }

    private void setListener(KeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    public interface KeyboardVisibilityListener {

        void onKeyboardHidden(int keyboardHeight);

        void onKeyboardShown(int keyboardHeight);
    }
}
