/*
 * Wraps the Play Billing client for subscriptions. The constructor connects at once; when setup
 * succeeds it checks existing purchases, stores the result in Aplikasi, and requests details for
 * the monthly and yearly SKU IDs, and that reply saves both prices. Purchase updates and
 * acknowledgement replies each re-run the purchase check, so Aplikasi's flag follows the latest
 * state. beli launches the purchase flow, and callers subclass this to react to the SKU reply.
 */
package com.ralnovia.zetaccounting.billing;

import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.ArrayList;
import java.util.List;

public class Billing implements
        
        PurchasesUpdatedListener,
        BillingClientStateListener,
        SkuDetailsResponseListener,
        AcknowledgePurchaseResponseListener
        
{
    
    private BillingClient billingClient;
    private final Context context;
    /**
     * Last SKU details received, in reply order; may be null.
     */
    private List<SkuDetails> listSku;
    
    
    public Billing(Context context) {
        
        this.context = context;
        
        koneksiGooglePlay();
        
    }
    
    /**
     * Builds a new client with this object as the purchase listener and starts connecting; setup
     * results arrive in onBillingSetupFinished. Calling it again replaces the client.
     */
    public void koneksiGooglePlay() {

        Tos.cekError("koneksiGooglePlay");
                
        billingClient = BillingClient.newBuilder(context)
                    
                    .setListener(this)
                    
                    .enablePendingPurchases()
                    
                    .build();
        
        billingClient.startConnection(this);
                
    }
    
        
    public void beli(ActUtama activity, SkuDetails skuDetails) {        
        
        BillingFlowParams billingFlowParams = BillingFlowParams
                        
                        .newBuilder()
                        
                        .setSkuDetails(skuDetails)
                        
                        .build();
        
                
                
        // The result only reports whether the flow could start; the purchase outcome arrives later
        // in onPurchasesUpdated.
        BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
        
        int responCode = billingResult.getResponseCode();
        
        Tos.cekError("responCode : " + responCode);
        

        
    }
    
    /**
     * A purchase counts only if it is in PURCHASED state and already acknowledged, so a pending
     * purchase or one awaiting acknowledgement yields false.
     */
    public boolean sudahDiBeli(Purchase purchase) {
        
        boolean a = purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
            
        // apakah pembelian sudah konfirmasi di backends Google Play

        boolean b = purchase.isAcknowledged();
        
        boolean c = a && b;
        
        Tos.cekError("sudahDiBeli a: " + a + " > " + purchase.getSku());
        Tos.cekError("sudahDiBeli b: " + b + " > " + purchase.getSku());
        
        return c;
        
    }
    
    /**
     * First sends any purchased but unacknowledged item for acknowledgement, then checks the same
     * list. Because acknowledgement is asynchronous, a fresh purchase is false here and becomes
     * true when onAcknowledgePurchaseResponse runs this check again. A null list returns false.
     */
    public boolean sudahDiBeli() {
        
        Purchase.PurchasesResult br = billingClient.queryPurchases(skuType());
        
        List<Purchase> listPurchase = br.getPurchasesList();
        
        if (listPurchase != null) {
            
            for (Purchase purchase : listPurchase) {
                                
                handlePurchase(purchase);
                            
            }
            
            for (Purchase purchase : listPurchase) {
            
                if (sudahDiBeli(purchase)) {

                    return true;

                }
            
             }
            
        }
        
        
        return false;
        
    }
    
    public String getHarga(SkuDetails skuDetails) {
        
        return skuDetails.getPrice();
        
    }
    
    /**
     * Turns the ISO 8601 subscription period into a caption: P1W gives the week caption, P1M the
     * month caption, P3M "3" before the month caption, P6M "6" before it, and P1Y the year
     * caption. Any other period, or a null SKU, returns null.
     */
    public String getPeriod(SkuDetails skuDetails) {
        String s = null;
        
        if (skuDetails != null) {
            
            String cap = "";

            switch (skuDetails.getSubscriptionPeriod()) {

                case "P1W":

                    s = context.getString(R.string.capMinggu);

                    break;

                case "P1M":

                    s = context.getString(R.string.capBulan);

                    break;

                case "P3M":

                    cap = context.getString(R.string.capBulan);

                    s = "3" + cap;

                    break;

                case "P6M":

                    cap = context.getString(R.string.capBulan);

                    s = "6" + cap;

                    break;

                case "P1Y":

                    s = context.getString(R.string.capTahun);

                    break;

                default:

                    break;

            }
            
        } 
        

        return s;
        
    }
    
    /**
     * Every purchase query and SKU request here uses the subscription type.
     */
    public final String skuType() {
        
        return BillingClient.SkuType.SUBS;
        
    }
            
    /**
     * Acknowledges only PURCHASED items that are not yet acknowledged, leaving pending ones alone;
     * the reply comes to onAcknowledgePurchaseResponse.
     */
    void handlePurchase(Purchase purchase) {
        
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            if (!purchase.isAcknowledged()) {

                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

                billingClient.acknowledgePurchase(acknowledgePurchaseParams, this);

            }

        }
    
    }
    
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
       
        // A null list leaves Aplikasi's flag unchanged.
        if (list != null) {
        
            for (Purchase purchase : list) {

                handlePurchase(purchase);

            }
            
            boolean sudahDibeli = sudahDiBeli();
            
            Aplikasi.setSudahDiBeli(sudahDibeli);
        
        }
        
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        
        // Only an OK setup proceeds; otherwise nothing is queried and the flag keeps its old
        // value.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            
            boolean sudahDibeli = sudahDiBeli();
            
            Aplikasi.setSudahDiBeli(sudahDibeli);
            
            List<String> list = new ArrayList<>();
        
            // Requested monthly first, then yearly; onSkuDetailsResponse and the screen read index
            // 0 as monthly and index 1 as yearly.
            list.add(Aplikasi.getSkuBulan());
            list.add(Aplikasi.getSkuTahun());
            
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        
            params.setSkusList(list).setType(skuType());
                    
            billingClient.querySkuDetailsAsync(params.build(), this);
            
        }
        
    }
    
    
    
    @Override
    public void onBillingServiceDisconnected() {
        
        Tos.cekError("onBillingServiceDisconnected");
        
    }
    

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> listSku) {
        
        // Stored even when null. Each price is set only if its index exists, so a single-item
        // reply updates just the monthly price.
        this.listSku = listSku;
        
        if (listSku != null) {
            
            if (listSku.size() > 1) {

                Aplikasi.setHargaTahun(getHarga(listSku.get(1)));

            }
            
            if (listSku.size() > 0) {

                Aplikasi.setHargaBulan(getHarga(listSku.get(0)));

            }
            
        }
        
    }
    

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    
        // Runs after any acknowledgement reply, whatever its result, and recomputes the flag from
        // a fresh purchase query.
        Tos.cekError("onAcknowledgePurchaseResponse :");
        
        boolean sudahDibeli = sudahDiBeli();
        
        Aplikasi.setSudahDiBeli(sudahDibeli);
        
    }

}
