/*
 * Shows a single live-notice card on the home header. The card is hidden until a request returns a
 * notice. The run state is worked out from the notice's server "now", start and end times: 2 means
 * upcoming, 1 means live, 3 means ended, and 0 means the times could not be parsed. refreshView
 * shows the matching panel and starts a countdown that, when it finishes, moves the notice to the
 * next state and redraws. Booking and login changes both change the data and go back through
 * refreshView. release must be called to unregister the receiver, cancel requests and timers, and
 * unbind the views.
 */
package com.nb350.nbyb.v160.home.header.live_notice;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.roomRem_notice;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.login.LoginActivity;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.util.DateUtils2;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v150.live_room.main.LiveRoomActivity;

import java.lang.ref.WeakReference;

import rx.subscriptions.CompositeSubscription;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class LiveNoticeView extends RelativeLayout {
    @BindView(R.id.sdv_img)
    SimpleDraweeView sdvImg;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.sdv_livingIcon)
    SimpleDraweeView sdvLivingIcon;
    @BindView(R.id.tv_peopleNum2)
    TextView tvPeopleNum2;
    @BindView(R.id.cl_notLive)
    ConstraintLayout clNotLive;
    @BindView(R.id.cl_living)
    ConstraintLayout clLiving;
    @BindView(R.id.cl_endLive)
    ConstraintLayout clEndLive;
    @BindView(R.id.cl_group)
    ConstraintLayout clGroup;

    @BindView(R.id.tv_timeH)
    TextView tvTimeH;
    @BindView(R.id.tv_timeM)
    TextView tvTimeM;
    @BindView(R.id.tv_timeS)
    TextView tvTimeS;
    @BindView(R.id.tv_peopleNum)
    TextView tvPeopleNum;
    @BindView(R.id.tv_order)
    TextView tvOrder;

    /**
     * Taken from the constructor's context, so the view must be created with an Activity context
     * or the cast fails.
     */
    private Activity activity;
    private Unbinder unbinder;

    /**
     * The last notice loaded. It stays null until the first successful response, and the click
     * handlers and countdown callbacks read it.
     */
    private roomRem_notice notice;

    private LoginInfoReceiver loginReceiver;

    /**
     * Holds both the load and booking requests so release can cancel them together.
     */
    private CompositeSubscription subscription = new CompositeSubscription();
    private CountDownHelper startCountDown;
    private CountDownHelper endCountDown;
    /**
     * Device uptime when the notice arrived. currentNow adds the time elapsed since then to the
     * server's "now".
     */
    private long loadElapsed;

    public LiveNoticeView(Context context) {
        this(context, null);
    }

    public LiveNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (Activity) context;

        // Views are bound right after inflation, because the @BindView fields exist only once the
        // layout is attached to this view.
        LayoutInflater.from(context).inflate(R.layout.home_live_notice, this, true);
        unbinder = ButterKnife.bind(this);
        // The card stays hidden until loadNotice receives data.
        setVisibility(GONE);

        registerLoginReceiver();
    }

    /**
     * Status comes from the server's "now", not the device clock. For example, if now is before
     * starttime the result is 2, between starttime and endtime it is 1, and at or after endtime it
     * is 3. Any parse failure leaves 0, which refreshView treats as "hide all panels".
     */
    private int calcRunStatus(roomRem_notice notice) {
        String nowStr = notice.getNow();
        String starttimeStr = notice.getStarttime();
        String endtimeStr = notice.getEndtime();
        long now;
        long starttime;
        long endtime;
        int calcRunstatus = 0;
        try {
            now = DateUtils2.parseDate(nowStr, "yyyy-MM-dd HH:mm:ss");
            starttime = DateUtils2.parseDate(starttimeStr, "yyyy-MM-dd HH:mm:ss");
            endtime = DateUtils2.parseDate(endtimeStr, "yyyy-MM-dd HH:mm:ss");
            if (now < starttime) {
                calcRunstatus = 2;
            } else if (now < endtime) {
                calcRunstatus = 1;
            } else {
                calcRunstatus = 3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return calcRunstatus;
    }

    /**
     * Estimates the current server time as the server's "now" plus the uptime elapsed since
     * loading. If the notice arrived 30 seconds ago, the result is 30 seconds later than
     * notice.getNow(). If parsing fails, the raw server value is returned unchanged.
     */
    private String currentNow() {
        try {
            long now = DateUtils2.parseDate(notice.getNow(), "yyyy-MM-dd HH:mm:ss");
            now += SystemClock.elapsedRealtime() - loadElapsed;
            return DateUtils2.formatDate(now, "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            return notice.getNow();
        }
    }

    /**
     * Redraws everything from notice and may restart a countdown. It is called on load, after a
     * booking, and from each countdown's onFinish.
     */
    private void refreshView() {
        sdvImg.setImageURI(Uri.parse(notice.getCover()));
        tvContent.setText(String.valueOf(notice.getTitle()));
        tvName.setText(String.valueOf(notice.getSpeaker()));

        clGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a cached login, the user is sent to log in instead of opening the room.
                if (UserCache.getLoginBean() == null) {
                    LoginHelper.start(activity);
                } else {
                    Intent intent = new Intent(activity, LiveRoomActivity.class);
                    // The uid is passed as a String extra.
                    intent.putExtra("uid", "" + notice.getUid());
                    activity.startActivity(intent);
                }
            }
        });

        // 按直播状态显示不同页面
        int runstatus = notice.getRunstatus();
        if (runstatus == 1) {
            showLiving();
        } else if (runstatus == 2) {
            showNotLive();
        } else if (runstatus == 3) {
            clNotLive.setVisibility(View.GONE);
            clLiving.setVisibility(View.GONE);
            clEndLive.setVisibility(View.VISIBLE);
        } else {
            // 解析异常时全部隐藏
            clNotLive.setVisibility(View.GONE);
            clLiving.setVisibility(View.GONE);
            clEndLive.setVisibility(View.GONE);
        }

        // 启动倒计时
        // 1: 直播中
        // 2: 即将开始
        // 3: 已结束
        if (runstatus == 1) {
            startEndCountDown();
        } else if (runstatus == 2) {
            startStartCountDown();
        }
    }

    private void showLiving() {
        clNotLive.setVisibility(View.GONE);
        clEndLive.setVisibility(View.GONE);
        clLiving.setVisibility(View.VISIBLE);

        // A local resource URI, loaded through a controller so the animation plays automatically.
        String gifHoleId = "res:///2131165579";
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(gifHoleId))
                .setAutoPlayAnimations(true)
                .build();
        sdvLivingIcon.setController(controller);

        // 播放人数：在线人数或订阅数
        long count;
        // The online count is shown while it is positive. Otherwise the subscriber count is shown
        // instead.
        if (notice.getOnlinecount() > 0) {
            count = notice.getOnlinecount();
        } else {
            count = notice.getSubcount();
        }
        tvPeopleNum2.setText(String.valueOf(NumberFormatUtils.formatCount(count)));
    }

    private void showNotLive() {
        clLiving.setVisibility(View.GONE);
        clEndLive.setVisibility(View.GONE);
        clNotLive.setVisibility(View.VISIBLE);
        // 预约人数
        tvPeopleNum.setText(String.valueOf(NumberFormatUtils.formatCount(notice.getSubcount()) + "人"));

        // 预约
        // 1: 已预约
        if (notice.getNstatus() == 1) {
            tvOrder.setText("已预约");
            tvOrder.setEnabled(false);
            tvOrder.setOnClickListener(null);
        } else {
            tvOrder.setText("预约听课");
            tvOrder.setEnabled(true);
            tvOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The login check happens on each tap, not when the button is drawn.
                    if (UserCache.getLoginBean() != null) {
                        order(notice.getId() + "");
                    } else {
                        LoginActivity.start(activity);
                    }
                }
            });
        }
    }

    /**
     * Listens on the app-wide LocalBroadcastManager so a login change reloads the notice. release
     * unregisters the same instance.
     */
    private void registerLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("LocalBroadcast_UpdateLoginInfo");
        loginReceiver = new LoginInfoReceiver(this);
        LocalBroadcastManager
                .getInstance(activity.getApplicationContext())
                .registerReceiver(loginReceiver, filter);
    }

    private void loadNotice() {
        subscription.add(
                RetrofitManager.getInstance(activity)
                        .newServiceBuilder()
                        .baseUrl(ServerUrls.getBaseUrl())
                        .create(NbybApiService.class)
                        .getRemNotice(ApiParams.roomRemNotice())
                        .compose(new HttpTransformer<roomRem_notice>())
                        .subscribe(new ResponseSubscriber<roomRem_notice>() {
                            @Override
                            public void onFailure(ApiException e) {
                                // Failures only show a toast, and the card keeps whatever state it
                                // had.
                                ToastUtils.show(e.errorMessage);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<roomRem_notice> response) {
                                // A response with no data hides the card instead of keeping stale
                                // content.
                                if (response.data != null) {
                                    notice = response.data;
                                    // loadElapsed must be recorded before refreshView, because the
                                    // countdowns read it through currentNow.
                                    loadElapsed = SystemClock.elapsedRealtime();
                                    notice.setRunstatus(calcRunStatus(notice));
                                    refreshView();
                                    setVisibility(VISIBLE);
                                } else {
                                    setVisibility(GONE);
                                }
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<roomRem_notice> response) {
                                // The request is sent again once the cookie is ready.
                                loadNotice();
                            }
                        }));
    }

    private void order(String id) {
        subscription.add(
                RetrofitManager.getInstance(activity)
                        .newServiceBuilder()
                        .baseUrl(ServerUrls.getBaseUrl())
                        .create(NbybApiService.class)
                        .getNoticeText(ApiParams.roomRemOrder(id))
                        .compose(new HttpTransformer<String>())
                        .subscribe(new ResponseSubscriber<String>() {
                            @Override
                            public void onFailure(ApiException e) {
                                ToastUtils.show(e.errorMessage);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<String> response) {
                                // A successful booking updates the local copy: nstatus becomes 1
                                // and the subscriber count goes up by one. The redraw that follows
                                // shows 已预约 and the new count without another request.
                                if (response.ok) {
                                    String tip = response.data;
                                    ToastUtils.show("预约成功，记得准时来听课哦");
                                    if (notice != null) {
                                        notice.setNstatus(1);
                                        notice.setSubcount(notice.getSubcount() + 1);
                                        refreshView();
                                    }
                                } else {
                                    ToastUtils.show(response.msg);
                                }
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<String> response) {
                                // Repeats the booking.
                                order(id);
                            }
                        }));
    }

    /**
     * Runs from "now" until endtime. When it finishes, the status becomes 3 and the redraw shows
     * the ended panel.
     */
    private void startEndCountDown() {
        // 启动结束倒计时
        if (endCountDown == null) {
            endCountDown = new CountDownHelper();
        }
        // The helper already cancels inside start, so this call only makes the stop explicit
        // before the timer is replaced.
        endCountDown.cancel();
        endCountDown.start(currentNow(), notice.getEndtime(), new CountDownHelper.CountDownListener() {
            @Override
            public void onTick(String h, String m, String s) {

            }

            @Override
            public void onFinish() {
                if (notice != null) {
                    notice.setRunstatus(3);
                    refreshView();
                }
            }
        });
    }

    /**
     * Runs from "now" until starttime and writes each tick to the three time fields. When it
     * finishes, the status becomes 1, and the redraw shows the live panel and starts the end
     * countdown.
     */
    private void startStartCountDown() {
        // 启动开始倒计时
        if (startCountDown == null) {
            startCountDown = new CountDownHelper();
        }
        startCountDown.cancel();
        startCountDown.start(currentNow(), notice.getStarttime(), new CountDownHelper.CountDownListener() {
            @Override
            public void onTick(String h, String m, String s) {
                tvTimeH.setText(String.valueOf(h));
                tvTimeM.setText(String.valueOf(m));
                tvTimeS.setText(String.valueOf(s));
            }

            @Override
            public void onFinish() {
                if (notice != null) {
                    notice.setRunstatus(1);
                    refreshView();
                }
            }
        });
    }

    /**
     * Entry point for outside callers and for the login receiver.
     */
    public void reloadNotice() {
        loadNotice();
    }

    /**
     * 销毁
     */
    public void release() {
        // 注销登录广播
        if (loginReceiver != null && activity != null) {
            LocalBroadcastManager
                    .getInstance(activity.getApplicationContext())
                    .unregisterReceiver(loginReceiver);
            loginReceiver = null;
        }
        // The activity is cleared after unregistering because unregistering needs its application
        // context.
        activity = null;

        // 取消订阅
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }

        // 关闭计时器
        if (startCountDown != null) {
            startCountDown.cancel();
            startCountDown = null;
        }
        if (endCountDown != null) {
            endCountDown.cancel();
            endCountDown = null;
        }

        // 解绑控件
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 登录广播接收器
     */
    class LoginInfoReceiver extends BroadcastReceiver {
        /**
         * A weak reference to the view, so a registered receiver alone does not keep the view
         * alive.
         */
        private final WeakReference<LiveNoticeView> activityRef;

        public LoginInfoReceiver(LiveNoticeView context) {
            this.activityRef = new WeakReference<>(context);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the login-update action triggers a reload, matching the filter registered in
            // registerLoginReceiver.
            if ("LocalBroadcast_UpdateLoginInfo".equals(action)) {
                LiveNoticeView activity = activityRef.get();
                if (activity != null) {
                    activity.reloadNotice();
                }
            }
        }
    }
}
