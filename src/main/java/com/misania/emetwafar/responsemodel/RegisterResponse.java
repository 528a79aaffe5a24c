/*
 * Carries only the "status" flag and "text" message of a registration reply; any "data" key is
 * ignored because no field maps it.
 */
package com.misania.emetwafar.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterResponse {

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

    /**
     * Sets status under the name setBoolean.
     */
    public void setBoolean(Boolean status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }
}
