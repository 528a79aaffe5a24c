/*
 * Holds one category that Gson reads from the category_id, category_name and image_url keys. Its
 * identity rests on the id alone, so hash-based collections and list lookups treat two records
 * with the same id as the same category.
 */
package com.misania.emetwafar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Gson-bound product category. Two categories are equal when their ids are equal, so a list
 * holds the same category only once.
 */
public class Category implements Serializable {

    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Category)) return false;
        // Name and image URL are ignored here. Two categories whose ids are both null also compare
        // equal, because Objects.equals treats two nulls as equal.
        return Objects.equals(categoryId, ((Category) o).categoryId);
    }

    @Override
    public int hashCode() {
        // Hashes only the id so that it stays in step with equals: categories that are equal land
        // in the same hash bucket, and a null id hashes to 0.
        return Objects.hashCode(categoryId);
    }

    @Override
    public String toString() {
        // Adapters that draw items through toString show this name, which is null when the JSON
        // gave none.
        return getCategoryName();
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
