/*
 * Holds a coupon-list reply: Gson maps status and text, and the data array becomes the List of
 * CouponItem returned by getCouponItems.
 */
package com.misania.emetwafar.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.misania.emetwafar.model.CouponItem;

import java.util.List;

public class CouponListResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("text")
    @Expose
    private String text;
    /**
     * The JSON key is data even though the field and accessors say couponItems. Renaming the field
     * is harmless to parsing, but changing the annotation value is not.
     */
    @SerializedName("data")
    @Expose
    private List<CouponItem> couponItems = null;

    public List<CouponItem> getCouponItems() {
        return couponItems;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public void setCouponItems(List<CouponItem> couponItems) {
        this.couponItems = couponItems;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }
}
