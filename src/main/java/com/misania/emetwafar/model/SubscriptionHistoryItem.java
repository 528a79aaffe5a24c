/*
 * Records one past or current subscription as Gson reads it from JSON: plan identity, charge, VAT
 * values, total, start and expiry dates, status and remaining days. Amounts and dates stay Strings
 * for callers to parse, and only balanceDays is numeric. Unlike Subscription and Profile, the
 * class does not implement Serializable, so passing it through Java serialization throws
 * NotSerializableException.
 */
package com.misania.emetwafar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionHistoryItem {

        @SerializedName("subscription_id")
        @Expose
        private String subscriptionId;
        @SerializedName("plan_name")
        @Expose
        private String planName;
        @SerializedName("plan_id")
        @Expose
        private String planId;
        @SerializedName("plan_charge")
        @Expose
        private String planCharge;
        /**
         * Both VAT values stay raw strings. Nothing here relates them to planCharge or grandTotal,
         * so any arithmetic is left to the caller.
         */
        @SerializedName("vat_percent")
        @Expose
        private String vatPercent;
        @SerializedName("vat")
        @Expose
        private String vat;
        @SerializedName("grand_total")
        @Expose
        private String grandTotal;
        /**
         * Dates are kept as the JSON text without parsing, so their format is whatever the JSON
         * carries.
         */
        @SerializedName("start_date")
        @Expose
        private String startDate;
        @SerializedName("plan_period")
        @Expose
        private String planPeriod;
        @SerializedName("expiry_date")
        @Expose
        private String expiryDate;
        @SerializedName("status")
        @Expose
        private String status;
        /**
         * balanceDays is a boxed Integer, so a missing or null balance_days leaves it null.
         * Unboxing that value into an int throws NullPointerException.
         */
        @SerializedName("balance_days")
        @Expose
        private Integer balanceDays;

        public String getSubscriptionId() {
            return subscriptionId;
        }

        public String getPlanName() {
            return planName;
        }

        public String getPlanId() {
            return planId;
        }

        public String getPlanCharge() {
            return planCharge;
        }

        public String getVatPercent() {
            return vatPercent;
        }

        public String getVat() {
            return vat;
        }

        public String getGrandTotal() {
            return grandTotal;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getPlanPeriod() {
            return planPeriod;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Check for null before comparing. For example, getBalanceDays() > 0 throws when the value
         * is null.
         */
        public Integer getBalanceDays() {
            return balanceDays;
        }

        /**
         * Setters assign without checks. Gson fills the fields by reflection and does not call
         * them.
         */
        public void setSubscriptionId(String subscriptionId) {
            this.subscriptionId = subscriptionId;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public void setPlanCharge(String planCharge) {
            this.planCharge = planCharge;
        }

        public void setVatPercent(String vatPercent) {
            this.vatPercent = vatPercent;
        }

        public void setVat(String vat) {
            this.vat = vat;
        }

        public void setGrandTotal(String grandTotal) {
            this.grandTotal = grandTotal;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setPlanPeriod(String planPeriod) {
            this.planPeriod = planPeriod;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setBalanceDays(Integer balanceDays) {
            this.balanceDays = balanceDays;
        }

    }
