// Stand-in for the Facebook Audience Network SDK (not served): an interstitial; show() logs it.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd extends Ad {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public void show() {
        // Only logs and clears the loaded flag; the SDK opens the full-screen ad.
        Log.i("InterstitialAd", "show " + getPlacementId());
        adLoaded = false;
    }
}
