/*
 * Holds one order as parsed from JSON by Gson. Each field carries the JSON key it is read from and
 * written to, and the nested Invoice and Tracking classes take the "invoice" and "tracking"
 * objects. Amounts, dates, counts and most flags stay as unparsed strings, so callers convert them
 * themselves. Getters and setters only read and assign fields, with no validation or copying, and
 * no call order is required.
 */
package com.misania.emetwafar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Serializable lets Java serialization write an Order, but that succeeds only if the
 * BillingAddress, CartItem and tracking message objects it references are serializable too.
 */
public class Order implements Serializable
{

    @SerializedName("billing_address")
    @Expose
    private BillingAddress billingAddress;
    /**
     * Filled from the "products" array. The explicit null initializer means an order whose JSON
     * lacks that key keeps null here, so anything iterating getCartItems must check for null
     * first.
     */
    @SerializedName("products")
    @Expose
    private ArrayList<CartItem> cartItems = null;
    /**
     * Counts such as this one, order_quantity and return_days arrive as strings and must be parsed
     * before any arithmetic.
     */
    @SerializedName("comment_count")
    @Expose
    private String commentCount;
    /**
     * This date and the other date fields keep whatever text format the JSON uses; nothing here
     * parses or compares them.
     */
    @SerializedName("delivery_date")
    @Expose
    private String deliveryDate;
    @SerializedName("discount_applied")
    @Expose
    private String discountApplied;
    @SerializedName("exp_deliverydate")
    @Expose
    private String expDeliveryDate;
    @SerializedName("invoice")
    @Expose
    private Invoice invoice;
    /**
     * This flag is a primitive int, so a missing or null JSON value leaves it at 0 rather than
     * null.
     */
    @SerializedName("is_show_cancel")
    @Expose
    private int isShowCancel;
    /**
     * This flag and is_show_return are Strings, so checks must match the exact JSON text, and a
     * missing key gives null.
     */
    @SerializedName("is_show_pickup")
    @Expose
    private String isShowPickup;
    @SerializedName("is_show_return")
    @Expose
    private String isShowReturn;
    @SerializedName("order_date")
    @Expose
    private String orderDate;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("order_no")
    @Expose
    private String orderNo;
    @SerializedName("order_quantity")
    @Expose
    private String orderQuantity;
    @SerializedName("order_status")
    @Expose
    private String orderStatus;
    /**
     * The total, subtotal, VAT, shipping, service charge and verify cost are all raw strings.
     * Nothing in this class sums them or checks them against each other.
     */
    @SerializedName("order_total")
    @Expose
    private String orderTotal;
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;
    @SerializedName("pickup_location")
    @Expose
    private String pickupLocation;
    @SerializedName("pickup_url")
    @Expose
    private String pickupUrl;
    @SerializedName("product_verify_comment")
    @Expose
    private String productVerifyComment;
    @SerializedName("product_verify_status")
    @Expose
    private String productVerifyStatus;
    /**
     * The JSON key differs from the field name; only the key string affects parsing.
     */
    @SerializedName("refund_tranef")
    @Expose
    private String refundTransRef;
    @SerializedName("return_days")
    @Expose
    private String returnDays;
    @SerializedName("return_due_date")
    @Expose
    private String returnDueDate;
    /**
     * The return, pickup, tracking and verification URLs are plain strings with no format checks.
     */
    @SerializedName("return_fail_url")
    @Expose
    private String returnFailUrl;
    @SerializedName("return_ref_no")
    @Expose
    private String returnRefNo;
    @SerializedName("return_status")
    @Expose
    private String returnStatus;
    @SerializedName("return_success_url")
    @Expose
    private String returnSuccessUrl;
    @SerializedName("return_url")
    @Expose
    private String returnUrl;
    @SerializedName("service_charge")
    @Expose
    private String serviceCharge;
    @SerializedName("shipping_cost")
    @Expose
    private String shippingCost;
    @SerializedName("shipping_status")
    @Expose
    private String shippingStatus;
    /**
     * The underscore form carries into the accessor names getShipping_date and setShipping_date.
     * Renaming the field would change those names for callers but not the JSON key.
     */
    @SerializedName("shipping_date")
    @Expose
    private String shipping_date;
    @SerializedName("subtotal")
    @Expose
    private String subtotal;
    /**
     * Read from "awb_no". It is separate from the nested "tracking" object and from tracking_url.
     */
    @SerializedName("awb_no")
    @Expose
    private String trackingNo;
    /**
     * Parsed into the inner Tracking class. It stays null when the JSON has no "tracking" object.
     */
    @SerializedName("tracking")
    @Expose
    private Tracking trackingObject;
    @SerializedName("tracking_url")
    @Expose
    private String trackingUrl;
    @SerializedName("transaction_no")
    @Expose
    private String transactionNo;
    @SerializedName("vat")
    @Expose
    private String vat;
    @SerializedName("vat_percent")
    @Expose
    private String vat_percent;
    @SerializedName("verification_url")
    @Expose
    private String verificationUrl;
    @SerializedName("verify_cost")
    @Expose
    private String verifyCost;

    public BillingAddress getBillingAddress() {
        return billingAddress;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this Order.
     */
    public ArrayList<CartItem> getCartItems() {
        return cartItems;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getDiscountApplied() {
        return discountApplied;
    }

    public String getExpDeliveryDate() {
        return expDeliveryDate;
    }

    /**
     * Null when the JSON has no invoice object. No setter for it exists here, so it gets a value
     * only through deserialization.
     */
    public Invoice getInvoice() {
        return invoice;
    }

    public int getIsShowCancel() {
        return isShowCancel;
    }

    public String getIsShowPickup() {
        return isShowPickup;
    }

    public String getIsShowReturn() {
        return isShowReturn;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderQuantity() {
        return orderQuantity;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPickupLocation() {
        return pickupLocation;
    }

    public String getPickupUrl() {
        return pickupUrl;
    }

    public String getProductVerifyComment() {
        return productVerifyComment;
    }

    public String getProductVerifyStatus() {
        return productVerifyStatus;
    }

    public String getRefundTransRef() {
        return refundTransRef;
    }

    public String getReturnDays() {
        return returnDays;
    }

    public String getReturnDueDate() {
        return returnDueDate;
    }

    public String getReturnFailUrl() {
        return returnFailUrl;
    }

    public String getReturnRefNo() {
        return returnRefNo;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    public String getReturnSuccessUrl() {
        return returnSuccessUrl;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getShippingCost() {
        return shippingCost;
    }

    public String getShippingStatus() {
        return shippingStatus;
    }

    public String getShipping_date() {
        return shipping_date;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getTrackingNo() {
        return trackingNo;
    }

    /**
     * Null when the JSON carried no tracking object, so check before calling getMessages or
     * getStatus on it.
     */
    public Tracking getTrackingObject() {
        return trackingObject;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public String getVat() {
        return vat;
    }

    public String getVat_percent() {
        return vat_percent;
    }

    public String getVerificationUrl() {
        return verificationUrl;
    }

    public String getVerifyCost() {
        return verifyCost;
    }

    public void setBillingAddress(BillingAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through
     * getCartItems.
     */
    public void setCartItems(ArrayList<CartItem> cartItems) {
        this.cartItems = cartItems;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDiscountApplied(String discountApplied) {
        this.discountApplied = discountApplied;
    }

    public void setExpDeliveryDate(String expDeliveryDate) {
        this.expDeliveryDate = expDeliveryDate;
    }

    public void setIsShowCancel(int isShowCancel) {
        this.isShowCancel = isShowCancel;
    }

    public void setIsShowPickup(String isShowPickup) {
        this.isShowPickup = isShowPickup;
    }

    public void setIsShowReturn(String isShowReturn) {
        this.isShowReturn = isShowReturn;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderQuantity(String orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPickupLocation(String pickupLocation) {
        this.pickupLocation = pickupLocation;
    }

    public void setPickupUrl(String pickupUrl) {
        this.pickupUrl = pickupUrl;
    }

    public void setProductVerifyComment(String productVerifyComment) {
        this.productVerifyComment = productVerifyComment;
    }

    public void setProductVerifyStatus(String productVerifyStatus) {
        this.productVerifyStatus = productVerifyStatus;
    }

    public void setRefundTransRef(String refundTransRef) {
        this.refundTransRef = refundTransRef;
    }

    public void setReturnDays(String returnDays) {
        this.returnDays = returnDays;
    }

    public void setReturnDueDate(String returnDueDate) {
        this.returnDueDate = returnDueDate;
    }

    public void setReturnFailUrl(String returnFailUrl) {
        this.returnFailUrl = returnFailUrl;
    }

    public void setReturnRefNo(String returnRefNo) {
        this.returnRefNo = returnRefNo;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public void setReturnSuccessUrl(String returnSuccessUrl) {
        this.returnSuccessUrl = returnSuccessUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setShippingCost(String shippingCost) {
        this.shippingCost = shippingCost;
    }

    public void setShippingStatus(String shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public void setShipping_date(String shipping_date) {
        this.shipping_date = shipping_date;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public void setTrackingNo(String trackingNo) {
        this.trackingNo = trackingNo;
    }

    public void setTrackingObject(Tracking trackingObject) {
        this.trackingObject = trackingObject;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public void setVat(String vat) {
        this.vat = vat;
    }

    public void setVat_percent(String vat_percent) {
        this.vat_percent = vat_percent;
    }

    public void setVerificationUrl(String verificationUrl) {
        this.verificationUrl = verificationUrl;
    }

    public void setVerifyCost(String verifyCost) {
        this.verifyCost = verifyCost;
    }


    /**
     * A non-static inner class, so each instance holds a hidden reference to its enclosing Order,
     * and Java serialization writes that Order along with it. It has getters only, so nothing in
     * this class assigns its fields.
     */
    public class Invoice implements Serializable
    {

        @SerializedName("invoice_date")
        @Expose
        private String invoiceDate;
        @SerializedName("invoice_no")
        @Expose
        private String invoiceNo;
        @SerializedName("invoice_url")
        @Expose
        private String invoiceUrl;

        public String getInvoiceDate() {
            return invoiceDate;
        }

        public String getInvoiceNo() {
            return invoiceNo;
        }

        public String getInvoiceUrl() {
            return invoiceUrl;
        }

    }

    /**
     * Also an inner class bound to an enclosing Order. It exposes read-only access to a numeric
     * status and a message list.
     */
    public class Tracking implements Serializable
    {

        /**
         * A boxed Integer that is null when "status" is absent. Unboxing it, as in a comparison
         * with an int, then throws NullPointerException.
         */
        @SerializedName("status")
        @Expose
        private Integer status;
        /**
         * Final with a null initializer and assigned nowhere else in the code. Only
         * reflection-based deserialization can put a list here, and without a "messages" key it
         * stays null.
         */
        @SerializedName("messages")
        @Expose
        private final ArrayList<TimeLineMessage> messages = null;

        /**
         * Returns the same ArrayList typed as List, not a copy, and may return null.
         */
        public List<TimeLineMessage> getMessages() {
            return messages;
        }

        public Integer getStatus() {
            return status;
        }

    }


}
