/*
 * Looks up the five panel views of TeacherMgrActivity by id and writes them into its fields, then
 * clears those fields again on unbind. A lookup throws when an id is missing or the view has a
 * different type.
 */
package com.nb350.nbyb.im.teacher;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.im.teacher.view.TMgrIntroView;
import com.nb350.nbyb.im.teacher.view.TMgrListView;
import com.nb350.nbyb.im.teacher.view.TMgrQuickView;
import com.nb350.nbyb.im.teacher.view.TMgrStatisticView;
import com.nb350.nbyb.widget.CommonTitleBar;

public class TeacherMgrActivity_ViewBinding implements Unbinder {
    private TeacherMgrActivity target;

    @UiThread
    public TeacherMgrActivity_ViewBinding(TeacherMgrActivity target) {
        // Uses the activity window's decor view as the root to search, so the activity's layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherMgrActivity_ViewBinding(TeacherMgrActivity target, View source) {
        this.target = target;

        target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
        target.tMgrIntroView = Utils.findRequiredViewAsType(source, R.id.tMgrIntroView, "field 'tMgrIntroView'", TMgrIntroView.class);
        target.tMgrStatisticView = Utils.findRequiredViewAsType(source, R.id.tMgrStatisticView, "field 'tMgrStatisticView'", TMgrStatisticView.class);
        target.tMgrQuickView = Utils.findRequiredViewAsType(source, R.id.tMgrQuickView, "field 'tMgrQuickView'", TMgrQuickView.class);
        target.tMgrListView = Utils.findRequiredViewAsType(source, R.id.tMgrListView, "field 'tMgrListView'", TMgrListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherMgrActivity target = this.target;
        // A second unbind call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitleBar = null;
        target.tMgrIntroView = null;
        target.tMgrStatisticView = null;
        target.tMgrQuickView = null;
        target.tMgrListView = null;
    }
}
