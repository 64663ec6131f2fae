/*
 * Reads an InfoBean's purchase, business and update fields to pick a TreasureState, to tell
 * whether buying is possible, and to tell whether new content exists. Each method treats a null
 * info as the negative answer.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.treasure.logic;

import com.nb350.nbyb.bean.live.CallbizInfoBean;
import com.nb350.nbyb.v150.live_room.talk.cover.treasure.state.TreasureState;

/**
 * 宝盒状态 校验
 *
 */
public class TreasureStateMapper {

    /**
     * 根据 bizInfo 返回状态
     *
     * userbuystatus 用户购买状态
     *      2、3  可加入
     *
     *      1  已加入
     *
     * bizstatus  业务状态
     *      1  开启
     *      2  关闭
     *
     * updatecount 更新数量
     *
     * info 为 null 时返回 State_Empty
     */
    public TreasureState getState(CallbizInfoBean.InfoBean info) {
        if (info == null) {
            return TreasureState.State_Empty;
        }

        int userbuystatus = info.userbuystatus;
        int bizstatus = info.bizstatus;
        // This local holds updatecount, and only its being zero or not matters below.
        int todayupdatestatus = info.updatecount;

        // E.g. userbuystatus 1, bizstatus 1, updatecount 3 gives State_FollowN, while updatecount
        // 0 gives State_Follow0.
        if (userbuystatus == 1) {
            if (bizstatus == 1) {
                if (todayupdatestatus == 0) {
                    return TreasureState.State_Follow0;
                } else {
                    return TreasureState.State_FollowN;
                }
            } else if (bizstatus == 2) {
                return TreasureState.State_FollowClose;
            }
        } else if (userbuystatus == 2 || userbuystatus == 3) {
            // For 2 or 3 the business status and update count are not read.
            return TreasureState.State_CanJoin;
        }

        // This is also reached for userbuystatus 1 with a bizstatus other than 1 or 2, and for any
        // userbuystatus outside 1 to 3.
        return TreasureState.State_Empty;
    }

    //可否购买
    public boolean isBuyable(CallbizInfoBean.InfoBean info) {
        if (info == null) {
            return false;
        } else {
            int buystatus = info.buystatus;
            // Only buystatus 0 or 1 counts as buyable; any other value, including 2, does not.
            return buystatus == 0 || buystatus == 1;
        }
    }

    //有无新内容
    public boolean hasUpdates(CallbizInfoBean.InfoBean info) {
        if (info != null) {
            // This is strictly positive, so an updatecount of 0 means no new content.
            return info.updatecount > 0;
        } else {
            return false;
        }
    }


}
