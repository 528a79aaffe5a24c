/*
 * Holds one product as parsed from JSON by Gson, with each field bound to the key in its
 * @SerializedName. Prices, offers and discounts are raw strings. Availability, stock, wishlist and
 * quantity values are boxed Integers that stay null when their key is missing. toString yields the
 * product name, so string conversion shows that name instead of the default class text.
 */
package com.misania.emetwafar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String or an Integer, both serializable, so Java serialization of a Product
 * needs nothing beyond this class.
 */
public class Product implements Serializable {

    /**
     * Being an Integer, this is null when the key is absent. A check like getIsAvailable() == 1
     * unboxes it and throws NullPointerException, so test for null first. The same holds for
     * isWishlist, isOutOfStock and availableQuantity.
     */
    @SerializedName("is_available")
    @Expose
    private Integer isAvailable;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("product_code")
    @Expose
    private String productCode;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("is_wishlist")
    @Expose
    private Integer isWishlist;
    @SerializedName("product_offer")
    @Expose
    private String productOffer;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("is_outofstock")
    @Expose
    private Integer isOutOfStock;
    /**
     * product_price and offer_price are independent strings. Nothing here derives one from the
     * other or applies discount to either; all three are kept exactly as received.
     */
    @SerializedName("product_price")
    @Expose
    private String productPrice;
    @SerializedName("supplier")
    @Expose
    private String supplier;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("available_quantity")
    @Expose
    private Integer availableQuantity;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("offer_price")
    @Expose
    private String offerPrice;

    /**
     * Returns the name directly, so the result is null when no name was set. String concatenation
     * such as "" + product then produces the text "null".
     */
    @Override
    public String toString() {
        return  getProductName();

    }

    /**
     * May be null, as noted on the field, so unbox it only after a null check.
     */
    public Integer getAvailableQuantity() {
        return availableQuantity;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCountry() {
        return country;
    }

    public String getDiscount() {
        return discount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public Integer getIsOutOfStock() {
        return isOutOfStock;
    }

    public Integer getIsWishlist() {
        return isWishlist;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductOffer() {
        return productOffer;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getSupplier() {
        return supplier;
    }

    /**
     * Accepts null, which the getter then returns unchanged.
     */
    public void setAvailableQuantity(Integer availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setIsOutOfStock(Integer isOutOfStock) {
        this.isOutOfStock = isOutOfStock;
    }

    public void setIsWishlist(Integer isWishlist) {
        this.isWishlist = isWishlist;
    }

    public void setOfferPrice(String offerPrice) {
        this.offerPrice = offerPrice;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductOffer(String productOffer) {
        this.productOffer = productOffer;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }
}
