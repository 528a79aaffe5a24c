/*
 * Carries a subscription plan parsed from JSON by Gson, with identifiers, name, period, charge,
 * vat, total, dates and remaining days all held as strings. Every field has a setter, and nothing
 * is validated or derived, so balanceDays does not follow changes to startDate or expiryDate.
 */
package com.misania.emetwafar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CurrentPlan  implements Serializable
{
    @SerializedName("subscription_id")
    @Expose
    private String subscriptionId;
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
     * The field charge reads the key "plan_charge"; Gson matches on the annotation, so renaming
     * the field is harmless, while changing the string breaks parsing.
     */
    @SerializedName("plan_charge")
    @Expose
    private String charge;
    @SerializedName("vat")
    @Expose
    private String vat;
    @SerializedName("grand_total")
    @Expose
    private String grandTotal;

    /**
     * Dates are stored as received with no format check; comparing them or counting days requires
     * parsing them first.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;
    /**
     * Remaining days are text too, so a numeric check must parse the value and handle null when
     * the key is absent.
     */
    @SerializedName("balance_days")
    @Expose
    private String balanceDays;

    public String getBalanceDays() {
        return balanceDays;
    }

    public String getCharge() {
        return charge;
    }

    public String getExpiryDate() {
        return expiryDate;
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

    public String getStartDate() {
        return startDate;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getVat() {
        return vat;
    }

    public void setBalanceDays(String balanceDays) {
        this.balanceDays = balanceDays;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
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

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setVat(String vat) {
        this.vat = vat;
    }
}
