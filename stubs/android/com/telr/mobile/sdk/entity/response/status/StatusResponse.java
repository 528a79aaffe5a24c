// Stand-in for com.telr.mobile.sdk.entity.response.status.StatusResponse (Telr payment SDK, not
// served here): the outcome of a payment that WebviewActivity hands to the success/failed screen
// as the Parcelable extra "paymentResponse".
package com.telr.mobile.sdk.entity.response.status;

import android.os.Parcel;
import android.os.Parcelable;

public class StatusResponse implements Parcelable {
    private String trace;
    private Auth auth;

    public StatusResponse(String trace, Auth auth) {
        this.trace = trace;
        this.auth = auth;
    }

    protected StatusResponse(Parcel in) {
        trace = in.readString();
        auth = in.readParcelable(Auth.class.getClassLoader());
    }

    public String getTrace() {
        return trace;
    }

    public Auth getAuth() {
        return auth;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(trace);
        dest.writeParcelable(auth, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StatusResponse> CREATOR = new Creator<StatusResponse>() {
        @Override
        public StatusResponse createFromParcel(Parcel in) {
            return new StatusResponse(in);
        }

        @Override
        public StatusResponse[] newArray(int size) {
            return new StatusResponse[size];
        }
    };
}
