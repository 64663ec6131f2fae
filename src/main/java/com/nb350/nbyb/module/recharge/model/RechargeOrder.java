/*
 * Holds one recharge order: the user's coins, the coins chosen and granted, the discount, the
 * payment method, the order number and the amount due. payAmount is never set directly;
 * setTotalAmount and setDiscount each recompute it from the current totalAmount and discount, so
 * calling them in either order gives the same result.
 */
package com.nb350.nbyb.module.recharge.model;

public class RechargeOrder {

    private long userCoin;
    private long coinCount;
    private long rechargeCoin;
    private Double discount;
    private long giftCoin;
    private PayMethod payMethod;
    private long totalAmount;
    /**
     * Stays 0 until setTotalAmount or setDiscount runs for the first time.
     */
    private double payAmount = 0;
    /**
     * Fixed at 50,000,000; no setter changes it, so getMaxAmount always returns this value.
     */
    private long maxAmount = 5000_0000;
    private String orderNo;

    // Amount to pay after the discount, never below zero
    private void updatePayAmount(long totalAmount, Double discount){
        // Example: totalAmount 100 with discount 30.0 gives 70.0; discount 150.0 gives 0 instead
        // of -50; a null discount gives 100.
        this.payAmount = discount == null ? totalAmount : (totalAmount - discount < 0 ? 0 : totalAmount - discount);
    }

    public long getUserCoin() {
        return userCoin;
    }

    public long getCoinCount() {
        return coinCount;
    }

    public long getRechargeCoin() {
        return rechargeCoin;
    }

    public Double getDiscount() {
        return discount;
    }

    public long getGiftCoin() {
        return giftCoin;
    }

    public long getMaxAmount() {
        return maxAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public PayMethod getPayMethod() {
        return payMethod;
    }

    /**
     * Returns "11" for aliPay, "22" for weChatPay, and null when no payment method has been set,
     * so callers must handle null.
     */
    public String getPayTypeCode(){
        if (payMethod == PayMethod.aliPay)
            return "11";
        if (payMethod == PayMethod.weChatPay)
            return "22";
        return null;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setUserCoin(long userCoin) {
        this.userCoin = userCoin;
    }

    public void setCoinCount(long coinCount) {
        this.coinCount = coinCount;
    }

    public void setRechargeCoin(long rechargeCoin) {
        this.rechargeCoin = rechargeCoin;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
        // Uses the totalAmount already stored, so a later setTotalAmount call is still needed to
        // bring payAmount up to date when the total changes.
        updatePayAmount(totalAmount, discount);
    }

    public void setGiftCoin(long giftCoin) {
        this.giftCoin = giftCoin;
    }

    public void setPayMethod(PayMethod payMethod) {
        this.payMethod = payMethod;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
        // Passes the stored discount, which may be null; in that case payAmount becomes the full
        // total.
        updatePayAmount(totalAmount, discount);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
