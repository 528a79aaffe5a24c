/*
 * Carries a category-list reply: Gson sets status and text from the envelope and turns the data
 * array into a List of Category.
 */
package com.misania.emetwafar.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.misania.emetwafar.model.Category;

import java.util.List;

public class CategoryResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("text")
    @Expose
    private String text;
    /**
     * Left null if the data key is missing or null, while an empty array yields an empty list, so
     * callers can tell the two cases apart.
     */
    @SerializedName("data")
    @Expose
    private List<Category> categories = null;

    public List<Category> getCategories() {
        return categories;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }
}
