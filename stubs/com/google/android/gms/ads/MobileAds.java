// Stand-in for the AdMob SDK (not served): initialisation reports the stand-in as its one adapter.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once with one fixed status under this class's name; the SDK reports each
        // mediation adapter it has initialised.
        AdapterStatus status = new AdapterStatus("Stand-in, serves no ads", 0);
        listener.onInitializationComplete(new InitializationStatus(
                Collections.singletonMap(MobileAds.class.getName(), status)));
    }
}
