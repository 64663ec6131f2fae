package com.nb350.nbyb.v150.live_room.talk.cover.treasure.listener;

import com.nb350.nbyb.bean.live.CallbizInfoBean;
import com.nb350.nbyb.v150.live_room.talk.cover.treasure.state.ButtonAction;
import com.nb350.nbyb.v150.live_room.talk.cover.treasure.state.WindowType;

/**
 * 宝箱界面处理回调接口
 */
public interface TreasureViewCallback {
    //订阅倒计时事件
    void setCountdownListener(CountdownListener countdownListener);

    /**
     * 弹出窗口事件
     * @param windowType 窗口类型
     * @param treasureBean 窗口数据
     */
    void onWindowAction(WindowType windowType, CallbizInfoBean.InfoBean treasureBean);

    /**
     * 盒子事件
     * @param boxType 盒子类型
     * @param treasureBean 盒子数据
     */
    void onBoxAction(ButtonAction boxType, CallbizInfoBean.InfoBean treasureBean);
}
