/*
 * Holds one gift event: who sent it, which gift, its images, price and amount, plus display state
 * (rank, running total, show time). Items are ordered by show time, and clone gives a shallow copy
 * that the renderer can keep and change.
 */
package com.nb350.nbyb.v150.live_room.main.giftLayout;

import androidx.annotation.NonNull;

public class GiftItem implements GiftInfo, Cloneable {
    private String userName;
    private String avatarUrl;
    private String giftName;
    private String giftImageUrl;
    /**
     * Set from the constructor's createTime and kept apart from showTime, which is the value the
     * ordering uses.
     */
    private long CreateTime;
    private int amount;
    private int rank;

    private int giftType;

    @Override
    public int getAmount() {
        return amount;
    }

    @Override
    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * The constructor sets neither showTime nor totalCount, so both start at 0 until the renderer
     * fills them in.
     */
    private long showTime;
    private int totalCount;

    @Override
    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    @Override
    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Arguments map one to one onto fields; note that price comes before giftName in the parameter
     * order.
     */
    public GiftItem(int giftType, String userName, String avatarUrl, int price, String giftName, String giftImageUrl, int amount, long createTime) {
        this.userName = userName;
        this.avatarUrl = avatarUrl;
        this.giftName = giftName;
        this.giftImageUrl = giftImageUrl;
        this.giftType = giftType;
        this.price = price;
        this.CreateTime = createTime;
        this.amount = amount;
    }

    private int price;

    @Override
    public long getShowTime() {
        return showTime;
    }

    @Override
    public void setCreateTime(long createTime) {
        this.CreateTime = createTime;
    }

    @Override
    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Object.clone copies every field shallowly, and all fields here are primitives or Strings, so
     * the copy's amount or totals can change without touching the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int getGiftType() {
        return this.giftType;
    }

    @Override
    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    @Override
    public int getPrice() {
        return this.price;
    }

    @Override
    public long getCreateTime() {
        return CreateTime;
    }

    @Override
    public int getRank() {
        return this.rank;
    }

    @Override
    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getGiftImageUrl() {
        return this.giftImageUrl;
    }

    public String getGiftName() {
        return this.giftName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Ordering ignores CreateTime and rank; two items with equal showTime compare as 0, for
     * example two items both still at the default of 0.
     */
    @Override
    public int compareTo(@NonNull GiftInfo giftInfo) {
        // Compares by the two showTime values.
        return Long.compare(this.getShowTime(), giftInfo.getShowTime());
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setGiftImageUrl(String giftImageUrl) {
        this.giftImageUrl = giftImageUrl;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }
}
