/*
 * Base for bottom-sheet dialog fragments whose subclasses supply only a layout id and a setup
 * callback. onCreateDialog builds a BottomSheetDialog on the Activity captured in onAttach. It
 * inflates the layout, applies any height passed to showWithHeight, binds the ButterKnife fields
 * and then calls onDialogCreated. onDestroy releases the binding and clears the Activity and
 * height, and any configuration change dismisses the sheet.
 */
package com.nb350.nbyb.widget.bottomsheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 底部弹框基础类。<br>
 * <br>
 * <strong>使用{@link ButterKnife}框架</strong><br>
 */
public abstract class BottomSheetBaseDialog extends SafeBottomSheetDialogFragment {

    public Activity activity;
    /**
     * Height in pixels for the root view; null keeps the layout's own height.
     */
    private Integer height = null;
    private Unbinder unbinder;

    /**
     * 取消半透明背景
     */
    public void removeDim(BottomSheetDialog dialog) {

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.dimAmount = 0.0f;
            window.setAttributes(windowParams);
        }

    }

    /**
     * 点击其他区域自动关闭
     */
    public void configureCancel(BottomSheetDialog dialog) {
        // 如果为true，对话框将能取消，（通过后退按钮，触摸框外的地方
        dialog.setCancelable(false);
        // 为了真正的外部主动能触发，而内部非主动能触发
        dialog.setCanceledOnTouchOutside(true);
        // 多种点击/触摸外面的手势，和主动取消关闭分开，避免造成误区
    }

    /**
     * 设定高度，并显示出来
     */
    public void showWithHeight(FragmentManager manager, Integer height) {
        // Stored before show so onCreateDialog can read it, and stored even when show is ignored
        // because the sheet is already showing.
        this.height = height;
        this.show(manager, "hello");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the host context is not an Activity.
        this.activity = (Activity) context;
    }

    /**
     * 屏幕旋转时关闭对话框
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View rootView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        dialog.setContentView(rootView);

        // The view was inflated without a parent, so it has layout params only after
        // setContentView; this must stay below that call.
        if (height != null) {
            rootView.getLayoutParams().height = height;
        }

        // Runs after the content is set so the views can be found, and before onDialogCreated so
        // subclasses see bound fields.
        unbinder = ButterKnife.bind(this, dialog);

        onDialogCreated(dialog);

        return dialog;
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        activity = null;
        height = null;
        super.onDestroy();
    }

    /**
     * 输入布局文件Id
     */
    protected abstract int getLayoutId();

    /**
     * 輸入完成后的操作
     */
    protected abstract void onDialogCreated(BottomSheetDialog dialog);

}
