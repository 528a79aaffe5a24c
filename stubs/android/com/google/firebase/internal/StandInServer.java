// Part of the Firebase stand-ins (not a Firebase class): finds the application Context and the
// server that replaces Firebase here, and reads from it over plain HTTP.
// The server URL is a setting, looked up in this order:
//   1. SharedPreferences file "firebase_settings", key "firebase_database_url" (a device setting);
//   2. Java system property "firebase_database_url" (tests / the start example, for their port);
//   3. string resource "firebase_database_url" of the app.
// Realtime Database: GET {url}/firebase/db/<path>.json ; Remote Config: GET {url}/firebase/remote-config.json
package com.google.firebase.internal;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class StandInServer {
    public static final String SETTING = "firebase_database_url";
    public static final String PREFS = "firebase_settings";

    private StandInServer() {
    }

    /** The running application (ActivityThread.currentApplication). */
    public static Context context() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static String serverUrl(Context context) throws IOException {
        String url = null;
        if (context != null) {
            url = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(SETTING, null);
        }
        if (TextUtils.isEmpty(url)) url = System.getProperty(SETTING);
        if (TextUtils.isEmpty(url) && context != null) {
            int id = context.getResources().getIdentifier(SETTING, "string", context.getPackageName());
            if (id != 0) url = context.getString(id);
        }
        if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            throw new IOException("No Firebase server URL is set (setting " + SETTING + ")");
        }
        while (url.endsWith("/")) url = url.substring(0, url.length() - 1);
        return url;
    }

    /** GETs {server}/{path} and returns the body; any failure or non-200 answer is an IOException. */
    public static String get(String path) throws IOException {
        URL url = new URL(serverUrl(context()) + "/" + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestProperty("Accept", "application/json");
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            connection.disconnect();
        }
    }
}
