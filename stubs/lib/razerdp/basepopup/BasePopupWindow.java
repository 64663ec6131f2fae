// Working replacement written for this project (not the BasePopup library): a popup base over
// android.widget.PopupWindow. The subclass builds the content view, names the view that runs the
// show/exit animations and the view whose click dismisses; the popup shows centred on the
// activity window or as a drop-down under an anchor.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private final Context context;
    private final View popupView;
    private final View animaView;
    private final Window window;
    private final Animation showAnimation;
    private final Animation exitAnimation;
    private int offsetX;
    private int offsetY;
    private boolean autoShowInputMethod;
    private boolean exiting;

    public BasePopupWindow(Context context) {
        this(context, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public BasePopupWindow(Context context, int width, int height) {
        this.context = context;
        popupView = onCreatePopupView();
        animaView = initAnimaView();
        window = new Window(popupView, width, height);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        showAnimation = initShowAnimation();
        exitAnimation = initExitAnimation();
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Taps inside the animated panel stay there instead of reaching the dismiss view.
            if (animaView != null && animaView != dismissView) animaView.setClickable(true);
        }
    }

    public abstract View onCreatePopupView();

    public abstract View initAnimaView();

    public abstract View getClickToDismissView();

    protected abstract Animation initShowAnimation();

    protected Animation initExitAnimation() {
        return null;
    }

    /** The text field that gets the keyboard when auto show of the input method is on. */
    public EditText getInputView() {
        return null;
    }

    public Context getContext() {
        return context;
    }

    public View getPopupWindowView() {
        return popupView;
    }

    public View findViewById(int id) {
        return popupView.findViewById(id);
    }

    protected Animation getTranslateAnimation(int start, int end, int durationMillis) {
        Animation animation = new TranslateAnimation(0, 0, start, end);
        animation.setDuration(durationMillis);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        return animation;
    }

    public BasePopupWindow setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public BasePopupWindow setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public BasePopupWindow setAdjustInputMethod(boolean adjust) {
        window.setSoftInputMode(adjust ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return this;
    }

    public BasePopupWindow setAutoShowInputMethod(boolean autoShow) {
        autoShowInputMethod = autoShow;
        if (autoShow) setAdjustInputMethod(true);
        return this;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    /** Shows the popup centred over the activity's window. */
    public void showPopupWindow() {
        if (isShowing() || !(context instanceof Activity)) return;
        window.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, offsetX, offsetY);
        onShown();
    }

    /** Shows the popup as a drop-down under the anchor, moved by the offsets. */
    public void showPopupWindow(View anchor) {
        if (isShowing()) return;
        window.showAsDropDown(anchor, offsetX, offsetY);
        onShown();
    }

    private void onShown() {
        exiting = false;
        if (animaView != null && showAnimation != null) animaView.startAnimation(showAnimation);
        final EditText input = getInputView();
        if (autoShowInputMethod && input != null) {
            input.requestFocus();
            input.post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }

    /** Runs the exit animation, if any, then closes the window. */
    public void dismiss() {
        if (!isShowing() || exiting) return;
        if (animaView == null || exitAnimation == null) {
            window.close();
            return;
        }
        exiting = true;
        animaView.postDelayed(new Runnable() {
            @Override
            public void run() {
                exiting = false;
                window.close();
            }
        }, exitAnimation.getDuration());
        animaView.startAnimation(exitAnimation);
    }

    /** Back key and outside touches go through BasePopupWindow.dismiss(), so overrides see them. */
    private class Window extends PopupWindow {
        Window(View content, int width, int height) {
            super(content, width, height);
        }

        @Override
        public void dismiss() {
            BasePopupWindow.this.dismiss();
        }

        void close() {
            super.dismiss();
        }
    }
}
