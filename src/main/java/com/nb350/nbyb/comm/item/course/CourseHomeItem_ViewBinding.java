/*
 * Links one CourseHomeItem to its inflated view. The constructor looks up each of the seven views
 * by id and writes it into the item's package-visible field, and unbind clears them again.
 * Utils.findRequiredViewAsType fails when an id is absent or has the wrong type, naming the field
 * in its message. A binding can be unbound only once.
 */
package com.nb350.nbyb.comm.item.course;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;

public class CourseHomeItem_ViewBinding implements Unbinder {
    private CourseHomeItem target;

    @UiThread
    public CourseHomeItem_ViewBinding(CourseHomeItem target, View source) {
        // Kept so that unbind can reach the same item later.
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_teacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacherName, "field 'tv_teacherName'", TextView.class);
        target.tv_courseNum = Utils.findRequiredViewAsType(source, R.id.tv_courseNum, "field 'tv_courseNum'", TextView.class);
        target.tv_coinInfo = Utils.findRequiredViewAsType(source, R.id.tv_coinInfo, "field 'tv_coinInfo'", TextView.class);
        target.tv_subNum = Utils.findRequiredViewAsType(source, R.id.tv_subNum, "field 'tv_subNum'", TextView.class);
        target.sdv_img = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdv_img'", SimpleDraweeView.class);
        target.tv_typeTag = Utils.findRequiredViewAsType(source, R.id.tv_typeTag, "field 'tv_typeTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseHomeItem target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind hit the check above and throw.
        this.target = null;

        target.tv_title = null;
        target.tv_teacherName = null;
        target.tv_courseNum = null;
        target.tv_coinInfo = null;
        target.tv_subNum = null;
        target.sdv_img = null;
        target.tv_typeTag = null;
    }
}
