/*
 * Reads an order-saving reply through Gson, taking the "data" key as a JSON array of Order objects
 * alongside the usual "status" and "text" keys.
 */
package com.misania.emetwafar.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.misania.emetwafar.model.Order;

import java.util.ArrayList;

public class SaveOrderResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("data")
    @Expose
    private ArrayList<Order> orders = null;


    public ArrayList<Order> getOrders() {
        return orders;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setOrders(ArrayList<Order> orderList) {
        this.orders = orderList;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
