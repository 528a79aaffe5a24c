/*
 * Holds one slider image, either parsed by Gson or built through the setters. Only the image URL
 * has a getter, so the other values are written but never read through this class. Unlike the
 * other models here it is not Serializable.
 */
package com.misania.emetwafar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson-bound product image of the detail slider. The screen also builds one locally for the
 * product's main image.
 */
public class SliderImage {

    @SerializedName("image_id")
    @Expose
    private String imageId;
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("is_default")
    @Expose
    private String isDefault;

    public SliderImage() {
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * The name is setDefault, not setIsDefault; it stores the is_default value as a string.
     */
    public void setDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
