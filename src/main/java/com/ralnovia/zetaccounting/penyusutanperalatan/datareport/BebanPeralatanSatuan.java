/*
 * Holds the cost entries for one piece of equipment, each tagged by jenis as depreciation, damage
 * or heading, and totals the amounts for each kind. Entries keep insertion order and are read back
 * by position.
 */
package com.ralnovia.zetaccounting.penyusutanperalatan.datareport;

import com.ralnovia.zetaccounting.decimal.LocalDecimal;

import java.util.ArrayList;

/**
 * Kelas ini digunakan untuk mengakomodasi nilai nilai penyusutan dan beban peralatan rusak untuk
 * satu (1) peralatan saja.
 */
public class BebanPeralatanSatuan
{
    private ArrayList<Satuan> satuans;

    public BebanPeralatanSatuan()
    {
        init();
    }

    private void init()
    {
        satuans=new ArrayList<>();
    }

    public void add(Satuan satuan)
    {
        satuans.add(satuan);
    }
    public int size()
    {
        return satuans.size();
    }

    public Satuan get(int position)
    {
        return satuans.get(position);
    }

    /**
     * Adds only PENYUSUTAN entries to a default-constructed LocalDecimal; RUSAK and JUDUL entries
     * are skipped.
     */
    public LocalDecimal getTotalPenyusutan()
    {
        LocalDecimal total=new LocalDecimal();
        for(Satuan satuan : satuans)
            if(satuan.getJenis()==Satuan.PENYUSUTAN)
                total=total.tambah(satuan.getJumlah());
        return total;
    }

    /**
     * Same summation as getTotalPenyusutan but over RUSAK entries only.
     */
    public LocalDecimal getTotalRusak()
    {
        LocalDecimal total=new LocalDecimal();
        for(Satuan satuan : satuans)
            if(satuan.getJenis()==Satuan.RUSAK)
                total=total.tambah(satuan.getJumlah());
        return total;
    }

    public static class Satuan
    {
        /**
         * Kind codes compared by value against getJenis; JUDUL entries are counted in neither
         * total.
         */
        public static int PENYUSUTAN=0;
        public static int RUSAK=1;
        public static int JUDUL=2;

        private String peralatanid;
        private final int jenis;
        private final LocalDecimal jumlah;
        private String namaperalatan;

        public Satuan(String peralatanid, LocalDecimal jumlah, int jenis)
        {
            this.peralatanid=peralatanid;
            this.jumlah = jumlah;
            this.jenis=jenis;
        }

        /**
         * Leaves jumlah as a default-constructed LocalDecimal rather than null, so the totals
         * never add a null amount from entries made this way.
         */
        public Satuan(String peralatanid, int jenis)
        {
            this.peralatanid=peralatanid;
            this.jumlah = new LocalDecimal();
            this.jenis=jenis;
        }

        public void setPeralatanid(String peralatanid) { this.peralatanid = peralatanid; }
        public void setNamaperalatan(String namaperalatan) { this.namaperalatan = namaperalatan;}
        public LocalDecimal getJumlah() { return jumlah; }

        public int getJenis() { return jenis; }
        public String getPeralatanid() { return peralatanid; }
        public String getNamaperalatan() { return namaperalatan; }
    }
}
