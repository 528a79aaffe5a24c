/*
 * Holds one billing address parsed by Gson; each field maps to the JSON key in its annotation and
 * stays null when that key is absent. Serializable lets the object travel in an Intent or Bundle,
 * and the class has only getters.
 */
package com.misania.emetwafar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson-bound billing address of the company. state and city hold names, not ids.
 */
public class BillingAddress implements Serializable {

    @SerializedName("bill_id")
    @Expose
    private String billId;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("zipcode")
    @Expose
    private String zipcode;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;

    /**
     * Returns the bill_id value; the getter's name differs from the field's name.
     */
    public String getBill_Id() {
        return billId;
    }

    public String getCompany() {
        return company;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }
}
