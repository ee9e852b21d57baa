/*
 * Fills AdConfig and shows the AdMob interstitial. setAdsPreferences puts both show flags to
 * "true", and loadAdsSettings then lays every saved "ads_settings" entry over them, so that order
 * lets saved values win over the defaults. loadFullScreenAds takes its unit id from AdUnitIds
 * while AdManager.useBuiltInIds is set, else from AdConfig.
 */
package com.sc.englishtotamilmalayalamdictionary.customutil.adsclass;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sc.englishtotamilmalayalamdictionary.customutil.AdConfig;
import com.sc.englishtotamilmalayalamdictionary.helper.AdManager;
import com.sc.englishtotamilmalayalamdictionary.helper.AdUnitIds;

import java.util.Map;

public class CustomAdUtility {

    /**
     * The defaults, before the saved settings are laid over them.
     */
    public static void setAdsPreferences() {
        AdConfig.put(AdConfig.SHOW_ADMOB_INTERSTITIAL, "true");
        AdConfig.put(AdConfig.SHOW_FB_NATIVE, "true");
    }

    /**
     * Every entry saved in the "ads_settings" preferences becomes an ad setting.
     */
    public static void loadAdsSettings(Context context) {
        Map<String, ?> settings = context.getSharedPreferences("ads_settings", Context.MODE_PRIVATE).getAll();
        for (Map.Entry<String, ?> entry : settings.entrySet()) {
            // String.valueOf turns any preference type into text, e.g. a stored boolean false
            // becomes "false", which getBoolean reads back.
            AdConfig.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /**
     * Loads an AdMob interstitial for the main screen and shows it once it has loaded.
     */
    public static void loadFullScreenAds(Context context) {
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        if (AdManager.useBuiltInIds)
            interstitialAd.setAdUnitId(AdUnitIds.INTERSTITIAL_ID);
        else
            interstitialAd.setAdUnitId(AdConfig.getString(AdConfig.ADMOB_INTERSTITIAL_ID));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad shows the moment it loads, over whatever screen is then in front; only
                // onAdLoaded is overridden, so a failed load shows nothing.
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
