/*
 * One-field answer of the coupon request, delivered through ICouponCallback; coupon is null until
 * set.
 */
package com.fenrofen.sdk.bean;

/**
 * The coupon the server grants for a device; an empty coupon means none.
 */
public class CloudCouponInfo {

    private String coupon; //优惠券

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }
}
