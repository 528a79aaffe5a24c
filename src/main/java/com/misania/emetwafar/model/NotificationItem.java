/*
 * Carries one notification parsed from JSON by Gson: identifiers, a name, title, date, type,
 * message, image and read status, all as strings, each with a setter. It does not implement
 * Serializable, so unlike the cart and plan models it cannot go through Java serialization.
 */
package com.misania.emetwafar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationItem
{
    /**
     * Two separate identifiers are kept, id from the key "id" and notificationId from
     * "notification_id"; neither is derived from the other.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("notification_id")
    @Expose
    private String notificationId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("notification_title")
    @Expose
    private String notificationTitle;
    @SerializedName("notification_date")
    @Expose
    private String notificationDate;
    /**
     * Type is free text; nothing here restricts it to known values, so code branching on it must
     * compare strings and allow for unexpected ones.
     */
    @SerializedName("notification_type")
    @Expose
    private String notificationType;
    @SerializedName("notification_msg")
    @Expose
    private String notificationMsg;
    /**
     * The image is held only as a string, null when the key is missing.
     */
    @SerializedName("notification_image")
    @Expose
    private String notificationImage;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * Read status is a string rather than a boolean, so checks must compare text with equals and
     * guard against null.
     */
    @SerializedName("read_status")
    @Expose
    private String readStatus;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNotificationDate() {
        return notificationDate;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getNotificationImage() {
        return notificationImage;
    }

    public String getNotificationMsg() {
        return notificationMsg;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotificationDate(String notificationDate) {
        this.notificationDate = notificationDate;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setNotificationImage(String notificationImage) {
        this.notificationImage = notificationImage;
    }

    public void setNotificationMsg(String notificationMsg) {
        this.notificationMsg = notificationMsg;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
