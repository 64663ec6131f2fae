/*
 * Binds the views of LivePushActivity by id and wires their clicks to its handlers, using
 * ButterKnife's helpers. Each required lookup fails with the quoted field description when a view
 * is missing or of the wrong type. The clickable views are kept so that unbind can clear their
 * listeners. unbind also nulls the activity's view fields and may be called only once.
 */
package com.nb350.nbyb.module.livepush;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class LivePushActivity_ViewBinding implements Unbinder {
    private LivePushActivity activity;

    @UiThread
    public LivePushActivity_ViewBinding(LivePushActivity activity) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public LivePushActivity_ViewBinding(final LivePushActivity target, View source) {
        activity = target;
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnPush, "field 'btnPush' and method 'onPushClicked'");
        target.btnPush = Utils.castView(view, R.id.btnPush, "field 'btnPush'", Button.class);
        pushView = view;
        // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so one tap
        // reaches onPushClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPushClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivExit, "field 'ivExit' and method 'onExitClicked'");
        target.ivExit = Utils.castView(view, R.id.ivExit, "field 'ivExit'", ImageView.class);
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onExitClicked(view);
            }
        });
        // Camera, flash and beauty all call onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.ivCamera, "field 'ivCamera' and method 'onViewClicked'");
        target.ivCamera = Utils.castView(view, R.id.ivCamera, "field 'ivCamera'", ImageView.class);
        cameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivFlash, "field 'ivFlash' and method 'onViewClicked'");
        target.ivFlash = Utils.castView(view, R.id.ivFlash, "field 'ivFlash'", ImageView.class);
        flashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBeauty, "field 'ivBeauty' and method 'onViewClicked'");
        target.ivBeauty = Utils.castView(view, R.id.ivBeauty, "field 'ivBeauty'", ImageView.class);
        beautyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.etLog = Utils.findRequiredViewAsType(source, R.id.etLog, "field 'etLog'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivePushActivity target = activity;
        // A second unbind finds the activity already cleared and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.mSurfaceView = null;
        target.btnPush = null;
        target.ivExit = null;
        target.ivCamera = null;
        target.ivFlash = null;
        target.ivBeauty = null;
        target.etLog = null;

        // Listeners are removed so the views no longer reference the handlers that call into the
        // activity.
        pushView.setOnClickListener(null);
        pushView = null;
        exitView.setOnClickListener(null);
        exitView = null;
        cameraView.setOnClickListener(null);
        cameraView = null;
        flashView.setOnClickListener(null);
        flashView = null;
        beautyView.setOnClickListener(null);
        beautyView = null;
    }

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View pushView;
    private View exitView;
    private View cameraView;
    private View flashView;
    private View beautyView;
}
