/*
 * Quick-action panel for community, homework and sign-in management, where each action opens an H5
 * page resolved by ServerUrls. setMediaGrant stores two flags from the server. cflag decides
 * whether the whole panel is visible. cmtyflag decides whether homework and sign-in open their
 * pages or show a tip dialog. Every page opening first checks the cached login and starts the
 * login flow instead when none is cached.
 */
package com.nb350.nbyb.im.teacher.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.bean.user.cmty_mediaGrant;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.widget.ActionDialog;

/**
 * 主播中心的快捷方式区域（社群管理、作业管理、签到管理）
 */
public class TMgrQuickView extends RelativeLayout {

    @BindView(R.id.ll_cmty)
    LinearLayout llCmty;
    @BindView(R.id.ll_homework)
    LinearLayout llHomework;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;

    // 媒体主是否创建社群
    private boolean cmtyCreated;
    // 是否显示TMgrQuickView
    private boolean cflagEnabled;
    private Activity activity;
    // 提示
    private ActionDialog dialog;

    public TMgrQuickView(Context context) {
        this(context, null);
    }

    public TMgrQuickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMgrQuickView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The cast requires an Activity context; it is used later to start pages and to build the
        // dialog.
        activity = (Activity) context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_t_mgr_quick, this, true);
        ButterKnife.bind(view);

        // 初始为 View.GONE
        updateVisibility();
    }

    @OnClick({R.id.ll_cmty, R.id.ll_homework, R.id.ll_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The community page opens whatever the value of cmtyCreated, so it stays reachable
            // before a community exists.
            case R.id.ll_cmty:
                // 社群管理
                openH5Page("/h5/appinlay/inlayunity/center/teacher/unitymanag/managlist.html");
                break;
            // Homework and sign-in both require cmtyCreated; until a grant with cmtyflag 1
            // arrives, they show the shared tip dialog instead.
            case R.id.ll_homework:
                // 作业管理
                if (cmtyCreated) {
                    openH5Page("/h5/appinlay/inlayunity/center/teacher/unitytask/tasklist.html");
                } else {
                    getCmtyTipDialog().show(null);
                }
                break;
            case R.id.ll_sign:
                // 签到管理
                if (cmtyCreated) {
                    openH5Page("/h5/appinlay/inlayunity/center/teacher/punchclock/cardmanage.html");
                } else {
                    getCmtyTipDialog().show(null);
                }
                break;
        }
    }

    public void setMediaGrant(cmty_mediaGrant bean) {
        // A null grant keeps the previous flags and visibility.
        if (bean == null) {
            return;
        }
        // Only the value 1 counts as true for either flag, so a later grant with other values
        // turns both off again.
        cmtyCreated = bean.getCmtyflag() == 1;
        cflagEnabled = bean.getCflag() == 1;

        // 由服务器返回的cflag判定是否显示该view
        updateVisibility();
    }

    /**
     * 由服务器返回的cflag判定是否显示该view
     */
    private void updateVisibility() {
        // cflagEnabled starts false, so the panel is gone from construction until a grant with
        // cflag 1 arrives.
        if (cflagEnabled) {
            setVisibility(VISIBLE);
        } else {
            // 置View.GONE，由服务决定其是否显示
            setVisibility(GONE);
        }
    }

    /**
     * 打开不同的H5页面
     */
    private void openH5Page(String relativePath) {
        // Login is checked at click time rather than when the panel is shown, so a logout after
        // loading still sends the user to login.
        LoginBean loginBean = UserCache.getLoginBean();
        if (loginBean == null) {
            LoginHelper.start(activity);
        } else {
            WebViewH5Activity.start(activity, ServerUrls.resolveUrl(relativePath));
        }
    }

    /**
     * 请先创建社群提示对话框
     */
    private ActionDialog getCmtyTipDialog() {
        // Built on first use and reused for both tip cases, so the tip text is set only once.
        if (dialog == null) {
            dialog = new ActionDialog(activity);
            dialog.setTipText("请先创建社群");
        }
        return dialog;
    }

}
