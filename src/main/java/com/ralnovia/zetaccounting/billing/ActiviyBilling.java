/*
 * Shows the premium subscription screen. Creation binds the price views and buttons, then builds a
 * Billing whose SKU-detail callback fills in monthly and yearly prices and wires each button to
 * buy its own SKU. Both buttons stay disabled once a subscription is found. A hidden toolbar
 * gesture, open only to buyers, counts taps and then opens the activation-code screen. The views
 * must be found before initBilling, since its callback writes to them.
 */
package com.ralnovia.zetaccounting.billing;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.MetVal;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.userquery.ActActivationCode;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.List;

public class ActiviyBilling extends ActUtama {
    
    
    private TextView tvBulan;
    private TextView tvTahun;
    private TextView tvTanpaIklan;
    private Button btnBulan;
    private Button btnTahun;
    private Billing billing;
    /**
     * Flipped by a toolbar long-press; while true, toolbar taps are counted toward maxKlik.
     */
    private boolean isGeneratorCodeActive;
    /**
     * Toolbar taps counted while generator mode is on; it is reset to zero on reaching maxKlik.
     */
    private int jumKlik;
    private final int maxKlik = 25;
    
    
    /**
     * Returns a click listener bound to one SKU, so each button launches the purchase flow for its
     * own product.
     */
    private View.OnClickListener billingListener(final SkuDetails sku) {
        return new View.OnClickListener() {
            
            @Override
            public void onClick(View view) {
                billing.beli(ActiviyBilling.this, sku);
            }
        };
    }
    
    
    private void initBilling() {

        // Anonymous subclass hooks the SKU-detail reply; super runs first so Billing stores the
        // list and the global prices before the UI reads them.
        billing = new Billing(this) {

            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {

                super.onSkuDetailsResponse(billingResult, skuDetailsList);

                initHarga(skuDetailsList);
                
                // Queries purchases again, which also sends pending acknowledgements; because
                // setEnabled below runs after initHarga, this result decides the final button
                // state.
                boolean b = !sudahDiBeli();

                // Index 0 is treated as the monthly SKU and index 1 as the yearly one, matching
                // the order the IDs were requested in Billing. With no purchase both buttons get
                // purchase listeners; otherwise their listeners are cleared.
                View.OnClickListener bulan = b ? billingListener(skuDetailsList.get(0)) : null;
                View.OnClickListener tahun = b ? billingListener(skuDetailsList.get(1)) : null;
                btnBulan.setOnClickListener(bulan);
                btnTahun.setOnClickListener(tahun);
                btnBulan.setEnabled(b);
                btnTahun.setEnabled(b);
            }

        };

    }
    
    /**
     * Writes "price / period" into the text view; for example a P1M SKU shows the price, then " /
     * ", then the month caption, while an unrecognised period shows the price alone. A null SKU
     * only disables the button.
     */
    private void initHarga(SkuDetails sku, TextView tvHarga, Button btn) {
        
        if (sku != null) {

            btn.setEnabled(!Aplikasi.sudahDibeli());

            String harga = billing.getHarga(sku);
            String period = billing.getPeriod(sku);
            period = period == null ? "" : " / " + period;

            String s = harga + period;

            tvHarga.setText(s);

        } else {

            btn.setEnabled(false);

        }
        
        
    }
    
    /**
     * Fills a row only if the list has an entry at its index, so a one-item list sets just the
     * monthly row and an empty list changes nothing.
     */
    private void initHarga(List<SkuDetails> list) {
        
        SkuDetails sku = null;

        if (list.size() > 1) {

            sku = list.get(1);
            
            initHarga(sku, tvTahun, btnTahun);

        }
        
        
        if (list.size() > 0) {

            sku = list.get(0);
            
            initHarga(sku, tvBulan, btnBulan);

        }
        
        
    } 
    
    
    /**
     * The ad-free message replaces the default text only when an ad is reported loaded.
     */
    private void isiList() {
        
        if (isAdLoaded()) {
            
            tvTanpaIklan.setText(R.string.msgTanpaIklan);
            
        }
                
    }

    private void setListener() {
        
        getToolbar().setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                
                /*
                Fitur Tersembunyi
                */
                
                if (Aplikasi.sudahDibeli()) {
                    
                    // Each long-press flips the mode, and the button background shows whether it
                    // is on.
                    isGeneratorCodeActive = !isGeneratorCodeActive;
                    
                    if (isGeneratorCodeActive) {
                        
                        btnBulan.setBackground(ContextCompat.getDrawable(ActiviyBilling.this, R.drawable.btn_tl_br_1));
                        
                    } else {
                        
                        btnBulan.setBackground(ContextCompat.getDrawable(ActiviyBilling.this, R.drawable.btn_tl_br_0));
                    
                    }
                    
                }
                
                
                return true;
            }
        
        
        });
        
        
        getToolbar().setOnClickListener(new View.OnClickListener() {
            
            
            @Override
            public void onClick(View v) {
                
                // Taps count only while the mode is active; on the 25th the counter and mode
                // reset, the background reverts, and the activation-code screen opens.
                if (isGeneratorCodeActive) {
                    
                    jumKlik++;
                    
                    if (jumKlik >= maxKlik) {
                        
                        jumKlik = 0;
                        
                        isGeneratorCodeActive = false;
                        
                        btnBulan.setBackground(ContextCompat.getDrawable(ActiviyBilling.this, R.drawable.btn_tl_br_0));
                        
                        Tampil.act(ActiviyBilling.this, ActActivationCode.class, false);
                        
                    }
                    
                }                
            }
        
        });
        
        
    }
    
    
    private boolean isAdLoaded() {
    
        // True when Aplikasi.isNaLoaded is set, or when Aplikasi.ia exists and reports loaded; the
        // null check keeps isLoaded from running on a missing object.
        return Aplikasi.isNaLoaded || (Aplikasi.ia != null && Aplikasi.ia.isLoaded());
        
    }
        
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
                
        TextView tvManfaat = (TextView) findViewById(R.id.tvManfaat);
        
        tvBulan = (TextView) findViewById(R.id.tvBulanan);
        tvTahun = (TextView) findViewById(R.id.tvTahunan);
        tvTanpaIklan = (TextView) findViewById(R.id.tvTanpaIklan);
        btnBulan = (Button) findViewById(R.id.btnBulanan);
        btnTahun = (Button) findViewById(R.id.btnTahunan);
                
        initToolbar_lama();
        setTitle(R.string.capPremiumUser);
        // Comes after all views are found, because the Billing constructor starts connecting at
        // once and its callback writes to those views.
        initBilling();
        
        String s = getString(R.string.msgManfaatPremium);
        SpannableString ss = SpannableString.valueOf(s);
        
        // The underline is applied to the spannable copy of the text before it is set on the view.
        MetVal.setUnderline(ss);
        tvManfaat.setText(ss);
        
        isiList();
                
        String cap = getString(R.string.capBeli);
        
        setListener();
                    
    }




}
