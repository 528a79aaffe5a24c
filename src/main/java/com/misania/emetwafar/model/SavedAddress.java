/*
 * A read-only view of one saved delivery address as Gson parses it. It offers getters only, so
 * every value comes from the JSON. Any key missing from the JSON leaves its field null. The class
 * does not override equals or hashCode, so two parsed copies of the same address compare as
 * unequal.
 */
package com.misania.emetwafar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson-bound delivery address. state and city hold names, not ids.
 */
public class SavedAddress implements Serializable {

    @SerializedName("address_id")
    @Expose
    private String addressId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    /**
     * The city is plain text, so it cannot be matched to a City object by id; it can only be
     * compared by name.
     */
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * Kept as a String so that leading zeros in a postal code survive.
     */
    @SerializedName("zipcode")
    @Expose
    private String zipcode;
    /**
     * A String keeps a leading zero or "+" that a number type would lose.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Read from the alternate_phone key, and null when the address has none.
     */
    @SerializedName("alternate_phone")
    @Expose
    private String alternatePhone;

    public String getAddressId() {
        return addressId;
    }

    public String getName() {
        return name;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getLandmark() {
        return landmark;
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

    public String getMobile() {
        return mobile;
    }

    public String getAlternatePhone() {
        return alternatePhone;
    }
}
