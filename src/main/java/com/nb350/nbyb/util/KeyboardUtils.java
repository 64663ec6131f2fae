/*
 * Shows or hides the soft keyboard through InputMethodManager, either for an activity's focused
 * view or for a given view, and tests whether a touch lies outside an EditText.
 */
package com.nb350.nbyb.util;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    //隐藏软键盘
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager manager = ((InputMethodManager) activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE));
            // With no focused view there is no window token to pass, so nothing is hidden; any
            // exception is printed rather than thrown.
            if (activity.getWindow().getCurrentFocus() != null) {
                manager.hideSoftInputFromWindow(activity.getWindow().getCurrentFocus().getWindowToken(),
                        0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideKeyboardView(Context context, View view) {
        if (context != null && view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    //判断点击的位置是否在EditText之外
    public static boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            // The rectangle is in window coordinates from getLocationInWindow, so the event's
            // coordinates must be in the same space for the test to hold.
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Points on the edge count as outside: with left 0 and width 300, x = 300 is outside.
            return event.getX() <= left || event.getX() >= right || event.getY() <= top
                    || event.getY() >= bottom;
        }
        // A null view or one that is not an EditText returns false, meaning not outside.
        return false;

    }

    //显示软键盘
    public static void showKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) return;
        InputMethodManager imm = ((InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE));
        // Requests the keyboard for the view that has focus; the method returns early when nothing
        // has focus.
        imm.showSoftInput(view, 0);
    }

    public static void showKeyboardView(Context context, View view) {
        if (context != null && view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, 0);
            }
        }
    }
}
