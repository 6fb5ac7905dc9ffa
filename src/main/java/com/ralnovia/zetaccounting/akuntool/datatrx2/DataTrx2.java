/*
 * Holds the values of one item in a transaction: a fixed id and name, the unit, stock, quantity,
 * price and amount, plus a baseline quantity and amount for editing an existing transaction. The
 * Awal setters write both the baseline and the current value, so later edits change only the
 * current one. isUpdate compares current against baseline, and pertambahanJumlah gives the change
 * in amount. Unset numbers read back through getNewIfNull.
 */
package com.ralnovia.zetaccounting.akuntool.datatrx2;

import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;

public class DataTrx2 {
    private final String itemId;
    private final String nama;
    private String satuan;
    private LocalDecimal qStok, qTrx, harga, jumTrx;
    /**Jika update*/
    private LocalDecimal qTrxAwal, jumTrxAwal;


    public DataTrx2(String itemId, String nama) {
        this.itemId = itemId;
        this.nama = nama;
    }


    public void setSatuan(String satuan) {this.satuan = satuan;}

    public void setqStok(LocalDecimal qStok) {this.qStok = qStok;}
    public void setqTrx(LocalDecimal qTrx) {this.qTrx = qTrx;}

    public void setHarga(LocalDecimal harga) {this.harga = harga;}
    public void setJumTrx(LocalDecimal jumTrx) {this.jumTrx = jumTrx;}


    /**Saat Update*/
    public void setqTrxAwal(LocalDecimal qTrxAwal) {this.qTrxAwal = qTrxAwal;setqTrx(qTrxAwal);}
    /**
     * Like setqTrxAwal above, this writes the baseline and then calls the overridable setter for
     * the current value. A subclass that redirects setJumTrx therefore also receives the current
     * amount.
     */
    public void setJumTrxAwal(LocalDecimal jumTrxAwal) {this.jumTrxAwal = jumTrxAwal; setJumTrx(jumTrxAwal);}



    public LocalDecimal getqStok() {
        return LocalDecimal.getNewIfNull(qStok);
    }
    public LocalDecimal getqTrx() {
        return LocalDecimal.getNewIfNull(qTrx);
    }
    public LocalDecimal getHarga() {
        return LocalDecimal.getNewIfNull(harga);
    }
    public LocalDecimal getJumTrx() {
        return LocalDecimal.getNewIfNull(jumTrx);
    }


    /**Saat Update*/
    public LocalDecimal getqTrxAwal() {
        return LocalDecimal.getNewIfNull(qTrxAwal);
    }
    public LocalDecimal getJumTrxAwal() {
        return LocalDecimal.getNewIfNull(jumTrxAwal);
    }


    /**
     * Amount change since the baseline, taken from the current amount with kurang. An item that
     * was never given a baseline is compared against the getNewIfNull default.
     */
    public LocalDecimal pertambahanJumlah(){
        return getJumTrx().kurang(getJumTrxAwal());
    }



    public String getItemId() {
        return itemId;
    }

    public String getNama() {
        return nama;
    }

    /**
     * Never returns null: an unset unit reads as "".
     */
    public String getSatuan() {
        return satuan == null ? "" : satuan;
    }

    public String getqStokStr(){
        return getqStok().floatToPlainString();
    }

    public String getHargaAkt(){
        return getHarga().getFormatUangAkt();
    }





    public boolean isUpdate(){
        // Quantity and amount are compared as floats against their baselines, with unset values
        // read through the getters' defaults.
        boolean update = getqTrx().floatValue() != getqTrxAwal().floatValue()
                || getJumTrx().floatValue() != getJumTrxAwal().floatValue();
        if (update){
            // Each changed item sends a message containing its id to Tos.cekError every time it is
            // checked.
            Tos.cekError("isUpdate : " + getItemId());
        }
        return update;
    }


}
