/*
 * Carries the ad settings of AdConfig.KEYS from one launch to the next in the "ad_manager"
 * preferences, by way of the settings map. prepare reads the last launch's values into it, refresh
 * lays this launch's non-empty values over them, and restore hands them back for keys AdConfig
 * lacks. update then sync write the map out, and sync needs the editor that update made. load
 * decides useBuiltInIds, and onSkip loads the AdMob interstitial.
 */
package com.sc.englishtotamilmalayalamdictionary.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sc.englishtotamilmalayalamdictionary.customutil.AdConfig;
import com.sc.englishtotamilmalayalamdictionary.customutil.adsclass.CustomAdUtility;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the ad settings of the last launch, so that a setting this launch lacks comes back.
 */
public class AdManager {
    public static boolean useBuiltInIds = false;

    private final Context context;
    private final SharedPreferences preferences;
    private final Map<String, String> settings = new HashMap<>();
    private SharedPreferences.Editor editor;

    public AdManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("ad_manager", Context.MODE_PRIVATE);
    }

    public void prepare() {
        for (String key : AdConfig.KEYS) {
            settings.put(key, preferences.getString(key, null));
        }
    }

    public void refresh() {
        for (String key : AdConfig.KEYS) {
            if (!TextUtils.isEmpty(AdConfig.getString(key))) {
                settings.put(key, AdConfig.getString(key));
            }
        }
    }

    public void restore() {
        for (String key : AdConfig.KEYS) {
            // Empty and null both count as missing, e.g. a native id of "" now with "nat2" saved
            // gives "nat2"; a key saved as null is left as it is.
            if (TextUtils.isEmpty(AdConfig.getString(key)) && settings.get(key) != null) {
                AdConfig.put(key, settings.get(key));
            }
        }
    }

    public void load() {
        useBuiltInIds = TextUtils.isEmpty(AdConfig.getString(AdConfig.ADMOB_NATIVE_ID));
    }

    public void update() {
        editor = preferences.edit();
        for (String key : AdConfig.KEYS) {
            editor.putString(key, settings.get(key));
        }
    }

    public void sync() {
        editor.apply();
    }

    public void onSkip() {
        CustomAdUtility.loadFullScreenAds(context);
    }
}
