/*
 * Holds one wish-list entry as Gson maps it from JSON: each @SerializedName gives the snake_case
 * key that fills the camelCase field. The getters and setters only read and write those fields,
 * with no checks or conversion. Every value, prices and ids included, is kept as a String. A
 * caller that needs arithmetic or comparison must parse the value and handle a null or non-numeric
 * string itself.
 */
package com.misania.emetwafar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WishItem {

    @SerializedName("wish_id")
    @Expose
    private String wishId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("supplier")
    @Expose
    private String supplier;
    /**
     * Kept as text exactly as received, for example "120.00". A key absent from the JSON leaves it
     * null, so passing it straight to Double.parseDouble would throw NullPointerException.
     */
    @SerializedName("product_price")
    @Expose
    private String productPrice;
    @SerializedName("offer_price")
    @Expose
    private String offerPrice;
    @SerializedName("product_offer")
    @Expose
    private String productOffer;
    @SerializedName("discount")
    @Expose
    private String discount;
    /**
     * Stored as received; nothing here checks that it is a well-formed URL or that it is
     * non-empty.
     */
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("product_code")
    @Expose
    private String productCode;

    /**
     * The accessors below return and store the references directly, with no validation, so a
     * setter can put null back into any field and a getter can return it.
     */
    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCompanyId() {
        return companyId;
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

    public String getUserId() {
        return userId;
    }

    /**
     * Like every other field, this stays null when the key is missing, and this class does not
     * require it to be present or unique.
     */
    public String getWishId() {
        return wishId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWishId(String wishId) {
        this.wishId = wishId;
    }
}
