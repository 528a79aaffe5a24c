package com.misania.emetwafar.api;

import android.os.Handler;
import android.os.Looper;

import com.misania.emetwafar.otto.BusProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns one Retrofit answer into one bus event carrying the request's type (and the caller's
 * position): ApiSuccessListener for 2xx, ApiFailureMessageListener for any other HTTP answer,
 * ApiFailureListener when no answer came. Events are always posted on the main thread, because
 * the bus enforces it and Retrofit may call back on its own threads.
 */
public class ApiCallBack<T> implements Callback<T> {

    private final String type;
    private final int position;
    private Call<T> requestCall;

    public ApiCallBack(String type) {
        this(type, 0);
    }

    public ApiCallBack(String type, int position) {
        this.type = type;
        this.position = position;
    }

    public void setRequestCall(Call<T> requestCall) {
        this.requestCall = requestCall;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            post(new ApiSuccessListener<>(type, response, position));
        } else {
            post(new ApiFailureMessageListener<>(type, response, position));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        post(new ApiFailureListener(type, t, position));
    }

    private static void post(Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            BusProvider.getInstance().post(event);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> BusProvider.getInstance().post(event));
        }
    }
}
