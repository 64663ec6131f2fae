/*
 * Binds the activity's three @BindView fields to their views in the ButterKnife style, and clears
 * them again on unbind. The constructor looks up each id under the source view and casts it.
 * unbind nulls the fields and may run only once.
 */
package com.nb350.nbyb.v150.publish_dynamic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.v150.publish_dynamic.view.DynamicContentView;
import com.nb350.nbyb.v150.publish_dynamic.view.DynamicControllerBar;
import com.nb350.nbyb.v150.publish_dynamic.view.DynamicTitleBar;

public class PublishDynamicActivity_ViewBinding implements Unbinder {

    private PublishDynamicActivity activity;

    @UiThread
    public PublishDynamicActivity_ViewBinding(PublishDynamicActivity activity) {
        // The one-argument form searches the whole window through its decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PublishDynamicActivity_ViewBinding(PublishDynamicActivity target, View source) {
        this.activity = target;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // string names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", DynamicTitleBar.class);
        target.controllerBar = Utils.findRequiredViewAsType(source, R.id.controllerBar, "field 'controllerBar'", DynamicControllerBar.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", DynamicContentView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishDynamicActivity target = this.activity;
        // A second unbind throws, because the target reference was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.titleBar = null;
        target.controllerBar = null;
        target.contentView = null;
    }
}
