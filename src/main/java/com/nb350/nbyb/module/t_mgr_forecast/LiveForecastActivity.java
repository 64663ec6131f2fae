/*
 * Lets the logged-in user view and edit the notice of their live room. On start it asks the
 * presenter for the room info of the cached user and fills the text box with its notice; without a
 * cached login the activity closes at once. Tapping back sends the edited text as the room's
 * "notice" field, and the screen closes only once the presenter answers through onRoomUpdated or
 * showMessage.
 */
package com.nb350.nbyb.module.t_mgr_forecast;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.bean.user.UpdateRoomBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.RoomContract2;
import com.nb350.nbyb.api.impl.RoomApiImpl;
import com.nb350.nbyb.presenter.RoomPresenter2;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;

/**
 * 直播预告
 */
public class LiveForecastActivity extends BaseActivity<RoomApiImpl, RoomPresenter2> implements RoomContract2.RoomView {

    @BindView(R.id.titleview_tv_title)
    TextView titleview_tv_title;
    @BindView(R.id.etNotice)
    EditText etNotice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_live_forecast;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleview_tv_title.setText("直播预告");

        LoginBean loginBean = UserCache.getLoginBean();
        // The user id selects the room to load; no request is made without a login.
        if (null != loginBean) {
            String userId = loginBean.userinfo.id;
            presenter.loadRoomInfo(userId);
        } else {
            finish();
        }
    }

    // PRESENTER
    @Override
    public void onRoomInfo(NbybHttpResponse<room_roomInfo> response) {
        String notice = response.data.notice;
        etNotice.setText(notice);
    }

    @Override
    public void onRoomUpdated(NbybHttpResponse<UpdateRoomBean> response) {
        if (response.ok) {
            ToastUtils.showToast("直播预告修改成功");
        } else {
            ToastUtils.showToast("直播预告修改失败");
        }
        // Closes whether or not the update succeeded; the toast tells the user which.
        finish();
    }

    // COMMON
    @Override
    public void showMessage(ApiException ex) {
        ToastUtils.showToast(ex.errorMessage);
        // Any request error, during loading or during saving, shows its message and closes the
        // screen.
        finish();
    }

    // CLICKER
    @OnClick({R.id.titleview_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                // The back icon saves instead of just leaving: the whole current text is sent,
                // even when unchanged or empty.
                String notice = etNotice.getText().toString();
                presenter.updateRoom("notice", notice);
                break;
        }
    }
}
