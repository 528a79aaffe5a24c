/*
 * Wraps an address-list reply in the status/text/data envelope that Gson fills by key. The data
 * array becomes an ArrayList of SavedAddress.
 */
package com.misania.emetwafar.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.misania.emetwafar.model.SavedAddress;

import java.util.ArrayList;

public class AddressResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("text")
    @Expose
    private String text;
    /**
     * Stays null when the reply has no data key or sends data as null, so check it before
     * iterating; an empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<SavedAddress> savedAddressList = null;

    public ArrayList<SavedAddress> getSavedAddressList() {
        return savedAddressList;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public void setSavedAddressList(ArrayList<SavedAddress> savedAddressList) {
        this.savedAddressList = savedAddressList;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }
}
