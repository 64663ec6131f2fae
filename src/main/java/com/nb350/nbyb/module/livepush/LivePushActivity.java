/*
 * Runs a teacher's live broadcast screen: it sets up the camera pusher, a room session and a
 * 6-second start countdown, then loads the current user, checks the teacher role and connects the
 * room session to the server the presenter returns. The push button asks the room for a stream
 * address, or sends a close and stops the pusher. When the pusher reports it has started, the
 * countdown runs, and only when it ends is the live open sent to the room. Exit and back both go
 * through tryExit, which blocks leaving while a push is active.
 */
package com.nb350.nbyb.module.livepush;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePusher;
import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.connection.ImConnection;
import com.nb350.imclient.listener.NotifyListener;
import com.nb350.imclient.listener2.RoomSession;
import com.nb350.nbyb.R;
import com.nb350.nbyb.app.AppPermissions;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.ImServerBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.api.params.ChannelUtils;
import com.nb350.nbyb.network.cookie.CookieHelper;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.main.splash.ProtocolDialog;
import com.nb350.nbyb.module.livepush.beauty.BeautyDialog;
import com.nb350.nbyb.module.livepush.callback.LivePushCallback;
import com.nb350.nbyb.module.livepush.push.LivePusherHolder;
import com.nb350.nbyb.module.livepush.push.LivePushConfigFactory;
import com.nb350.nbyb.module.livepush.push.PushErrorDialog;
import com.nb350.nbyb.module.livepush.push.PushStateListener;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.ImServerContract;
import com.nb350.nbyb.api.impl.LiveImApiImpl;
import com.nb350.nbyb.presenter.ImPresenter;
import com.nb350.nbyb.util.CountDownHelper;
import com.nb350.nbyb.util.DateUtils2;
import com.nb350.nbyb.util.ToastUtils;
import com.nortanex.permission.request.ActivityPermissionHelper;

public class LivePushActivity extends BaseActivity<LiveImApiImpl, ImPresenter> implements ImServerContract.ImView {

    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.btnPush)
    public Button btnPush;
    @BindView(R.id.ivExit)
    ImageView ivExit;
    @BindView(R.id.ivCamera)
    ImageView ivCamera;
    @BindView(R.id.ivFlash)
    ImageView ivFlash;
    @BindView(R.id.ivBeauty)
    ImageView ivBeauty;
    @BindView(R.id.etLog)
    EditText etLog;

    /**
     * Session id read from the cookie in showCurrentUser and passed to the room connect; it stays
     * null until the user has loaded.
     */
    private String token;
    /**
     * Decimal form of the user id, or null when the server id is 0.
     */
    public String userId;

    public LivePusherHolder pusherHolder;
    public RoomSession roomSession;
    private BeautyDialog beautyDialog;
    private CountDownHelper countDownHelper;

    /**
     * Local mirror of the flash state, flipped before each setFlash call because the pusher's own
     * state is not read back.
     */
    private boolean flashOn = false;

    /**
     * When true, the etLog view is shown; a long press on the push button flips it.
     */
    private boolean debugMode = false;
    public boolean pushing = false;

    @Override
    protected void initData(Bundle savedInstanceState) {
        btnPush.setText("开始直播");
        etLog.setVisibility(debugMode ? View.VISIBLE : View.GONE);

        // Permissions are requested right away only if the protocol was already agreed; otherwise
        // they wait for the dialog's agree callback, and cancelling requests nothing.
        if (ProtocolDialog.isProtocolAgreed()) {
            new ActivityPermissionHelper(this).requestPermissions(AppPermissions.PERMISSIONS);
        } else {
            new ProtocolDialog(this).setListener(new ProtocolDialog.ProtocolDialogListener() {
                @Override
                public boolean onAgree() {
                    new ActivityPermissionHelper(LivePushActivity.this).requestPermissions(AppPermissions.PERMISSIONS);
                    return true;
                }

                @Override
                public boolean onCancel() {
                    return true;
                }
            }).show();
        }

        // The pusher is built before the beauty dialog because the dialog is handed the pusher
        // from this holder.
        pusherHolder = createPusher(this, mSurfaceView, pushListener);

        roomSession = new RoomSession(this, ChannelUtils.getChannel());

        beautyDialog = createBeautyDialog(ivBeauty, pusherHolder.getPusher());

        // 6000 ms total with 1000 ms steps; the countdown starts from onPushStarted, not here.
        countDownHelper = new CountDownHelper(6000, 1000, timerListener);

        // Starts the chain: user result goes to showCurrentUser, which then requests the IM server
        // and leads to showImServer.
        presenter.loadCurrentUser();

        // long press toggles the debug log
        btnPush.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                debugMode = !debugMode;
                etLog.setVisibility(debugMode ? View.VISIBLE : View.GONE);
                ToastUtils.show("debug模式" + (debugMode ? "开启" : "关闭"));
                return true;
            }
        });
    }

    /**
     * Writes a timestamped line to the debug log; the null check covers calls made after the views
     * are unbound.
     */
    public void appendLog(String s) {
        if (etLog != null) {
            String time = DateUtils2.getCurrentTime();
            etLog.append(time + ": " + s + "\n");
        }
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    /**
     * The window flags are set here because requestWindowFeature must run before the layout is set
     * as content.
     */
    @Override
    protected int getLayoutId() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去标题栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮，不会黑屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//去除信息栏
        return R.layout.activity_live_push;
    }

    @Override
    public void showCurrentUser(NbybHttpResponse<UserCurrBean> response) {
        token = CookieHelper.getSessionId(this);
        // Without a session id the room cannot be joined, so nothing further is loaded.
        if (token == null) {
            return;
        }
        // Only users whose roles contain "3" get an IM server; others just see a toast.
        if (!response.data.roles.contains("3")) {
            ToastUtils.show("你还不是讲师");
            return;
        }
        userId = response.data.id == 0 ? null : String.valueOf(response.data.id);
        presenter.loadImServer(userId);
    }

    @Override
    public void showImServer(NbybHttpResponse<ImServerBean> response) {
        String ip = response.data.ip;
        int port = response.data.port;
        // LivePushCallback gets this activity and receives the room's replies; the session is
        // paused right after connecting.
        roomSession.connect(ip, port, token, userId, new LivePushCallback(this));
        roomSession.pause();

        ImConnection client = roomSession.getClient();
        if (client != null) {
            client.addPacketListener(new NotifyListener.NotifyListenerAdapter() {
                @Override
                public void onReceived(ImConnection connection, NbybPacket packet) {
                    // Packet type -128 is logged as a completed heartbeat, visible only in debug
                    // mode.
                    if (packet.getType() == -128) {
                        appendLog("心跳包发送完成");
                    }
                }
            });
        }
    }

    @Override
    public void showMessage(ApiException e) {
        ToastUtils.show(e.errorMessage);
    }

    /**
     * Builds the pusher from the factory's config, binds it to the surface view and attaches the
     * state listener that drives the countdown.
     */
    private LivePusherHolder createPusher(Activity activity, SurfaceView surfaceView, PushStateListener listener) {
        AlivcLivePushConfig config = new LivePushConfigFactory().getPushConfig();
        LivePusherHolder livePusher = new LivePusherHolder(activity, config, surfaceView, true);
        livePusher.setStateListener(listener);
        return livePusher;
    }

    @Override
    protected void onPause() {
        super.onPause();
        pusherHolder.pausePush();
    }

    @Override
    protected void onResume() {
        super.onResume();
        pusherHolder.resumePush();
    }

    /**
     * Releases the pusher before destroying the room session and drops the listeners so callbacks
     * stop reaching this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        pusherHolder.release();
        pusherHolder = null;
        pushListener = null;
        roomSession.destroy();
        roomSession = null;
        countDownHelper.release();
        countDownHelper = null;
        timerListener = null;
        mSurfaceView = null;
        beautyDialog = null;
    }

    @OnClick({R.id.ivFlash, R.id.ivCamera, R.id.ivBeauty})
    public void onViewClicked(View view) {
        // All three buttons need a pusher, so clicks are ignored while the holder has none.
        AlivcLivePusher pusher = pusherHolder.getPusher();
        if (pusher == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivFlash:
                flashOn = !flashOn;
                pusher.setFlash(flashOn);
                break;
            case R.id.ivCamera:
                pusher.switchCamera();
                break;
            case R.id.ivBeauty:
                beautyDialog.show(getSupportFragmentManager(), "beautyDialog");
                break;
        }
    }

    @OnClick(R.id.ivExit)
    public void onExitClicked(View view) {
        tryExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            tryExit();
            // The back key never reaches super, so leaving happens only through finish inside
            // tryExit.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A disconnected room always allows leaving; when connected, either the pusher's own state or
     * the pushing flag blocks exit with a toast.
     */
    private void tryExit() {
        if (!roomSession.isConnected()) {
            finish();
            return;
        }
        if (pusherHolder.isPushing()) {
            ToastUtils.show("请先停止直播");
            return;
        }
        if (pushing) {
            ToastUtils.show("请先停止直播");
            return;
        }
        finish();
    }

    @OnClick(R.id.btnPush)
    public void onPushClicked(View view) {
        // Clicks during the countdown are ignored, so a start cannot be cancelled or repeated
        // before the live open is sent.
        if (countDownHelper.isRunning()) return;
        try {
            // Stopping sends the close to the room before stopping the pusher. Starting only asks
            // the room for the push URL here.
            if (pusherHolder.isPushing() || pushing) {
                roomSession.sendLiveClose();
                pusherHolder.stopPush();
                appendLog("发送停播请求");
            } else {
                roomSession.sendGetLiveStream();
                appendLog("获取推流地址");
            }
        } catch (Exception e) {
            // Any exception from the room or pusher calls is shown in the error dialog instead of
            // crashing.
            PushErrorDialog.getInstance().showError(this, e.getMessage());
        }
    }

    PushStateListener pushListener = new PushStateListener() {
        @Override
        public void onPushStopped(AlivcLivePusher pusher) {
            appendLog("阿里停止推流");
        }

        @Override
        public void onPushStarted(AlivcLivePusher pusher) {
            appendLog("阿里开始推流");
            // The countdown begins only once the pusher reports started, so the room hears the
            // live open at least 6 seconds after the stream is up.
            countDownHelper.startTimer();
            appendLog("倒计时开始");
        }
    };

    CountDownHelper.CountDownListener timerListener = new CountDownHelper.CountDownListener() {
        @Override
        public void onTick2(long millisUntilFinished) {
            // Integer division floors the seconds: for example, 4500 ms left shows "4".
            btnPush.setText("开播倒计时 " + millisUntilFinished / 1000 + " 秒");
        }

        @Override
        public void onFinish2() {
            appendLog("倒计时结束");
            // When the countdown ends, the live open is sent and the button text is reset.
            roomSession.sendLiveOpen();
            btnPush.setText("开始直播");
            appendLog("发送开播请求");
        }
    };

    /**
     * The dialog starts from the beauty button's selected state, and its callback writes the
     * enabled state back to that button so the two stay in step.
     */
    private BeautyDialog createBeautyDialog(ImageView beautyButton, AlivcLivePusher pusher) {
        BeautyDialog dialog = BeautyDialog.newInstance(beautyButton.isSelected());
        dialog.setPusher(pusher);
        dialog.setListener(new BeautyDialog.BeautyDialogListener() {
            @Override
            public void onBeautyEnabled(boolean enable) {
                if (beautyButton != null) beautyButton.setSelected(enable);
            }
        });
        return dialog;
    }
}
