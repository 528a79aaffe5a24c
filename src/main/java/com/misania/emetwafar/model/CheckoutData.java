/*
 * Carries a checkout summary parsed from JSON by Gson: identifiers, a coupon code, each monetary
 * amount and percentage as a string, a billing address and the list of cart lines. No amount is
 * computed in this class, so grandTotal holds only what was parsed or set and does not follow
 * changes to subtotal, discount, vat or other totals. Every field has a setter, letting code fill
 * in or alter a checkout after parsing. Serializable lets the whole object, items included, be
 * written through Java serialization.
 */
package com.misania.emetwafar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CheckoutData  implements Serializable
{
    @SerializedName("checkout_id")
    @Expose
    private String checkoutId;
    @SerializedName("cart_id")
    @Expose
    private String cartId;
    @SerializedName("coupon_code")
    @Expose
    private String couponCode;
    @SerializedName("subtotal")
    @Expose
    private String subtotal;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("discount_percent")
    @Expose
    private String discountPercent;
    @SerializedName("service_fee_total")
    @Expose
    private String serviceFeeTotal;
    @SerializedName("verify_cost_total")
    @Expose
    private String verifyCostTotal;
    @SerializedName("verify_qty")
    @Expose
    private String verifyQty;
    /**
     * Field name and key differ; the JSON key is "warranty_total", and Gson goes by the
     * annotation, so only changing that string affects parsing.
     */
    @SerializedName("warranty_total")
    @Expose
    private String warrantyAmount;

    @SerializedName("shipping_total")
    @Expose
    private String shippingTotal;
    @SerializedName("vat")
    @Expose
    private String vat;
    /**
     * Unlike the other fields, this one keeps its snake_case name, which also shapes
     * getVat_percent and setVat_percent.
     */
    @SerializedName("vat_percent")
    @Expose
    private String vat_percent;
    @SerializedName("grand_total")
    @Expose
    private String grandTotal;

    /**
     * The billing address is a nested object, null when the key is absent and replaceable through
     * setBillingAddress.
     */
    @SerializedName("billing_address")
    @Expose
    private BillingAddress billingAddress;

    /**
     * Explicitly null, so when the JSON has no "items" key getCartItems returns null, and callers
     * need a null check before iterating.
     */
    @SerializedName("items")
    @Expose
    private List<CartItem> cartItems = null;


    public BillingAddress getBillingAddress() {
        return billingAddress;
    }

    public String getCartId() {
        return cartId;
    }

    public List<CartItem> getCartItems() {
        return cartItems;
    }

    public String getCheckoutId() {
        return checkoutId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    public String getServiceFeeTotal() {
        return serviceFeeTotal;
    }

    public String getShippingTotal() {
        return shippingTotal;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getVat() {
        return vat;
    }

    public String getVat_percent() {
        return vat_percent;
    }

    public String getVerifyCostTotal() {
        return verifyCostTotal;
    }

    public String getVerifyQty() {
        return verifyQty;
    }

    public String getWarrantyAmount() {
        return warrantyAmount;
    }

    public void setBillingAddress(BillingAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    /**
     * Stores the given list reference itself, so later changes to that list, or to the one
     * returned by getCartItems, change this checkout.
     */
    public void setCartItems(List<CartItem> cartItems) {
        this.cartItems = cartItems;
    }

    public void setCheckoutId(String checkoutId) {
        this.checkoutId = checkoutId;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountPercent(String discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setServiceFeeTotal(String serviceFeeTotal) {
        this.serviceFeeTotal = serviceFeeTotal;
    }

    public void setShippingTotal(String shippingTotal) {
        this.shippingTotal = shippingTotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public void setVat(String vat) {
        this.vat = vat;
    }

    public void setVat_percent(String vat_percent) {
        this.vat_percent = vat_percent;
    }

    public void setVerifyCostTotal(String verifyCostTotal) {
        this.verifyCostTotal = verifyCostTotal;
    }

    public void setVerifyQty(String verifyQty) {
        this.verifyQty = verifyQty;
    }

    public void setWarrantyAmount(String warrantyAmount) {
        this.warrantyAmount = warrantyAmount;
    }
}
