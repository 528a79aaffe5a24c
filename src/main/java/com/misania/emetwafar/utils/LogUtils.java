package com.misania.emetwafar.utils;

import android.util.Log;

/**
 * Debug logging. A null message is logged as "null" instead of making Log throw.
 */
public class LogUtils {

    public static void printLog(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
