/*
 * Drives the treasure box icon and countdown label from TreasureInfo. update restarts a
 * CountdownTicker over a shared listener list, picks a BoxAction from the purchase and business
 * status, and applies it. Only the join and hide actions change views here. The join case
 * registers one reused listener that writes the short time into the label. Once added, it stays
 * registered, even through later hides, and receives ticks from every later timer.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.treasure.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nb350.nbyb.bean.live.CallbizInfoBean;

import java.util.ArrayList;
import java.util.List;

public class TreasurePresenter implements TreasureContract {

    private Context context;
    private TextView countdownView;
    private ImageView iconView;

    /**
     * This list is shared with every timer the ticker starts. Nothing here removes entries, so
     * registrations persist across updates.
     */
    private List<CountdownListener> listeners;
    /**
     * There is one ticker per presenter, so each update replaces the running timer rather than
     * adding another.
     */
    private CountdownTicker countdown;
    /**
     * Created on the first showJoin and reused afterwards, so the contains check in addListener
     * keeps it from being added twice.
     */
    private CountdownListener joinListener;

    public TreasurePresenter(Context context, TextView countdownView, ImageView iconView) {
        this.context = context;
        this.countdownView = countdownView;
        this.iconView = iconView;

        listeners = new ArrayList<>();
        countdown = new CountdownTicker();
    }

    /**
     * The countdown is restarted before state is applied. start cancels any earlier timer, and
     * the showJoin listener added afterwards still joins the same list.
     */
    @Override
    public void update(TreasureInfo info) {
        //更新倒计时
        countdown.start(info, listeners);
        //应用最新显示状态
        BoxAction boxAction = resolveState(info);
        // With null info, the ticker's exception path starts no timer, and resolveState returns
        // Box_Hide, so both views are hidden.
        applyState(boxAction, info);
    }

    @Override
    public void applyState(BoxAction boxAction, TreasureInfo info) {
        if (boxAction == null) {
            return;
        }
        // Only join and hide have cases; for the three follow actions the views keep whatever
        // visibility they already had.
        switch (boxAction) {
            case Box_showJoin:
                showJoin(info);
                break;
            case Box_Hide:
                iconView.setVisibility(View.GONE);
                countdownView.setVisibility(View.GONE);
                break;
        }
    }

    private void showJoin(TreasureInfo info) {
        iconView.setVisibility(View.VISIBLE);
        countdownView.setVisibility(View.VISIBLE);
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        if (joinListener == null) {
            joinListener = new CountdownListener() {
                @Override
                public void showShortTime(String shortTime) {
                    countdownView.setText(shortTime);
                }

                @Override
                public void showLongTime(String longTime) {
                }
            };
        }
        // A repeat join update finds the listener already present, so the label is not written
        // twice per tick.
        addListener(joinListener);
    }

    @Override
    public void addListener(CountdownListener listener) {
        // Null listeners are ignored, and duplicates are detected with the list's equals-based
        // contains.
        if (listener != null) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public BoxAction resolveState(TreasureInfo info) {
        // The -1 defaults let a null TreasureInfo or InfoBean match no branch and end at Box_Hide.
        int userbuystatus = -1;
        int bizstatus = -1;
        int todayupdatestatus = -1;

        if (info != null && info.info != null) {
            CallbizInfoBean.InfoBean infoBean = info.info;
            userbuystatus = infoBean.userbuystatus;
            bizstatus = infoBean.bizstatus;
            todayupdatestatus = infoBean.updatecount;
        }

        // This follows TreasureStateMapper.getState branch for branch but returns BoxAction. E.g.
        // userbuystatus 3 gives Box_showJoin whatever bizstatus is.
        if (userbuystatus == 1) {
            if (bizstatus == 1) {
                if (todayupdatestatus == 0) {
                    return BoxAction.Box_showFollow0;
                } else {
                    return BoxAction.Box_showFollowN;
                }
            } else if (bizstatus == 2) {
                return BoxAction.Box_showFollowClose;
            }
        } else if (userbuystatus == 2 || userbuystatus == 3) {
            return BoxAction.Box_showJoin;
        }

        return BoxAction.Box_Hide;
    }

    @Override
    public void applyWindow(WindowAction windowAction, TreasureInfo info) {

    }

    @Override
    public WindowAction resolveWindow(TreasureInfo info) {

        boolean inLive = false;
        int buystatus = -1;
        int userbuystatus = -1;
        int bizstatus = -1;
        int todayupdatestatus = -1;

        if (info != null) {
            inLive = info.joined;

            if (info.info != null) {
                CallbizInfoBean.InfoBean infoBean = info.info;
                buystatus = infoBean.buystatus;
                userbuystatus = infoBean.userbuystatus;
                bizstatus = infoBean.bizstatus;
                todayupdatestatus = infoBean.updatecount;
            }
        }

        return null;
    }
}
