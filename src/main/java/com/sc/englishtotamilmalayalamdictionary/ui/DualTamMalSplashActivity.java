/*
 * Runs a splash screen that tries one full-screen ad in a fixed fallback order and then hands off
 * to DualTamMalMainActivity. When the device is online, onCreate starts the chain: an AdMob
 * interstitial, then an AdMob native ad, then a Facebook interstitial, then a Facebook native ad,
 * and last an IronSource interstitial if one is ready. IronSource is set up in parallel once an
 * advertiser id has been fetched off the main thread. Each success path calls openMainActivity
 * before showing its ad, and native ads reach FullScreenHolderActivity through its static fields.
 * The leftApp flag, set in onUserLeaveHint, stops late callbacks from navigating or showing ads,
 * and onPause detaches the listeners of any ad objects that exist.
 */
package com.sc.englishtotamilmalayalamdictionary.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.sc.englishtotamilmalayalamdictionary.R;
import com.sc.englishtotamilmalayalamdictionary.customutil.adsclass.CustomAdUtility;
import com.sc.englishtotamilmalayalamdictionary.customutil.AdLog;
import com.sc.englishtotamilmalayalamdictionary.customutil.AdConfig;
import com.sc.englishtotamilmalayalamdictionary.helper.AdUnitIds;
import com.sc.englishtotamilmalayalamdictionary.helper.AdManager;
import com.sc.englishtotamilmalayalamdictionary.helper.ConnectionChecker;

import java.util.Map;

public class DualTamMalSplashActivity extends AppCompatActivity {

    /**
     * Created only in loadAdmobInterstitialAd. When it is non-null, both onPause and
     * openMainActivity detach its listener and call finishAffinity.
     */
    com.google.android.gms.ads.InterstitialAd admobInterstitial;
    InterstitialAd fbInterstitialAd;
    /**
     * Kept as a field so onPause can clear its listeners and drop it. It is null until
     * loadAdmobNativeAd runs.
     */
    AdLoader.Builder admobNativeBuilder;
    /**
     * The Facebook native ad currently loading. onAdLoaded compares the callback's ad with this
     * field, so a callback from an older instance is ignored.
     */
    NativeAd fbNativeAd;
    /**
     * Becomes true in onUserLeaveHint and is never set back to false in this class. Every
     * ad-loaded callback checks it, so an ad that finishes loading after the user has left causes
     * no navigation and no display.
     */
    boolean leftApp = false;
    Button skipButton;
    AdManager adManager;

    /**
     * Third step of the chain, reached only when the AdMob native ad fails while the user is still
     * in the app. The return value is also kept in fbInterstitialAd for onPause.
     */
    private InterstitialAd loadFbInterstitialAd() {
        AdLog.debug("splash", "loadFbInterstitialAdsSD");

        // Instantiate an InterstitialAd object
        fbInterstitialAd = new InterstitialAd(this, AdConfig.getString(AdConfig.FB_INTERSTITIAL_ID));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                AdLog.debug("splash", "loadfb interstitial loaded::Dismissed" + ad.getPlacementId());
            }

            // A load error moves the chain on to the Facebook native ad.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                AdLog.debug("splash", "loadfb onError " + ad.getPlacementId() + " :::" + " code" + adError.getErrorMessage());
                loadFbNativeAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Skip showing the ad if the user has left the app

                if (!leftApp) {
                    // The main activity is started first, and the interstitial is then shown only
                    // if the ad reports itself as loaded.
                    openMainActivity();
                    if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                        fbInterstitialAd.show();

                        AdLog.debug("showInterstitial Show", "----- fbads");

                        AdLog.debug("showInterstitial Show", "----- fbads" + fbInterstitialAd);
                    }

                }

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // The listener is passed to the load-config builder, and onPause later passes a null
        // listener the same way.
        fbInterstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener);

        // Load the interstitial ad
        fbInterstitialAd.loadAd();

        return fbInterstitialAd;
    }

    /**
     * Picks the unit id from AdManager.useBuiltInIds: the built-in AdUnitIds constant when it is
     * set, otherwise the remotely configured id. The empty listener installed here is replaced
     * straight away by loadAdmobInterstitialAd.
     */
    private com.google.android.gms.ads.InterstitialAd createAdmobInterstitial() {
        com.google.android.gms.ads.InterstitialAd interstitial = new com.google.android.gms.ads.InterstitialAd(this);
        AdLog.verbose("SPLASHN", "::ADMOB_INTRESTIAL_ID ::" + AdConfig.getString(AdConfig.ADMOB_INTERSTITIAL_ID));
        if (AdManager.useBuiltInIds)
            interstitial.setAdUnitId(AdUnitIds.INTERSTITIAL_ID);
        else
            interstitial.setAdUnitId(AdConfig.getString(AdConfig.ADMOB_INTERSTITIAL_ID));
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
            }


            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdClosed() {

            }
        });
        return interstitial;

    }

    /**
     * Fetches the advertiser id on a background thread, because that lookup should not run on the
     * UI thread, then sets up IronSource on the UI thread in onPostExecute.
     */
    private void fetchUserIdThenInit() {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return IronSource.getAdvertiserId(DualTamMalSplashActivity.this);
            }

            @Override
            protected void onPostExecute(String advertiserId) {
                // An empty or null advertiser id falls back to the literal "userId". Otherwise the
                // advertiser id itself becomes the user id, so IronSource always gets a non-empty
                // value.
                String userId = "userId";
                if (TextUtils.isEmpty(advertiserId)) {
                    advertiserId = userId;
                } else {
                    userId = advertiserId;
                }
                AdLog.debug("SPLASH", "ads" + userId);
                try {
                    // Any exception from setup is only printed. The splash then goes on without an
                    // IronSource interstitial, so the last fallback in loadFbNativeAd finds
                    // nothing ready.
                    initIronSource(AdConfig.getString(AdConfig.IRONSOURCE_APP_KEY), userId);
                    IronSource.setUserId(userId);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * With no connection, or if starting the ad chain throws, the activity goes straight to the
     * main screen and finishes. The AdManager calls and the skip-button setup below still run in
     * every case.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The completion callback only logs each mediation adapter's description and latency.
        // Nothing in the ad chain waits for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

            }
        });
        adManager = new AdManager(this);
        CustomAdUtility.setAdsPreferences();
        CustomAdUtility.loadAdsSettings(this);
        skipButton = findViewById(R.id.btnSkip);
        IronSource.init(this, AdConfig.getString(AdConfig.IRONSOURCE_APP_KEY));
        // Online, two things start side by side: the AdMob-first ad chain and the IronSource setup
        // through fetchUserIdThenInit.
        if (ConnectionChecker.isConnected(this)) {
            try {

                // Show the skip button after 15 seconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        skipButton.setVisibility(View.VISIBLE);

                    }
                }, 15000);

                loadAdmobInterstitialAd();
                fetchUserIdThenInit();

            } catch (Exception e) {
                // In the fallback path, CustomAdUtility.loadFullScreenAds is called right after
                // the main activity starts, before this activity finishes.
                Intent i = new Intent(this, DualTamMalMainActivity.class);
                startActivity(i);

                CustomAdUtility.loadFullScreenAds(this);

                finish();
                e.printStackTrace();
            }
        } else {
            Intent i = new Intent(this, DualTamMalMainActivity.class);
            startActivity(i);
            finish();
        }
        adManager.prepare();
        adManager.refresh();
        adManager.restore();
        adManager.load();
        adManager.update();
        adManager.sync();

        // Hidden here as the starting state. The delayed task posted above runs only after
        // onCreate returns, so it can show the button 15000 ms later.
        skipButton.setVisibility(View.GONE);
        // Skipping opens the main screen directly, whichever ad requests are still pending. A late
        // callback that still arrives can start the main activity again through openMainActivity,
        // unless leftApp is set.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DualTamMalSplashActivity.this, DualTamMalMainActivity.class));
                finish();
                adManager.onSkip();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Detaches the IronSource listener and every ad listener whose object exists, so no callback
     * acts on a paused splash. The null checks decide whether finishAffinity is called, which
     * finishes this activity and the activities below it in the task.
     */
    @Override
    protected void onPause() {
        IronSource.onPause(this);
        IronSource.setInterstitialListener(null);

        // check admobInterstitial is not null,

        if (admobInterstitial != null) {
            admobInterstitial.setAdListener(null);
            finishAffinity();
        }


        // check fbInterstitialAd is not null,

        if (fbInterstitialAd != null) {

            fbInterstitialAd.buildLoadAdConfig().withAdListener(null);
            finishAffinity();

        }

        // The builder and the Facebook native ad are also set to null, so a second pause skips
        // these blocks. The interstitial fields keep their values.
        if (admobNativeBuilder != null) {
            AdLog.debug("admobbuilder", "inside method pause :: " + admobNativeBuilder);
            admobNativeBuilder.forUnifiedNativeAd(null);
            admobNativeBuilder.withAdListener(null);
            admobNativeBuilder = null;
            finishAffinity();
            AdLog.debug("admobbuilder", "finishAffinity");
        }

        if (fbNativeAd != null) {


            fbNativeAd.buildLoadAdConfig().withAdListener(null);
            fbNativeAd = null;
            finishAffinity();

        }
        super.onPause();
    }

    @Override
    protected void onResume() {

        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Called when the user leaves on their own, for example with Home. Starting another activity
     * from this class, which the success paths do, can also trigger it.
     */
    @Override
    protected void onUserLeaveHint() {
        AdLog.debug("splash", "userLeavehint :: " + leftApp);
        leftApp = true;
        super.onUserLeaveHint();
    }


    /**
     * First step of the chain. A configured interstitial id of "0" skips the interstitial and goes
     * straight to the AdMob native ad.
     */
    public void loadAdmobInterstitialAd() {

        if (AdConfig.getString(AdConfig.ADMOB_INTERSTITIAL_ID).equals("0")) {
            // if admob intresti is 0 direct show admob native
            loadAdmobNativeAd();
        } else {
            // load and show admob intrestisial here
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("93144887D9769B37FFBD5CF9ED6621BD").addTestDevice("BB8BAA4B4033A96BB45A0F6DC7CDD8FA").build();
            // The AdRequest above lists test devices. Its unit id comes from
            // createAdmobInterstitial, whose listener is overwritten on the next statement.
            admobInterstitial = createAdmobInterstitial();
            AdLog.debug("SPLASHN", "... ADMOB init is loaded?::: " + admobInterstitial.isLoaded());

            // A failure moves on to the AdMob native ad. A successful load shows the ad only while
            // leftApp is false.
            admobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    AdLog.debug("SPLASHN", "ADMOB ON ERROR ::: " + errorCode);
                    loadAdmobNativeAd();
                }

                @Override
                public void onAdLoaded() {
                    // openMainActivity clears this interstitial's listener and calls
                    // finishAffinity before show is called. The isLoaded check still guards the
                    // show call.
                    if (!leftApp) {
                        openMainActivity();
                        if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                            admobInterstitial.show();


                            AdLog.debug("showInterstitial Show", "----- admob");

                            AdLog.debug("showInterstitial Show", "----- admob" + admobInterstitial);
                        }
                    }
                }
            });
            // With SHOW_ADMOB_INTERSTITIAL off, no interstitial is requested and the chain goes on
            // to the AdMob native ad.
            if (AdConfig.getBoolean(AdConfig.SHOW_ADMOB_INTERSTITIAL)) {
                admobInterstitial.loadAd(adRequest);
            } else {
                loadAdmobNativeAd();
            }
        }

    }


    /**
     * Second step of the chain. The built-in or configured native unit id is chosen by
     * AdManager.useBuiltInIds, as for the interstitial.
     */
    public void loadAdmobNativeAd() {
        Log.e("SPLASHN ::: ", "Admob native inter -- " + AdConfig.getString(AdConfig.ADMOB_NATIVE_ID));
        Log.e("Admob native inter", AdConfig.getString(AdConfig.ADMOB_NATIVE_ID));
        if (AdManager.useBuiltInIds) {
            admobNativeBuilder = new AdLoader.Builder(this, AdUnitIds.NATIVE_ID);
        } else {
            admobNativeBuilder = new AdLoader.Builder(this, AdConfig.getString(AdConfig.ADMOB_NATIVE_ID));
        }
        // On success the ad is stored in FullScreenHolderActivity's static field. That activity is
        // started after the main activity, so it opens above the main activity.
        AdLoader adLoader = admobNativeBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                AdLog.debug("splash", "FullScreenHolderActivity.gadnativeads show done");
                if (!leftApp) {
                    FullScreenHolderActivity.admobNativeAd = unifiedNativeAd;

                    openMainActivity();

                    if (FullScreenHolderActivity.admobNativeAd != null) {
                        Intent intent = new Intent(DualTamMalSplashActivity.this, FullScreenHolderActivity.class);
                        startActivity(intent);
                    }
                }
            }
        }).withAdListener(new AdListener() {

            // A failure clears the static field and moves on to the Facebook interstitial, but
            // only if the user has not left. Otherwise the chain stops here.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (!leftApp) {
                    FullScreenHolderActivity.admobNativeAd = null;
                    loadFbInterstitialAd();
                }
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

        // The request is sent only when no AdMob native ad is already held in the static field. If
        // one is held, no load happens and this chain gets no further callback.
        if (FullScreenHolderActivity.admobNativeAd == null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }


    /**
     * Fourth step, reached from a Facebook interstitial error. Two test devices are registered
     * with AdSettings before the listener is built.
     */
    public void loadFbNativeAd() {
        // New NativeAd - Start
        fbNativeAd = new NativeAd(this, AdConfig.getString(AdConfig.FB_NATIVE_ID));
        // Facebook - Setting Test Mode - Start

        AdSettings.addTestDevice("df637941-225e-4a94-bbb1-48b474542c25");


        AdSettings.addTestDevice("d77d08a8-383d-4c95-896a-8a6fb1b6e969");

        // Facebook - Setting Test Mode - End

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                AdLog.debug("FbNativeAds", "Native ad finished downloading all assets.");
            }

            // The final fallback: the held native ad is cleared, the main screen opens, and an
            // IronSource interstitial is shown only if initIronSource has already loaded one.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                FullScreenHolderActivity.fbNativeAd = null;
                openMainActivity();
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial();
                    AdLog.debug("splash", "loadOnlyFBNativeSplashAdsforFullscreen  IronSource.showInterstitial ? " + IronSource.isInterstitialReady());
                }
            }

            // The ad is handed to FullScreenHolderActivity only when it is the current fbNativeAd
            // instance and the user is still in the app.
            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                AdLog.verbose("FbNativeAds", "loadOnlyFBNativeAdsforFullscreen Native ad is loaded and ready to be displayed!");

                // Skip showing the ad if the user has left the app

                if (fbNativeAd != null && fbNativeAd == ad && !leftApp) {
                    FullScreenHolderActivity.fbNativeAd = fbNativeAd;
                    openMainActivity();

                    if (FullScreenHolderActivity.fbNativeAd != null) {
                        Intent intent = new Intent(DualTamMalSplashActivity.this, FullScreenHolderActivity.class);
                        startActivity(intent);
                        AdLog.debug("SPLASHN", "FB SHOW :: ");
                    }

                }

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                AdLog.verbose("FbNativeAds", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                AdLog.verbose("FbNativeAds", "loadOnlyFBNativeAdsforFullscreen Native ad impression LogMged!");
            }
        };

        // The load needs SHOW_FB_NATIVE to be on and no Facebook native ad already held. If either
        // condition fails, nothing is requested, and none of this listener's callbacks, including
        // the IronSource fallback in onError, can run.
        fbNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener);

        if (AdConfig.getBoolean(AdConfig.SHOW_FB_NATIVE))
            if (FullScreenHolderActivity.fbNativeAd == null) {
                fbNativeAd.loadAd();
            }
    }


    /**
     * Shared exit used by every ad success path and by the Facebook native error path. Its callers
     * show their ad only after this returns.
     */
    public void openMainActivity() {
        AdLog.debug("SPLASH", "SPLASH startSimpleActivity");
        // The AdMob interstitial listener is cleared here, so no later AdMob callback re-enters
        // the chain once navigation has begun.
        if (admobInterstitial != null) {
            admobInterstitial.setAdListener(null);
            finishAffinity();
        }
        startActivity(new Intent(this, DualTamMalMainActivity.class));
        finish();

    }


    /**
     * Client-side callbacks are turned on before init. The user id is set both before init and, by
     * the caller, again after it.
     */
    private void initIronSource(String appKey, String userId) {
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        IronSource.setUserId(userId);
        IronSource.init(this, appKey);
        // Only ready, show, click, open and close events are logged, with a toast when an ad is
        // ready. Load and show failures are silently ignored.
        IronSource.setInterstitialListener(new InterstitialListener() {

            /**
             * Invoked when Interstitial Ad is ready to be shown.
             */
            @Override
            public void onInterstitialAdReady() {
                AdLog.debug("SPLASH", "IRONSOURCE Splash onInterstitialAdReady");
                AdLog.toast(DualTamMalSplashActivity.this, "onInterstitialAdReady");
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
            }

            /**
             * Invoked when the Interstitial Ad was shown successfully.
             */
            @Override
            public void onInterstitialAdShowSucceeded() {
                AdLog.debug("SPLASH", "onInterstitialAdShowSucceeded");
            }

            /**
             * Invoked when Interstitial Ad click is detected.
             */
            @Override
            public void onInterstitialAdClicked() {
                AdLog.debug("SPLASH", "onInterstitialAdClicked");
            }


            /**
             * Invoked when Interstitial ad opened.
             */
            @Override
            public void onInterstitialAdOpened() {
                AdLog.debug("SPLASH", "Splash onInterstitialAdOpened");
            }


            /**
             * Invoked when Interstitial ad closed.
             */
            @Override
            public void onInterstitialAdClosed() {
                AdLog.debug("SPLASH", "Splash onInterstitialAdClosed");
            }

        });
        // Loads the interstitial that loadFbNativeAd's error path shows if
        // IronSource.isInterstitialReady returns true. Until this load finishes, that path shows
        // nothing.
        IronSource.loadInterstitial();
    }
}
