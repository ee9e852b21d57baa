// Stand-in for the ironSource mediation SDK (not served): the interstitial listener.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InterstitialListener {
    void onInterstitialAdReady();

    void onInterstitialAdLoadFailed(IronSourceError error);

    void onInterstitialAdShowFailed(IronSourceError error);

    void onInterstitialAdShowSucceeded();

    void onInterstitialAdClicked();

    void onInterstitialAdOpened();

    void onInterstitialAdClosed();
}
