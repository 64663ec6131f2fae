/*
 * Success notice with a close icon and an OK button; both of them, and the back key, hide the
 * dialog. Every hide calls the listener after the dialog is hidden, so the listener fires on hide
 * rather than on dismiss. dismiss unbinds the views and drops the listener without calling it.
 */
package com.nb350.nbyb.v160.course_room.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nb350.nbyb.R;

public class SubOkDialog extends Dialog {
    private Unbinder unbinder;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private DismissListener listener;

    public SubOkDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SubOkDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected SubOkDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {

        Window w = getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Outside taps are ignored; only the two buttons or back close it.
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sub_course_ok, null);
        setContentView(view);
        // Binding uses the decor view, so it must follow setContentView.
        unbinder = ButterKnife.bind(this);
    }

    public void setDismissListener(DismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {

        // Setting unbinder to null stops a repeated dismiss from calling unbind twice, which
        // throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Dropped without being called, so a dismiss with no prior hide sends no notice.
        if (listener != null) {
            listener = null;
        }
        super.dismiss();
    }

    public interface DismissListener {
        void onDismiss();
    }

    @Override
    public void hide() {
        // The listener runs after the dialog is already hidden.
        super.hide();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back hides instead of taking the default cancel path, so the listener is notified and
        // kept.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hide();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        super.show();
    }

    @OnClick({R.id.iv_close, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Close and OK behave the same.
            case R.id.iv_close:
                hide();
                break;
            case R.id.tv_ok:
                hide();
                break;
        }
    }

}
