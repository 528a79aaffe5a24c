/*
 * Carries one country record read by Gson from the id, country, country_code and is_show keys. All
 * four values are kept as strings and there is no other logic. A check of isShow must therefore
 * compare against the string "1", not a number or a boolean.
 */
package com.misania.emetwafar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson-bound country. countryCode is the dialling code without "+", isShow is "1" for countries
 * offered in the pickers; the spinner shows the country name.
 */
public class Country implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("is_show")
    @Expose
    private String isShow;

    /**
     * Screens that build a country by hand use this constructor; every field stays null until its
     * setter is called.
     */
    public Country() {
    }

    @Override
    public String toString() {
        // Returns null when the record has no name, and an adapter would then show that null.
        return getCountry();
    }

    public String getId() {
        return id;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }
}
