/*
 * Reads a reply whose "data" object carries two arrays, "state" and "country", into DataDTO, so
 * both lists arrive from one reply. The "status" and "text" keys sit beside them, as in the other
 * responses.
 */
package com.misania.emetwafar.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.misania.emetwafar.model.Country;
import com.misania.emetwafar.model.State;

import java.util.List;

public class StateCountryResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("data")
    @Expose
    private DataDTO data;

    public Boolean getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public DataDTO getData() {
        return data;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Each list stays null when its own key is missing, independent of the other. A caller that
     * needs only countries therefore checks the country list alone.
     */
    public static class DataDTO {
        @SerializedName("state")
        @Expose
        private List<State> state;
        @SerializedName("country")
        @Expose
        private List<Country> country;

        public List<Country> getCountry() {
            return country;
        }

        public List<State> getState() {
            return state;
        }

        public void setCountry(List<Country> country) {
            this.country = country;
        }

        public void setState(List<State> state) {
            this.state = state;
        }
    }
}
