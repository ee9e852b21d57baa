// Stand-in for the ironSource mediation SDK (not served): the device id, the user id, init, the
// interstitial listener and one interstitial, ready once an app key is set.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    private static String userId;
    private static String appKey;
    private static InterstitialListener interstitialListener;
    private static boolean ready;

    public static String getAdvertiserId(Context context) {
        // Returns the ANDROID_ID setting; the SDK returns the Google advertising id.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void init(Activity activity, String key) {
        appKey = key;
    }

    public static void onPause(Activity activity) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        // Readiness rests only on a stored app key, and the listener is called at once, unlike the
        // SDK, which loads asynchronously over the network.
        ready = !TextUtils.isEmpty(appKey);
        if (interstitialListener == null) {
            return;
        }
        if (ready) {
            interstitialListener.onInterstitialAdReady();
        } else {
            interstitialListener.onInterstitialAdLoadFailed(new IronSourceError());
        }
    }

    public static boolean isInterstitialReady() {
        return ready;
    }

    public static void showInterstitial() {
        if (!ready) {
            return;
        }
        ready = false;
        if (interstitialListener != null) {
            interstitialListener.onInterstitialAdOpened();
            interstitialListener.onInterstitialAdShowSucceeded();
        }
    }
}
