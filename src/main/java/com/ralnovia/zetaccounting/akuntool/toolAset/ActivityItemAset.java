/*
 * Shows the details of one equipment asset whose key arrives as the "id" extra. tampilItem first
 * looks the key up in the opening-balance table and falls back to the purchase table; the isAwal
 * flag it sets picks the table that edit, delete, tabInfo and the damage link use afterwards. It
 * then reads running totals from the equipment data table and sums insurance from the
 * damaged-equipment expense table to work out the remaining lifetime and the depreciation lost to
 * damage. onCreate builds both table objects and reads the id before calling tampilItem, and only
 * after that wires the layout and the click handlers.
 */
package com.ralnovia.zetaccounting.akuntool.toolAset;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityutama.ActItem;
import com.ralnovia.zetaccounting.akun.bebanAset_.ActivityItemBebanAset;
import com.ralnovia.zetaccounting.akun.dataSupplier.ActivityItemDataSupplier;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.hapus.DialogDelete;
import com.ralnovia.zetaccounting.penyusutanperalatan.kelola.PenyusutanHarian;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanPeralatanRusak;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPeralatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPeralatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPeralatanAwal;

import java.util.ArrayList;

/**
 * Detail screen for one asset record, reusing the edit, delete and toolbar flow of ActItem.
 */
public class ActivityItemAset extends ActItem {
    private TextView tvTgl, tvId, tvKode, tvNama, tvKet1, tvHarsat,
            tvPenyusutanHarian, tvQty, tvJum, tvEstimasiAwal, tvBebanPenyusutan,
            tvEstimasiAkhir, tvEstimasiWaktu, tvSupplierid, tvDis, tvBayar, tvUtang,
            tvJumRusak, tvPenyusutanRusak, tvQRusak, tvBebanRusak, tvAsuransi, tvEstimasiAwalRusak;
    private String id;
    private LinearLayout llBeli, llBebanRusak;
    /**
     * True when the id was found in the opening-balance table; it is assigned only in tampilItem
     * and stays false until then.
     */
    boolean isAwal;
    private TabPeralatanAwal peralatanAwal;
    private TabBeliPeralatan beliPeralatan;
    @Override
    protected void edit() {
        // Opens the editor for the record's own table and waits for its result.
        if (isAwal)Tampil.actEditForResult(this,id,peralatanAwal);
        else Tampil.actEditForResult(this,id, beliPeralatan);
        // The result is marked OK as soon as the editor is launched, so the caller refreshes even
        // if nothing gets saved.
        setResult(RESULT_OK);
    }

    @Override
    protected void hapus() {
        // Runs before the rows are removed, clearing the daily-depreciation data kept under the
        // same id.
        DialogDelete.BeforeDelete beforeDelete = new DialogDelete.BeforeDelete() {
            @Override
            public void beforeDelete() {
                PenyusutanHarian.delete(id);
            }
        };
        TabInfo info;
        if (isAwal) info = peralatanAwal;
        else info = beliPeralatan;
        final DialogDelete dd = new DialogDelete(this, info);
        dd.setOnSuccesDelete(new DialogDelete.OnSuccesDelete() {
            @Override
            public void onSuccesDelete(ArrayList<Integer> arRes) {
                // On success, shows a toast, returns OK to the caller, deletes the image stored
                // under the id, rechecks calculations and closes this screen.
                Tos.berhasilHapus(dd.context);
                Intent in = new Intent();
                setResult(RESULT_OK, in);
                MetImage.delete(dd.context,id);
                MetBol.cekKesalahanKalkulasi();
                finish();
            }
        });
        dd.setBeforeDelete(beforeDelete);
        dd.setImageId(id);
        dd.addQuery(id);
        dd.setActForResult(this);
        dd.show();
    }

    private void onClickLinstener() {
        llBebanRusak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TabInfo tab;
                if (isAwal) tab = peralatanAwal;
                else tab = beliPeralatan;
                // The key column of the asset's source table is the column matched against id in
                // the damage-expense table.
                String kolom = tab.pk().getKolom();

                TabBebanPeralatanRusak tabRusak = new TabBebanPeralatanRusak(ActivityItemAset.this);
                Hasil hasilRusak = DbResult.rawQuery(GetQuery.selectLike(
                        tabRusak, tabRusak.pk().getKolom(), kolom, id));
                // moveToNext succeeding means at least one row exists; with none, tapping does
                // nothing.
                if (hasilRusak.moveToNext()) {
                    int jum = hasilRusak.getCount();
                    // Several damage records open as a filtered list, while exactly one opens its
                    // detail screen directly with the first column's value as its key.
                    if (jum > 1) Tampil.actTab(ActivityItemAset.this, tabRusak, tabInfo().pk(), id);
                    else if (jum == 1) {
                        String idRusak = hasilRusak.getString(0);
                        Tampil.actForResult(ActivityItemAset.this, ActivityItemBebanAset.class, idRusak);
                    }
                }


            }
        });

        tvSupplierid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The supplier id shown as text is itself the key passed to the supplier detail
                // screen.
                Tampil.actForResult(ActivityItemAset.this, ActivityItemDataSupplier.class, tvSupplierid.getText().toString());
            }
        });
    }

    /**
     * Opening-balance items have no purchase data, so the purchase section is hidden for them.
     */
    private void setTampilan() {
        if (isAwal) llBeli.setVisibility(View.GONE);
        else llBeli.setVisibility(View.VISIBLE);
    }

    private void tampilItem() {
        // All values start at zero or empty, so the purchase-only fields stay zero for opening
        // items and everything shows zero when no row is found.
        LocalDecimal dis = new LocalDecimal(0);
        LocalDecimal bayar = new LocalDecimal(0);
        String tgl = "", harsat = "", nama = "", ket1 = "", supplierid = "";

        LocalDecimal jum = new LocalDecimal(0);
        LocalDecimal q = new LocalDecimal(), est = new LocalDecimal(0),
                penyusutan = new LocalDecimal(0);
        // The getters below read by position, so this column order must stay in step with the
        // indexes 0 to 8.
        String kolomAwal = "tgl, kode, namaperalatan, ket1, harga, penyusutan, qawal, mawal, estimasi";
        Hasil hasilAwal = DbResult.rawQuery(GetQuery.selectLike(peralatanAwal, kolomAwal, id));
        if (hasilAwal.moveToNext()) {
            tgl = hasilAwal.getString(0);
            String kode = hasilAwal.getString(1);
            nama = hasilAwal.getString(2);
            ket1 = hasilAwal.getString(3);
            harsat = hasilAwal.getLocalDecimal(4).getFormatUangTv();
            penyusutan = hasilAwal.getLocalDecimal(5);
            q = hasilAwal.getLocalDecimal(6);
            jum = hasilAwal.getLocalDecimal(7);
            est = hasilAwal.getLocalDecimal(8);
            isAwal = true;
        } else {
            isAwal = false;
            String kolomBeli = "tgl, kode, namaperalatan, supplierid, ket1, qperalatan, harsatperalatan, " +
                    "jumperalatan, penyusutan, dis, pembayaran";

            Hasil hasilBeli = DbResult.rawQuery(GetQuery.selectLike(beliPeralatan, kolomBeli, id));
            if (hasilBeli.moveToNext()) {
                tgl = hasilBeli.getString(0);
                String kode = hasilBeli.getString(1);
                nama = hasilBeli.getString(2);
                supplierid = hasilBeli.getString(3);
                ket1 = hasilBeli.getString(4);
                q = hasilBeli.getLocalDecimal(5);
                harsat = hasilBeli.getLocalDecimal(6).getFormatUangTv();
                jum = hasilBeli.getLocalDecimal(7);
                // For purchases, the initial estimate takes the same column as the total (index
                // 7), so the two are equal.
                est = hasilBeli.getLocalDecimal(7);
                penyusutan = hasilBeli.getLocalDecimal(8);
                dis = hasilBeli.getLocalDecimal(9);
                bayar = hasilBeli.getLocalDecimal(10);
            }
        }

        String bebanPenyusutan = "";
        LocalDecimal estimasiAkhir = new LocalDecimal(0);
        LocalDecimal bebanRusak = new LocalDecimal(0);
        LocalDecimal jumRusak = new LocalDecimal(0);
        LocalDecimal asuransi = new LocalDecimal(0);
        LocalDecimal qRusak = new LocalDecimal(0);

        // Index order here feeds positions 0 to 4 below; a missing row leaves every value at zero.
        String kolomRusak = "totalpenyusutan, estimasi, bebanrusak, mrusak, qrusak";
        Hasil hasilData = DbResult.rawQuery(GetQuery.selectLike(new TabDataPeralatan(this), kolomRusak, id));
        if (hasilData.moveToNext()) {
            bebanPenyusutan = hasilData.getLocalDecimal(0).getFormatUangAkt();
            estimasiAkhir = hasilData.getLocalDecimal(1);
            bebanRusak = hasilData.getLocalDecimal(2);
            jumRusak = hasilData.getLocalDecimal(3);
            qRusak = hasilData.getLocalDecimal(4);
        }

        // Remaining days come from the final estimate divided by the daily depreciation,
        // truncated; for example 900000 / 3000 gives 300.
        int jumlahHari = 0;
        try {
            jumlahHari = (int) estimasiAkhir.bagi(penyusutan).longValue();
        } catch (Exception ignored) {
            Tos.cekError("Estimasi : " + estimasiAkhir + ", penyusutan : " + penyusutan + "\n" + id);
        }
        String estimasiWaktu = "";
        // Only a positive day count yields a date, which is today plus that many days followed by
        // the count, such as "(300 days)".
        if (jumlahHari > 0) {
            estimasiWaktu = MetStr.getTglBiasa(MetStr.dateToString(MetDate.tgl(MetDate.tglSkrg(), jumlahHari)));
            estimasiWaktu += "  (" + jumlahHari + " " + getString(R.string.msgHari) + ")";
        }

        // Total insurance over all damage records whose peralatanid matches id.
        Hasil hasilAsuransi = DbResult.rawQuery(GetQuery.selectContain(new TabBebanPeralatanRusak(this),
                "sum(asuransi)", "peralatanid", id));
        if (hasilAsuransi.moveToNext()) asuransi = hasilAsuransi.getLocalDecimal(0);
        // Per-unit initial estimate times the damaged quantity; for example 1000000 / 4 × 1 gives
        // 250000.
        LocalDecimal estimasiAwalRusak = est.bagi(q).kali(qRusak);
        // Insurance and the recorded damage expense are subtracted; with 50000 and 100000 the
        // example above leaves 100000.
        LocalDecimal penyusutanRusak = estimasiAwalRusak.kurang(asuransi).kurang(bebanRusak);


        // The link to the damage records shows only when the damaged amount is above zero.
        if (jumRusak.doubleValue() > 0) llBebanRusak.setVisibility(View.VISIBLE);
        else llBebanRusak.setVisibility(View.GONE);

        Metode.setTextLabelGrey(this, tvTgl, MetStr.getTglBiasa(tgl));
        Metode.setTextLabelGrey(this, tvId, id);
        Metode.setTextLabelGrey(this, tvNama, nama);
        Metode.setTextLabelGrey(this, tvKet1, ket1);
        Metode.setTextLabelGrey(this, tvSupplierid, supplierid);
        Metode.setUnderline(tvSupplierid);

        tvHarsat.setText(harsat);
        tvPenyusutanHarian.setText(penyusutan.getFormatUangTv());
        tvQty.setText(q.floatToPlainString());
        tvJum.setText(jum.getFormatUangTv());
        tvBebanPenyusutan.setText(bebanPenyusutan);
        tvEstimasiAwal.setText(est.getFormatUangAkt());
        tvEstimasiAwalRusak.setText(estimasiAwalRusak.getFormatUangAkt());
        tvEstimasiAkhir.setText(estimasiAkhir.getFormatUangTv());
        tvEstimasiWaktu.setText(estimasiWaktu);
        tvBebanRusak.setText(bebanRusak.getFormatUangAkt());
        tvAsuransi.setText(asuransi.getFormatUangAkt());
        tvJumRusak.setText(jumRusak.getFormatUangAkt());
        tvPenyusutanRusak.setText(penyusutanRusak.getFormatUangAkt());
        tvQRusak.setText(qRusak.floatToPlainString());

        if (!isAwal) {
            // Debt is total minus discount minus payment; for example 1000000 − 50000 − 700000
            // leaves 250000, which is shown in maroon because it is positive.
            LocalDecimal utang = jum.kurang(dis).kurang(bayar);
            tvDis.setText(dis.getFormatUangTv());
            tvBayar.setText(bayar.getFormatUangTv());
            tvUtang.setText(utang.getFormatUangTv());
            if (utang.doubleValue() > 0) tvUtang.setTextColor(getResources().getColor(R.color.colorMaroon));
        }

    }

    @Override
    public TabInfo tabInfo() {
        // Before tampilItem has run, isAwal is still false, so this returns the purchase table.
        if (isAwal) return peralatanAwal;
        return beliPeralatan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_aset);
        tvTgl = findViewById(R.id.tvTglAsetAwalItem);
        tvId = findViewById(R.id.tvAsetAwalIdItem);
        tvKode = findViewById(R.id.tvKodeAsetAwalItem);
        tvNama = findViewById(R.id.tvNamaAsetAwalItem);
        tvKet1 = findViewById(R.id.tvKet1AsetAwalItem);
        tvHarsat = findViewById(R.id.tvHarsatAsetAwalItem);
        tvPenyusutanHarian = findViewById(R.id.tvPenyusutanHarianAsetAwalItem);
        tvQty = findViewById(R.id.tvQAsetAwalItem);
        tvJum = findViewById(R.id.tvMAwalAsetAwalItem);
        tvEstimasiAwal = findViewById(R.id.tvEstimasiAsetAwalItem);
        tvBebanPenyusutan = findViewById(R.id.tvPenyusutanAsetAwalItem);
        tvBebanRusak = findViewById(R.id.tvBebanAsetItem);
        tvAsuransi = findViewById(R.id.tvAsuransiAsetItem);
        tvEstimasiAkhir = findViewById(R.id.tvEstimasiAkhirAsetAwalItem);
        tvEstimasiWaktu = findViewById(R.id.tvEstimasiWaktuAsetAwalItem);
        llBeli = findViewById(R.id.llBeliAsetItem);
        tvSupplierid = findViewById(R.id.tvSupplieridAsetItem);
        tvDis = findViewById(R.id.tvDisAsetItem);
        tvBayar = findViewById(R.id.tvBayarAsetItem);
        tvUtang = findViewById(R.id.tvUtangAsetItem);
        tvJumRusak = findViewById(R.id.tvJumRusakItemAset);
        tvPenyusutanRusak = findViewById(R.id.tvBebanPenyusutanRusakAsetItem);
        llBebanRusak = findViewById(R.id.llBebanAsetItem);
        tvQRusak = findViewById(R.id.tvQRusakItemAset);
        tvEstimasiAwalRusak = findViewById(R.id.tvEstimasiAwalRusakAsetItem);


        peralatanAwal = new TabPeralatanAwal(this);
        beliPeralatan = new TabBeliPeralatan(this);

        Bundle bundle = getIntent().getExtras();
        // Reads the key straight from the extras with no check, so the launching intent must
        // supply "id".
        id = bundle.getString("id");
        Tampil.profilItem(this, id);
        Metode.setUnderline((TextView)findViewById(R.id.CapBebanRusakItemAset));
        initToolbar_lama();
        setSubtitle(tabInfo().getTitle());
        setTitle(R.string.capRincian);
        // tampilItem sets isAwal, so it must come before setTampilan and the click handlers, which
        // branch on that flag.
        tampilItem();
        setTampilan();
        onClickLinstener();
        Aplikasi.tampilIaOnCreate();
        Metode.logAnalytics(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Passes a successful child result on to this screen's caller.
            setResult(RESULT_OK);
            // For request codes 3 and 12, the screen also closes after a successful result.
            if (requestCode == 3 || requestCode == 12) finish();
        }
    }
}
