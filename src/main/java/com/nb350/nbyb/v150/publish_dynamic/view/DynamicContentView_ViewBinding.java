/*
 * Binds the content view's four @BindView fields within its own inflated children, and clears them
 * on unbind. Lookups fail fast when a required view is absent or of the wrong type, and unbind may
 * run only once.
 */
package com.nb350.nbyb.v150.publish_dynamic.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.pick_imgs.PhotoListView;

public class DynamicContentView_ViewBinding implements Unbinder {

    private DynamicContentView contentView;

    @UiThread
    public DynamicContentView_ViewBinding(DynamicContentView contentView) {
        // The view is both the target and the search root, so ids resolve among the children
        // inflated in its constructor.
        this(contentView, contentView);
    }

    @UiThread
    public DynamicContentView_ViewBinding(DynamicContentView target, View source) {
        this.contentView = target;
        // Each lookup throws if the id is missing or has another type, naming the field in the
        // message.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", AppCompatEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", AppCompatEditText.class);
        target.topicView = Utils.findRequiredViewAsType(source, R.id.topicView, "field 'topicView'", DynamicTopicView.class);
        target.photoListView = Utils.findRequiredViewAsType(source, R.id.photoListView, "field 'photoListView'", PhotoListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicContentView target = this.contentView;
        // A second unbind throws; DynamicContentView nulls its unbinder after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.contentView = null;
        target.etTitle = null;
        target.etContent = null;
        target.topicView = null;
        target.photoListView = null;
    }
}
