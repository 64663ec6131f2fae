/*
 * Anchor-center screen that fills its intro, statistics, quick-action and list panels from
 * presenter callbacks. initData reads the cached login, keeps its user id and asks for room info,
 * while onStart asks for the media grant each time the screen starts. onRoomInfo feeds the intro
 * and statistics views, and onMediaGrant feeds the quick and list views. Editing the intro opens
 * GroupEditActivity, whose result is sent through updateCenterInfo; a successful update triggers a
 * fresh room-info load, so the intro view shows the new text.
 */
package com.nb350.nbyb.im.teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.bean.common.center_updateTInfo;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.bean.user.cmty_mediaGrant;
import com.nb350.nbyb.bean.user.edu_tCourseList;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.UserCenterContract;
import com.nb350.nbyb.api.impl.ProfileRemote;
import com.nb350.nbyb.presenter.UserCenterPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.im.group.create.GroupEditActivity;
import com.nb350.nbyb.im.teacher.view.TMgrIntroView;
import com.nb350.nbyb.im.teacher.view.TMgrListView;
import com.nb350.nbyb.im.teacher.view.TMgrQuickView;
import com.nb350.nbyb.im.teacher.view.TMgrStatisticView;
import com.nb350.nbyb.widget.CommonTitleBar;

/**
 * 主播中心
 */
public class TeacherMgrActivity extends BaseActivity<ProfileRemote, UserCenterPresenter> implements UserCenterContract.UserCenterView {

    /**
     * Launches the screen with no extras; all its data comes from the login cache and the
     * presenter.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TeacherMgrActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.tMgrIntroView)
    TMgrIntroView tMgrIntroView;
    @BindView(R.id.tMgrStatisticView)
    TMgrStatisticView tMgrStatisticView;
    @BindView(R.id.tMgrQuickView)
    TMgrQuickView tMgrQuickView;
    @BindView(R.id.tMgrListView)
    TMgrListView tMgrListView;

    /**
     * Set from the cached login in initData and used for room-info loads and intro updates; it
     * stays null when no login is cached.
     */
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_t_mgr;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // 标题
        commonTitleBar.setTitle("媒体主管理中心");

        LoginBean loginBean = UserCache.getLoginBean();
        // Without a login the screen keeps only its title: the edit listener is not bound and no
        // room info is requested.
        if (loginBean == null) {
            return;
        }
        userId = loginBean.userinfo.id;

        // 简介编辑
        bindIntroClickListener();

        // 加载当前主播信息
        loadTeacherInfo();
    }

    /**
     * 加载当前主播信息
     */
    private void loadTeacherInfo() {
        presenter.loadRoomInfo(userId);
    }

    @Override
    public void onMediaGrant(NbybHttpResponse<cmty_mediaGrant> response) {
        // Non-ok responses are ignored, so both panels keep their previous or initial state.
        if (response.ok) {
            tMgrQuickView.setMediaGrant(response.data);
            tMgrListView.setMediaGrant(response.data);
        }
    }

    @Override
    public void onRoomInfo(NbybHttpResponse<room_roomInfo> response) {
        // Both views receive the same room object; a non-ok response leaves them unchanged.
        if (response.ok) {
            tMgrIntroView.setRoomInfo(response.data);
            tMgrStatisticView.setRoomInfo(response.data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the intro edit request are handled. Both extras must be present, and
        // the name must equal the label passed in onEditIntroClick.
        if (requestCode == GroupEditActivity.REQUEST_CODE_EDIT
                && resultCode == GroupEditActivity.RESULT_CODE_EDIT) {
            String name = null;
            String content = null;
            if (data != null) {
                name = data.getStringExtra("_name");
                content = data.getStringExtra("_content");
            }
            if (name != null && content != null) {
                // 编辑简介
                if (name.equals("简介")) {
                    presenter.updateCenterInfo(userId, content);
                }
            }
        }
    }

    @Override
    public void onTCourseList(NbybHttpResponse<edu_tCourseList> response) {
        // 此页面不处理课表
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including when returning from the screens the panels open, so
        // grant-dependent visibility is refreshed each time.
        presenter.loadMediaGrant();
    }

    @Override
    public void showMessage(ApiException e) {

    }

    @Override
    public void onCenterUpdated(NbybHttpResponse<center_updateTInfo> response) {
        // On success the room info is reloaded rather than patched locally, so the intro view
        // shows what the server now holds. On failure the server's message is shown as a toast.
        if (response.ok) {
            // 更新成功
            center_updateTInfo data = response.data;

            // 直接刷新数据
            loadTeacherInfo();
        } else {
            ToastUtils.show(TeacherMgrActivity.this, response.msg);
        }
    }

    /**
     * 主播简介编辑
     */
    private void bindIntroClickListener() {
        tMgrIntroView.setEditInroClickListener(this::onEditIntroClick);
    }

    private void onEditIntroClick(View view) {
        // Passes the label "简介", which onActivityResult matches on return, together with 300 and
        // the current intro as the starting text; that intro is empty when no room has been loaded
        // yet.
        GroupEditActivity.startEditActivity(this,
                "简介",
                300,
                tMgrIntroView.getIntro());
    }

}
