// Stand-in for AdMob, pre-v20 API (not served here): no ad ever loads;
// initializing does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
