// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config SDK,
// not served here). Defaults come from the app's XML resource (<defaultsMap><entry><key/><value/>);
// fetchAndActivate() reads GET {server}/firebase/remote-config.json (a JSON object of key -> value,
// server URL from the setting described in com.google.firebase.internal.StandInServer) at most once
// per minimum fetch interval and activates it. Activated values and the fetch time are kept in
// SharedPreferences "firebase_remote_config"; when a fetch fails the last activated values (or the
// defaults) stay, and the task fails.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.internal.StandInServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final String PREFS = "firebase_remote_config";
    private static final String KEY_ACTIVE = "activated";
    private static final String KEY_FETCH_TIME = "last_fetch_millis";

    private static FirebaseRemoteConfig instance;

    private final Context app;
    private final Map<String, String> defaults = new HashMap<>();
    private volatile long minimumFetchIntervalInSeconds = FirebaseRemoteConfigSettings.DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS;

    private FirebaseRemoteConfig(Context app) {
        this.app = app;
    }

    /**
     * Firebase returns the instance of the default FirebaseApp; this stub instead ties it to
     * StandInServer.context() and builds a fresh one whenever that Context changes, which drops
     * any fetch interval set earlier through setConfigSettingsAsync.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Context current = StandInServer.context();
        if (instance == null || instance.app != current) instance = new FirebaseRemoteConfig(current);
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        minimumFetchIntervalInSeconds = settings.getMinimumFetchIntervalInSeconds();
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed = new HashMap<>();
        try (XmlResourceParser parser = app.getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) key = parser.getText().trim();
                    else if ("value".equals(tag)) value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) parsed.put(key, value == null ? "" : value);
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (defaults) {
            defaults.putAll(parsed);
        }
        return Tasks.forResult(null);
    }

    /** Completes with true when newly fetched values were activated, false when the interval had not passed. */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        Handler main = new Handler(Looper.getMainLooper());
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        long last = prefs.getLong(KEY_FETCH_TIME, 0);
        if (last > 0 && now - last < minimumFetchIntervalInSeconds * 1000) {
            source.setResult(false);
            return source.getTask();
        }
        new Thread(() -> {
            try {
                JSONObject values = new JSONObject(StandInServer.get("firebase/remote-config.json"));
                JSONObject flat = new JSONObject();
                for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    flat.put(key, String.valueOf(values.get(key)));
                }
                main.post(() -> {
                    boolean changed = !flat.toString().equals(prefs.getString(KEY_ACTIVE, null));
                    prefs.edit().putString(KEY_ACTIVE, flat.toString()).putLong(KEY_FETCH_TIME, System.currentTimeMillis()).apply();
                    source.setResult(changed);
                });
            } catch (IOException | JSONException e) {
                main.post(() -> source.setException(e));
            }
        }, "firebase-remote-config-stand-in").start();
        return source.getTask();
    }

    private String value(String key) {
        String active = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ACTIVE, null);
        if (active != null) {
            try {
                JSONObject values = new JSONObject(active);
                if (values.has(key)) return values.getString(key);
            } catch (JSONException ignored) {
            }
        }
        synchronized (defaults) {
            return defaults.get(key);
        }
    }

    public String getString(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }

    /** As in Firebase: "1", "true", "t", "yes", "y", "on" are true; anything else (or no value) is false. */
    public boolean getBoolean(String key) {
        String value = value(key);
        if (value == null) return false;
        switch (value.trim().toLowerCase(Locale.ROOT)) {
            case "1": case "true": case "t": case "yes": case "y": case "on":
                return true;
            default:
                return false;
        }
    }
}
