// Stand-in for the Facebook Audience Network SDK (not served): a native ad whose headline names its
// placement id.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends Ad {
    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    public String getAdHeadline() {
        // Built from the placement id; the SDK returns the headline the advertiser supplied with
        // the loaded ad.
        return "Native ad " + getPlacementId();
    }
}
