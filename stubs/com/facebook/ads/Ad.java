// Stand-in for the Facebook Audience Network SDK (not served): what an interstitial and a native ad
// share. A load succeeds when the placement id is set; the result is posted to the main thread, to
// the listener that buildLoadAdConfig().withAdListener set last.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public abstract class Ad {
    private final String placementId;
    private AdListener adListener;
    boolean adLoaded;

    Ad(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Success rests only on a non-empty placement id; Audience Network fetches the ad
                // over the network and can fail even with one.
                adLoaded = !TextUtils.isEmpty(placementId);
                if (adListener == null) {
                    return;
                }
                if (adLoaded) {
                    adListener.onAdLoaded(Ad.this);
                } else {
                    adListener.onError(Ad.this, new AdError("No placement id"));
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public class LoadAdConfig {
        public void withAdListener(AdListener listener) {
            adListener = listener;
        }
    }
}
