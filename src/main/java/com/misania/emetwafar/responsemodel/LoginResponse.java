/*
 * Holds a login reply: the status flag, the server text and, under data, one UserData object, all
 * set by Gson from the JSON keys.
 */
package com.misania.emetwafar.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.misania.emetwafar.model.UserData;

public class LoginResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("text")
    @Expose
    private String text;
    /**
     * Starts null like any object field and stays null whenever the reply omits data, so check it
     * before use.
     */
    @SerializedName("data")
    @Expose
    private UserData userData;

    public Boolean getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public UserData getUserData() {
        return userData;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }
}
