package com.misania.emetwafar.api;

import retrofit2.Response;

/**
 * Bus event for a 2xx answer. Otto routes by class only, so subscribers tell requests apart by
 * type; position echoes the list index the caller passed (0 when none).
 */
public class ApiSuccessListener<T> {

    public final String type;
    public final Response<T> response;
    public final int position;

    public ApiSuccessListener(String type, Response<T> response, int position) {
        this.type = type;
        this.response = response;
        this.position = position;
    }
}
