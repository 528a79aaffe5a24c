/*
 * Holds a profile reply as Gson reads it: the "status" flag, the "text" message and a single
 * Profile object taken from the "data" key.
 */
package com.misania.emetwafar.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.misania.emetwafar.model.Profile;

public class ProfileResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("data")
    @Expose
    private Profile profile;

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
