/*
 * Tracks one item sold at two price levels, with separate DataJual2 objects for retail (eceran)
 * and wholesale (grosir) that share the item id and name. The isGrosir flag picks the object that
 * the overridden quantity, price and amount getters and setters forward to. The Grosir and Eceran
 * methods reach one side directly, whatever the flag says. Stock, unit and unit cost are not
 * overridden, so they stay on this outer object. The flag must be set before the generic accessors
 * are used, because each call resolves the side at that moment.
 */
package com.ralnovia.zetaccounting.akuntool.datatrx2;

import com.ralnovia.zetaccounting.decimal.LocalDecimal;

public class DataJual2Trx2 extends DataJual2{
    private boolean isGrosir;
    private final DataJual2 trxEceran;
    private final DataJual2 trxGrosir;


    public DataJual2Trx2(String itemId, String nama, boolean isGrosir) {
        super(itemId, nama);
        this.isGrosir = isGrosir;
        trxEceran = new DataJual2(itemId, nama);
        trxGrosir = new DataJual2(itemId, nama);
    }

    /**
     * Decides on every call which side the overridden accessors act on.
     */
    private DataJual2 dataJual(){
        return isGrosir() ? getTrxGrosir() : getTrxEceran();
    }


    /**
     * Switching the flag does not move or clear values. Both sides keep their own data, and only
     * the side read by the generic accessors changes.
     */
    public void setGrosir(boolean grosir) {
        isGrosir = grosir;
    }

    @Override
    public void setqTrx(LocalDecimal qTrx) {
        dataJual().setqTrx(qTrx);
    }

    @Override
    public void setHarga(LocalDecimal harga) {
        dataJual().setHarga(harga);
    }

    @Override
    public void setJumTrx(LocalDecimal jumTrx) {
        dataJual().setJumTrx(jumTrx);
    }

    @Override
    public void setqTrxAwal(LocalDecimal qTrxAwal) {
        dataJual().setqTrxAwal(qTrxAwal);
    }

    @Override
    public void setJumTrxAwal(LocalDecimal jumTrxAwal) {
        dataJual().setJumTrxAwal(jumTrxAwal);
    }

    @Override
    public LocalDecimal getJumTrx() {
        return dataJual().getJumTrx();
    }

    @Override
    public LocalDecimal getqTrx() {
        return dataJual().getqTrx();
    }

    @Override
    public LocalDecimal getHarga() {
        return dataJual().getHarga();
    }

    @Override
    public LocalDecimal getqTrxAwal() {
        return dataJual().getqTrxAwal();
    }

    @Override
    public LocalDecimal getJumTrxAwal() {
        return dataJual().getJumTrxAwal();
    }

    /**
     * True when either side differs from its baseline. The || stops after a changed retail side,
     * so the wholesale side's isUpdate, and its Tos.cekError report, then does not run.
     */
    @Override
    public boolean isUpdate() {
        return getTrxEceran().isUpdate() || getTrxGrosir().isUpdate();
    }

    /**
     * Checks only the requested side, independent of the current flag.
     */
    public boolean isUpdate(boolean isGrosir){
        return isGrosir ? getTrxGrosir().isUpdate() : getTrxEceran().isUpdate();
    }

    public void setHargaGrosir(LocalDecimal hargaGrosir){
        getTrxGrosir().setHarga(hargaGrosir);
    }
    public void setHargaEceran(LocalDecimal hargaEceran){
        getTrxEceran().setHarga(hargaEceran);
    }

    public void setqTrxGrosir(LocalDecimal qTrxGrosir) {
        getTrxGrosir().setqTrx(qTrxGrosir);
    }
    public void setqTrxEceran(LocalDecimal qTrxEceran) {
        getTrxEceran().setqTrx(qTrxEceran);
    }


    public void setJumTrxGrosir(LocalDecimal jumTrxGrosir) {
        getTrxGrosir().setJumTrx(jumTrxGrosir);
    }
    public void setJumTrxEceran(LocalDecimal jumTrxEceran) {
        getTrxEceran().setJumTrx(jumTrxEceran);
    }


    /**
     * As with the generic setter, recording a baseline quantity on one side also sets that side's
     * current quantity, through DataTrx2.setqTrxAwal.
     */
    public void setqTrxAwalGrosir(LocalDecimal qTrxAwalGrosir) {
        getTrxGrosir().setqTrxAwal(qTrxAwalGrosir);
    }
    public void setqTrxAwalEceran(LocalDecimal qTrxAwalEceran) {
        getTrxEceran().setqTrxAwal(qTrxAwalEceran);
    }


    public void setJumTrxAwalGrosir(LocalDecimal jumTrxAwalGrosir) {
        getTrxGrosir().setJumTrxAwal(jumTrxAwalGrosir);
    }
    public void setJumTrxAwalEceran(LocalDecimal jumTrxAwalEceran) {
        getTrxEceran().setJumTrxAwal(jumTrxAwalEceran);
    }

    public LocalDecimal getHargaGrosir() {
        return getTrxGrosir().getHarga();
    }
    public LocalDecimal getHargaEceran() {
        return getTrxEceran().getHarga();
    }

    public LocalDecimal getqTrxGrosir() {
        return getTrxGrosir().getqTrx();
    }
    public LocalDecimal getqTrxEceran() {
        return getTrxEceran().getqTrx();
    }

    public LocalDecimal getJumTrxGrosir() {
        return getTrxGrosir().getJumTrx();
    }
    public LocalDecimal getJumTrxEceran() {
        return getTrxEceran().getJumTrx();
    }

    public LocalDecimal getqTrxAwalGrosir() {
        return getTrxGrosir().getqTrxAwal();
    }
    public LocalDecimal getqTrxAwalEceran() {
        return getTrxEceran().getqTrxAwal();
    }

    public LocalDecimal getJumTrxAwalGrosir() {
        return getTrxGrosir().getJumTrxAwal();
    }
    public LocalDecimal getJumTrxAwalEceran() {
        return getTrxEceran().getJumTrxAwal();
    }




    public DataJual2 getTrxEceran() {
        return trxEceran;
    }

    public DataJual2 getTrxGrosir() {
        return trxGrosir;
    }

    public boolean isGrosir() {
        return isGrosir;
    }
}
