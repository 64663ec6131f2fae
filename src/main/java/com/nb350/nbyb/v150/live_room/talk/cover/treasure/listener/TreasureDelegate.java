package com.nb350.nbyb.v150.live_room.talk.cover.treasure.listener;

public interface TreasureDelegate {
    /**
     * 充值
     */
    void onRechargeClick();

    /**
     * 送礼: the gift id (the box's price unit) and how many of it.
     */
    void onSendGift(String giftId, long num);
}
