/*
 * Holds a user's session data as Gson maps it from JSON: ids, company, email, status strings, a
 * token and a profile URL, plus counts and flags held as Integer. Accessors only store and return
 * values. The class does not implement Serializable, so it cannot go through Java serialization
 * the way Profile can.
 */
package com.misania.emetwafar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserData {

        @SerializedName("user_id")
    @Expose
    private String userId;
        @SerializedName("company_id")
    @Expose
    private String companyId;
        @SerializedName("logged_status")
    @Expose
    private String loggedStatus;
        @SerializedName("company")
    @Expose
    private String company;
        @SerializedName("email")
    @Expose
    private String email;
        @SerializedName("payment_status")
    @Expose
    private String paymentStatus;
        @SerializedName("reg_date")
    @Expose
    private String regDate;
        /**
         * Bound to the key token_id, whereas Profile reads its token from the key tokenId.
         */
        @SerializedName("token_id")
    @Expose
    private String tokenId;
        @SerializedName("profileurl")
    @Expose
    private String profileurl;
        @SerializedName("verify_status")
    @Expose
    private String verifyStatus;
        /**
         * Counts are boxed Integers, so a missing key leaves null, and unboxing that null into an
         * int throws NullPointerException.
         */
        @SerializedName("cart_total")
    @Expose
    private Integer cartTotal;
        @SerializedName("wish_total")
    @Expose
    private Integer wishTotal;
        /**
         * isSubscribed and isExpired are numeric values, not booleans. Compare them only after a
         * null check.
         */
        @SerializedName("is_subscribed")
    @Expose
    private Integer isSubscribed;
        @SerializedName("is_expired")
    @Expose
    private Integer isExpired;

    public String getUserId() {
        return userId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getLoggedStatus() {
        return loggedStatus;
    }

    public String getCompany() {
        return company;
    }

    public String getEmail() {
        return email;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getProfileurl() {
        return profileurl;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public Integer getCartTotal() {
        return cartTotal;
    }

    public Integer getWishTotal() {
        return wishTotal;
    }

    /**
     * Returns null when is_subscribed was absent. Integer.valueOf(1).equals(getIsSubscribed())
     * then yields false, while getIsSubscribed() == 1 unboxes the null and throws
     * NullPointerException.
     */
    public Integer getIsSubscribed() {
        return isSubscribed;
    }

    public Integer getIsExpired() {
        return isExpired;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setLoggedStatus(String loggedStatus) {
        this.loggedStatus = loggedStatus;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setProfileurl(String profileurl) {
        this.profileurl = profileurl;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    /**
     * Setters assign without checks. Gson fills the fields by reflection and does not call them.
     */
    public void setCartTotal(Integer cartTotal) {
        this.cartTotal = cartTotal;
    }

    public void setWishTotal(Integer wishTotal) {
        this.wishTotal = wishTotal;
    }

    public void setIsSubscribed(Integer isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public void setIsExpired(Integer isExpired) {
        this.isExpired = isExpired;
    }

}
