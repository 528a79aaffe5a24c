/*
 * Application subclass whose one instance, stored in a static field by onCreate, is reached
 * everywhere through get(). A screen calls one of the request wrappers, which passes the
 * parameters to ApiClient.getClient() with an ApiCallBack tagged by a type string and, for some
 * calls, a list position. The answer later reaches the screen as a bus event carrying that type
 * and position. Besides the requests, the class holds in-memory state shared by the screens (the
 * user cache, the plan and checkout of a payment in progress), reads and writes the base URL
 * preference, and posts two local bus signals on the main thread.
 */
package com.misania.emetwafar.controller;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.misania.emetwafar.api.ApiCallBack;
import com.misania.emetwafar.api.ApiClient;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.authentication.LoginActivity;
import com.misania.emetwafar.features.productview.product2.UnSplashService;
import com.misania.emetwafar.model.OrderPayment;
import com.misania.emetwafar.model.PlanData;
import com.misania.emetwafar.model.UserData;
import com.misania.emetwafar.otto.BusProvider;
import com.misania.emetwafar.utils.UtilsVariable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The Application. Screens reach the server only through the wrappers below: each one starts the
 * matching ApiClient request with an ApiCallBack carrying the bus type (and position) that the
 * screen's handlers compare. It also keeps the in-memory user, the payment in progress and the
 * server base URL (preference file "sharedPref_url", key "baseUrl").
 */
public class AppController extends Application {

    /**
     * Assigned in onCreate, so get() returns null for any code that runs before the Application
     * has been created.
     */
    private static AppController mInstance;

    /**
     * Cache of the logged-in user, filled from the stored session at start-up and replaced through
     * setUser; getUser_2 falls back to SessionController while it is null.
     */
    private UserData user;
    /**
     * The plan and checkout of a payment in progress live only here, in memory, and logoutUser
     * sets both back to null.
     */
    private PlanData planData;
    private OrderPayment checkoutData;

    public static AppController get() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // SessionController's statics stay null until it is constructed once.
        new SessionController(this);
        // Runs only after the construction above, so the cache starts from whatever session is
        // stored, or null when nobody is logged in.
        user = SessionController.getUser();
    }

    // ** user

    /**
     * The logged-in user (null when logged out). There is no UserData getUser(): every Context
     * already has getUser() returning a UserHandle, so callers use this one.
     */
    public UserData getUser_2() {
        // A non-null field always wins; the stored session is read only while the field is null.
        return user != null ? user : SessionController.getUser();
    }

    public void setUser(UserData user) {
        this.user = user;
    }

    /**
     * Local logout: clears the whole session and opens the login screen as a new task.
     */
    public void logoutUser() {
        SessionController.logoutSession();
        planData = null;
        checkoutData = null;
        Intent intent = new Intent(this, LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the Application
        // context rather than from an activity; CLEAR_TASK removes the screens of the ended
        // session so Back cannot return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the service and the active network can be null (no connectivity service, or no
        // network at all), and either case reports false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // ** server address

    public String getBaseUrlToSharedPref() {
        // Gives the empty string when no URL has been stored, which getUrl reads as a signal to
        // use the built-in default.
        return getSharedPreferences(UtilsVariable.SHARED_PREF_URL, MODE_PRIVATE).getString(UtilsVariable.PREF_BASE_URL, "");
    }

    /**
     * Stores the base URL (a "/" is added if missing) and applies it to ApiClient. A value that is
     * not an http(s) URL is ignored.
     */
    public void setUrl(String url) {
        if (TextUtils.isEmpty(url)) return;
        String baseUrl = url.trim().endsWith("/") ? url.trim() : url.trim() + "/";
        // The check runs before anything is written, so a rejected value leaves both the stored
        // URL and ApiClient unchanged.
        if (HttpUrl.parse(baseUrl) == null) return;
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so getUrl returns the new value straight away.
        getSharedPreferences(UtilsVariable.SHARED_PREF_URL, MODE_PRIVATE).edit().putString(UtilsVariable.PREF_BASE_URL, baseUrl).apply();
        ApiClient.getClient().setBaseUrl(baseUrl);
    }

    public String getUrl() {
        String baseUrl = getBaseUrlToSharedPref();
        return TextUtils.isEmpty(baseUrl) ? ApiClient.BASE_URL : baseUrl;
    }

    // ** payment in progress

    public PlanData getPlanData() {
        return planData;
    }

    public void setPlanData(PlanData planData) {
        this.planData = planData;
    }

    public OrderPayment getCheckoutData() {
        return checkoutData;
    }

    public void setCheckoutData(OrderPayment checkoutData) {
        this.checkoutData = checkoutData;
    }

    /**
     * Telr's test flag: "0" live, "1" test, kept under "paymentMode" in "sharedPref".
     */
    public String getPaymentMode() {
        // With nothing stored, the default "0" selects live mode.
        return getSharedPreferences(UtilsVariable.SHARED_PREF, MODE_PRIVATE).getString(UtilsVariable.PREF_PAYMENT_MODE, "0");
    }

    // ** local signals for HomeActivity

    public void inValidateDataChanged() {
        // ApiFailureListener is reused here as a plain signal with a null throwable and position
        // 0, so subscribers must check the type before treating the event as a failed request.
        postOnMain(new ApiFailureListener("inValidateWishBadge"));
    }

    public void inValidateTrialChanged() {
        postOnMain(new ApiFailureListener("inValidateTrialMode"));
    }

    private static void postOnMain(Object event) {
        // Posts synchronously when already on the main thread and otherwise queues the post on the
        // main looper, so subscribers always run on the main thread; from a background thread this
        // returns before they have run.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            BusProvider.getInstance().post(event);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> BusProvider.getInstance().post(event));
        }
    }

    public UnSplashService unSplashService() {
        return ApiClient.getClient().unsplash();
    }

    // ** server calls (bus type = the string the handlers compare)

    public void checkexpiry() {
        ApiClient.getClient().checkexpiry(new ApiCallBack<>("checkexpiry"));
    }

    public void emailVerification(String email) {
        ApiClient.getClient().emailVerification(email, new ApiCallBack<>("emailVerification"));
    }

    public void verifyOtp(Map<String, String> map) {
        // The caller's map is copied into a new HashMap, so later changes the caller makes to its
        // own map do not reach the request.
        ApiClient.getClient().verifyOtp(new HashMap<>(map), new ApiCallBack<>("verifyOtp"));
    }

    public void mediaUpload(Map<String, RequestBody> map, MultipartBody.Part file, int position) {
        // The position travels in the callback and comes back in the bus event, so the screen can
        // update the list row that started the upload.
        ApiClient.getClient().mediaUpload(map, file, new ApiCallBack<>("mediaUpload", position));
    }

    public void profileDpUpload(Map<String, RequestBody> map, MultipartBody.Part file) {
        ApiClient.getClient().profileDpUpload(map, file, new ApiCallBack<>("profileDpUpload"));
    }

    public void companyRegister(HashMap<String, String> map, ArrayList<String> fileList) {
        ApiClient.getClient().companyRegister(map, fileList, new ApiCallBack<>("companyRegister"));
    }

    public void companyUpdateRegister(HashMap<String, String> map, ArrayList<String> fileList) {
        ApiClient.getClient().companyUpdateRegister(map, fileList, new ApiCallBack<>("companyUpdateRegister"));
    }

    public void loginUser(Map<String, String> map) {
        ApiClient.getClient().loginUser(map, new ApiCallBack<>("loginUser"));
    }

    public void sendUserToken(Map<String, String> map, String deviceId) {
        ApiClient.getClient().sendUserToken(map, deviceId, new ApiCallBack<>("sendUserToken"));
    }

    public void forgotPassword(HashMap<String, String> map) {
        ApiClient.getClient().forgotPassword(map, new ApiCallBack<>("forgotPassword"));
    }

    public void changePassword(HashMap<String, String> map) {
        ApiClient.getClient().changePassword(map, new ApiCallBack<>("changePassword"));
    }

    /**
     * Server logout; the screens clear the local session with logoutUser() when it answers.
     */
    public void logout() {
        // The bus type is "logout", not the ApiClient method name logoutUser.
        ApiClient.getClient().logoutUser(new ApiCallBack<>("logout"));
    }

    public void accountDelete() {
        // The bus type is "accountDelete", not the ApiClient method name accountDeleteUser.
        ApiClient.getClient().accountDeleteUser(new ApiCallBack<>("accountDelete"));
    }

    public void getProfile() {
        ApiClient.getClient().getProfile(new ApiCallBack<>("getProfile"));
    }

    public void updateProfile(Map<String, String> map) {
        ApiClient.getClient().updateProfile(map, new ApiCallBack<>("updateProfile"));
    }

    public void getAgreementDetail() {
        ApiClient.getClient().getAgreementDetail(new ApiCallBack<>("getAgreementDetail"));
    }

    public void getCategories() {
        ApiClient.getClient().getCategories(new ApiCallBack<>("getCategories"));
    }

    public void getStateAndCities() {
        ApiClient.getClient().getStateAndCities(new ApiCallBack<>("getStateAndCities"));
    }

    public void getNotifications() {
        ApiClient.getClient().getNotifications(new ApiCallBack<>("getNotifications"));
    }

    public void updateNotifications(Map<String, String> map) {
        ApiClient.getClient().updateNotifications(map, new ApiCallBack<>("updateNotifications"));
    }

    public void getProducts(Map<String, String> map, String tag) {
        // The tag is appended after a slash, so several product lists can load at once and still
        // be told apart: tag "home" gives the type "getProducts/home", and handlers must compare
        // the full string.
        ApiClient.getClient().getProducts(map, new ApiCallBack<>("getProducts/" + tag));
    }

    public void getProductDetail(String productId, String cartId) {
        ApiClient.getClient().getProductDetail(productId, cartId, new ApiCallBack<>("getProductDetail"));
    }

    public void getWishList() {
        ApiClient.getClient().getWishList(new ApiCallBack<>("getWishList"));
    }

    public void addToWish(Map<String, String> map, String tag, int position) {
        // Here the separator is an underscore: tag "list" with position 3 gives type
        // "addToWish_list" and position 3 in the reply.
        ApiClient.getClient().addToWish(map, new ApiCallBack<>("addToWish_" + tag, position));
    }

    public void removeFromWish(String id, String tag, int position) {
        // Same pattern as addToWish, so the add and remove answers for one screen share the tag
        // and differ only in prefix.
        ApiClient.getClient().removeFromWish(id, new ApiCallBack<>("removeFromWish_" + tag, position));
    }

    public void generateCartId() {
        ApiClient.getClient().generateCartId(new ApiCallBack<>("generateCartId"));
    }

    public void addToCart(Map<String, String> map, int position) {
        // The position comes back in the bus event, so the handler knows which row's add-to-cart
        // call answered.
        ApiClient.getClient().addToCart(map, new ApiCallBack<>("addToCart", position));
    }

    public void updateCart(Map<String, String> map) {
        ApiClient.getClient().updateCart(map, new ApiCallBack<>("updateCart"));
    }

    public void getMyCart(String cartId) {
        ApiClient.getClient().getMyCart(cartId, new ApiCallBack<>("getMyCart"));
    }

    public void removeFromMyCart(String cartId, String productId) {
        ApiClient.getClient().removeFromMyCart(cartId, productId, new ApiCallBack<>("removeFromMyCart"));
    }

    public void clearMyCart(String cartId) {
        ApiClient.getClient().clearMyCart(cartId, new ApiCallBack<>("clearMyCart"));
    }

    public void buyNow(Map<String, String> map) {
        ApiClient.getClient().buyNow(map, new ApiCallBack<>("buyNow"));
    }

    public void checkout(Map<String, String> map) {
        ApiClient.getClient().checkout(map, new ApiCallBack<>("checkout"));
    }

    public void updateCheckout(Map<String, String> map) {
        ApiClient.getClient().updateCheckout(map, new ApiCallBack<>("updateCheckout"));
    }

    public void applyCoupon(Map<String, String> map) {
        ApiClient.getClient().applyCoupon(map, new ApiCallBack<>("applyCoupon"));
    }

    public void removeSelectedCoupon(String cartId) {
        ApiClient.getClient().removeSelectedCoupon(cartId, new ApiCallBack<>("removeSelectedCoupon"));
    }

    public void getShippingOptions(String productId, int position) {
        ApiClient.getClient().getShippingOptions(productId, new ApiCallBack<>("getShippingOptions", position));
    }

    public void initiatePayment(Map<String, String> map) {
        // Handlers compare "initiatePayment", the wrapper's name, not the ApiClient method name
        // initiateOrderPayment.
        ApiClient.getClient().initiateOrderPayment(map, new ApiCallBack<>("initiatePayment"));
    }

    public void saveOrder(Map<String, String> map) {
        ApiClient.getClient().saveOrder(map, new ApiCallBack<>("saveOrder"));
    }

    public void getOrders(Map<String, String> map) {
        ApiClient.getClient().getOrders(map, new ApiCallBack<>("getOrders"));
    }

    public void getOrderDetail(String orderId) {
        ApiClient.getClient().getOrderDetail(orderId, new ApiCallBack<>("getOrderDetail"));
    }

    public void cancelOrder(Map<String, String> map, int position) {
        ApiClient.getClient().cancelOrder(map, new ApiCallBack<>("cancelOrder", position));
    }

    public void refundRequest(Map<String, String> map, int position) {
        ApiClient.getClient().refundRequest(map, new ApiCallBack<>("refundRequest", position));
    }

    public void orderNeedHelp(Map<String, String> map) {
        ApiClient.getClient().orderNeedHelp(map, new ApiCallBack<>("orderNeedHelp"));
    }

    public void getCouponList() {
        ApiClient.getClient().getCouponList(new ApiCallBack<>("getCouponList"));
    }

    public void removeCoupon(String couponId, int position) {
        ApiClient.getClient().removeCoupon(couponId, new ApiCallBack<>("removeCoupon", position));
    }

    public void getAddresses() {
        // Without a position the event carries 0, the same value that events with no list index
        // use.
        getAddresses(0);
    }

    public void getAddresses(int position) {
        ApiClient.getClient().getAddresses(new ApiCallBack<>("getAddresses", position));
    }

    public void saveAddress(Map<String, String> map) {
        ApiClient.getClient().saveAddress(map, new ApiCallBack<>("saveAddress"));
    }

    public void editAddress(Map<String, String> map) {
        ApiClient.getClient().editAddress(map, new ApiCallBack<>("editAddress"));
    }

    public void removeAddress(String addressId, int position) {
        ApiClient.getClient().removeAddress(addressId, new ApiCallBack<>("removeAddress", position));
    }

    public void updateBillingAddress(Map<String, String> map) {
        ApiClient.getClient().updateBillingAddress(map, new ApiCallBack<>("updateBillingAddress"));
    }

    public void getSubscriptionList() {
        ApiClient.getClient().getSubscriptionList(new ApiCallBack<>("getSubscriptionList"));
    }

    public void getSubscriptionHistory(Map<String, String> map) {
        ApiClient.getClient().getSubscriptionHistory(map, new ApiCallBack<>("getSubscriptionHistory"));
    }

    /**
     * tokenId authorises the call right after registration, when no user is stored yet.
     */
    public void updateSubscriptionStatus(Map<String, String> map, String tokenId) {
        ApiClient.getClient().updateSubscriptionStatus(map, tokenId, new ApiCallBack<>("updateSubscriptionStatus"));
    }
}
