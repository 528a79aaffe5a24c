/*
 * Carries a checkout reply whose data is a single CheckoutData object rather than a list, inside
 * the usual status/text envelope.
 */
package com.misania.emetwafar.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.misania.emetwafar.model.CheckoutData;

public class CheckoutResponse {

    /**
     * Boxed Boolean, so a reply without status leaves it null, and writing if (getStatus()) would
     * then throw NullPointerException on unboxing.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("data")
    @Expose
    private CheckoutData checkoutData = null;

    public CheckoutData getCheckoutData() {
        return checkoutData;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public void setCheckoutData(CheckoutData checkoutData) {
        this.checkoutData = checkoutData;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }
}
