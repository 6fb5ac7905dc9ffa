/*
 * Holds a column name paired with its value, built by the constructor or the static get factory
 * and read back through getters.
 */
package com.ralnovia.zetaccounting.query;

public class KolomDanIsi {
    String namaKolom, isi;

    public KolomDanIsi(String namaKolom, String isi) {
        this.namaKolom = namaKolom;
        this.isi = isi;
    }

    public String getNamaKolom() {
        return namaKolom;
    }

    public String getIsi() {
        return isi;
    }

    public static KolomDanIsi get(String namaKolom, String isi){
        return new KolomDanIsi(namaKolom, isi);
    }
}
