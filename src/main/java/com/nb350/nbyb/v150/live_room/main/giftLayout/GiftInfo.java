/*
 * Contract for one gift entry in the gift layout: amount, price, rank, type, creation and show
 * times, and a running total, with ordering left to each implementation.
 */
package com.nb350.nbyb.v150.live_room.main.giftLayout;

public interface GiftInfo extends Comparable<GiftInfo> {
    void setAmount(int amount);

    int getAmount();

    void setCreateTime(long CreateTime);

    void setPrice(int price);

    int getPrice();

    long getCreateTime();

    void setRank(int rank);

    int getRank();

    void setGiftType(int giftType);

    int getGiftType();

    void setTotalCount(int count);

    int getTotalCount();

    void setShowTime(long showTime);

    long getShowTime();
}
