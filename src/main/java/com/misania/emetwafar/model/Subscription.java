/*
 * Describes a subscription plan as Gson parses it from JSON. charge, discount and grand_total are
 * Strings, vat is a double, and the features list is held in the inner SubscriptionFeature class.
 * toString gives the plan name for display.
 */
package com.misania.emetwafar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Subscription implements Serializable{


    @SerializedName("charge")
    @Expose
    private String charge;
    @SerializedName("discount")
    @Expose
    private String discount;
    /**
     * Null when the JSON lacks a features key. Otherwise Gson builds each element as a
     * SubscriptionFeature.
     */
    @SerializedName("features")
    @Expose
    private List<SubscriptionFeature> features = null;
    @SerializedName("grand_total")
    @Expose
    private String grandTotal;
    @SerializedName("plan_id")
    @Expose
    private String planId;
    @SerializedName("plan_name")
    @Expose
    private String planName;
    @SerializedName("plan_period")
    @Expose
    private String planPeriod;
    /**
     * Unlike the other amounts, this is a primitive double, so a missing key leaves 0.0 rather
     * than null.
     */
    @SerializedName("vat")
    @Expose
    private double vat;


    /**
     * Returns the plan name, so a Subscription rendered through toString displays it. Returns null
     * if the name is unset.
     */
    @Override
    public String toString() {
        return getPlanName();
    }

    public String getCharge() {
        return charge;
    }

    public String getDiscount() {
        return discount;
    }

    public List<SubscriptionFeature> getFeatures() {
        return features;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanPeriod() {
        return planPeriod;
    }

    public double getVat() {
        return vat;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setFeatures(List<SubscriptionFeature> features) {
        this.features = features;
    }

    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanPeriod(String planPeriod) {
        this.planPeriod = planPeriod;
    }

    public void setVat(double vat) {
        this.vat = vat;
    }

    /**
     * This is a non-static inner class, so each instance holds an implicit reference to an
     * enclosing Subscription. Code outside must write subscription.new SubscriptionFeature() to
     * create one, and Java serialization writes that enclosing object as well.
     */
    public class SubscriptionFeature implements Serializable{
        @SerializedName("feature")
        @Expose
        private String feature;
        @SerializedName("id")
        @Expose
        private String id;

        public String getFeature() {
            return feature;
        }

        public String getId() {
            return id;
        }

        public void setFeature(String feature) {
            this.feature = feature;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
