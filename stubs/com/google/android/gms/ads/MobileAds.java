// Stand-in for the Google Mobile Ads entry point, which no reachable registry serves: it starts no ad
// service.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Does nothing, unlike the SDK, which starts the ad service.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
