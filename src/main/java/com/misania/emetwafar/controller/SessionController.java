/*
 * Keeps the signed-in user and a set of app-wide counters and flags in one private
 * SharedPreferences file named "sharedPref", and exposes them through static getters and setters.
 * The constructor fills the static preferences and editor, so an instance must be built before any
 * static method runs; until then every call throws NullPointerException. The user is stored as
 * Gson JSON under "userInfo", and getUser, isUserLoggedIn and logoutSession all depend on whether
 * that key holds text. The setters for the user, wish count, notification count and expiry date
 * also call into AppController after writing.
 */
package com.misania.emetwafar.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.misania.emetwafar.model.UserData;

public class SessionController {

    /**
     * Static and shared by all callers, yet assigned only by the constructor, so the most recent
     * construction decides which Context's preferences and editor every static method uses.
     */
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;
    private final Context context;

    public SessionController(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * All four values go into one editor batch, so the user JSON, the registered flag, the refresh
     * token and the login type are written together; AppController then receives the same UserData
     * object.
     */
    public static void saveUser(UserData userData, String refreshToken, String loginType) {
        editor.putString("userInfo", new Gson().toJson(userData));
        editor.putBoolean("isRegistered", true);
        editor.putString("refreshToken", refreshToken);
        editor.putString("loginType", loginType);
        editor.apply();
        // commit writes synchronously and blocks the calling thread until the file is saved, so
        // the values are on disk when this method returns.
        editor.commit();
        AppController.get().setUser(userData);
    }

    public static void updateUser(UserData userData) {
        editor.putString("userInfo", new Gson().toJson(userData));
        editor.apply();
        editor.commit();
        AppController.get().setUser(userData);
    }

    /**
     * A missing key and an empty string both return null without parsing; a non-empty string that
     * is not valid UserData JSON makes Gson throw instead.
     */
    public static UserData getUser() {
        String userInfo = preferences.getString("userInfo", "");
        if (!TextUtils.isEmpty(userInfo)) {
            return new Gson().fromJson(userInfo, UserData.class);
        }
        return null;
    }

    public static void setCartId(String id) {
        editor.putString("cart_id", id);
        editor.apply();
        editor.commit();
    }

    /**
     * Returns "" when no cart id has been stored, which is also the case after logoutSession
     * clears the file.
     */
    public static String getCartId() {

        return preferences.getString("cart_id", "");
    }

    /**
     * The counters default to 0 when unset, so a fresh install and a logged-out session both read
     * zero.
     */
    public static int getCartQuantity() {
        return preferences.getInt("cart_count", 0);
    }

    public static void setCartQuantity(int count) {
        editor.putInt("cart_count", count);
        editor.apply();
        editor.commit();
    }

    public static int getWishQuantity() {
        return preferences.getInt("wish_count", 0);
    }

    public static void setWishQuantity(int count) {
        editor.putInt("wish_count", count);
        editor.apply();
        editor.commit();
        AppController.get().inValidateDataChanged();
    }

    public static int getNotificationCount() {
        return preferences.getInt("notification_count", 0);
    }

    public static void setNotificationCount(int count) {
        editor.putInt("notification_count", count);
        editor.apply();
        editor.commit();
        AppController.get().inValidateDataChanged();
    }

    public static String getCheckExpiryLastDate() {
        return preferences.getString("expiry_date", "");
    }

    public static void setCheckExpiryLastDate(String currentDate) {
        editor.putString("expiry_date", currentDate);
        editor.apply();
        editor.commit();
        AppController.get().inValidateDataChanged();
    }

    public static String getCheckUpdateLastDate() {
        return preferences.getString("update_build_expiry", "");
    }

    public static void setCheckUpdateLastDate(String currentDate) {
        editor.putString("update_build_expiry", currentDate);
        editor.apply();
        editor.commit();
    }


    /**
     * The boolean flags all default to false when unset.
     */
    public static boolean getMaintenanceMode() {
        return preferences.getBoolean("is_maintenance_mode", false);
    }

    public static void setMaintenanceMode(boolean isMaintenanceMode) {
        editor.putBoolean("is_maintenance_mode", isMaintenanceMode);
        editor.apply();
        editor.commit();
    }

    public static boolean getRefreshMode() {
        return preferences.getBoolean("is_refresh_mode", false);
    }

    public static void setRefreshMode(boolean isRefreshMode) {
        editor.putBoolean("is_refresh_mode", isRefreshMode);
        editor.apply();
        editor.commit();
    }

    public static boolean getAgreementStatus() {
        return preferences.getBoolean("is_agreed", false);
    }

    public static void setAgreementStatus(boolean isAgreed) {
        editor.putBoolean("is_agreed", isAgreed);
        editor.apply();
        editor.commit();
    }

    public static void setTrialMode(boolean isTrial) {
        editor.putBoolean("is_trial_mode", isTrial);
        editor.apply();
        editor.commit();
    }

    public static boolean getTrialMode() {
        return preferences.getBoolean("is_trial_mode", false);
    }


    /**
     * True exactly when getUser returns a parsed user, that is, when "userInfo" holds non-empty
     * JSON.
     */
    public static boolean isUserLoggedIn() {
        return getUser() != null;
    }

    /**
     * Deletes the Firebase Messaging token and drops the in-memory user. The clear then removes
     * every key in this file, so the cart, counters, dates, agreement, trial and maintenance flags
     * are reset as well as the user.
     */
    public static void logoutSession() {
        FirebaseMessaging.getInstance().deleteToken();
        AppController.get().setUser(null);
        editor.clear().apply();
        editor.commit();
    }
}
