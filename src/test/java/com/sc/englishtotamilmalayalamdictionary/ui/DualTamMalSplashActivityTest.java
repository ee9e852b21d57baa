/*
 * Robolectric tests of the launch path. Each test saves ad settings to "ads_settings", starts the
 * splash through the launcher intent, and then reads the outcome from four places: the activities
 * that were started, the "show <id>" lines that InterstitialAd.show logs, the static native-ad
 * fields and AdConfig. The static state is not reset by the runner between launches, so newProcess
 * clears it. A test that calls it mid-way keeps the "ad_manager" preferences, so the last launch's
 * settings still carry over.
 */
package com.sc.englishtotamilmalayalamdictionary.ui;

import static com.sc.englishtotamilmalayalamdictionary.customutil.AdConfig.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sc.englishtotamilmalayalamdictionary.R;
import com.sc.englishtotamilmalayalamdictionary.customutil.AdConfig;
import com.sc.englishtotamilmalayalamdictionary.helper.AdManager;
import com.sc.englishtotamilmalayalamdictionary.helper.AdUnitIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DualTamMalSplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sets each static back to how a new process starts: every AdConfig key null, built-in ids
     * off, no held native ad.
     */
    @Before
    public void newProcess() {
        for (String key : AdConfig.KEYS) {
            AdConfig.put(key, null);
        }
        AdManager.useBuiltInIds = false;
        FullScreenHolderActivity.admobNativeAd = null;
        FullScreenHolderActivity.fbNativeAd = null;
    }

    /** Saves the settings (key, value, ...) to "ads_settings" and builds the launcher activity. */
    private ActivityController<DualTamMalSplashActivity> build(String... settings) {
        // clear() drops the previous launch's saved settings, so each launch sees only its own
        // pairs; commit writes them at once, before the activity reads them.
        SharedPreferences.Editor editor = app.getSharedPreferences("ads_settings", Context.MODE_PRIVATE).edit().clear();
        // Settings come as key, value pairs, e.g. (ADMOB_INTERSTITIAL_ID, "int") saves "int"; the
        // count must be even, or indexing runs past the end.
        for (int i = 0; i < settings.length; i += 2) {
            editor.putString(settings[i], settings[i + 1]);
        }
        editor.commit();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks that the manifest makes the splash the launcher activity, so each test starts the
        // app the way the home screen does.
        assertEquals(DualTamMalSplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(DualTamMalSplashActivity.class, launcher);
    }

    /** Launches the splash; every ad callback that it posts runs. */
    private DualTamMalSplashActivity launch(String... settings) {
        return build(settings).setup().get();
    }

    private List<String> started() {
        List<String> names = new ArrayList<>();
        // Intents come back newest first, so inserting each at the front gives the order they were
        // started in; draining also leaves the next call only newer starts.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            // e.g. ".ui.DualTamMalMainActivity" becomes "DualTamMalMainActivity".
            names.add(0, i.getComponent().getShortClassName().replace(".ui.", ""));
        }
        return names;
    }

    private List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        // Clearing drops the logs of every tag, so each call reports only what was logged since
        // the previous one, which keeps two launches in one test apart.
        ShadowLog.clear();
        return messages;
    }

    private String holderHeadline() {
        FullScreenHolderActivity holder = Robolectric.buildActivity(FullScreenHolderActivity.class).setup().get();
        return ((TextView) holder.findViewById(R.id.txtHeadline)).getText().toString();
    }

    @Test
    public void splashShowsLayoutHidesSkipAndReadsSettings() {
        DualTamMalSplashActivity splash = launch(ADMOB_INTERSTITIAL_ID, "int", SHOW_ADMOB_INTERSTITIAL, "false",
                SHOW_FB_NATIVE, "false");
        assertEquals(View.GONE, splash.findViewById(R.id.btnSkip).getVisibility());
        assertTrue(logs("MyApp").get(0).startsWith("Adapter name: "));
        assertEquals("int", AdConfig.getString(ADMOB_INTERSTITIAL_ID));
        // With both show flags false nothing starts on its own; the same settings leave the splash
        // waiting in the fifteen-second skip test.
        assertEquals(asList(), started());
    }

    @Test
    public void offlineOpensMainScreenAtOnce() {
        // No active network makes ConnectionChecker.isConnected false, so the main screen opens
        // and no interstitial is even loaded.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        DualTamMalSplashActivity splash = launch(ADMOB_INTERSTITIAL_ID, "int");
        assertEquals(asList("DualTamMalMainActivity"), started());
        assertTrue(splash.isFinishing());
        assertEquals(asList(), logs("InterstitialAd"));
    }

    @Test
    public void admobInterstitialShowsOverMainScreenThenBuiltInIdsTakeOver() {
        launch(ADMOB_INTERSTITIAL_ID, "int");
        assertEquals(asList("DualTamMalMainActivity"), started());
        // The load succeeds because "int" is non-empty, and showing it logs "show int".
        assertEquals(asList("show int"), logs("InterstitialAd"));
        // That launch had no AdMob native id, so the next one uses the built-in units.
        launch(ADMOB_INTERSTITIAL_ID, "int");
        assertEquals(asList("show " + AdUnitIds.INTERSTITIAL_ID), logs("InterstitialAd"));
    }

    @Test
    public void admobNativeAfterInterstitialFailsOrIsOffAndNoRequestWhileHeld() {
        // An empty interstitial id fails that load, so the chain falls through to the AdMob native
        // ad "nat", which opens the main screen and then the holder.
        launch(ADMOB_INTERSTITIAL_ID, "", ADMOB_NATIVE_ID, "nat");
        assertEquals(asList("DualTamMalMainActivity", "FullScreenHolderActivity"), started());
        assertEquals("Native ad nat", FullScreenHolderActivity.admobNativeAd.getHeadline());
        // No holder has been destroyed, so the first ad is still held and this launch starts
        // nothing.
        launch(ADMOB_INTERSTITIAL_ID, "", ADMOB_NATIVE_ID, "other");
        assertEquals(asList(), started());
        newProcess();
        // With the AdMob interstitial off, the chain goes straight to the native ad, and the empty
        // log shows no interstitial was shown.
        launch(ADMOB_INTERSTITIAL_ID, "int", ADMOB_NATIVE_ID, "nat", SHOW_ADMOB_INTERSTITIAL, "false");
        assertEquals(asList("DualTamMalMainActivity", "FullScreenHolderActivity"), started());
        assertEquals(asList(), logs("InterstitialAd"));
    }

    // An interstitial id of "0" goes straight to the AdMob native ad, here failing for want of an id.
    @Test
    public void facebookInterstitialAfterAdmobNativeFails() {
        launch(ADMOB_INTERSTITIAL_ID, "0", ADMOB_NATIVE_ID, "", FB_INTERSTITIAL_ID, "fbi");
        assertEquals(asList("DualTamMalMainActivity"), started());
        assertEquals(asList("show fbi"), logs("InterstitialAd"));
    }

    @Test
    public void facebookNativeAfterFacebookInterstitialFails() {
        launch(ADMOB_INTERSTITIAL_ID, "0", ADMOB_NATIVE_ID, "", FB_INTERSTITIAL_ID, "", FB_NATIVE_ID, "fbn");
        assertEquals(asList("DualTamMalMainActivity", "FullScreenHolderActivity"), started());
        assertEquals("Native ad fbn", FullScreenHolderActivity.fbNativeAd.getAdHeadline());
        newProcess();
        launch(ADMOB_INTERSTITIAL_ID, "0", ADMOB_NATIVE_ID, "", FB_INTERSTITIAL_ID, "", FB_NATIVE_ID, "fbn",
                SHOW_FB_NATIVE, "false");
        assertEquals(asList(), started());
    }

    @Test
    public void facebookNativeErrorOpensMainScreenAndShowsIronSource() {
        // Every AdMob and Facebook step fails for an empty id, so the chain ends at ironSource,
        // which is ready and shows because an app key is set.
        launch(ADMOB_INTERSTITIAL_ID, "0", ADMOB_NATIVE_ID, "", FB_INTERSTITIAL_ID, "", FB_NATIVE_ID, "",
                IRONSOURCE_APP_KEY, "key");
        assertEquals(asList("DualTamMalMainActivity"), started());
        assertTrue(logs("SPLASH").contains("onInterstitialAdShowSucceeded"));
    }

    @Test
    public void fullScreenHolderShowsTheHeldAdAndCloses() {
        launch(ADMOB_INTERSTITIAL_ID, "", ADMOB_NATIVE_ID, "nat");
        assertEquals("Native ad nat", holderHeadline());
        // A second holder checks closing: the button finishes it, and destroy runs onDestroy,
        // which clears the held ad so the next launch may load one again.
        ActivityController<FullScreenHolderActivity> holder = Robolectric.buildActivity(FullScreenHolderActivity.class).setup();
        holder.get().findViewById(R.id.btnClose).performClick();
        assertTrue(holder.get().isFinishing());
        holder.destroy();
        assertNull(FullScreenHolderActivity.admobNativeAd);

        launch(ADMOB_INTERSTITIAL_ID, "0", ADMOB_NATIVE_ID, "", FB_INTERSTITIAL_ID, "", FB_NATIVE_ID, "fbn");
        assertEquals("Native ad fbn", holderHeadline());
    }

    @Test
    public void skipShowsAfterFifteenSecondsAndOpensMainScreen() {
        DualTamMalSplashActivity splash = launch(ADMOB_INTERSTITIAL_ID, "int", SHOW_ADMOB_INTERSTITIAL, "false",
                SHOW_FB_NATIVE, "false");
        View skip = splash.findViewById(R.id.btnSkip);
        // The looper clock moves only when told: after 14 seconds the skip button is still hidden,
        // and one more second reaches the fifteen-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertEquals(View.GONE, skip.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        skip.performClick();
        assertTrue(splash.isFinishing());
        assertEquals(asList("DualTamMalMainActivity"), started());
        // The skip's interstitial arrives through a posted callback, so it shows only after
        // idling; it uses AdUnitIds because this launch set no AdMob native id, which made
        // AdManager.load turn useBuiltInIds on.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList("show " + AdUnitIds.INTERSTITIAL_ID), logs("InterstitialAd"));
    }

    @Test
    public void leavingStopsEveryLaterCallback() {
        // Only creation has run when the user leaves; idling then delivers any posted ad result,
        // and none may open a screen or show an interstitial.
        build(ADMOB_INTERSTITIAL_ID, "int").create().userLeaving();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList(), started());
        assertEquals(asList(), logs("InterstitialAd"));

        ActivityController<DualTamMalSplashActivity> controller = build(ADMOB_INTERSTITIAL_ID, "", ADMOB_NATIVE_ID, "nat");
        // Pausing alone makes the splash finish, and the native ad it asked for starts no holder
        // later.
        assertTrue(controller.create().pause().get().isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList(), started());
    }

    @Test
    public void ironSourceGetsUserIdAndLoadsInterstitial() {
        launch(ADMOB_INTERSTITIAL_ID, "int", SHOW_ADMOB_INTERSTITIAL, "false", IRONSOURCE_APP_KEY, "key");
        assertTrue(logs("SPLASH").contains("adsuserId"));
        assertEquals("onInterstitialAdReady", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setupFailureStillOpensMainScreenAndLoadsFullScreenAds() {
        // No AdMob interstitial id makes the chain throw; that launch also turns the built-in ids on.
        assertTrue(launch().isFinishing());
        assertEquals(asList("DualTamMalMainActivity"), started());
        launch();
        assertEquals(asList("show " + AdUnitIds.INTERSTITIAL_ID), logs("InterstitialAd"));
    }

    @Test
    public void settingsComeFromDefaultsSavedSettingsAndTheLastLaunch() {
        // SHOW_ADMOB_INTERSTITIAL was not saved and keeps its default true, while the saved
        // "false" replaces the default of SHOW_FB_NATIVE.
        launch(ADMOB_INTERSTITIAL_ID, "int", ADMOB_NATIVE_ID, "nat", SHOW_FB_NATIVE, "false");
        assertTrue(AdConfig.getBoolean(SHOW_ADMOB_INTERSTITIAL));
        assertFalse(AdConfig.getBoolean(SHOW_FB_NATIVE));
        launch(ADMOB_INTERSTITIAL_ID, "int", ADMOB_NATIVE_ID, "nat2");
        // The restart empties AdConfig but keeps "ad_manager", where the second launch left
        // "nat2"; build cleared "ads_settings", so "nat2" can only come from there.
        newProcess();
        launch(ADMOB_INTERSTITIAL_ID, "int");
        assertEquals("nat2", AdConfig.getString(ADMOB_NATIVE_ID));
        // A native id restored from the last launch counts as set, so the built-in ids stay off.
        assertFalse(AdManager.useBuiltInIds);
    }

    @Test
    public void mainScreenShowsTheAppName() {
        DualTamMalMainActivity main = Robolectric.buildActivity(DualTamMalMainActivity.class).setup().get();
        ViewGroup content = main.findViewById(android.R.id.content);
        // The first child of the content frame is the layout's root, which must be a TextView
        // showing app_name.
        assertEquals(app.getString(R.string.app_name), ((TextView) content.getChildAt(0)).getText().toString());
    }
}
