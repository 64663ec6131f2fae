package com.nb350.nbyb.module.courseorder;

public class CourseOrderModel {

    private Integer courseId = null;
    private Integer quantity = null;
    private String title = null;
    private String coverUrl = null;
    private Integer status = null;
    private Double price = null;
    private Double originalPrice = null;
    private Double payAmount = null;
    private Double discount = null;

    private void computePayAmount(Double price, Double discount) {
        if (price != null) {
            if (discount != null) {
                payAmount = price - discount;
            } else {
                payAmount = price;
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

    public String getTitle() {
        return title;
    }

    public Double getDiscount() {
        return discount;
    }

    public Double getPayAmount() {
        return payAmount;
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
        computePayAmount(this.price, discount);
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
        computePayAmount(price, this.discount);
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
}
