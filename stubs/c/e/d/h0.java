// Stand-in for the ironSource mediation SDK (not served), under the names the app calls: a(Context)
// reads the device id, d sets the user id, a(Activity, String) initialises, a(Activity) pauses,
// a(o) sets the interstitial listener, b() loads an interstitial, a() says one is ready, c() shows it.
package c.e.d;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import c.e.d.p1.c_2;
import c.e.d.s1.o;

public class h0 {
    private static String userId;
    private static String appKey;
    private static o interstitialListener;
    private static boolean ready;

    public static String a(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void d(String id) {
        userId = id;
    }

    public static void a(Activity activity, String key) {
        appKey = key;
    }

    public static void a(Activity activity) {
    }

    public static void a(o listener) {
        interstitialListener = listener;
    }

    public static void b() {
        ready = !TextUtils.isEmpty(appKey);
        if (interstitialListener == null) {
            return;
        }
        if (ready) {
            interstitialListener.a();
        } else {
            interstitialListener.a(new c_2());
        }
    }

    public static boolean a() {
        return ready;
    }

    public static void c() {
        if (!ready) {
            return;
        }
        ready = false;
        if (interstitialListener != null) {
            interstitialListener.d();
            interstitialListener.e();
        }
    }
}
