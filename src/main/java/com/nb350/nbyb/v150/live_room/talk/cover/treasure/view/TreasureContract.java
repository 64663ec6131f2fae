/*
 * View-side contract: update takes fresh TreasureInfo, resolve methods choose a BoxAction or
 * WindowAction, and the apply methods act on that choice.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.treasure.view;

public interface TreasureContract {

    // 整理更新视图所需的所有数据
    void update(TreasureInfo treasureInfo);

    //显示盒子
    void applyState(BoxAction boxAction, TreasureInfo treasureInfo);

    //倒计时注册监听
    void addListener(CountdownListener listener);

    //根据info判断box状态
    BoxAction resolveState(TreasureInfo info);

    //显示窗口
    void applyWindow(WindowAction windowAction, TreasureInfo info);

    //根据info判断ui
    WindowAction resolveWindow(TreasureInfo info);

}
