/*
 * Holds a popup's message, is_show flag and title as read from JSON keys, all as strings with
 * plain accessors.
 */
package com.misania.emetwafar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public  class Popup implements  Serializable
{

    @SerializedName("message")
    private String message;
    @SerializedName("is_show")
    private String isShow;

    @Expose
    @SerializedName("title")
    private String title;

    public String getIsShow() {
        return isShow;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
