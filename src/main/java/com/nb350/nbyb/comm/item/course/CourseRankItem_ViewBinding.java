/*
 * Links one CourseRankItem to its inflated view. The constructor looks up all eight views by id,
 * the home card's seven plus the rank badge, and stores them in the item's fields.
 * Utils.findRequiredViewAsType fails with the field name when a view is missing or has the wrong
 * type, and unbind clears the fields exactly once.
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

public class CourseRankItem_ViewBinding implements Unbinder {
    private CourseRankItem target;

    @UiThread
    public CourseRankItem_ViewBinding(CourseRankItem target, View source) {
        // Kept so that unbind can clear the same item's fields.
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_teacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacherName, "field 'tv_teacherName'", TextView.class);
        target.tv_courseNum = Utils.findRequiredViewAsType(source, R.id.tv_courseNum, "field 'tv_courseNum'", TextView.class);
        target.tv_coinInfo = Utils.findRequiredViewAsType(source, R.id.tv_coinInfo, "field 'tv_coinInfo'", TextView.class);
        target.tv_subNum = Utils.findRequiredViewAsType(source, R.id.tv_subNum, "field 'tv_subNum'", TextView.class);
        target.sdv_img = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdv_img'", SimpleDraweeView.class);
        target.tv_typeTag = Utils.findRequiredViewAsType(source, R.id.tv_typeTag, "field 'tv_typeTag'", TextView.class);
        // The rank badge is the one view beyond the home card's set, and unbind clears it too.
        target.tv_rankNo= Utils.findRequiredViewAsType(source, R.id.tv_rankNo, "field 'tv_rankNo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseRankItem target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any repeat call to unbind throw IllegalStateException.
        this.target = null;

        target.tv_title = null;
        target.tv_teacherName = null;
        target.tv_courseNum = null;
        target.tv_coinInfo = null;
        target.tv_subNum = null;
        target.sdv_img = null;
        target.tv_typeTag = null;
        target.tv_rankNo = null;
    }
}
