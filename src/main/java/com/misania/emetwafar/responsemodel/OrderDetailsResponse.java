/*
 * Holds one order-detail reply: status and text from the envelope, plus a single Order mapped from
 * the data object.
 */
package com.misania.emetwafar.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.misania.emetwafar.model.Order;

public class OrderDetailsResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("text")
    @Expose
    private String text;
    /**
     * The same Order type that fills each element of OrdersResponse's list. It is null when data
     * is missing, so guard against null before reading its fields.
     */
    @SerializedName("data")
    @Expose
    private Order orderDetail = null;

    public Order getOrderDetail() {
        return orderDetail;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public void setOrderDetail(Order orderDetail) {
        this.orderDetail = orderDetail;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }
}
