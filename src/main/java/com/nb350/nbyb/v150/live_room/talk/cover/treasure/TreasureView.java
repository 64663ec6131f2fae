/*
 * FrameLayout that shows a treasure box by adding and replacing child views. update() starts the
 * countdown, maps the bean to a TreasureState, then asks treasureCallback to rebuild the box view
 * and, depending on state and flags, the popup window. The callback removes the previously added
 * box or window views before adding one new view from the factories. The factories get that same
 * callback, so taps on a box route back into onWindowAction. Box views subscribe countdown
 * listeners into the list handed to the timer. The timer is cancelled when the view is detached.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.treasure;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.nb350.nbyb.bean.live.CallbizInfoBean;
import com.nb350.nbyb.v150.live_room.talk.cover.treasure.listener.CountdownListener;
import com.nb350.nbyb.v150.live_room.talk.cover.treasure.listener.TreasureDelegate;
import com.nb350.nbyb.v150.live_room.talk.cover.treasure.listener.TreasureViewCallback;
import com.nb350.nbyb.v150.live_room.talk.cover.treasure.logic.TreasureCountdown;
import com.nb350.nbyb.v150.live_room.talk.cover.treasure.logic.TreasureStateMapper;
import com.nb350.nbyb.v150.live_room.talk.cover.treasure.window.BoxViewFactory;
import com.nb350.nbyb.v150.live_room.talk.cover.treasure.window.TreasureWindowFactory;
import com.nb350.nbyb.v150.live_room.talk.cover.treasure.state.ButtonAction;
import com.nb350.nbyb.v150.live_room.talk.cover.treasure.state.TreasureState;
import com.nb350.nbyb.v150.live_room.talk.cover.treasure.state.WindowType;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个封装的宝箱界面
 * 1、外部使用需要setDelegate
 * 2、外部调用的时候只要调用update方法即可
 *
 */
public class TreasureView extends FrameLayout {

    //操作委托
    private TreasureDelegate delegate;

    /**
     * Called from the constructor after all field initializers have run, so treasureCallback is
     * already assigned when it is handed to both factories.
     */
    private void initFactories() {
        //创建订阅的
        countdownListeners = new ArrayList<>();

        //创建定时器
        timerLogic = new TreasureCountdown();

        //创建状态映射器
        stateLogic = new TreasureStateMapper();

        //盒子界面工厂
        boxFactory = new BoxViewFactory(getContext(), treasureCallback);

        //弹框工厂
        windowFactory = new TreasureWindowFactory(getContext(), treasureCallback);
    }

    //宝箱界面数据变化接收器
    private TreasureViewCallback treasureCallback = new TreasureViewCallback() {

        // Appends to the list object that update() passes to timerLogic.start; the null guard
        // covers any call made before initFactories creates the list.
        @Override
        public void setCountdownListener(CountdownListener listener) {
            //订阅倒计时事件
            if (countdownListeners!=null){
                countdownListeners.add(listener);
            }
        }

        // Replaces the window layer: every window view added earlier is removed first, then at
        // most one is added, so Window_Gone or any unlisted type just clears the windows.
        @Override
        public void onWindowAction(WindowType type, CallbizInfoBean.InfoBean treasure) {
            //移除之前显示的
            for (View view : windowViews) {
                removeView(view);
            }
            windowViews.clear();

            //获取弹窗状态
            TreasureState windowState = stateLogic.getState(treasure);

            //是否可以购买，
            boolean buyable = stateLogic.isBuyable(treasure);

            // Only Warn also asks hasUpdates, and only Gift receives the delegate, so setDelegate
            // must run before a gift window is built or that window gets null.
            switch (type) {
                case Window_Join:
                    View join = windowFactory.createJoinWindow(treasure, buyable);
                    // Every child shares one MATCH_PARENT params object and fills the frame; a
                    // later-added child is drawn above earlier ones.
                    addView(join, childLayoutParams);
                    windowViews.add(join);
                    break;
                case Window_Warn:
                    boolean update = stateLogic.hasUpdates(treasure);
                    View warn = windowFactory.createWarnWindow(treasure, windowState, buyable, update);
                    addView(warn, childLayoutParams);
                    windowViews.add(warn);
                    break;
                case Window_Gift:
                    View gift = windowFactory.createGiftWindow(treasure, delegate, buyable);
                    addView(gift, childLayoutParams);
                    windowViews.add(gift);
                    break;
                case Window_Single_Info:
                    View singleInfo = windowFactory.createInfoSingleWindow(treasure, windowState);
                    addView(singleInfo, childLayoutParams);
                    windowViews.add(singleInfo);
                    break;
                case Window_More_Info:
                    View moreInfo = windowFactory.createInfoMoreWindow(treasure, windowState);
                    addView(moreInfo, childLayoutParams);
                    windowViews.add(moreInfo);
                    break;

                default:
                    break;
            }
        }

        // Replaces the box layer the same way; Box_Gone and unlisted actions leave no box. The
        // hasUpdates value is taken now and fixed into the new box's click handler until the next
        // rebuild.
        @Override
        public void onBoxAction(ButtonAction action, CallbizInfoBean.InfoBean treasure) {

            //移除之前显示的
            for (View view : boxViews) {
                removeView(view);
            }
            boxViews.clear();

            //此刻数据是否有更新
            boolean update = stateLogic.hasUpdates(treasure);
            //状态
            switch (action) {
                case Box_Close:
                    View close = boxFactory.createCloseBox(treasure, update);
                    addView(close, childLayoutParams);
                    boxViews.add(close);
                    break;
                case Box_Follow:
                    View follow = boxFactory.createFollowBox(treasure, update);
                    addView(follow, childLayoutParams);
                    boxViews.add(follow);
                    break;
                case Box_Join:
                    // The join box gets no update flag; instead its factory method subscribes a
                    // countdown listener.
                    View join = boxFactory.createJoinBox(treasure);
                    addView(join, childLayoutParams);
                    boxViews.add(join);
                    break;
                case Box_Gone:
                default:
                    break;
            }
        }
    };

    /**
     * Example: State_CanJoin, buyable and showWindow true gives Box_Join then Window_Join; not
     * buyable gives Window_Warn instead. For State_Follow0 or FollowN with showWindow false, a
     * buyable box clears windows via Window_Gone, while a non-buyable one leaves existing windows
     * untouched. The box is always rebuilt before the window, so a window added here sits above
     * it.
     */
    public void update(CallbizInfoBean.InfoBean treasure, boolean showWindow) {
        //开始倒计时
        timerLogic.start(treasure, countdownListeners);

        //状态
        TreasureState boxState = stateLogic.getState(treasure);
        // Buyable only affects the CanJoin, Follow0 and FollowN branches.
        boolean buyable = stateLogic.isBuyable(treasure);
        //状态
        switch (boxState) {
            case State_Empty:
                treasureCallback.onBoxAction(ButtonAction.Box_Gone, treasure);

                // With showWindow false, State_Empty removes the box but leaves any open window in
                // place.
                if (showWindow) {
                    treasureCallback.onWindowAction(WindowType.Window_Gone, treasure);
                }
                break;
            case State_CanJoin:
                treasureCallback.onBoxAction(ButtonAction.Box_Join, treasure);
                if (buyable) {
                    if (showWindow) {
                        //弹出参与弹窗
                        treasureCallback.onWindowAction(WindowType.Window_Join, treasure);
                    }
                } else {
                    if (showWindow) {
                        treasureCallback.onWindowAction(WindowType.Window_Warn, treasure);
                    }
                }
                break;

            case State_FollowClose:
                treasureCallback.onBoxAction(ButtonAction.Box_Close, treasure);
                // With showWindow false, FollowClose leaves windows as they are.
                if (showWindow) {
                    treasureCallback.onWindowAction(WindowType.Window_Warn, treasure);
                }
                break;
            case State_Follow0:
                treasureCallback.onBoxAction(ButtonAction.Box_Follow, treasure);
                // Follow0 and FollowN take identical paths.
                if (buyable) {
                    if (showWindow) {
                        //显示提醒弹窗
                        treasureCallback.onWindowAction(WindowType.Window_Warn, treasure);
                    } else {
                        treasureCallback.onWindowAction(WindowType.Window_Gone, treasure);
                    }
                } else {
                    if (showWindow) {
                        treasureCallback.onWindowAction(WindowType.Window_Gone, treasure);
                    }
                }
                break;
            case State_FollowN:
                treasureCallback.onBoxAction(ButtonAction.Box_Follow, treasure);
                if (buyable) {
                    if (showWindow) {
                        //显示提醒弹窗
                        treasureCallback.onWindowAction(WindowType.Window_Warn, treasure);
                    } else {
                        treasureCallback.onWindowAction(WindowType.Window_Gone, treasure);
                    }
                } else {
                    if (showWindow) {
                        treasureCallback.onWindowAction(WindowType.Window_Gone, treasure);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops the countdown once the view leaves the window.
        timerLogic.cancel();
    }

    /**
     * 设置委托
     */
    public void setDelegate(TreasureDelegate delegate) {
        // The delegate is read when a gift window is created, so a later call does not reach gift
        // windows already built.
        this.delegate = delegate;
    }

    //---------------------------------
    //状态映射器
    private TreasureStateMapper stateLogic;
    //定时器
    private TreasureCountdown timerLogic;
    //定时器订阅者员
    private List<CountdownListener> countdownListeners;
    //弹框工厂
    private TreasureWindowFactory windowFactory;
    //盒子界面工厂
    private BoxViewFactory boxFactory;

    //界面布局参数
    private LayoutParams childLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

    //弹框界面
    private List<View> windowViews = new ArrayList<>();
    //盒子界面
    private List<View> boxViews = new ArrayList<>();

    public TreasureView(Context context) {
        this(context, null);
    }

    public TreasureView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so every construction path runs initFactories.
     */
    public TreasureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //初始化工厂
        initFactories();
    }
}
