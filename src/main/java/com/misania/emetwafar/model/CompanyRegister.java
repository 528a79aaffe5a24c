/*
 * Collects every value of the company registration form in one Serializable object, so the whole
 * form can travel between screens as a single Intent or Bundle extra. Country, state and city are
 * kept as the picked objects rather than their ids, so later steps can read both id and name. The
 * class has no logic of its own; the form is filled through the setters before it is passed on.
 * Serialising it also serialises the Subscription, Country, State and City it refers to, so each
 * of those must stay Serializable or the write throws NotSerializableException.
 */
package com.misania.emetwafar.model;

import java.io.Serializable;

/**
 * The registration form carried from RegistrationFragment through the OTP step to
 * AccountVerificationActivity. rejectedUser and userId are set for a company whose earlier
 * registration was rejected, which then sends an update instead of a new registration.
 */
public class CompanyRegister implements Serializable {

    /**
     * Holds the chosen Subscription object itself, not just its id, so it goes through
     * serialisation together with the form.
     */
    private Subscription plan;
    private String trialMode;
    private String company;
    private String address1;
    private String address2;
    private Country country;
    private State state;
    private City city;
    private String zipCode;
    private String phone;
    private String mobile;
    private String countryCode;
    private String businessCategory;
    private String email;
    /**
     * This field is not transient, so it is written out with every other field whenever the form
     * is serialised into an extra.
     */
    private String password;
    private String role;
    private String fax;
    private String otherCity;
    private String reg_no;
    private String orderRef;
    /**
     * This is a primitive that defaults to false, so a form on which setRejectedUser is never
     * called counts as a new registration.
     */
    private boolean rejectedUser;
    /**
     * Stays null for a new registration; only the rejected-user path fills it.
     */
    private String userId;

    /**
     * Leaves every reference field null and rejectedUser false; each value comes in later through
     * the setters.
     */
    public CompanyRegister() {
    }

    public Subscription getPlan() {
        return plan;
    }

    public void setPlan(Subscription plan) {
        this.plan = plan;
    }

    public String getTrialMode() {
        return trialMode;
    }

    public void setTrialMode(String trialMode) {
        this.trialMode = trialMode;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getBusinessCategory() {
        return businessCategory;
    }

    public void setBusinessCategory(String businessCategory) {
        this.businessCategory = businessCategory;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getOtherCity() {
        return otherCity;
    }

    public void setOtherCity(String otherCity) {
        this.otherCity = otherCity;
    }

    public String getReg_no() {
        return reg_no;
    }

    public void setReg_no(String reg_no) {
        this.reg_no = reg_no;
    }

    public String getOrderRef() {
        return orderRef;
    }

    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }

    /**
     * Uses the get prefix, not is, so code that looks for isRejectedUser will not find this
     * property; callers use this name.
     */
    public boolean getRejectedUser() {
        return rejectedUser;
    }

    public void setRejectedUser(boolean rejectedUser) {
        this.rejectedUser = rejectedUser;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
