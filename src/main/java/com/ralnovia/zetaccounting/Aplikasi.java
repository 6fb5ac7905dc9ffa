/*
 * Holds process-wide state for the app in static fields: ad settings, purchase status, the open
 * SQLite database and the current company. In onCreate it connects to Firebase Realtime Database
 * and registers value listeners on several child keys. Each update writes a static field; the ad
 * keys also initialize Mobile Ads, build the interstitial or start a native-ad load. Whether an
 * interstitial may show is decided by isTimeToShowIa, which combines a loaded check, a cooldown
 * reset after each close and an activity counter. Native ads are fetched by reloadNa into one
 * static slot and used once by tampilNa.
 */
package com.ralnovia.zetaccounting;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.Metode.MetInt;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.adapter.AdapterCheck;
import com.ralnovia.zetaccounting.billing.Billing;
import com.ralnovia.zetaccounting.data.Values;
import com.ralnovia.zetaccounting.db.SqliteHelper;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.rvtool.rvmenu.FilterMenu;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerusahaan;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Aplikasi extends Application {
    /**
     * Assigned in the constructor, which Android runs before any activity exists, so getInstance
     * returns a value from then on.
     */
    private static Aplikasi instance;
    /**
     * Holds the last native ad that finished loading; onAdLoaded destroys the previous one before
     * replacing it.
     */
    private static UnifiedNativeAd nativeAd;
    public static FirebaseAnalytics fbAnalytic;
    /**
     * isNaLoading blocks a second request while one is in flight. isNaLoaded marks an ad that is
     * ready but not yet shown, and tampilNa clears it, so each loaded ad goes through tampilNa at
     * most once.
     */
    public static boolean isNaLoading, isNaLoaded;
    private static String hargaBulan, hargaTahun;
    public static boolean sudahDiBeli;
    public static String appAdsId;
    public static InterstitialAd ia;
    public static String[] judulGagalImport;
    public static ArrayList<String[]> dataGagalImport;
    /**
     * jumAct is raised by increaseJumAct, and isTimeToShowIa needs jumAct >= maxAct. maxAct starts
     * at 1 and is then replaced by the remote value. newVer holds the remote version number.
     */
    public static int maxAct = 1, jumAct, newVer;
    public static String naId;
    public static boolean isShowIa, isAdInitalized;
    public static String iaId;
    /**
     * Cooldown in seconds added after each interstitial close; the listener sets it to 30 when the
     * remote value cannot be read.
     */
    public static int detikJeda;

    public static DatabaseReference rootRef;
    /**
     * Child references created by setRefId, so rootRef must be set first.
     */
    private static DatabaseReference refVer, refIsShowIa, refMaxAct, refAppId, refIaId, refNaId, refDetikJeda;
    private FilterMenu filterMenu;
    private static ArrayList<TabDataPerusahaan.InfoPerusahaan> listPerusahaan;
    private static TabDataPerusahaan.InfoPerusahaan perusahaan;
    private static SQLiteDatabase db;
    public static Date batasPenyusutan;
    private Billing billing;
    public static ActivityMenu actMenu;
    /**
     * Earliest moment the next interstitial may show; onCreate sets it to now so the first loaded
     * ad is not held back.
     */
    private static Date timeNextAdsShow;


    public Aplikasi() {
        instance = this;
    }

    public static synchronized Aplikasi getInstance() {
        return instance;
    }

    public static SQLiteDatabase getDb() {
        return db;
    }

    public static void setPerusahaan(TabDataPerusahaan.InfoPerusahaan perusahaan) {
        Aplikasi.perusahaan = perusahaan;
    }

    /**
     * Releases the loaded native ad; does nothing if none has loaded yet.
     */
    public static void destroyNa() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    public static void increaseJumAct() {
        jumAct++;
    }

    /**
     * Runs from the interstitial's onAdClosed. The cooldown is set first, then the next ad is
     * requested, so a fresh ad cannot be shown before the delay passes.
     */
    public static void onIaClose() {
        setTimeNextAdsShow();
        reloadIa();
    }

    /**
     * With no InterstitialAd object yet, this only tries to build one through setIa, which does
     * not load. Otherwise it requests a new ad only when the user has not purchased, both ids are
     * known, and no ad is already loaded or loading.
     */
    public static void reloadIa() {
        if (ia == null) {
            getInstance().setIa();
        } else if (!sudahDibeli() && appAdsId != null && iaId != null && !ia.isLoaded() && !ia.isLoading()) {
            Tos.cekError("Ia Is Reload -> " + new Date());
            ia.loadAd(new AdRequest.Builder().build());
        }
    }

    public static void setDb(SQLiteDatabase db) {
        Aplikasi.db = db;
    }

    public static void setSudahDiBeli(boolean sudahDiBeli) {
        Aplikasi.sudahDiBeli = sudahDiBeli;
    }

    public static void setHargaBulan(String hargaBulan) {
        Aplikasi.hargaBulan = hargaBulan;
    }

    public static void setHargaTahun(String hargaTahun) {
        Aplikasi.hargaTahun = hargaTahun;
    }

    /**
     * Formats now with Values.dateTimeShort and parses it back, which drops any precision that
     * format does not keep, then adds detikJeda seconds. Example: a close at 10:15:00 with
     * detikJeda 30 gives 10:15:30. If parsing throws, the previous time is kept.
     */
    public static void setTimeNextAdsShow() {
        String dateStr = Values.dateTimeShort.format(new Date());
        try {
            Date date = Values.dateTimeShort.parse(dateStr);
            Calendar calendar = Calendar.getInstance();
            Calendar tglAsli = Calendar.getInstance();
            calendar.setTime(date);
            tglAsli.setTime(date);
            calendar.add(Calendar.SECOND, detikJeda);
            timeNextAdsShow = calendar.getTime();
            Tos.cekError("timeNextIa : " + timeNextAdsShow);
        } catch (Exception e) {
        }
    }

    /**
     * Shows the ad only when one is loaded, no load is running and the user has not purchased.
     * Otherwise the frame is left untouched.
     */
    public static void tampilNa(FrameLayout flNa, Dialog dialog) {
        if (nativeAd != null && isNaLoaded && !isNaLoading && !sudahDibeli()) {
            // The layout is inflated through the dialog's inflater, and each asset view is
            // registered with the ad view before any content is bound to it.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) dialog.getLayoutInflater()
                    .inflate(R.layout.ad_unified, null);
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            adView.getMediaView()
                    .setMediaContent(nativeAd.getMediaContent());

            // Missing optional assets are hidden. INVISIBLE keeps their space in the layout; the
            // icon uses GONE, so its space collapses.
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }

            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // Attaches the ad after every asset view has been registered and filled.
            adView.setNativeAd(nativeAd);

            // Replaces whatever the frame held before, so repeated calls do not stack ad views.
            flNa.removeAllViews();
            flNa.addView(adView);
            Metode.logAnalytics("tampilNa", BuildConfig.VERSION_CODE + "");
            // Marks the ad as used, so a later tampilNa does nothing until reloadNa has loaded a
            // new one.
            isNaLoaded = false;
        }
    }

    public static void tampilIaOnCreate() {
    }

    /**
     * Opens a readable database only once per process; later activity starts reuse the static
     * handle. The three helper flags are turned off for this open.
     */
    public static void onActStart(ActUtama actUtama) {
        if (db == null) {
            SqliteHelper helper = new SqliteHelper(actUtama);
            helper.setExport(false);
            helper.setCekKesalahan(false);
            helper.setTampilInfoUsaha(false);
            db = helper.getReadableDatabase();
        }
    }

    private static void setRefId() {
        refVer = rootRef.child("ver");
        refIsShowIa = rootRef.child("isshowia");
        refMaxAct = rootRef.child("maxact");
        refAppId = rootRef.child("appid44");
        refIaId = rootRef.child("iaid44");
        refNaId = rootRef.child("naid44");
        refDetikJeda = rootRef.child("detikjeda");
    }

    public static void setListPerusahaan(ArrayList<TabDataPerusahaan.InfoPerusahaan> combine) {
        Aplikasi.listPerusahaan = combine;
    }

    /**
     * Without a stored list, returns a one-element list with the current company. With one,
     * returns the stored list object itself, so callers that change it change the shared list.
     */
    public static ArrayList<TabDataPerusahaan.InfoPerusahaan> getListPerusahaan() {
        ArrayList<TabDataPerusahaan.InfoPerusahaan> list = new ArrayList<>();
        list.add(getPerusahaan());
        if (listPerusahaan != null) {
            list = listPerusahaan;
        }
        return list;
    }

    /**
     * When no company has been set, reads the company id from the properti row with lineid 1 and
     * the name from dataperusahaan. It builds a new object on each such call and does not store
     * it, so the database must already be open.
     */
    public static TabDataPerusahaan.InfoPerusahaan getPerusahaan() {
        if (perusahaan == null) {
            String idPerusahaan = MetStr.dataDb("select isiString from properti where lineid = 1");
            String namaUsaha = MetStr.dataDb("select namaperusahaan from dataperusahaan where idperusahaan = '" + idPerusahaan + "'");
            TabDataPerusahaan.InfoPerusahaan perusahaan = new TabDataPerusahaan.InfoPerusahaan(idPerusahaan);
            perusahaan.setTitle(namaUsaha);
            return perusahaan;
        } else {
            return perusahaan;
        }
    }

    /**
     * Fixed product id for the monthly subscription; its displayed price comes from setHargaBulan.
     */
    public static String getSkuBulan() {
        return "com.ralnovia.zetaccounting.premium";
    }

    /**
     * Fixed product id for the yearly subscription; its displayed price comes from setHargaTahun.
     */
    public static String getSkuTahun() {
        return "com.ralnovia.zetaccounting.premium.y";
    }

    public static String getHargaBulan() {
        return hargaBulan;
    }

    public static String getHargaTahun() {
        return hargaTahun;
    }

    public static String getNamaUsahaCombine() {
        // Copies the company list into a CaptionCheck list, and InfoPerusahaan builds a combined
        // title from it.
        return TabDataPerusahaan.InfoPerusahaan.getTitle(new ArrayList<AdapterCheck.CaptionCheck>(getListPerusahaan()));
    }

    public static String getNamaUsaha() {
        return getPerusahaan().getTitle().toString();
    }

    /**
     * Every condition must hold. Example: with maxAct 3 and jumAct 2, a loaded ad stays hidden
     * until one more activity is counted.
     */
    public static boolean isTimeToShowIa() {
        return iaId != null && ia != null && ia.isLoaded() && timeNextAdsShow.before(new Date()) && jumAct >= maxAct;
    }

    /**
     * Shows the premium snackbar only for users who have not purchased, and returns the purchase
     * status either way.
     */
    public static boolean sudahDibeli(Context context, View view) {
        if (!sudahDibeli()) {
            Tampil.snackBarUserPremium(context, view);
        }
        return sudahDibeli();
    }

    public static boolean sudahDibeli() {
        return sudahDiBeli;
    }

    public FilterMenu getFilterMenu() {
        return filterMenu;
    }

    /**
     * True only when more than one company is in the list from getListPerusahaan.
     */
    public static boolean isCombine() {
        return getListPerusahaan().size() > 1;
    }

    /**
     * If initialization throws, isAdInitalized stays false. Both setIa and reloadNa then do
     * nothing.
     */
    private void initializeAds(String appId) {
        try {
            MobileAds.initialize(instance, appId);
            isAdInitalized = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a load only when ads are initialized, the user has not purchased, both ids are known
     * and no ad is loading or waiting to be shown.
     */
    public void reloadNa() {
        if (isAdInitalized && !sudahDibeli() && appAdsId != null && naId != null && !isNaLoading && !isNaLoaded) {
            // Set before the request so that a listener update arriving during the load cannot
            // start a second request.
            isNaLoading = true;
            // A one-element array lets the anonymous listener pass the ad out, because it can only
            // capture effectively final locals. onAdLoaded then moves it into the static field.
            final UnifiedNativeAd[] uNativeAd = new UnifiedNativeAd[1];
            AdLoader.Builder builder = new AdLoader.Builder(this, naId);
            builder.forUnifiedNativeAd(
                    new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            uNativeAd[0] = unifiedNativeAd;
                        }

                    });

            VideoOptions videoOptions = new VideoOptions.Builder()
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // Clearing only the loading flag lets a later reloadNa retry.
                    isNaLoading = false;
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    isNaLoaded = true;
                    isNaLoading = false;
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                    nativeAd = uNativeAd[0];
                    Metode.logAnalytics("loadNa", "v" + BuildConfig.VERSION_CODE);
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());
            Metode.logAnalytics("reloadNa", "v" + BuildConfig.VERSION_CODE);

        } else {
            Tos.cekError("NA isLoaded || isLoading");
        }
    }

    public void setActMenu(ActivityMenu actMenu) {
        Aplikasi.actMenu = actMenu;
    }

    public void setBilling(Billing billing) {
        this.billing = billing;
    }

    /**
     * Builds a new InterstitialAd on each call, replacing the previous one, but does not load it;
     * reloadIa does the loading.
     */
    public void setIa() {

        if (isAdInitalized && iaId != null && !iaId.isEmpty()) {

            ia = new InterstitialAd(instance);
            ia.setAdUnitId(iaId);

            // A close restarts the cooldown and the next load through onIaClose; a load only logs
            // an analytics event.
            ia.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    onIaClose();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Bundle bundle = new Bundle();
                    bundle.putString("pesan", BuildConfig.VERSION_CODE + "");
                    fbAnalytic.logEvent("loadIa", bundle);
                }
            });
        }
    }

    /**
     * Null clears the filter. A non-null filter is kept only when its query text is non-empty;
     * otherwise the previous filter stays.
     */
    public void setFilterMenu(FilterMenu filterMenu) {
        if (filterMenu == null) {
            this.filterMenu = filterMenu;
        } else {
            String queryFilter = filterMenu.getQueryFilter();
            if (queryFilter != null && !queryFilter.isEmpty()) {
                this.filterMenu = filterMenu;
            }
        }
    }

    /**
     * Order matters here. Analytics is set up before the listeners because setIa's load callback
     * logs through fbAnalytic. rootRef must exist before setRefId, and setRefId before any
     * listener is registered.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        fbAnalytic = FirebaseAnalytics.getInstance(this);

        rootRef = FirebaseDatabase.getInstance().getReference();
        setRefId();

        // After product details arrive, the billing object's purchase state is copied into the
        // static flag that the ad code reads.
        billing = new Billing(Aplikasi.getInstance()) {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetList) {
                super.onSkuDetailsResponse(billingResult, skuDetList);
                Aplikasi.setSudahDiBeli(sudahDiBeli());
            }
        };
        isShowIa = false;
        timeNextAdsShow = new Date();
        setListenerFireBase();
        setListenerFireBaseForAds();
    }

    /**
     * Each time the remote version changes, newVer is updated, and the update prompt runs if a
     * menu activity has been registered.
     */
    private void setListenerFireBase() {
        refVer.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                newVer = MetInt.stringToInt(dataSnapshot.getValue(Long.class).toString());
                if (actMenu != null) {
                    Tampil.updateApp(actMenu);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    /**
     * Firebase calls each listener once with the current value and again on every change. The keys
     * arrive independently, so their order is not fixed.
     */
    private void setListenerFireBaseForAds() {

        refDetikJeda.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                try {
                    detikJeda = MetInt.stringToInt(dataSnapshot.getValue(Long.class).toString());
                } catch (Exception e) {
                    // Used when the remote value is missing or cannot be converted.
                    detikJeda = 30;
                    Metode.logAnalytics("detikJeda v" + BuildConfig.VERSION_CODE);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });

        refIsShowIa.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // True only when the remote number equals 1.
                isShowIa = LocalDecimal.valueOf(dataSnapshot.getValue(Long.class).toString()).longValue() == 1;
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });

        refMaxAct.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Starts as "0", so when reading fails that string is what gets passed to
                // MetInt.stringToInt.
                String jum = "0";
                try {
                    jum = dataSnapshot.getValue(Long.class).toString();
                    Tos.cekError("maxAct : " + jum);
                } catch (Exception e) {
                }
                maxAct = MetInt.stringToInt(jum);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });

        refAppId.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                appAdsId = dataSnapshot.getValue(String.class);
                // Runs again each time the remote app id changes.
                initializeAds(appAdsId);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });

        refIaId.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                iaId = dataSnapshot.getValue(String.class);
                // setIa makes ia non-null, so the following reloadIa takes the load branch instead
                // of building again.
                setIa();
                Aplikasi.reloadIa();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });

        refNaId.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                naId = dataSnapshot.getValue(String.class);
                // A new native id starts a load right away, subject to reloadNa's own checks.
                reloadNa();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so classes from secondary dex files can be loaded before
        // onCreate runs.
        MultiDex.install(this);
    }
}
