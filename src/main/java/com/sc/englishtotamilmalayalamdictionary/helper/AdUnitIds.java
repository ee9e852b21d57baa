/*
 * Fixed AdMob unit ids; CustomAdUtility takes the interstitial one instead of the configured id
 * while AdManager.useBuiltInIds is set.
 */
package com.sc.englishtotamilmalayalamdictionary.helper;

/**
 * Built-in AdMob unit ids: Google's published test units.
 */
public class AdUnitIds {
    public static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
    public static final String NATIVE_ID = "ca-app-pub-3940256099942544/2247696110";
}
