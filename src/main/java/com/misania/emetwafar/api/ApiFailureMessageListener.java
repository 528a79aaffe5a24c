package com.misania.emetwafar.api;

import retrofit2.Response;

/**
 * Bus event for an HTTP answer outside 2xx. Subscribers read response.errorBody() (an ErrorModel
 * JSON with "status" and "text").
 */
public class ApiFailureMessageListener<T> {

    public final String type;
    public final Response<T> response;
    public final int position;

    public ApiFailureMessageListener(String type, Response<T> response, int position) {
        this.type = type;
        this.response = response;
        this.position = position;
    }
}
