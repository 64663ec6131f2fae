/*
 * Join dialog for groups that need a code: it shows the group's avatar and name, and on ok sends
 * the typed code as the password through submitJoin. A successful application shows a success
 * toast and closes the dialog.
 */
package com.nb350.nbyb.im.group.common.dialog;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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

class CodeJoinDialog extends BaseJoinDialog {

    @BindView(R.id.sdv_img)
    SimpleDraweeView sdvImg;
    @BindView(R.id.tv_groupName)
    TextView tvGroupName;
    @BindView(R.id.et_joinCode)
    EditText etJoinCode;

    CodeJoinDialog(BaseActivity activity, int groupId, UserCurrBean user, im_gInfo groupInfo) {
        super(activity, groupId, user, groupInfo);
        // The view fields are already filled here, because the superclass constructor called
        // createContentView.
        sdvImg.setImageURI(Uri.parse(groupInfo.getAvatar()));
        tvGroupName.setText(groupInfo.name);
    }

    @Override
    View createContentView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_code_join_dialog, null);
        // Fills the view fields and click handler from the freshly inflated view, before the view
        // is set on the dialog.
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
                // The code is sent even when empty, and no reason is sent.
                submitJoin(null, etJoinCode.getText().toString());
                break;
        }

    }
}
