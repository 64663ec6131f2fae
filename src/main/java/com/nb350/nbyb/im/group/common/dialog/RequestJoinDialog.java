/*
 * Join dialog for groups that require approval: it collects a reason and submits it as an
 * application. Success means the request was sent, not that the user has joined, so the toast asks
 * the user to wait for the group owner, and the dialog closes.
 */
package com.nb350.nbyb.im.group.common.dialog;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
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

class RequestJoinDialog extends BaseJoinDialog {

    @BindView(R.id.sdv_img)
    SimpleDraweeView sdvImg;
    @BindView(R.id.tv_groupName)
    TextView tvGroupName;
    @BindView(R.id.et_joinRequest)
    EditText etJoinRequest;

    RequestJoinDialog(BaseActivity activity, int groupId, UserCurrBean user, im_gInfo groupInfo) {
        super(activity, groupId, user, groupInfo);
        // The views are already bound, by createContentView in the superclass constructor.
        sdvImg.setImageURI(Uri.parse(groupInfo.getAvatar()));
        tvGroupName.setText(groupInfo.name);
    }

    @Override
    View createContentView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_request_join_dialog, null);
        // The reason field must be bound here, because onViewClicked reads it on ok.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    void onJoinApplied(im_applyJoin applyJoin) {
        ToastUtils.show(activity, "提交成功，请耐心等待群主通过");
        dismiss();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                String reason = etJoinRequest.getText().toString();
                // An empty reason stops here with a prompt and keeps the dialog open.
                // TextUtils.isEmpty treats only zero length as empty, so a reason made of spaces
                // is sent.
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.show(activity, "请输入入群理由");
                    return;
                }
                // Sends the reason only, with no password.
                submitJoin(reason, null);
                break;
        }
    }
}
