/*
 * Connects the two @BindView fields of MessageActivity to their views. The constructors look the
 * views up by id in a source view, which by default is the window's decor view, and fail when a
 * view is missing or has the wrong type. unbind clears the fields again and may be called only
 * once.
 */
package com.nb350.nbyb.im.session.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.CommonTitleBar;

public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity activity;

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity activity) {
        // With no source given, the whole window's decor view is searched. This works only once
        // the content view has been set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity activity, View source) {
        this.activity = activity;

        activity.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        activity.messageFragmentContainer = Utils.findRequiredViewAsType(source, R.id.message_fragment_container, "field 'messageFragmentContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageActivity activity = this.activity;
        // A second unbind finds activity already null and throws instead of silently doing
        // nothing.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");

        // The reference is cleared before the fields, so the activity is no longer held even
        // though the fields are reset afterwards.
        this.activity = null;

        activity.titleBar = null;
        activity.messageFragmentContainer = null;
    }
}
