/*
 * Binds the dialog's image and close button through ButterKnife and routes clicks on both to its
 * onViewClicked. The views are kept so that unbind can remove their listeners after nulling the
 * dialog's fields.
 */
package com.nb350.nbyb.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;

public class NewcomerGiftDialog_ViewBinding implements Unbinder {
    private NewcomerGiftDialog target;

    private View sdvImageView;
    private View ivCloseView;

    /**
     * Only the two-argument form exists: a dialog fragment is not a View, so the caller passes the
     * inflated layout, as onCreateView does.
     */
    @UiThread
    public NewcomerGiftDialog_ViewBinding(final NewcomerGiftDialog target, View source) {
        this.target = target;

        View view;
        // If either id is missing from the layout, binding throws with this description.
        view = Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage' and method 'onViewClicked'");
        target.sdvImage = Utils.castView(view, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
        sdvImageView = view;
        // Debouncing drops a click that follows another too quickly, so a double tap on the image
        // is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewcomerGiftDialog target = this.target;
        // Unbinding twice throws; the dialog's onDestroy nulls its unbinder after calling it, so
        // it never unbinds twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvImage = null;
        target.ivClose = null;

        sdvImageView.setOnClickListener(null);
        sdvImageView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

    }
}
