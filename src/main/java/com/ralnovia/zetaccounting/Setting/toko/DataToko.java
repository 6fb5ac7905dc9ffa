/*
 * Carries one store's record. The id and name live in a TabDataPerusahaan.InfoPerusahaan, while
 * the address, phone, email, note and auto export flag are plain fields filled through setters
 * after construction.
 */
package com.ralnovia.zetaccounting.Setting.toko;

import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerusahaan;

public class DataToko {
    private final TabDataPerusahaan.InfoPerusahaan infoPerusahaan;
    String alamat, tlp, email, ket;
    boolean autoExport;
    /**
     * Wraps an existing InfoPerusahaan, so the id and name come from that object.
     */
    public DataToko(TabDataPerusahaan.InfoPerusahaan infoPerusahaan, boolean autoExport){
        this.infoPerusahaan = infoPerusahaan;
        this.autoExport = autoExport;
    }
    /**
     * Creates a new InfoPerusahaan from the id and sets its title to the name, so
     * getNamaPerusahaan has a title to read.
     */
    public DataToko(String idPerusahaan, String namaPerusahaan, boolean autoExport){
        infoPerusahaan = new TabDataPerusahaan.InfoPerusahaan(idPerusahaan);
        infoPerusahaan.setTitle(namaPerusahaan);
        this.autoExport = autoExport;
    }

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

    public String getIdPerusahaan( ) {
        return getInfoPerusahaan().getId();
    }

    public TabDataPerusahaan.InfoPerusahaan getInfoPerusahaan() {
        return infoPerusahaan;
    }

    public String getNamaPerusahaan( ) {
        // The title is converted with toString, so it must be non-null; the second constructor
        // sets it, while the first depends on the object passed in.
        return getInfoPerusahaan().getTitle().toString();
    }
    public String getAlamat( ) {
        return alamat;
    }
    public String getTlp( ) {
        return tlp;
    }
    public String getEmail( ) {
        return email;
    }
    public String getKet( ) {
        // GetDataToko never calls setKet, so records it loads return null here.
        return ket;
    }

    public boolean isAutoExport() {
        return autoExport;
    }
}
