/*
 * Shows one damaged-equipment expense record and lets the user delete it or open the linked asset.
 * onCreate binds the text views, creates tabInfo and calls tampilItem. tampilItem runs two chained
 * queries: the first joins the expense row with the equipment and damaged-equipment tables, and
 * the second reads the per-unit estimate for that asset from the opening-balance table. Only
 * inside the second callback are the derived amounts computed and all views filled. The asetId
 * field is set by the first query and read by hapus and the name click handler, so before that
 * query returns they see null.
 */
package com.ralnovia.zetaccounting.akun.bebanAset_;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityutama.ActItem;
import com.ralnovia.zetaccounting.akuntool.toolAset.ActivityItemAset;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.hapus.DialogDelete;
import com.ralnovia.zetaccounting.penyusutanperalatan.kelola.PenyusutanHarian;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanPeralatanRusak;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPeralatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPeralatanRusak;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPeralatanAwal;

import java.util.ArrayList;

public class ActivityItemBebanAset extends ActItem {
    /**
     * Built once in onCreate and shared by the main query and the delete dialog; tabInfo() returns
     * a new instance on each call instead.
     */
    private TabBebanPeralatanRusak tabInfo;
    private TextView tvId, tvAsetId, tvKet1, tvNama, tvHarsat, tvQRusak, tvJumRusak,
            tvEstimasiAwal, tvBebanPenyusutan, tvBebanRusak,
            tvAsuransi, tvKode, tvPenyusutanHarian;
    /**
     * Filled from column 1 of the first query, or "-" when no row matched the item id.
     */
    private String asetId;

    @Override
    public TabBebanPeralatanRusak tabInfo() {
        return new TabBebanPeralatanRusak(this);
    }

    @Override
    protected void hapus() {
        // The dialog deletes by the item id. On success it reports RESULT_OK to the caller,
        // recalculates daily depreciation through PenyusutanHarian, and then finishes, so
        // setResult must run before finish.
        final DialogDelete dd = new DialogDelete(this, tabInfo);
        dd.setOnSuccesDelete(new DialogDelete.OnSuccesDelete() {
            @Override
            public void onSuccesDelete(ArrayList<Integer> rowsAffecteds) {
                Tos.berhasilHapus(dd.context);
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                PenyusutanHarian.inputPenyusutan(ActivityItemBebanAset.this);
                finish();
            }
        });
        // Message and image are both keyed by asetId, which stays null until tampilItem's first
        // query has returned.
        dd.setPesanSingleItem(asetId);
        dd.setImageId(asetId);
        dd.setActForResult(this);
        dd.addQuery(getItemId());
        dd.show();
    }

    /**
     * The order of these columns fixes the indices 0 to 9 read in tampilItem, so reordering or
     * inserting a column shifts every getString and getLocalDecimal index there.
     */
    private String kolomSelect() {
        TabBebanPeralatanRusak tabInfo = new TabBebanPeralatanRusak(this);
        String tgl = tabInfo.tgl.getTabKolom();
        String asetId = tabInfo.peralatanid.getTabKolom();
        String namaAset = tabInfo.namaperalatan.getTabKolom();
        String ket1 = tabInfo.ket1.getTabKolom();
        String q = tabInfo.qrusak.getTabKolom();
        String asuransi = tabInfo.asuransi.getTabKolom();
        String jumRusak = tabInfo.jumlah.getTabKolom();

        TabDataPeralatan tabAset = new TabDataPeralatan(this);
        String kode = tabAset.kode.getTabKolom();
        String harsat = tabAset.harsat.getTabKolom();
        // Emits an SQL division of total depreciation by stock, giving a per-unit figure; for
        // example 30.000/3 yields 10.000.
        String penyHarian = tabAset.penyusutan.getTabKolom()+"/"
                +tabAset.stok.getTabKolom();

        return GetQuery.kolomSelect(
                tgl, asetId, namaAset, ket1, q, asuransi, jumRusak, kode, harsat, penyHarian
        );
    }

    private void onClickLinstener() {
        tvNama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the linked asset's detail screen for a result, using asetId as it stands
                // at click time.
                Tampil.actForResult(
                        ActivityItemBebanAset.this, ActivityItemAset.class, asetId
                );
            }
        });
    }

    private void tampilItem() {
        TabDataPeralatan tabAset = new TabDataPeralatan(this);
        TabDataPeralatanRusak tabRusak = new TabDataPeralatanRusak(this);

        String query = GetQuery.selectLike(
                tabInfo, kolomSelect(), getItemId(), tabAset, tabRusak
        );
        new DbResult(this, query) {
            @Override
            protected void onResult(Hasil[] hasilQueries) {

                // Defaults shown when the query returns no row, so every view still gets a value.
                String kode = "-", nama = "-", ket1 = "-", asetId = "-";
                LocalDecimal harsat = new LocalDecimal(0),
                        penHarian = new LocalDecimal(),
                        q = new LocalDecimal(),
                        asuransi = new LocalDecimal(),
                        jumRusak = new LocalDecimal();

                Hasil hasil = hasilQueries[0];
                if (hasil.moveToNext()) {
                    hasil.getString(0);
                    asetId = hasil.getString(1);
                    nama = hasil.getString(2);
                    ket1 = hasil.getString(3);
                    q = hasil.getLocalDecimal(4);
                    asuransi = hasil.getLocalDecimal(5);
                    jumRusak = hasil.getLocalDecimal(6);
                    kode = hasil.getString(7);
                    harsat = hasil.getLocalDecimal(8);
                    penHarian = hasil.getLocalDecimal(9);
                }

                // Stored on the activity so hapus and the name click handler can use the asset id
                // after this callback ends.
                ActivityItemBebanAset.this.asetId = asetId;

                // Reads estimasi divided by qawal, the estimate per opening unit, for the same
                // asset from the opening-balance table.
                String queryAset = GetQuery.selectLike(
                        new TabPeralatanAwal(ActivityItemBebanAset.this),
                        "(estimasi/qawal)", asetId
                );

                // Anonymous classes may only capture effectively final locals, so the reassigned
                // values are copied here for the nested callback.
                final LocalDecimal finalQ = q,
                        finalJumRusak = jumRusak,
                        finalAsuransi = asuransi,
                        finalHarsat = harsat,
                        finalPenHarian = penHarian;
                final String finalKode = kode,
                        finalAsetId = asetId,
                        finalNama = nama,
                        finalKet1 = ket1;
                new DbResult(ActivityItemBebanAset.this, queryAset) {
                    @Override
                    protected void onResult(Hasil[] hasilQueries) {
                        Hasil hasilAset = hasilQueries[0];
                        LocalDecimal estimasiAwal;
                        // With an opening-balance row the estimate is the per-unit estimate times
                        // damaged quantity, e.g. 900/3 = 300 × 2 = 600. Without one it falls back
                        // to quantity times unit price, e.g. 2 × 250 = 500.
                        if (hasilAset.moveToNext()) {
                            estimasiAwal = hasilAset.getLocalDecimal(0).kali(finalQ);
                        } else {
                            estimasiAwal = finalQ.kali(finalHarsat);
                        }
                        // Unit price times damaged quantity; shown in tvJumRusak, while
                        // tvBebanRusak shows the stored jumRusak column.
                        LocalDecimal jumAset = finalHarsat.kali(finalQ);
                        // Depreciation expense is the estimate minus insurance minus damage
                        // amount, e.g. 600 − 100 − 200 = 300; it can go negative when those exceed
                        // the estimate.
                        LocalDecimal bebanPenyusutan = estimasiAwal.kurang(finalAsuransi)
                                .kurang(finalJumRusak);

                        // The item id itself is passed to the date-time formatter for display.
                        tvId.setText(MetStr.getTampilanDateTime(getItemId()));
                        Metode.setTextLabelGrey(
                                ActivityItemBebanAset.this, tvAsetId, finalAsetId
                        );
                        Metode.setTextLabelGrey(
                                ActivityItemBebanAset.this, tvKode, finalKode
                        );
                        Metode.setTextLabelGrey(
                                ActivityItemBebanAset.this, tvNama, finalNama
                        );
                        Metode.setUnderline(tvNama);
                        Metode.setTextLabelGrey(
                                ActivityItemBebanAset.this, tvKet1, finalKet1
                        );
                        tvHarsat.setText(finalHarsat.getFormatUangAkt());
                        tvPenyusutanHarian.setText(finalPenHarian.getFormatUangAkt());
                        // Quantity is shown as a plain number, not formatted as money.
                        tvQRusak.setText(finalQ.floatToPlainString());
                        tvJumRusak.setText(jumAset.getFormatUangAkt());
                        tvEstimasiAwal.setText(estimasiAwal.getFormatUangAkt());
                        tvBebanPenyusutan.setText(bebanPenyusutan.getFormatUangAkt());
                        tvAsuransi.setText(finalAsuransi.getFormatUangAkt());
                        tvBebanRusak.setText(finalJumRusak.getFormatUangAkt());

                        Tampil.profilItem(ActivityItemBebanAset.this, finalAsetId);
                    }
                };
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_beban_aset);

        tvId = findViewById(R.id.tvIdItemBebanAset);
        tvAsetId = findViewById(R.id.tvAsetIdItemBebanAset);
        tvKode = findViewById(R.id.tvKodeItemBebanAset);
        tvNama = findViewById(R.id.tvNamaItemBebanAset);
        tvKet1 = findViewById(R.id.tvKet1ItemBebanAset);
        tvHarsat = findViewById(R.id.tvHarsatItemBebanAset);
        tvPenyusutanHarian = findViewById(R.id.tvPenyusutanHarianItemBebanAset);
        tvQRusak = findViewById(R.id.tvQItemBebanAset);
        tvJumRusak = findViewById(R.id.tvJumAsetItemBebanAset);
        tvEstimasiAwal = findViewById(R.id.tvEstimasiAwalItemBebanAset);
        tvBebanPenyusutan = findViewById(R.id.tvPenyusutanItemBebanAset);
        tvAsuransi = findViewById(R.id.tvAsuransiItemBebanAset);
        tvBebanRusak = findViewById(R.id.tvBebanRusakItemBebanAset);

        // Must be assigned before tampilItem, which passes it into the query, and before hapus can
        // run.
        tabInfo = new TabBebanPeralatanRusak(this);

        initToolbar_lama();
        setSubtitle(tabInfo.getTitle());
        setSubtitle(R.string.capRincian);

        // Starts the asynchronous load; the views stay empty until both query callbacks have run.
        tampilItem();
        onClickLinstener();

        Aplikasi.tampilIaOnCreate();
        Metode.logAnalytics(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes only when a child returns RESULT_OK with request code 3, 6 or 12; other codes
        // or cancelled results keep this screen open.
        if (resultCode == RESULT_OK) {
            if (
                    requestCode == 3
                    || requestCode == 6
                    || requestCode == 12
            ) {
                finish();
            }
        }
    }

}
