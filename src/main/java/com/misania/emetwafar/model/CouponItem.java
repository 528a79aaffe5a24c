/*
 * Gson-bound coupon record holding an id, a code and an expiry date as strings; the field couponId
 * reads the JSON key "id". It is not Serializable, so Java serialization of it throws
 * NotSerializableException.
 */
package com.misania.emetwafar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponItem
{
    @SerializedName("id")
    @Expose
    private String couponId;
    @SerializedName("coupon_code")
    @Expose
    private String couponCode;
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
}
