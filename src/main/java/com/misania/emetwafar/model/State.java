/*
 * Holds one state with its id, its name and a nested list of City objects, bound by Gson to the
 * keys id, state and city.
 */
package com.misania.emetwafar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class State implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("state")
    @Expose
    private String stateName;
    /**
     * Stays null, not empty, when the JSON has no city key, so check it before iterating.
     */
    @SerializedName("city")
    @Expose
    private List<City> cities = null;

    /**
     * Returns the name so lists and pickers that render items through toString show it. Returns
     * null if the name is unset.
     */
    @Override
    public String toString() {
        return getStateName();
    }

    public List<City> getCities() {
    return cities;
    }

    public String getId() {
    return id;
    }

    public String getStateName() {
    return stateName;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
