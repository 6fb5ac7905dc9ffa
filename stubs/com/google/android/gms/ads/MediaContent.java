// Stand-in for AdMob, pre-v20 API (not served here): no ad ever loads;
// the media of a native ad.
package com.google.android.gms.ads;

public interface MediaContent {
}
