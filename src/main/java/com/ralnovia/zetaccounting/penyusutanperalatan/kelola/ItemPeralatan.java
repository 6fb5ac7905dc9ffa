/*
 * Holds one equipment item's depreciation figures as read from a dataperalatan row: its id and
 * last depreciation date are fixed at construction, while the four decimal amounts are filled in
 * through setters afterwards and stay null until then.
 */
package com.ralnovia.zetaccounting.penyusutanperalatan.kelola;

import com.ralnovia.zetaccounting.decimal.LocalDecimal;

import java.util.Date;

public class ItemPeralatan {
    private final String peralatanid;
    /**
     * The date up to which depreciation has already been posted for this item; the daily posting
     * loop starts from the day after it.
     */
    private final Date tglPenyusutanAkhir;
    private LocalDecimal penyusutan;
    private LocalDecimal penyusutanAkhir;
    private LocalDecimal estimasi;
    private LocalDecimal totalPenyusutan;

    public ItemPeralatan(String peralatanid, Date tglPenyusutanAkhir) {
        this.peralatanid = peralatanid;
        this.tglPenyusutanAkhir = tglPenyusutanAkhir;
    }

    public void setPenyusutan(LocalDecimal penyusutan) {
        this.penyusutan = penyusutan;
    }

    public void setPenyusutanAkhir(LocalDecimal penyusutanAkhir) {
        this.penyusutanAkhir = penyusutanAkhir;
    }

    public void setEstimasi(LocalDecimal estimasi) {
        this.estimasi = estimasi;
    }

    public void setTotalPenyusutan(LocalDecimal totalPenyusutan) {
        this.totalPenyusutan = totalPenyusutan;
    }

    public String getPeralatanid() {
        return peralatanid;
    }

    public LocalDecimal getPenyusutan() {
        return penyusutan;
    }

    public LocalDecimal getPenyusutanAkhir() {
        return penyusutanAkhir;
    }

    public LocalDecimal getEstimasi() {
        return estimasi;
    }

    public LocalDecimal getTotalPenyusutan() {
        return totalPenyusutan;
    }

    public Date getTglPenyusutanAkhir() {
        return tglPenyusutanAkhir;
    }
}
