package com.zenrovan.rxtools;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;


/**
 * Base of the app's custom dialogs: no title and a transparent window, so the content view draws
 * its own background. Subclasses set the content view and adjust the window through
 * getLayoutParams and the setFullScreen... calls.
 */
public class RxDialog extends Dialog {

    public RxDialog(Context context) {
        super(context);
        init();
    }

    public RxDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public RxDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * @param dimAmount how much the screen behind darkens, 0 to 1
     * @param gravity   where the window sits, e.g. Gravity.BOTTOM
     */
    public RxDialog(Context context, float dimAmount, int gravity) {
        super(context);
        init();
        getWindow().setDimAmount(dimAmount);
        getLayoutParams().gravity = gravity;
        getWindow().setAttributes(getLayoutParams());
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The window's own attributes; changes take effect with the next setFullScreen... call or
     * Window.setAttributes.
     */
    public WindowManager.LayoutParams getLayoutParams() {
        return getWindow().getAttributes();
    }

    public void setFullScreenWidth() {
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, getLayoutParams().height);
    }

    public void setFullScreen() {
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void setSize(int width, int height) {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);
    }
}
