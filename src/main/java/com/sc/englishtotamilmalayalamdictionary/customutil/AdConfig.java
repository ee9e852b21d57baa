/*
 * Holds the ad settings in one process-wide static map from string key to string value, filled
 * through put and read through getString and getBoolean. KEYS lists the keys that AdManager
 * carries from one launch to the next.
 */
package com.sc.englishtotamilmalayalamdictionary.customutil;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's ad settings, each kept as a string under its key.
 */
public class AdConfig {
    public static final String ADMOB_INTERSTITIAL_ID = "admob_interstitial_id";
    public static final String ADMOB_NATIVE_ID = "admob_native_id";
    public static final String FB_INTERSTITIAL_ID = "fb_interstitial_id";
    public static final String FB_NATIVE_ID = "fb_native_id";
    public static final String IRONSOURCE_APP_KEY = "ironsource_app_key";
    public static final String SHOW_ADMOB_INTERSTITIAL = "show_admob_interstitial";
    public static final String SHOW_FB_NATIVE = "show_fb_native";
    public static final String[] KEYS = {ADMOB_INTERSTITIAL_ID, ADMOB_NATIVE_ID, FB_INTERSTITIAL_ID,
            FB_NATIVE_ID, IRONSOURCE_APP_KEY, SHOW_ADMOB_INTERSTITIAL, SHOW_FB_NATIVE};

    private static final Map<String, String> values = new HashMap<>();

    public static String getString(String key) {
        return values.get(key);
    }

    public static boolean getBoolean(String key) {
        // parseBoolean gives true only for "true" in any letter case, so a missing key (null),
        // "yes" or "1" all read as false.
        return Boolean.parseBoolean(values.get(key));
    }

    public static void put(String key, String value) {
        values.put(key, value);
    }
}
