/*
 * Join dialog for groups anyone may join: it shows the group's avatar and name and, on ok, submits
 * with no reason or password. Success shows a toast and closes the dialog.
 */
package com.nb350.nbyb.im.group.common.dialog;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.im.im_applyJoin;
import com.nb350.nbyb.bean.im.im_gInfo;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.util.ToastUtils;

class OpenJoinDialog extends BaseJoinDialog {

    @BindView(R.id.sdv_img)
    SimpleDraweeView sdvImg;
    @BindView(R.id.tv_groupName)
    TextView tvGroupName;

    OpenJoinDialog(BaseActivity activity, int groupId, UserCurrBean user, im_gInfo groupInfo) {
        super(activity, groupId, user, groupInfo);
        // The views are already bound, by createContentView in the superclass constructor.
        sdvImg.setImageURI(Uri.parse(groupInfo.getAvatar()));
        tvGroupName.setText(groupInfo.name);
    }

    @Override
    View createContentView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_open_join_dialog, null);
        // Binding happens before the view reaches the dialog, so the fields are set when this
        // returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    void onJoinApplied(im_applyJoin applyJoin) {
        ToastUtils.show(activity, "成功加入学习群");
        dismiss();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // Both arguments are null because this join type needs no input.
                submitJoin(null, null);
                break;
        }
    }
}
