package com.misania.emetwafar.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of every answer outside 2xx: {"status": false, "text": "<message for the user>"}.
 */
public class ErrorModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("text")
    @Expose
    private String text;

    public Boolean getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }
}
