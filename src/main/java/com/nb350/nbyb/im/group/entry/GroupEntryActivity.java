/*
 * Hosts the chat session list. launch opens the screen, and initData puts a GroupEntryFragment in
 * the container on first creation only.
 */
package com.nb350.nbyb.im.group.entry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.nb350.nbyb.R;
import com.nb350.nbyb.mvp.BaseActivity;

/**
 * 群聊入口：客服会话和我的学习群，可创建群、查找平台学习群（主播中心“群管理”进入）。
 */
public class GroupEntryActivity extends BaseActivity {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, GroupEntryActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_entry;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // A recreated activity already has its restored fragment, so adding a new one here would
        // discard that fragment's state.
        if (savedInstanceState == null) {
            replaceFragment(R.id.fragment_container, new GroupEntryFragment());
        }
    }
}
