/*
 * Process-wide string cache backed by the private SharedPreferences file named sharedPref, created
 * lazily from the application controller on the first getInstance call.
 */
package com.misania.emetwafar.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.misania.emetwafar.controller.AppController;

public class CacheStorage {

    public static final String CATEGORY_CACHE_KEY = "key_cache_category", PRODUCTS_CACHE_KEY = "key_cache_products",
            WISHLIST_CACHE_KEY = "key_cache_wish";

    private static CacheStorage cacheStorage;
    Context context;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    private CacheStorage(Context c) {
        this.context = c;
        preferences = c.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized CacheStorage getInstance() {
        if (cacheStorage == null) {
            cacheStorage = new CacheStorage(AppController.get());
        }
        return cacheStorage;
    }

    public void writeCache(String key, String value) {
        editor.putString(key, value);
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public String readCache(String key) {
        // A missing key reads as an empty string, so callers cannot tell it apart from a stored
        // empty value.
        return preferences.getString(key, "");

    }
}
