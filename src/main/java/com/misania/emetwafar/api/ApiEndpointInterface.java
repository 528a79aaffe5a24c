package com.misania.emetwafar.api;

import com.google.gson.JsonObject;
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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * REST calls of the store server, relative to the base URL. Maps are sent as form fields (or as
 * query parameters for GET lists); none of their values may be null.
 */
public interface ApiEndpointInterface {

    /**
     * The answer is read as a raw JsonObject; the caller picks out its fields.
     */
    @GET("check-expiry")
    Call<JsonObject> checkexpiry();

    @FormUrlEncoded
    @POST("email-verification")
    Call<OtpResponseModel> emailVerification(@Field("email") String email);

    @FormUrlEncoded
    @POST("verify-otp")
    Call<JsonObject> verifyOtp(@FieldMap Map<String, String> body);

    @Multipart
    @POST("media-upload")
    Call<JsonObject> mediaUpload(@PartMap Map<String, RequestBody> body, @Part MultipartBody.Part file);

    @Multipart
    @POST("profile/image")
    Call<JsonObject> profileDpUpload(@PartMap Map<String, RequestBody> body, @Part MultipartBody.Part file);

    /**
     * Documents go as the repeated field verify_doc[], one per list entry: two ids a and b give
     * verify_doc[]=a&verify_doc[]=b, and an empty list adds none.
     */
    @FormUrlEncoded
    @POST("register")
    Call<JsonObject> companyRegister(@FieldMap Map<String, String> body, @Field("verify_doc[]") List<String> verifyDocs);

    @FormUrlEncoded
    @POST("register/update")
    Call<JsonObject> companyUpdateRegister(@FieldMap Map<String, String> body, @Field("verify_doc[]") List<String> verifyDocs);

    @FormUrlEncoded
    @POST("login")
    Call<JsonObject> loginUser(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("forgot-password")
    Call<RegisterResponse> forgotPassword(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("change-password")
    Call<JsonObject> changePassword(@FieldMap Map<String, String> body);

    /**
     * POST with no fields, so it goes out with an empty body.
     */
    @POST("logout")
    Call<JsonObject> logout();

    /**
     * DELETE on a fixed path, with no id and no body.
     */
    @DELETE("account")
    Call<JsonObject> accountDelete();

    /**
     * device_id is sent as its own field beside the map entries; a null deviceId is left out of
     * the form.
     */
    @FormUrlEncoded
    @POST("device-token")
    Call<JsonObject> sendUserToken(@FieldMap Map<String, String> body, @Field("device_id") String deviceId);

    @GET("profile")
    Call<ProfileResponse> getProfile();

    /**
     * Uses the same path as getProfile, told apart by method: this POST sends changed fields and
     * also answers with a ProfileResponse.
     */
    @FormUrlEncoded
    @POST("profile")
    Call<ProfileResponse> updateProfile(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("profile/update")
    Call<JsonObject> profileUpdate(@FieldMap Map<String, String> body);

    @GET("agreement")
    Call<PopupResponse> getAgreementDetail();

    @GET("categories")
    Call<CategoryResponse> getCategories();

    @GET("states-cities")
    Call<StateCountryResponse> getStateAndCities();

    @GET("notifications")
    Call<NotificationResponse> getNotifications();

    @FormUrlEncoded
    @POST("notifications")
    Call<JsonObject> updateNotifications(@FieldMap Map<String, String> body);

    /**
     * Query map entries are added as parameters, e.g. {page=2} gives products/?page=2; the
     * trailing slash stays in the URL.
     */
    @GET("products/")
    Call<ProductResponse> getProducts(@QueryMap Map<String, String> query);

    /**
     * A null cartId leaves out the query parameter, giving products/42 rather than
     * products/42?cart_id=7.
     */
    @GET("products/{product_id}")
    Call<ProductDetailsResponse> getProductDetail(@Path("product_id") String productId, @Query("cart_id") String cartId);

    @GET("wishlist")
    Call<WishListResponse> getWishList();

    @FormUrlEncoded
    @POST("wishlist")
    Call<JsonObject> addToWish(@FieldMap Map<String, String> body);

    @DELETE("wishlist/{id}")
    Call<JsonObject> removeFromWish(@Path("id") String id);

    @POST("cart/generate")
    Call<JsonObject> generateCartId();

    @FormUrlEncoded
    @POST("cart/add")
    Call<JsonObject> addToCart(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("cart/update")
    Call<JsonObject> updateCart(@FieldMap Map<String, String> body);

    /**
     * Path values are URL-encoded and must not be null; Retrofit rejects a null path value when it
     * builds the request.
     */
    @GET("cart/{cart_id}")
    Call<CartListResponse> getMyCart(@Path("cart_id") String cartId);

    /**
     * Both ids fill the path, e.g. cart 7 and product 42 give cart/7/42. clearMyCart uses cart/7
     * alone for the whole cart.
     */
    @DELETE("cart/{cart_id}/{product_id}")
    Call<JsonObject> removeFromMyCart(@Path("cart_id") String cartId, @Path("product_id") String productId);

    @DELETE("cart/{cart_id}")
    Call<JsonObject> clearMyCart(@Path("cart_id") String cartId);

    @FormUrlEncoded
    @POST("buy-now")
    Call<CheckoutResponse> buyNow(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("checkout")
    Call<CheckoutResponse> checkout(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("checkout/update")
    Call<CheckoutResponse> updateCheckout(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("checkout/coupon")
    Call<JsonObject> applyCoupon(@FieldMap Map<String, String> body);

    /**
     * Unlike the other DELETE calls, this one answers with a CheckoutResponse rather than a bare
     * JsonObject.
     */
    @DELETE("checkout/coupon/{cart_id}")
    Call<CheckoutResponse> removeSelectedCoupon(@Path("cart_id") String cartId);

    @GET("shipping-options/{product_id}")
    Call<ShippingOptionResponse> getShippingOptions(@Path("product_id") String productId);

    @FormUrlEncoded
    @POST("payment/initiate")
    Call<JsonObject> initiateOrderPayment(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("orders")
    Call<SaveOrderResponse> saveOrder(@FieldMap Map<String, String> body);

    /**
     * Uses the same path as saveOrder: POST creates an order from form fields, and this GET lists
     * orders with the map as query parameters.
     */
    @GET("orders")
    Call<OrdersResponse> getOrders(@QueryMap Map<String, String> query);

    @GET("orders/{order_id}")
    Call<OrderDetailsResponse> getOrderDetail(@Path("order_id") String orderId);

    @FormUrlEncoded
    @POST("orders/cancel")
    Call<JsonObject> cancelOrder(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("orders/refund")
    Call<JsonObject> refundRequest(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("orders/help")
    Call<JsonObject> orderNeedHelp(@FieldMap Map<String, String> body);

    @GET("coupons")
    Call<CouponListResponse> getCouponList();

    @DELETE("coupons/{coupon_id}")
    Call<JsonObject> removeCoupon(@Path("coupon_id") String couponId);

    @GET("addresses")
    Call<AddressResponse> getAddresses();

    @FormUrlEncoded
    @POST("addresses")
    Call<JsonObject> saveAddress(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("addresses/edit")
    Call<JsonObject> editAddress(@FieldMap Map<String, String> body);

    @DELETE("addresses/{address_id}")
    Call<JsonObject> removeAddress(@Path("address_id") String addressId);

    @FormUrlEncoded
    @POST("billing-address")
    Call<JsonObject> updateBillingAddress(@FieldMap Map<String, String> body);

    @GET("subscriptions/plans")
    Call<SubscriptionsResponse> getSubscriptionList();

    @GET("subscriptions/history")
    Call<SubscriptionHistoryResponse> getSubscriptionHistory(@QueryMap Map<String, String> query);

    /**
     * The Authorization header is sent as given for this call only; a null token leaves the header
     * out.
     */
    @FormUrlEncoded
    @POST("subscriptions/status")
    Call<JsonObject> updateSubscriptionStatus(@FieldMap Map<String, String> body, @Header("Authorization") String token);
}
