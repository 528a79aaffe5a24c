package com.misania.emetwafar.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.misania.emetwafar.R;
import com.misania.emetwafar.controller.AppController;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the screens: price texts, input rules, app version, sizes.
 */
public class UtilsFunctions {

    private static final String CURRENCY = "SAR";

    /**
     * At least 8 characters with one upper case letter, one lower case letter and one digit.
     */
    private static final Pattern PASSWORD_PATTERN = Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z]).{8,}$");

    /**
     * Digits only (an optional leading "+"), 7 to 15 of them; the country code is entered apart.
     */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^\\+?[0-9]{7,15}$");

    /**
     * Free mail providers, matched on the first label of the domain (so "yahoo.co.uk" counts).
     */
    private static final Set<String> PUBLIC_MAIL_PROVIDERS = new HashSet<>(Arrays.asList(
            "gmail", "googlemail", "yahoo", "ymail", "rocketmail", "hotmail", "outlook", "live", "msn",
            "icloud", "me", "mac", "aol", "gmx", "protonmail", "proton", "yandex", "zohomail"));

    /**
     * The versionName of the installed app, or "" if it cannot be read.
     */
    public static String getAppVersion() {
        try {
            Context context = AppController.get();
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The app version as a database key ("1.0.3" gives "1_0_3"): '.', '#', '$', '[', ']' and '/'
     * are not allowed in keys.
     */
    public static String getVersionWiseKey() {
        String key = getAppVersion().replaceAll("[.#$\\[\\]/]", "_");
        return TextUtils.isEmpty(key) ? "default" : key;
    }

    /**
     * True when the installed version is the given one or newer. A blank or unreadable latest
     * version never asks for an update.
     */
    public static boolean isUsingLatestVersion(String latestVersion) {
        if (latestVersion == null || latestVersion.trim().isEmpty()) return true;
        return compareVersions(getAppVersion(), latestVersion) >= 0;
    }

    /**
     * Compares dotted versions part by part as numbers ("1.10" is newer than "1.9", "1.2" equals
     * "1.2.0"). Non-digits in a part are ignored.
     */
    public static int compareVersions(String first, String second) {
        String[] a = first == null ? new String[0] : first.trim().split("\\.");
        String[] b = second == null ? new String[0] : second.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? versionPart(a[i]) : 0;
            long y = i < b.length ? versionPart(b[i]) : 0;
            if (x != y) return x < y ? -1 : 1;
        }
        return 0;
    }

    private static long versionPart(String part) {
        String digits = part.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) return 0;
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }

    /**
     * Upper-cases the first letter of every word, leaving the other letters as they are.
     */
    public static String capitalizeString(String text) {
        if (text == null) return "";
        StringBuilder builder = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            builder.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = Character.isWhitespace(c);
        }
        return builder.toString();
    }

    /**
     * "<price> SAR" with the price red and bold and "SAR" bold, e.g. "120.00 SAR". An empty or
     * null price gives an empty text.
     */
    public static CharSequence convertPriceText(String price) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (TextUtils.isEmpty(price)) return builder;
        builder.append(price);
        try {
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppController.get(), R.color.redColor)), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(" ").append(CURRENCY);
        builder.setSpan(new StyleSpan(Typeface.BOLD), builder.length() - CURRENCY.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * "<price> SAR" for the lines of a summary (subtotal, VAT, fees): plain price, bold "SAR".
     * An empty or null price gives an empty text.
     */
    public static CharSequence convertSubPriceText(String price) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (TextUtils.isEmpty(price)) return builder;
        builder.append(price).append(" ").append(CURRENCY);
        builder.setSpan(new StyleSpan(Typeface.BOLD), builder.length() - CURRENCY.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * dp to pixels with the system display metrics.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * dp to pixels with the given context's display metrics.
     */
    public static int getPixels(int dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Milliseconds since the epoch, used as a payment/order reference.
     */
    public static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * True for an address at a free mail provider (gmail, yahoo, hotmail, ...), which is not an
     * official company address.
     */
    public static boolean isNotCompanyEmail(String email) {
        if (email == null || email.lastIndexOf('@') < 0) return false;
        String domain = email.substring(email.lastIndexOf('@') + 1).toLowerCase(Locale.ROOT);
        int dot = domain.indexOf('.');
        return PUBLIC_MAIL_PROVIDERS.contains(dot < 0 ? domain : domain.substring(0, dot));
    }

    public static boolean isValidMobile(String mobile) {
        return mobile != null && MOBILE_PATTERN.matcher(mobile.trim()).matches();
    }

    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD_PATTERN.matcher(password).matches();
    }
}
