/*
 * Carries one cart line parsed from JSON by Gson: each field is bound to a snake_case key through
 * @SerializedName, and @Expose marks it for a Gson instance built to include only annotated
 * fields. Product, price and stock values stay strings, flags are boxed Integers, and shipping and
 * delivery details are nested objects, so any key missing from the JSON leaves its field null.
 * Most fields are fixed after parsing; setters exist only for quantity, stock, discount, charge
 * and physical-check values.
 */
package com.misania.emetwafar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable is required because the Serializable CheckoutData keeps a list of these items, and
 * writing that object also writes each item.
 */
public class CartItem  implements Serializable
{
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("product_code")
    @Expose
    private String productCode;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    /**
     * Quantity is text such as "2"; code doing arithmetic must parse it, and Integer.parseInt
     * throws NumberFormatException on null or non-numeric text.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * Prices, offer and total are also strings and are never computed here, so productTotal holds
     * only what was parsed, not quantity times price.
     */
    @SerializedName("product_price")
    @Expose
    private String productPrice;
    @SerializedName("product_offer")
    @Expose
    private String productOffer;
    @SerializedName("offer_price")
    @Expose
    private String offerPrice;
    @SerializedName("product_total")
    @Expose
    private String productTotal;
    @SerializedName("available_quantity")
    @Expose
    private String availableQuantity;
    @SerializedName("supplier")
    @Expose
    private String supplier;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * Flags are boxed, so an absent key yields null, and unboxing that null to an int throws
     * NullPointerException.
     */
    @SerializedName("is_wishlist")
    @Expose
    private Integer isWishlist;
    @SerializedName("is_available")
    @Expose
    private Integer isAvailable;
    @SerializedName("is_outofstock")
    @Expose
    private Integer isOutOfStock;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("service_charge")
    @Expose
    private String serviceCharge;
    @SerializedName("verify_cost")
    @Expose
    private String verifyCost;
    /**
     * The Java name differs from the key "shipping"; Gson matches on the annotation, so renaming
     * the field keeps parsing intact, while editing the key string breaks it.
     */
    @SerializedName("shipping")
    @Expose
    private ShippingModel shippingModel;
    /**
     * Both physical-check flags have setters, so code can change them after parsing.
     */
    @SerializedName("physicalcheck_is_mandatory")
    @Expose
    private Integer physicalCheckIsMandatory;
    @SerializedName("show_physicalcheck")
    @Expose
    private Integer showPhysicalCheck;
    @SerializedName("delivery_address")
    @Expose
    private SavedAddress deliveryAddress;

    public String getAvailableQuantity() {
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

    public SavedAddress getDeliveryAddress() {
        return deliveryAddress;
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

    public Integer getPhysicalCheckIsMandatory() {
        return physicalCheckIsMandatory;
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

    public String getProductTotal() {
        return productTotal;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public ShippingModel getShippingModel() {
        return shippingModel;
    }

    public Integer getShowPhysicalCheck() {
        return showPhysicalCheck;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getVerifyCost() {
        return verifyCost;
    }

    /**
     * Updating the stored quantity or stock does not refresh productTotal or any other derived
     * amount.
     */
    public void setAvailableQuantity(String availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setIsOutOfStock(Integer isOutOfStock) {
        this.isOutOfStock = isOutOfStock;
    }

    public void setPhysicalCheckIsMandatory(Integer physicalCheckIsMandatory) {
        this.physicalCheckIsMandatory = physicalCheckIsMandatory;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setShowPhysicalCheck(Integer showPhysicalCheck) {
        this.showPhysicalCheck = showPhysicalCheck;
    }

    public void setVerifyCost(String verifyCost) {
        this.verifyCost = verifyCost;
    }
}
