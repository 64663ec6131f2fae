/*
 * Top title bar of the user page: it inflates its layout, exposes a placeholder view, wires the
 * back button to finish the hosting Activity and hides the invite button. The invite dialog is
 * made lazily, receives forwarded activity results, and is freed by release.
 */
package com.nb350.nbyb.module.user.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.share.InviteShareDialog;

/**
 * 页面顶部的标题栏
 */
public class UserTitleBar extends RelativeLayout implements View.OnClickListener {

    /**
     * Set after super() returns. The context must be an Activity for this cast, and onClick
     * finishes that Activity.
     */
    private Activity activity = (Activity) getContext();
    private InviteShareDialog inviteDialog;//邀请弹窗
    /**
     * Public so the host can reach the placeholder that reserves the bar's space.
     */
    public LinearLayout fakerView;

    public UserTitleBar(Context context) {
        this(context, null);
    }

    public UserTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.user2_view_titlebar, this, true);

        //标题栏fakerView（标题栏占据位置）
        fakerView = (LinearLayout) findViewById(R.id.ll_fakerView);

        //退出按钮-点击事件
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);//退出按钮
        iv_back.setOnClickListener(this);

        //邀请按钮-隐藏
        TextView tv_invite = (TextView) findViewById(R.id.tv_invite);//邀请按钮
        // Hidden, and no click listener is attached to it here.
        tv_invite.setVisibility(GONE);
    }

    //获得邀请弹窗 （懒加载）
    private InviteShareDialog getInviteDialog() {
        if (inviteDialog == null) {
            inviteDialog = new InviteShareDialog(activity);
        }
        return inviteDialog;
    }

    // 把页面结果转交给邀请弹窗
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are dropped when no dialog has been created yet.
        if (inviteDialog != null) {
            inviteDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    // 释放页面
    public void release() {
        if (inviteDialog != null) {
            inviteDialog.release();
            // Nulling the field lets getInviteDialog build a new dialog if one is needed again.
            inviteDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:// 退出按钮
                activity.finish();
                break;
            case R.id.tv_invite:// 邀请按钮
                getInviteDialog().show();
                break;
            default:
                break;
        }
    }
}
