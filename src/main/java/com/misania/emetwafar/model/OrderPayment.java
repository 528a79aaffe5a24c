/*
 * Pairs an int callingActivity value with a map of string options. It has no JSON annotations and
 * is not Serializable, and it stores and returns the map by reference.
 */
package com.misania.emetwafar.model;

import java.util.Map;

public class OrderPayment {

    private int callingActivity;
    private  Map<String, String> options;

    public int getCallingActivity() {
        return callingActivity;
    }

    public Map<String, String> getOptions() {
        return options;
    }

    public void setCallingActivity(int callingActivity) {
        this.callingActivity = callingActivity;
    }

    public void setOptions(Map<String, String> options) {
        this.options = options;
    }
}
