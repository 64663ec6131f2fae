/*
 * Draws the teacher row and sends a tap on it to one of three screens. convert picks the title
 * from verified and roles, and onClick picks the target from submitted, verified and roles. Both
 * read the TeacherData that MultiListAdapter updates. The activity is held weakly, and a tap does
 * nothing once the activity is gone.
 */
package com.nb350.nbyb.old.user.multiList;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.R;
import com.nb350.nbyb.im.teacher.TeacherMgrActivity;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.tRegister.TeacherRegisterActivity;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 老师入驻提供者
 */
public class TeacherProvider extends BaseItemProvider<MultiListItem, BaseViewHolder> {

    private final WeakReference<Activity> activityRef;


    public TeacherProvider(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }


    @Override
    public int viewType() {
        return MultiListItem.TYPE_TEACHER;
    }


    @Override
    public int layout() {
        return R.layout.user_fragment_list_teacher;
    }


    @Override
    public void convert(BaseViewHolder helper, MultiListItem data, int position) {
        TeacherData teacherData = data.teacherData;
        TextView title = helper.getView(R.id.tv_title);
        // The role test matches whole entries. A null list never matches.
        if (teacherData.verified && teacherData.roles != null && teacherData.roles.contains("3")) {
            title.setText("讲师管理中心");
        } else {
            title.setText("讲师申请入驻");
        }
    }


    @Override
    public void onClick(BaseViewHolder helper, MultiListItem data, int position) {
        TeacherData teacherData = data.teacherData;

        boolean verified = teacherData.verified;
        List<String> roles = teacherData.roles;
        boolean submitted = teacherData.submitted;
        final Activity activity = activityRef.get();

        if (activity == null) return;
        // This is checked first, so a user who has submitted but is not verified goes to login
        // even when roles contain "3".
        if (submitted && !verified) {
            LoginHelper.start(activity);

        } else if (roles != null && roles.contains("3")) {// 是讲师
            TeacherMgrActivity.start(activity);

        } else {
            // This is the fallback when no earlier branch matches, and it includes a null roles
            // list.
            activity.startActivity(new Intent(activity, TeacherRegisterActivity.class));
        }
    }


}
