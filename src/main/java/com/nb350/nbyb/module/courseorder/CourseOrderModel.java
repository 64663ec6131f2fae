/*
 * Holds the data of one course order in nullable boxed fields with getters and setters. The only
 * derived value is payPrice, which is recomputed whenever price or couponPrize is set. Because of
 * that, those two setters can be called in either order and payPrice reflects both. Other fields,
 * such as originalPrice, quantity and remainingCoin, are stored as given and never feed payPrice.
 */
package com.nb350.nbyb.module.courseorder;

public class CourseOrderModel {

    private Integer courseId = null;
    private Integer quantity = null;
    private String courseTitle = null;
    private String coverUrl = null;
    private Integer status = null;
    private Double price = null;
    private Double originalPrice = null;
    /**
     * There is no setter for payPrice; it stays null until a non-null price has been set.
     */
    private Double payPrice = null;
    private Double couponPrize = null;
    private Integer coinMode = null;
    private Integer couponId = null;
    private String userId = null;
    private Double remainingCoin = null;

    /**
     * Subtracts discount from price, treating a null discount as zero; for example price 99.0 with
     * couponPrize 10.0 gives payPrice 89.0. If price is null, the earlier payPrice is kept rather
     * than cleared. The result is not clamped, so a discount larger than the price yields a
     * negative payPrice.
     */
    private void computePayPrice(Double price, Double discount) {
        if (price != null) {
            if (discount != null) {
                payPrice = price - discount;
            } else {
                payPrice = price;
            }
        }
    }

    public Integer getCourseId() {
        return courseId;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getStatus() {
        return status;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public Double getCouponPrize() {
        return couponPrize;
    }

    public Double getPayPrice() {
        return payPrice;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public void setPrice(Double price) {
        this.price = price;
        // Recompute with the current coupon so payPrice follows changes to price.
        computePayPrice(this.price, couponPrize);
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setCouponPrize(Double couponPrize) {
        this.couponPrize = couponPrize;
        // The same recomputation from the coupon side; setting couponPrize to null restores
        // payPrice to the full price, provided price is already set.
        computePayPrice(price, this.couponPrize);
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public Integer getCoinMode() {
        return coinMode;
    }

    public void setCoinMode(Integer coinMode) {
        this.coinMode = coinMode;
    }

    public Integer getCouponId() {
        return couponId;
    }

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Double getRemainingCoin() {
        return remainingCoin;
    }

    public void setRemainingCoin(Double remainingCoin) {
        this.remainingCoin = remainingCoin;
    }
}
