// Stand-in for com.telr.mobile.sdk.entity.response.status.Auth (Telr payment SDK, not served here):
// the authorisation block of a StatusResponse. status: "A" authorised, "D" declined; tranref: the
// transaction reference of an authorised payment. Card fields stay null when no card was taken.
package com.telr.mobile.sdk.entity.response.status;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Authorisation result passed between activities as a Parcelable. The public constructor sets four
 * fields and leaves the six card fields null. The Parcel constructor must read the ten strings in
 * the same order that writeToParcel writes them, or every later field would shift.
 */
public class Auth implements Parcelable {
    private String status;
    private String code;
    private String message;
    private String tranref;
    private String cvv;
    private String avs;
    private String cardcode;
    private String cardlast4;
    private String cardfirst6;
    private String ca_valid;

    public Auth(String status, String code, String message, String tranref) {
        this.status = status;
        this.code = code;
        this.message = message;
        this.tranref = tranref;
    }

    protected Auth(Parcel in) {
        status = in.readString();
        code = in.readString();
        message = in.readString();
        tranref = in.readString();
        cvv = in.readString();
        avs = in.readString();
        cardcode = in.readString();
        cardlast4 = in.readString();
        cardfirst6 = in.readString();
        ca_valid = in.readString();
    }

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getTranref() {
        return tranref;
    }

    public String getCvv() {
        return cvv;
    }

    public String getAvs() {
        return avs;
    }

    public String getCardcode() {
        return cardcode;
    }

    public String getCardlast4() {
        return cardlast4;
    }

    public String getCardfirst6() {
        return cardfirst6;
    }

    public String getCa_valid() {
        return ca_valid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(code);
        dest.writeString(message);
        dest.writeString(tranref);
        dest.writeString(cvv);
        dest.writeString(avs);
        dest.writeString(cardcode);
        dest.writeString(cardlast4);
        dest.writeString(cardfirst6);
        dest.writeString(ca_valid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Auth> CREATOR = new Creator<Auth>() {
        @Override
        public Auth createFromParcel(Parcel in) {
            return new Auth(in);
        }

        @Override
        public Auth[] newArray(int size) {
            return new Auth[size];
        }
    };
}
