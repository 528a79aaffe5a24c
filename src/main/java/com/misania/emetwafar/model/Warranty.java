/*
 * Describes one warranty option for a product as Gson maps it from JSON, with id, period, price,
 * product id and status all kept as Strings.
 */
package com.misania.emetwafar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Warranty {


    @SerializedName("warranty_id")
    @Expose
    private String warrantyId;
    @SerializedName("warranty_period")
    @Expose
    private String warrantyPeriod;
    /**
     * Price stays raw text, so callers must parse it before any arithmetic.
     */
    @SerializedName("warranty_price")
    @Expose
    private String warrantyPrice;
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Returns the period so lists that render items through toString show it. Returns null if the
     * warranty_period key was absent.
     */
    @Override
    public String toString() {
        return getWarrantyPeriod();
    }

    public String getProductId() {
        return productId;
    }

    public String getStatus() {
        return status;
    }

    public String getWarrantyId() {
        return warrantyId;
    }

    public String getWarrantyPeriod() {
        return warrantyPeriod;
    }

    public String getWarrantyPrice() {
        return warrantyPrice;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWarrantyId(String warrantyId) {
        this.warrantyId = warrantyId;
    }

    public void setWarrantyPeriod(String warrantyPeriod) {
        this.warrantyPeriod = warrantyPeriod;
    }

    public void setWarrantyPrice(String warrantyPrice) {
        this.warrantyPrice = warrantyPrice;
    }
}
