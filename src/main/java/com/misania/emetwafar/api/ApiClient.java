/*
 * Builds one shared Retrofit client for the store backend and gives one wrapper method per remote
 * endpoint. The private constructor sets up an OkHttp client whose network interceptor adds
 * device, version and login-token headers to each request. It then binds Retrofit to the base URL
 * saved in shared preferences, or to the built-in default. Each wrapper creates the endpoint
 * interface from the current Retrofit instance, sometimes hands the resulting Call to the
 * ApiCallBack, and enqueues it so the callback gets the parsed result asynchronously. setBaseUrl
 * can swap the Retrofit instance later; wrappers read it at call time, so only calls made
 * afterwards see the change.
 */
package com.misania.emetwafar.api;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.features.productview.product2.UnSplashService;
import com.misania.emetwafar.model.UserData;
import com.misania.emetwafar.responsemodel.AddressResponse;
import com.misania.emetwafar.responsemodel.CartListResponse;
import com.misania.emetwafar.responsemodel.CategoryResponse;
import com.misania.emetwafar.responsemodel.CheckoutResponse;
import com.misania.emetwafar.responsemodel.CouponListResponse;
import com.misania.emetwafar.responsemodel.NotificationResponse;
import com.misania.emetwafar.responsemodel.OrderDetailsResponse;
import com.misania.emetwafar.responsemodel.OrdersResponse;
import com.misania.emetwafar.responsemodel.OtpResponseModel;
import com.misania.emetwafar.responsemodel.PopupResponse;
import com.misania.emetwafar.responsemodel.ProductDetailsResponse;
import com.misania.emetwafar.responsemodel.ProductResponse;
import com.misania.emetwafar.responsemodel.ProfileResponse;
import com.misania.emetwafar.responsemodel.RegisterResponse;
import com.misania.emetwafar.responsemodel.SaveOrderResponse;
import com.misania.emetwafar.responsemodel.ShippingOptionResponse;
import com.misania.emetwafar.responsemodel.StateCountryResponse;
import com.misania.emetwafar.responsemodel.SubscriptionHistoryResponse;
import com.misania.emetwafar.responsemodel.SubscriptionsResponse;
import com.misania.emetwafar.responsemodel.WishListResponse;
import com.misania.emetwafar.utils.UtilsFunctions;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Get the instance through getClient. The private constructor fills the static client and
 * mRetrofit fields that all wrappers share.
 */
public class ApiClient {

    /**
     * Default base URL, used when shared preferences hold no non-empty base URL, or when
     * setBaseUrl is given a value Retrofit rejects. It ends in a slash, which Retrofit needs for a
     * base URL with a path.
     */
    public static final String BASE_URL = "https://store-backend.example/api/";

    /**
     * Lazily created single instance returned by getClient.
     */
    private static ApiClient mApiClient;

    /**
     * Retrofit instance that every wrapper reads on each call. setBaseUrl replaces it, so a
     * service created from an older instance keeps the older base URL.
     */
    private static Retrofit mRetrofit;


    /**
     * OkHttp client built once in the constructor and reused by setBaseUrl, so a base-URL change
     * keeps the same headers, timeouts and socket setup.
     */
    private static OkHttpClient client;

    /**
     * Creates the instance on first use and returns the same object after that, so the OkHttp and
     * Retrofit setup in the constructor runs once per process.
     */
    public static ApiClient getClient() {
        if (mApiClient == null) {
            mApiClient = new ApiClient();
        }
        return mApiClient;

    }

    /**
     * The order of steps matters: the client field must be final, including the API-level
     * replacement below, before Retrofit is built. Retrofit captures whichever client object the
     * field holds at that moment.
     */
    private ApiClient() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs only the request and response lines with timing, not headers or bodies. As an
        // application interceptor it runs before the network interceptor, so its log lines do not
        // show the headers added there.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Basic
        client = new OkHttpClient.Builder()
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .connectTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(logging)
                .addNetworkInterceptor(chain -> {
                    // A network interceptor runs for each request that reaches the network. The
                    // user and token are read fresh every time, so logging in or out takes effect
                    // without rebuilding the client.
                    Request original = chain.request();
                    UserData user = AppController.get().getUser_2();
                    Request.Builder requestBuilder = original.newBuilder();
                    // header() replaces any value of the same name already on the request instead
                    // of adding a second one.
                    requestBuilder.header("Device-Type", "android");
                    requestBuilder.header("Version", UtilsFunctions.getAppVersion());
                    // The token is sent as the raw Authorization value, with no scheme prefix. It
                    // is sent only when a user exists and the token is non-empty; otherwise the
                    // request goes out without that header.
                    if (user != null && !TextUtils.isEmpty(user.getTokenId())) {
                        requestBuilder.header("Authorization", user.getTokenId());
                    }
                    return chain.proceed(requestBuilder.build());
                })
                .build();

        // On API level N (24) and below, the client built above is replaced by one that uses the
        // socket factory from UnsafeOkHttpClient. The replacement repeats the timeouts and the
        // header interceptor, but it has no logging interceptor.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            try {
                // If getSSLSocketFactory throws, the exception leaves before this assignment. The
                // field then keeps the first client, so requests still carry the headers and
                // logging.
                client = new OkHttpClient.Builder()
                        .sslSocketFactory(UnsafeOkHttpClient.getSSLSocketFactory())
                        .readTimeout(1, TimeUnit.MINUTES)
                        .writeTimeout(1, TimeUnit.MINUTES)
                        .connectTimeout(1, TimeUnit.MINUTES)
                        .addNetworkInterceptor(chain -> {
                            Request original = chain.request();
                            UserData user = AppController.get().getUser_2();
                            Request.Builder requestBuilder = original.newBuilder();
                            requestBuilder.header("Device-Type", "android");
                            requestBuilder.header("Version", UtilsFunctions.getAppVersion());
                            if (user != null && !TextUtils.isEmpty(user.getTokenId())) {
                                requestBuilder.header("Authorization", user.getTokenId());
                            }
                            return chain.proceed(requestBuilder.build());
                        })
                        .build();
            } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException |
                     KeyManagementException e) {
                e.printStackTrace();
            }


        }

        // The base URL is the shared-preference value if it is non-null and non-empty, else
        // BASE_URL; a stored empty string falls back to BASE_URL. If Retrofit rejects the stored
        // value as malformed, or because its path lacks a trailing slash, the constructor throws,
        // whereas setBaseUrl falls back.
        Retrofit builder = new Retrofit.Builder()
                .baseUrl(AppController.get().getBaseUrlToSharedPref() != null && !TextUtils.isEmpty(AppController.get().getBaseUrlToSharedPref()) ? AppController.get().getBaseUrlToSharedPref() : BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        // The static field is assigned only after the build succeeds, so wrappers never see a
        // half-configured instance from this constructor.
        mRetrofit = builder;

    }

    /**
     * Rebuilds Retrofit on the existing client for the given URL. Calls already enqueued keep
     * running against the previous instance, and so does any service returned earlier by
     * unsplash().
     */
    public void setBaseUrl(String baseUrl) {
        try {
            Retrofit builder = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            mRetrofit = builder;
        } catch (Exception e) {
            // mRetrofit is replaced here, not left as it was. A rejected URL therefore resets to
            // the stored or default base URL, even if a different valid one was set earlier.
            Retrofit builder = new Retrofit.Builder()
                    .baseUrl(AppController.get().getBaseUrlToSharedPref() != null && !TextUtils.isEmpty(AppController.get().getBaseUrlToSharedPref()) ? AppController.get().getBaseUrlToSharedPref() : BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            mRetrofit = builder;
        }

    }

    /**
     * Same pattern as most wrappers below: create the endpoint interface from the current
     * mRetrofit, give the Call to the callback with setRequestCall, then enqueue. Retrofit
     * delivers the response or failure to mApiCall on its callback executor, which is the main
     * thread on Android.
     */
    public void checkexpiry(ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).checkexpiry();
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    // ** API_1 emailVerification API call implementation
    public void emailVerification(String email, ApiCallBack<OtpResponseModel> mApiCall) {
        Call<OtpResponseModel> call = mRetrofit.create(ApiEndpointInterface.class).emailVerification(email);
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    // ** API_1 verifyOtp API call implementation
    public void verifyOtp(HashMap<String, String> jsonObject, ApiCallBack<JsonObject> mApiCall) {
        // Enqueued without setRequestCall, so mApiCall is not given this Call. Every other wrapper
        // that goes straight from create to enqueue behaves the same way.
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).verifyOtp(jsonObject);
        call.enqueue(mApiCall);
    }

    // ** API mediaUpload through form-data API call implementation
    public void mediaUpload(Map<String, RequestBody> body, MultipartBody.Part image, ApiCallBack<JsonObject> mApiCall) {
        // body carries the text parts keyed by form field name, and image carries the file part.
        // Both go unchanged to the multipart endpoint, whose annotations on ApiEndpointInterface
        // decide the encoding.
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).mediaUpload(body, image);
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    // ** API profileDpUpload through form-data API call implementation
    public void profileDpUpload(Map<String, RequestBody> body, MultipartBody.Part image, ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).profileDpUpload(body, image);
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    // ** API_1 companyRegister API call implementation
    public void companyRegister(HashMap<String, String> jsonObject, ArrayList<String> filelist, ApiCallBack<JsonObject> mApiCall) {
        // The field map and file list go to the endpoint as they are. How filelist is encoded is
        // set by the annotations on ApiEndpointInterface.companyRegister, not here.
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).companyRegister(jsonObject, filelist);
        call.enqueue(mApiCall);
    }

    // ** API_1 companyUpdateRegister API call implementation
    public void companyUpdateRegister(HashMap<String, String> jsonObject, ArrayList<String> filelist, ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).companyUpdateRegister(jsonObject, filelist);
        call.enqueue(mApiCall);
    }

    /**
     * Like every request, login passes the network interceptor. That interceptor still adds
     * Authorization whenever the stored user has a non-empty token.
     */
    public void loginUser(Map<String, String> jsonObject, ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).loginUser(jsonObject);
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    public void forgotPassword(HashMap<String, String> jsonObject, ApiCallBack<RegisterResponse> mApiCall) {
        Call<RegisterResponse> call = mRetrofit.create(ApiEndpointInterface.class).forgotPassword(jsonObject);
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    public void changePassword(HashMap<String, String> jsonObject, ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).changePassword(jsonObject);
        call.enqueue(mApiCall);
    }

    /**
     * No arguments are passed; the interceptor supplies the current token, so the stored user must
     * still hold it when this request is sent.
     */
    public void logoutUser(ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).logout();
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    public void accountDeleteUser(ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).accountDelete();
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    // ** Unsplash service built on the shared Retrofit instance
    public UnSplashService unsplash() {
        // The service is created on the shared Retrofit instance, so it uses this client's headers
        // and timeouts. Its relative paths resolve against the base URL current at this call.
        // Later setBaseUrl calls do not reach a service already returned.
        return mRetrofit.create(UnSplashService.class);
    }

    /**
     * deviceID travels as its own argument beside the body map. Where it lands in the request is
     * set by the endpoint's annotations.
     */
    public void sendUserToken(Map<String, String> jsonObject, String deviceID, ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).sendUserToken(jsonObject, deviceID);
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    public void getProfile(ApiCallBack<ProfileResponse> mApiCall) {
        Call<ProfileResponse> call = mRetrofit.create(ApiEndpointInterface.class).getProfile();
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }


    /**
     * The result is parsed as ProfileResponse, the same type getProfile returns, so callers can
     * reuse one handler for both.
     */
    public void updateProfile(Map<String, String> jsonObject, ApiCallBack<ProfileResponse> mApiCall) {
        Call<ProfileResponse> call = mRetrofit.create(ApiEndpointInterface.class).updateProfile(jsonObject);
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    public void getCategories(ApiCallBack<CategoryResponse> mApiCall) {
        Call<CategoryResponse> call = mRetrofit.create(ApiEndpointInterface.class).getCategories();
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    public void getNotifications(ApiCallBack<NotificationResponse> mApiCall) {
        Call<NotificationResponse> call = mRetrofit.create(ApiEndpointInterface.class).getNotifications();
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    public void updateNotifications(Map<String, String> mapBody, ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).updateNotifications(mapBody);
        call.enqueue(mApiCall);
    }

    public void getStateAndCities(ApiCallBack<StateCountryResponse> mApiCall) {
        Call<StateCountryResponse> call = mRetrofit.create(ApiEndpointInterface.class).getStateAndCities();
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    public void getProducts(Map<String, String> mapBody, ApiCallBack<ProductResponse> mApiCall) {
        Call<ProductResponse> call = mRetrofit.create(ApiEndpointInterface.class).getProducts(mapBody);
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    /**
     * category and id are separate arguments to the endpoint; both are passed through without
     * checks here.
     */
    public void getProductDetail(String category, String id, ApiCallBack<ProductDetailsResponse> mApiCall) {
        Call<ProductDetailsResponse> call = mRetrofit.create(ApiEndpointInterface.class).getProductDetail(category, id);
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    public void getWishList(ApiCallBack<WishListResponse> mApiCall) {
        Call<WishListResponse> call = mRetrofit.create(ApiEndpointInterface.class).getWishList();
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    public void getSubscriptionList(ApiCallBack<SubscriptionsResponse> mApiCall) {
        Call<SubscriptionsResponse> call = mRetrofit.create(ApiEndpointInterface.class).getSubscriptionList();
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    public void getSubscriptionHistory(Map<String, String> jsonobj, ApiCallBack<SubscriptionHistoryResponse> mApiCall) {
        Call<SubscriptionHistoryResponse> call = mRetrofit.create(ApiEndpointInterface.class).getSubscriptionHistory(jsonobj);
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    public void getCouponList(ApiCallBack<CouponListResponse> mApiCall) {
        Call<CouponListResponse> call = mRetrofit.create(ApiEndpointInterface.class).getCouponList();
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    /**
     * Adding to the wish list hands the Call to the callback, but removeFromWish below only
     * enqueues.
     */
    public void addToWish(Map<String, String> mapBody, ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).addToWish(mapBody);
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    public void removeFromWish(String id, ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).removeFromWish(id);
        call.enqueue(mApiCall);
    }

    public void removeCoupon(String id, ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).removeCoupon(id);
        call.enqueue(mApiCall);
    }

    public void cancelOrder(Map<String, String> mapbody, ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).cancelOrder(mapbody);
        call.enqueue(mApiCall);
    }

    public void orderNeedHelp(Map<String, String> mapbody, ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).orderNeedHelp(mapbody);
        call.enqueue(mApiCall);
    }

    /**
     * Returns a raw JsonObject; reading the new cart id out of it is left to the caller.
     */
    public void generateCartId(ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).generateCartId();
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    public void addToCart(Map<String, String> mapBody, ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).addToCart(mapBody);
        call.enqueue(mApiCall);
    }

    public void updateCart(Map<String, String> mapBody, ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).updateCart(mapBody);
        call.enqueue(mApiCall);
    }

    public void buyNow(Map<String, String> mapBody, ApiCallBack<CheckoutResponse> mApiCall) {
        Call<CheckoutResponse> call = mRetrofit.create(ApiEndpointInterface.class).buyNow(mapBody);
        call.enqueue(mApiCall);
    }

    /**
     * The caller supplies cartId on each cart call; this class keeps no cart or session state
     * between requests.
     */
    public void getMyCart(String cartId, ApiCallBack<CartListResponse> mApiCall) {
        Call<CartListResponse> call = mRetrofit.create(ApiEndpointInterface.class).getMyCart(cartId);
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    /**
     * Both ids go to the endpoint unchanged; cartId picks the cart and skuId the line to drop.
     */
    public void removeFromMyCart(String cartId, String skuId, ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).removeFromMyCart(cartId, skuId);
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    public void removeSelectedCoupon(String cartId, ApiCallBack<CheckoutResponse> mApiCall) {
        Call<CheckoutResponse> call = mRetrofit.create(ApiEndpointInterface.class).removeSelectedCoupon(cartId);
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    public void clearMyCart(String cartId, ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).clearMyCart(cartId);
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    /**
     * checkout, updateCheckout and buyNow all parse into CheckoutResponse, while applyCoupon
     * returns a raw JsonObject.
     */
    public void checkout(Map<String, String> mapBody, ApiCallBack<CheckoutResponse> mApiCall) {
        Call<CheckoutResponse> call = mRetrofit.create(ApiEndpointInterface.class).checkout(mapBody);
        call.enqueue(mApiCall);
    }

    public void applyCoupon(Map<String, String> mapBody, ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).applyCoupon(mapBody);
        call.enqueue(mApiCall);
    }

    public void updateCheckout(Map<String, String> mapBody, ApiCallBack<CheckoutResponse> mApiCall) {
        Call<CheckoutResponse> call = mRetrofit.create(ApiEndpointInterface.class).updateCheckout(mapBody);
        call.enqueue(mApiCall);
    }

    /**
     * The parsed SaveOrderResponse is all this wrapper returns; any follow-up call such as
     * initiateOrderPayment is made separately by the caller.
     */
    public void saveOrder(Map<String, String> mapBody, ApiCallBack<SaveOrderResponse> mApiCall) {
        Call<SaveOrderResponse> call = mRetrofit.create(ApiEndpointInterface.class).saveOrder(mapBody);
        call.enqueue(mApiCall);
    }

    public void initiateOrderPayment(Map<String, String> mapBody, ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).initiateOrderPayment(mapBody);
        call.enqueue(mApiCall);
    }

    public void refundRequest(Map<String, String> mapBody, ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).refundRequest(mapBody);
        call.enqueue(mApiCall);
    }

    /**
     * mapBody holds the query or form values that the endpoint defines; the map is passed through
     * unchanged.
     */
    public void getOrders(Map<String, String> mapBody, ApiCallBack<OrdersResponse> mApiCall) {
        Call<OrdersResponse> call = mRetrofit.create(ApiEndpointInterface.class).getOrders(mapBody);
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    public void getOrderDetail(String id, ApiCallBack<OrderDetailsResponse> mApiCall) {
        Call<OrderDetailsResponse> call = mRetrofit.create(ApiEndpointInterface.class).getOrderDetail(id);
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    public void removeAddress(String addressId, ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).removeAddress(addressId);
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    public void saveAddress(Map<String, String> mapBody, ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).saveAddress(mapBody);
        call.enqueue(mApiCall);
    }

    public void editAddress(Map<String, String> mapBody, ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).editAddress(mapBody);
        call.enqueue(mApiCall);
    }

    public void updateBillingAddress(Map<String, String> mapBody, ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).updateBillingAddress(mapBody);
        call.enqueue(mApiCall);
    }

    public void getAddresses(ApiCallBack<AddressResponse> mApiCall) {
        Call<AddressResponse> call = mRetrofit.create(ApiEndpointInterface.class).getAddresses();
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    /**
     * The session string goes straight through as the only argument; no cart id is sent.
     */
    public void getShippingOptions(String session, ApiCallBack<ShippingOptionResponse> mApiCall) {
        Call<ShippingOptionResponse> call = mRetrofit.create(ApiEndpointInterface.class).getShippingOptions(session);
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    /**
     * subscriptionId is sent separately from mapBody, and both go to updateSubscriptionStatus
     * unchanged.
     */
    public void updateSubscriptionStatus(Map<String, String> mapBody, String subscriptionId, ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).updateSubscriptionStatus(mapBody, subscriptionId);
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

    /**
     * Unlike updateProfile, this returns a raw JsonObject, not a ProfileResponse, and it does not
     * call setRequestCall.
     */
    public void profileUpdate(Map<String, String> mapBody, ApiCallBack<JsonObject> mApiCall) {
        Call<JsonObject> call = mRetrofit.create(ApiEndpointInterface.class).profileUpdate(mapBody);
        call.enqueue(mApiCall);
    }

    /**
     * Takes no arguments and parses the reply as PopupResponse; like the other read calls, it
     * hands the Call to the callback before enqueueing.
     */
    public void getAgreementDetail(ApiCallBack<PopupResponse> mApiCall) {
        Call<PopupResponse> call = mRetrofit.create(ApiEndpointInterface.class).getAgreementDetail();
        mApiCall.setRequestCall(call);
        call.enqueue(mApiCall);
    }

}
