/*
 * Lets the logged-in user edit the live room's announcement and title. initData asks the presenter
 * for the room info of the cached user's id, and onRoomInfo fills both text fields from the reply;
 * with no cached login the screen closes at once. Saving checks that both fields are non-empty,
 * resets okUpdates, then sends two separate updateRoom calls, one per field. onRoomUpdated counts
 * the ok replies and closes the screen once the count reaches two, while presenter errors arrive
 * in showMessage as a toast.
 */
package com.nb350.nbyb.module.t_mgr_setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.bean.user.UpdateRoomBean;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.RoomContract2;
import com.nb350.nbyb.api.impl.RoomApiImpl;
import com.nb350.nbyb.presenter.RoomPresenter2;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;

/**
 * The presenter delivers its results through the RoomView methods below.
 */
public class LiveSettingActivity extends BaseActivity<RoomApiImpl, RoomPresenter2> implements RoomContract2.RoomView {

    @BindView(R.id.titleview_tv_title)
    TextView titleview_tv_title;

    @BindView(R.id.etPlacard)
    EditText etPlacard;

    @BindView(R.id.etTitle)
    EditText etTitle;

    // Number of ok update responses received for the current save.
    private int okUpdates;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_live_setting;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleview_tv_title.setText("直播设置");

        // Without a cached login there is no user id to load the room for, so the screen finishes
        // instead of showing empty fields.
        LoginBean loginBean = UserCache.getLoginBean();
        if (loginBean != null) {
            String id = loginBean.userinfo.id;
            presenter.loadRoomInfo(id);
        } else {
            finish();
        }
    }

    /**
     * A single handler serves both the title-bar back button and the save button.
     */
    @OnClick({R.id.titleview_iv_back, R.id.btnSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                saveSettings();
                break;
            case R.id.titleview_iv_back:
                finish();
                break;
        }
    }

    private void saveSettings() {
        String placard = etPlacard.getText().toString();
        String title = etTitle.getText().toString();
        // Both fields are checked before any request is sent, so an empty one stops the save with
        // a toast and no update goes out.
        if (TextUtils.isEmpty(placard)) {
            ToastUtils.showToast("直播间公告不能为空");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast("直播间标题不能为空");
            return;
        }
        // Reset before the two requests so ok replies from an earlier save do not count: one ok
        // left over from a failed attempt plus one new ok would otherwise reach two and close the
        // screen after only one field was saved.
        okUpdates = 0;
        // Each field goes in its own request keyed by "placard" or "roomtitle"; the counter only
        // needs two ok replies, not which field each one belongs to.
        presenter.updateRoom("placard", placard);
        presenter.updateRoom("roomtitle", title);
    }

    @Override
    public void showMessage(ApiException e) {
        ToastUtils.showToast(e.errorMessage);
    }

    @Override
    public void onRoomInfo(NbybHttpResponse<room_roomInfo> response) {
        // Both fields are overwritten with the server values, replacing anything typed before the
        // reply arrived.
        room_roomInfo roomInfo = response.data;
        String placard = roomInfo.placard;
        String roomTitle = roomInfo.roomtitle;
        etPlacard.setText(placard);
        etTitle.setText(roomTitle);
    }

    @Override
    public void onRoomUpdated(NbybHttpResponse<UpdateRoomBean> response) {
        // The screen closes only once both updates have returned ok; any other response leaves it
        // open for another try.
        if (response.ok) {
            okUpdates++;
            if (okUpdates == 2) {
                finish();
            }
        }
    }
}
