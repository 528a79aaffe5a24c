/*
 * Maps a notification reply whose data object holds both the notification list and a separate
 * notification_count, so callers can read the count without walking the list. Gson fills the outer
 * status/text envelope and then the nested NotificationData.
 */
package com.misania.emetwafar.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.misania.emetwafar.model.NotificationItem;

import java.util.List;

public class NotificationResponse {

    /**
     * Declared before the outer fields and non-static, so each instance belongs to a
     * NotificationResponse. The order of declaration has no effect on Gson's key mapping.
     */
    public class NotificationData{
        @SerializedName("notification")
        @Expose
        private List<NotificationItem> notificationList = null;
        /**
         * Taken from the server as is and not derived from notificationList, so nothing here keeps
         * it equal to that list's size. It is null if the key is absent.
         */
        @SerializedName("notification_count")
        @Expose
        private Integer count;

        public Integer getCount() {
            return count;
        }

        public List<NotificationItem> getNotificationList() {
            return notificationList;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setNotificationList(List<NotificationItem> notificationList) {
            this.notificationList = notificationList;
        }
    }

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("data")
    @Expose
    private NotificationData notificationData = null;

    public NotificationData getNotificationData() {
        return notificationData;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public void setNotificationData(NotificationData notificationData) {
        this.notificationData = notificationData;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }
}
