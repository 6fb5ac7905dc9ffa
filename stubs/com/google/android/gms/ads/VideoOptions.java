// Stand-in for AdMob, pre-v20 API (not served here): no ad ever loads;
// video options of a native ad request.
package com.google.android.gms.ads;

public class VideoOptions {

    private VideoOptions() {
    }

    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
