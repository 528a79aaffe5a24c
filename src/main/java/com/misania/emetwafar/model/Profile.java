/*
 * Holds a user's account and company profile as Gson maps it from JSON. Each field carries
 * @SerializedName with its JSON key, mostly snake_case, and @Expose, so it is read and written
 * even by a Gson built to skip unannotated fields. Almost every value is kept as a String; the
 * nested subscription object is held as a CurrentPlan. Getters and setters only read and write
 * fields, with no checks or conversion, so callers must parse any numbers, dates or flags.
 * Implementing Serializable lets a whole Profile, plan included, pass through Java serialization.
 */
package com.misania.emetwafar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Profile implements Serializable {
    /**
     * Gson fills these fields by reflection, not through the setters. A key absent from the JSON
     * leaves its field null. Gson's string adapter also accepts JSON numbers and booleans and
     * stores their text.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("city")
    @Expose
    private String city;

    /**
     * Getters return the stored reference as is, so null means the key was absent, was null in the
     * JSON, or was never set.
     */
    public String getUserId() {
        return userId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getName() {
        return name;
    }

    public String getCompany() {
        return company;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    /**
     * state and the fields after it are declared below the accessors. Java resolves fields
     * regardless of declaration order, so this split only affects where a new field is placed.
     */
    public String getState() {
        return state;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getCountry() {
        return country;
    }

    public String getPhone() {
        return phone;
    }

    public String getFax() {
        return fax;
    }

    public String getCompanyAbout() {
        return companyAbout;
    }

    public String getWebsite() {
        return website;
    }

    public String getVatNo() {
        return vatNo;
    }

    public String getRegNo() {
        return regNo;
    }

    /**
     * yearOfEstablish, noOfEmployee, turnover and profit stay Strings, so callers must parse them
     * and handle blank or non-numeric text themselves.
     */
    public String getYearOfEstablish() {
        return yearOfEstablish;
    }

    public String getOperationType() {
        return operationType;
    }

    public String getOtherOp() {
        return otherOp;
    }

    public String getNoOfEmployee() {
        return noOfEmployee;
    }

    public String getBusinessActivity() {
        return businessActivity;
    }

    public String getBusinessCategory() {
        return businessCategory;
    }

    public String getInterestedIn() {
        return interestedIn;
    }

    public String getCompanyDir() {
        return companyDir;
    }

    public String getTurnover() {
        return turnover;
    }

    public String getProfit() {
        return profit;
    }

    /**
     * isAdmin, like the status, verify and twofa values below, is raw JSON text rather than a
     * boolean, so compare it as a string.
     */
    public String getIsAdmin() {
        return isAdmin;
    }

    public String getRegStatus() {
        return regStatus;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getRole() {
        return role;
    }

    public String getPassword() {
        return password;
    }

    public String getStatus() {
        return status;
    }

    public String getLoggedStatus() {
        return loggedStatus;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public String getTwofa() {
        return twofa;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getExpires() {
        return expires;
    }

    public String getProfileimg() {
        return profileimg;
    }

    /**
     * Returns the object parsed from the JSON key subscription, or null when that key is absent.
     */
    public CurrentPlan getPlan() {
        return plan;
    }

    public String getTrialMode() {
        return trialMode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Setters overwrite without validation. Gson does not call them while parsing, so logic added
     * here would not run for parsed data.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setCompanyAbout(String companyAbout) {
        this.companyAbout = companyAbout;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setVatNo(String vatNo) {
        this.vatNo = vatNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public void setYearOfEstablish(String yearOfEstablish) {
        this.yearOfEstablish = yearOfEstablish;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setOtherOp(String otherOp) {
        this.otherOp = otherOp;
    }

    public void setNoOfEmployee(String noOfEmployee) {
        this.noOfEmployee = noOfEmployee;
    }

    public void setBusinessActivity(String businessActivity) {
        this.businessActivity = businessActivity;
    }

    public void setBusinessCategory(String businessCategory) {
        this.businessCategory = businessCategory;
    }

    public void setInterestedIn(String interestedIn) {
        this.interestedIn = interestedIn;
    }

    public void setCompanyDir(String companyDir) {
        this.companyDir = companyDir;
    }

    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setRegStatus(String regStatus) {
        this.regStatus = regStatus;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setLoggedStatus(String loggedStatus) {
        this.loggedStatus = loggedStatus;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public void setTwofa(String twofa) {
        this.twofa = twofa;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setProfileimg(String profileimg) {
        this.profileimg = profileimg;
    }

    public void setPlan(CurrentPlan plan) {
        this.plan = plan;
    }

    public void setTrialMode(String trialMode) {
        this.trialMode = trialMode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("zipcode")
    @Expose
    private String zipcode;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("fax")
    @Expose
    private String fax;
    @SerializedName("company_about")
    @Expose
    private String companyAbout;
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("vat_no")
    @Expose
    private String vatNo;
    @SerializedName("reg_no")
    @Expose
    private String regNo;
    @SerializedName("year_of_establish")
    @Expose
    private String yearOfEstablish;
    @SerializedName("operation_type")
    @Expose
    private String operationType;
    @SerializedName("other_op")
    @Expose
    private String otherOp;
    @SerializedName("no_of_employee")
    @Expose
    private String noOfEmployee;
    @SerializedName("business_activity")
    @Expose
    private String businessActivity;
    @SerializedName("business_category")
    @Expose
    private String businessCategory;
    @SerializedName("interested_in")
    @Expose
    private String interestedIn;
    @SerializedName("company_dir")
    @Expose
    private String companyDir;
    @SerializedName("turnover")
    @Expose
    private String turnover;
    @SerializedName("profit")
    @Expose
    private String profit;
    @SerializedName("is_admin")
    @Expose
    private String isAdmin;
    @SerializedName("reg_status")
    @Expose
    private String regStatus;
    @SerializedName("reg_date")
    @Expose
    private String regDate;
    @SerializedName("modified_date")
    @Expose
    private String modifiedDate;
    @SerializedName("role")
    @Expose
    private String role;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("logged_status")
    @Expose
    private String loggedStatus;
    @SerializedName("verify_status")
    @Expose
    private String verifyStatus;
    @SerializedName("twofa")
    @Expose
    private String twofa;
    /**
     * Unlike the snake_case keys around it, this key is camelCase tokenId. Gson's key matching is
     * case-sensitive, so it must match the JSON exactly.
     */
    @SerializedName("tokenId")
    @Expose
    private String tokenId;
    @SerializedName("expires")
    @Expose
    private String expires;
    @SerializedName("profileimg")
    @Expose
    private String profileimg;
    /**
     * The JSON key subscription maps to a field named plan. Under Java serialization a non-null
     * plan is written together with the Profile, so its class must be Serializable or writing
     * throws NotSerializableException.
     */
    @SerializedName("subscription")
    @Expose
    private CurrentPlan plan;
    /**
     * Read from the key android_trial_mode and kept as raw text, like the other flags.
     */
    @SerializedName("android_trial_mode")
    @Expose
    private String trialMode;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("mobile")
    @Expose
    private String mobile;
}
