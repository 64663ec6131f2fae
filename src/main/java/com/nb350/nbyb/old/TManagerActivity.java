/*
 * Drives the media-owner management screen: on creation it hides the course and community sections
 * and asks the presenter for the logged-in user's room info, and on every resume it asks for media
 * grants. The presenter answers through the UserCenterView callbacks: onRoomInfo fills the header,
 * and onMediaGrant shows or hides the two sections and stores the community flag. Clicks send each
 * tile to a native screen, a toast or an in-app web page. The sign and assignment tiles are gated
 * by that stored flag.
 */
package com.nb350.nbyb.old;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.common.center_updateTInfo;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.bean.user.cmty_mediaGrant;
import com.nb350.nbyb.bean.user.edu_tCourseList;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.t_mgr_contribution.ContributionActivity;
import com.nb350.nbyb.module.t_mgr_course.TCourseListActivity;
import com.nb350.nbyb.module.t_mgr_earning.EarningActivity;
import com.nb350.nbyb.module.t_mgr_forecast.LiveForecastActivity;
import com.nb350.nbyb.module.t_mgr_setting.LiveSettingActivity;
import com.nb350.nbyb.module.web.WebPageData;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.UserCenterContract;
import com.nb350.nbyb.api.impl.ProfileRemote;
import com.nb350.nbyb.presenter.UserCenterPresenter;
import com.nb350.nbyb.util.LevelIconUtils;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.widget.ActionDialog;

/**
 * Comment：媒体主管理中心
 */

public class TManagerActivity extends BaseActivity<ProfileRemote, UserCenterPresenter>
        implements UserCenterContract.UserCenterView {
    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_roomNumber)
    TextView tvRoomNumber;
    @BindView(R.id.tv_fanCount)
    TextView tvFanCount;
    @BindView(R.id.ll_community_all_Container)
    LinearLayout llCommunityAllContainer;
    @BindView(R.id.rl_courseListContainer)
    RelativeLayout rlCourseListContainer;

    /**
     * Community flag from the last successful media-grant response. It starts at 0 and only the
     * value 2 blocks the sign and assignment tiles, so before the first response arrives those
     * tiles open normally.
     */
    private int cmtyFlag = 0;
    private ActionDialog messageDialog;

    /**
     * Creates the dialog on first use and reuses the same instance after that, so repeated taps on
     * the gated tiles share one dialog.
     */
    private ActionDialog getMessageDialog() {
        if(messageDialog == null){
            messageDialog = new ActionDialog(this);
        }
        return messageDialog;
    }

    /**
     * Resolves a site-relative path against the server base and opens it in the in-app web view,
     * passing it as a WebPageData extra under the key "WebViewH5Bean". When no login is cached it
     * starts the login flow instead, and the page is not opened.
     */
    private void openH5Page(String webUrl) {
        if (UserCache.getLoginBean() == null) {
            LoginHelper.start(getSelf());
        } else {
            Intent intent = new Intent(this, WebViewH5Activity.class);
            WebPageData webPageData = new WebPageData(ServerUrls.resolveUrl(webUrl));
            intent.putExtra("WebViewH5Bean", webPageData);
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_manager;
    }

    /**
     * Both gated sections start hidden and become visible only when onMediaGrant reports cflag 1.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        titleviewTvTitle.setText("媒体主管理中心");

        rlCourseListContainer.setVisibility(View.GONE);
        llCommunityAllContainer.setVisibility(View.GONE);

        // Requires a cached login; the user id read here keys the room-info request whose answer
        // arrives in onRoomInfo.
        String userId = UserCache.getLoginBean().userinfo.id;
        presenter.loadRoomInfo(userId);
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void showMessage(ApiException exception) {
        ToastUtils.showToast(exception.errorMessage);
    }

    @Override
    protected void onDestroy() {
        if(messageDialog != null){
            messageDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCenterUpdated(NbybHttpResponse<center_updateTInfo> response) {

    }

    /**
     * On success fills avatar, nick, room number and follower count; on failure shows the server
     * message and leaves the header as it was.
     */
    @Override
    public void onRoomInfo(NbybHttpResponse<room_roomInfo> response) {
        if(response.ok){
            room_roomInfo roomInfo = response.data;
            String roomNum = "房间号: "+roomInfo.roomnum;
            String userLogo = roomInfo.getAvatar();
            String fansNum = "已关注: "+ NumberFormatUtils.formatCount(response.data.fanscount);
            String userName = response.data.nick;
            String teacherLevel = response.data.level;
            sdvAvatar.setImageURI(Uri.parse(userLogo));
            tvNick.setText(userName);
            tvRoomNumber.setText(roomNum);
            tvFanCount.setText(fansNum);
            // The level arrives as a string: "3" parses to 3 and picks the matching teacher icon,
            // while a non-numeric or null value makes parseInt throw and is swallowed here.
            try {
                Drawable levelIcon = LevelIconUtils.getTeacherLevelIcon(ivLevel.getContext(), Integer.parseInt(teacherLevel));
                ivLevel.setImageDrawable(levelIcon);
            } catch (Exception e) {
                // invalid level: the level icon is left unchanged
            }
        }else {
            ToastUtils.showToast(response.msg);
        }
    }

    /**
     * Requests grants on each resume, so the sections reflect the grant state every time the
     * screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadMediaGrant();
    }

    @Override
    public void onTCourseList(NbybHttpResponse<edu_tCourseList> response) {

    }

    /**
     * cflag 1 shows both the course and community sections, 2 hides them, and any other value
     * leaves their current visibility as it is. cmtyFlag is updated on every successful response,
     * whatever cflag is.
     */
    @Override
    public void onMediaGrant(NbybHttpResponse<cmty_mediaGrant> response) {
        if (response.ok) {
            cmty_mediaGrant info = response.data;
            //是否有权限开课
            int cflag = info.getCflag();
            cmtyFlag = info.getCmtyflag();
            if (cflag == 1) {
                rlCourseListContainer.setVisibility(View.VISIBLE);
                llCommunityAllContainer.setVisibility(View.VISIBLE);
            } else if (cflag == 2) {
                rlCourseListContainer.setVisibility(View.GONE);
                llCommunityAllContainer.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.showToast(response.msg);
        }
    }

    /**
     * One handler serves all listed tiles and dispatches on the view id; the ranking and admin
     * tiles only show an under-construction toast.
     */
    @OnClick({R.id.rl_courseListContainer, R.id.titleview_iv_back, R.id.rl_earningContainer,
            R.id.rl_rankingContainer, R.id.rl_devoteContainer, R.id.rl_liveNoticeContainer,
            R.id.rl_settingContainer, R.id.rl_adminContainer, R.id.ll_community_container,
            R.id.ll_sign_container, R.id.ll_assignment_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_courseListContainer:
                openActivity(TCourseListActivity.class,false);
                break;
            case R.id.titleview_iv_back:
                finish();
                break;
            case R.id.rl_earningContainer:
                openActivity(EarningActivity.class,false);
                break;
            case R.id.rl_rankingContainer:
                ToastUtils.showToast("正在建设中～");
                break;
            case R.id.rl_devoteContainer:
                openActivity(ContributionActivity.class,false);
                break;
            case R.id.rl_liveNoticeContainer:
                openActivity(LiveForecastActivity.class,false);
                break;
            case R.id.rl_settingContainer:
                openActivity(LiveSettingActivity.class,false);
                break;
            case R.id.rl_adminContainer:
                ToastUtils.showToast("正在建设中～");
                break;
            case R.id.ll_community_container:
                openH5Page("/h5/appinlay/inlayunity/center/teacher/unitymanag/managlist.html");
                break;
            case R.id.ll_sign_container:
                // With cmtyFlag 2 a tip asking to create a community first is shown and the method
                // returns early, so no web page opens; any other flag value falls through to
                // openH5Page.
                if(cmtyFlag == 2){
                    ActionDialog messageDialog = getMessageDialog();
                    messageDialog.setTipText("请先创建社群");
                    messageDialog.show(null);
                    return;
                }
                openH5Page("/h5/appinlay/inlayunity/center/teacher/punchclock/cardmanage.html");
                break;
            case R.id.ll_assignment_container:
                if(cmtyFlag == 2){
                    ActionDialog messageDialog = getMessageDialog();
                    messageDialog.setTipText("请先创建社群");
                    messageDialog.show(null);
                    return;
                }
                openH5Page("/h5/appinlay/inlayunity/center/teacher/unitytask/tasklist.html");
                break;
        }

    }
}
