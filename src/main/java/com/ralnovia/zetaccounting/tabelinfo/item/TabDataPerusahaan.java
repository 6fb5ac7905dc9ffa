/*
 * Describes the company table that other tables reference through their idperusahaan column, and
 * carries InfoPerusahaan, a holder for one company's details. init creates seven column
 * descriptors. allKolom simply returns kolomDb, while the export list drops the autoexport flag.
 * The table has no date column and no summed columns, and it supplies no input or tab fragment.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.adapter.AdapterCheck;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

import java.util.ArrayList;

public class TabDataPerusahaan extends TabInfo {

    public TabDataPerusahaan(Context context) {
        super(context);
    }

    public static final String namaTab = "dataperusahaan";

    //kolom database
    public KolomInfo idperusahaan, namaperusahaan, alamat, tlp, email, ket, autoexport;

    @Override
    public void init() {
        CaptionTabel captionTabel = new CaptionTabel(context);
        idperusahaan = new KolomInfo(this, "idperusahaan", captionTabel.idperusahaan, "VARCHAR");
        namaperusahaan = new KolomInfo(this, "namaperusahaan", captionTabel.namaUsaha, "VARCHAR");
        alamat = new KolomInfo(this, "alamat", captionTabel.alamat, "VARCHAR");
        tlp = new KolomInfo(this, "tlp", captionTabel.tlp, "VARCHAR");
        email = new KolomInfo(this, "email", captionTabel.email, "VARCHAR");
        ket = new KolomInfo(this, "ket", captionTabel.ket1, "VARCHAR");
        // This is the only numeric column here; it is stored as INT, while every other column is
        // VARCHAR.
        autoexport = new KolomInfo(this, "autoexport", captionTabel.autoExport, "INT");
    }

    @Override
    protected String title() {
        return context.getString(R.string.capToko);
    }

    @Override
    public String kategori() {
        return katLainnya;
    }

    @Override
    public KolomInfo pk() {
        return idperusahaan;
    }

    @Override
    public ArrayList<KolomInfo> allKolom() {
        // Delegates to kolomDb, so both lists hold the same seven columns in the same order; a
        // display-only column would need its own list here instead.
        return kolomDb();
    }

    @Override
    public ArrayList<KolomInfo> kolomExport() {
        // kolomDb without autoexport, giving six columns.
        return getKolomInfo(idperusahaan, namaperusahaan, alamat, tlp, email, ket);
    }

    @Override
    public ArrayList<KolomInfo> kolomJumlahCustom() {
        // Returns an empty list rather than null, so a caller looping over it finds no columns to
        // total.
        return new ArrayList<>();
    }

    @Override
    public ArrayList<KolomInfo> kolomDb() {
        return getKolomInfo(idperusahaan, namaperusahaan, alamat, tlp, email, ket, autoexport);
    }

    @Override
    public ArrayList<KolomInfo> kolomDetailHapus() {
        return getKolomInfo(idperusahaan, namaperusahaan);
    }

    @Override
    public KolomSearch kolomSearch() {
        // Searches by id with the company name as the description; no quantity or amount column is
        // set.
        KolomSearch kolomSearch = new KolomSearch(idperusahaan);
        kolomSearch.setKet(namaperusahaan);
        return kolomSearch;
    }

    @Override
    public String info() {
        // Returns an empty string, since this table has no info text resource.
        return "";
    }

    @Override
    public int indexTglDb() {
        // -1 because none of the seven columns is a date.
        return -1;
    }

    @Override
    public ArrayList<KolomInfo> kolomCombineId() {
        return null;
    }

    @Override
    public String tableName() {
        return namaTab;
    }

    @Override
    public FragIn1 fragIn() {
        // No input fragment is supplied, and fragTab likewise returns null.
        return null;
    }

    @Override
    public FragTab fragTab() {
        return null;
    }

    @Override
    public int iconRes() {
        return R.drawable.ic_asettetap;
    }

    /**
     * Holds one company's address, phone, email, note and auto-export flag. The id goes to the
     * CaptionCheck constructor, and none of the accessors here touch it. Until the setters run,
     * auto is 0 and the strings are null.
     */
    public static class InfoPerusahaan extends AdapterCheck.CaptionCheck {

        public InfoPerusahaan(String idperusahaan) {
            super(idperusahaan);
        }

        private String alamat, tlp, email, ket;
        private int auto;

        public void setAlamat(String alamat) {
            this.alamat = alamat;
        }

        public void setTlp(String tlp) {
            this.tlp = tlp;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setKet(String ket) {
            this.ket = ket;
        }

        public void setAuto(int auto) {
            this.auto = auto;
        }

        public String getAlamat() {
            return alamat;
        }

        public String getTlp() {
            return tlp;
        }

        public String getEmail() {
            return email;
        }

        public String getKet() {
            return ket;
        }

        public int getAuto() {
            return auto;
        }
    }
}
