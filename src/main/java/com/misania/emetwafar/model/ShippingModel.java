/*
 * Carries one shipping option as Gson reads it from JSON. Each field is bound to a snake_case key
 * by @SerializedName and marked @Expose, and the accessors only store and return values.
 */
package com.misania.emetwafar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShippingModel implements Serializable {
    @SerializedName("pickup_location")
    @Expose
    private String pickupLocation;
    /**
     * Cost stays a String, so callers must parse it before summing. A missing key leaves it null.
     */
    @SerializedName("shipping_cost")
    @Expose
    private String shippingCost;
    @SerializedName("shipping_opt_id")
    @Expose
    private String shippingOptId;
    @SerializedName("shipping_service")
    @Expose
    private String shippingService;
    @SerializedName("shipping_service_type")
    @Expose
    private String shippingServiceType;
    /**
     * verify_request is kept as raw text, not as a boolean.
     */
    @SerializedName("verify_request")
    @Expose
    private String verifyRequest;

    public String getPickupLocation() {
        return pickupLocation;
    }

    public String getShippingCost() {
        return shippingCost;
    }

    public String getShippingOptId() {
        return shippingOptId;
    }

    public String getShippingService() {
        return shippingService;
    }

    public String getShippingServiceType() {
        return shippingServiceType;
    }

    public String getVerifyRequest() {
        return verifyRequest;
    }

    /**
     * Setters assign without checks. Gson fills the fields by reflection and does not call them.
     */
    public void setPickupLocation(String pickupLocation) {
        this.pickupLocation = pickupLocation;
    }

    public void setShippingCost(String shippingCost) {
        this.shippingCost = shippingCost;
    }

    public void setShippingOptId(String shippingOptId) {
        this.shippingOptId = shippingOptId;
    }

    public void setShippingService(String shippingService) {
        this.shippingService = shippingService;
    }

    public void setShippingServiceType(String shippingServiceType) {
        this.shippingServiceType = shippingServiceType;
    }

    public void setVerifyRequest(String verifyRequest) {
        this.verifyRequest = verifyRequest;
    }
}
