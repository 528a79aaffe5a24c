// Stand-in for com.telr.mobile.sdk.entity.request.payment.Address (Telr payment SDK, not served here):
// the billing address in a payment request.
package com.telr.mobile.sdk.entity.request.payment;

import java.io.Serializable;

/**
 * Write-only holder of billing address strings; this stub has setters and nothing reads the fields
 * back.
 */
public class Address implements Serializable {
    private String city;
    private String country;
    private String region;
    private String line1;
    private String line2;
    private String zip;

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
