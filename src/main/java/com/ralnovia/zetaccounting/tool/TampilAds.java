/*
 * Subclasses are constructed to trigger an interstitial check. If Aplikasi says it is time, the ad
 * in Aplikasi.ia is shown and afterAds runs when it is closed. If it is not time, afterAds runs at
 * once, the ad is reloaded and the counter is increased. Because this runs in the superclass
 * constructor, afterAds can run before the subclass's own fields are initialized.
 */
package com.ralnovia.zetaccounting.tool;

import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.Metode;

public abstract class TampilAds {

    public TampilAds() {
        tampil();
    }
    private void tampil() {
        if(Aplikasi.isTimeToShowIa()) {
            Aplikasi.ia.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    afterAds();
                    Metode.logAnalyticsTampilIa();
                    Aplikasi.onIaClose();
                    // Resets the counter after an ad is closed.
                    Aplikasi.jumAct = 0;
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Bundle bundle = new Bundle();
                    // Logs a fixed loadIa event each time the ad finishes loading.
                    bundle.putString("pesan", "60");
                    Aplikasi.fbAnalytic.logEvent("loadIa", bundle);
                }
            });
            Aplikasi.ia.show();
        }else{
            afterAds();
            Aplikasi.reloadIa();
            Aplikasi.increaseJumAct();
        }
    }

    protected abstract void afterAds();
}
