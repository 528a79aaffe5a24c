/*
 * Maps a subscription-plans reply. The outer class reads "status" and "text", and "data" is
 * unpacked into the static SubscriptionResponseData, which holds the "plans" array as Subscription
 * objects and an "android_trial_mode" value.
 */
package com.misania.emetwafar.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.misania.emetwafar.model.Subscription;

import java.util.List;

public class SubscriptionsResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("data")
    @Expose
    private SubscriptionResponseData subscriptionResponseData;

    public Boolean getStatus() {
        return status;
    }

    public SubscriptionResponseData getSubscriptionResponseData() {
        return subscriptionResponseData;
    }


    public String getText() {
        return text;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setSubscriptionResponseData(SubscriptionResponseData subscriptionResponseData) {
        this.subscriptionResponseData = subscriptionResponseData;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class SubscriptionResponseData {


        @SerializedName("android_trial_mode")
        @Expose
        private String trialMode;
        @SerializedName("plans")
        @Expose
        private List<Subscription> subscriptionList = null;

        public List<Subscription> getSubscriptionList() {
            return subscriptionList;
        }

        public String getTrialMode() {
            return trialMode;
        }

        public void setSubscriptionList(List<Subscription> subscriptionList) {
            this.subscriptionList = subscriptionList;
        }

        public void setTrialMode(String trialMode) {
            this.trialMode = trialMode;
        }
    }
}
