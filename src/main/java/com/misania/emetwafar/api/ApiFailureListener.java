package com.misania.emetwafar.api;

/**
 * Bus event when no HTTP answer came (network error, unreadable body, request not built). Also
 * posted by AppController with a bare type as a local signal ("inValidateWishBadge",
 * "inValidateTrialMode").
 */
public class ApiFailureListener {

    public final String type;
    public final Throwable throwable;
    public final int position;

    public ApiFailureListener(String type) {
        this(type, null, 0);
    }

    public ApiFailureListener(String type, Throwable throwable, int position) {
        this.type = type;
        this.throwable = throwable;
        this.position = position;
    }
}
