/*
 * Holds an OTP reply: Gson fills status and text and, under data, an OtpData with a token string
 * and a numeric otp. Fields and accessors are interleaved, but Gson maps by annotation, so their
 * order does not matter.
 */
package com.misania.emetwafar.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtpResponseModel implements Serializable {

    /**
     * A non-static inner class that is Serializable. Java serialization of an OtpData also writes
     * its enclosing OtpResponseModel, which works only because the outer class is Serializable
     * too.
     */
    public class OtpData implements Serializable{

        @SerializedName("token")
        @Expose
        private String token;

        public void setToken(String token) {
            this.token = token;
        }

        @SerializedName("otp")
        @Expose
        private Integer otp;

        public String getToken() {
            return token;
        }

        public Integer getOtp() {
            return otp;
        }

        public void setOtp(Integer otp) {
            this.otp = otp;
        }
    }

    @SerializedName("text")
    @Expose
    private String text;

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    @SerializedName("status")
    @Expose
    private Boolean status;

    public Boolean getStatus() {
        return status;
    }

    public void setOtpDataData(OtpData otpData) {
        this.otpData = otpData;
    }

    public void setText(String text) {
        this.text = text;
    }

    @SerializedName("data")
    @Expose
    private OtpData otpData;

    public OtpData getOtpDataData() {
        return otpData;
    }
}
