/*
 * Full-width text input dialog anchored to the bottom of the screen. It raises the soft keyboard
 * on show and hides it on cancel or dismiss. Every constructor runs initView, which configures the
 * window before it inflates the content.
 */
package com.zenrovan.aliyunplayer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrovan.demo.aliyunplayer.R;

public class InputDialog extends Dialog {

    private TextView sendInputView;
    private EditText inputEdit;

    public InputDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public InputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected InputDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    /**
     * Uses inputEdit's window token, so it must run while the dialog window is still attached.
     * cancel and dismiss call it before the superclass tears the window down.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputEdit.getWindowToken(),0);
    }

    private void initView(Context context) {
        // The no-title feature has to be requested before setContentView, and Android enforces
        // this by throwing an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent background and zero decor padding let the content fill the width that is
        // set below.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;  //设置对话框置底部
        window.setAttributes(lp);
        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated without a parent, so the root layout params in the XML are not
        // applied. The window attributes above set the size and position instead.
        View view = inflater.inflate(R.layout.dialog_text_input, null);
        setContentView(view);
        inputEdit = view.findViewById(R.id.etInput);
        sendInputView = view.findViewById(R.id.sendInput);
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which hideKeyboard does
        // on cancel and dismiss.
        imm.showSoftInput(inputEdit, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void cancel() {
        hideKeyboard();
        super.cancel();
    }

    @Override
    public void dismiss() {
        hideKeyboard();
        super.dismiss();
    }

    @Override
    public void show() {
        // The window must exist before focus is requested. The keyboard call is then posted 200 ms
        // later on the calling thread's Looper, so show() must be called from a thread that has
        // one, normally the main thread.
        super.show();
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.requestFocus();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                showKeyboard();
            }
        }, 200);
    }
}
