/*
 * A sale line item that adds a per-unit cost to DataTrx2, plus a nested loader that reads such
 * items from the database. ListDataJual2 takes an item table and a cart table and receives
 * optional column choices, a search text, a limit and a menu through setters. getListJual then
 * joins cart to item on the item primary key, runs the query, works out where each chosen column
 * sits in the result row, and builds one DataJual2 per row. Columns left null are not selected,
 * and their values stay at the defaults created in getDataJual2. All setters must be called before
 * getListJual, because the query and the index lookup read the fields only at that point.
 */
package com.ralnovia.zetaccounting.akuntool.datatrx2;

import com.ralnovia.zetaccounting.Metode.MetInt;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.query.QuerySelectData;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.rvtool.rvmenu.RvMenu;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

import java.util.ArrayList;
import java.util.Collections;

public class DataJual2 extends DataTrx2 {
    private LocalDecimal modalSatuan;


    public DataJual2(String itemId, String nama) {
        super(itemId, nama);
    }


    /**
     * An unset cost is replaced through LocalDecimal.getNewIfNull, so callers never receive null.
     */
    public LocalDecimal getModalSatuan() {
        return LocalDecimal.getNewIfNull(modalSatuan);
    }

    /**
     * Combines the unit cost with the current transaction quantity through kali. Both operands go
     * through getNewIfNull first, so an unset cost or quantity cannot cause a null failure here.
     */
    public LocalDecimal getJumlahModal(){
        return getModalSatuan().kali(getqTrx());
    }


    public void setModalSatuan(LocalDecimal modalSatuan) {
        this.modalSatuan = modalSatuan;
    }


    public static class ListDataJual2{
        private final TabInfo tabItem, tabCart;
        /**
         * Each of these may stay null. A null column is left out of the select, and its position
         * becomes -1 in setIndex.
         */
        private KolomInfo nama, satuan, qStok, qTrx, harga, jumTrx, modal;
        private final KolomInfo itemId;
        private String newText;
        private int limit;
        /**index kolom select*/
        private int itemIdP, namaP, satuanP, qStokP, qTrxP, hargaP, jumTrxP, modalP;
        private RvMenu rvMenu;


        /**
         * The item id column is always the item table's primary key, so it is selected even when
         * no other column is set.
         */
        public ListDataJual2(TabInfo tabItem, TabInfo tabCart) {
            this.tabItem = tabItem;
            this.tabCart = tabCart;
            itemId = tabItem.pk();
        }


        //region Set Kolom Utama
        public void setNewText(String s){newText = s;}
        public void setLimit(int limit){this.limit = limit;}
        public void setNama(KolomInfo nama) {this.nama = nama;}
        public void setSatuan(KolomInfo satuan) {this.satuan = satuan;}
        public void setqStok(KolomInfo qStok) {this.qStok = qStok;}
        //endregion Set Kolom Utama


        public void setqTrx(KolomInfo qTrx) {this.qTrx = KolomInfo.sum(qTrx);}
        /**
         * Like qTrx, the amount column is stored already wrapped by KolomInfo.sum. The wrapped
         * form is used both in the select and in the position lookup, so the two stay consistent.
         */
        public void setJumTrx(KolomInfo jumTrx) {this.jumTrx = KolomInfo.sum(jumTrx);}
        public void setHarga(KolomInfo harga) {this.harga = harga;}
        public void setModal(KolomInfo modal) {this.modal = modal;}


        //region Kolom dan Indexnya
        private void addKolom(ArrayList<KolomInfo> list, KolomInfo kolomInfo){
            if (kolomInfo != null) {
                list.add(kolomInfo);
            }
        }
        /**
         * Turns the selected columns into their TABKOLOM names and finds each field's position
         * among them by matching getTabKolom. This must run on the same array that kolomSelect
         * gives the query, or the positions will point at the wrong result columns.
         */
        private void setIndex(KolomInfo[] kolomSelect){
            ArrayList<KolomInfo> g = new ArrayList<>();
            Collections.addAll(g, kolomSelect);
            String[] items = TabInfo.getItemKolomInfo(KolomInfo.TABKOLOM, g);
            itemIdP = getIndex(itemId, items);
            namaP = getIndex(nama, items);
            satuanP = getIndex(satuan, items);
            qStokP = getIndex(qStok, items);

            qTrxP = getIndex(qTrx, items);
            hargaP = getIndex(harga, items);
            jumTrxP = getIndex(jumTrx, items);
            modalP = getIndex(modal, items);

            // With no name column, the name is read from the item id position, so each row's name
            // shows its id.
            if (namaP < 0){
                namaP = itemIdP;
            }
        }

        public void setRvMenu(RvMenu rvMenu) {this.rvMenu = rvMenu;}


        /**
         * Returns -1 for a null column, and whatever MetInt.getIndex returns when the name is not
         * among the selected columns.
         */
        private int getIndex(KolomInfo kolomInfo, String[] kolomSelect){
            if (kolomInfo != null){
                return MetInt.getIndex(kolomInfo.getTabKolom(), kolomSelect);
            }
            return -1;
        }

        /**
         * The order is fixed: id, name, unit, stock, price, quantity, amount, cost. Null entries
         * are skipped, so later columns shift left. For example, with name and unit unset, stock
         * lands at position 1, which is why setIndex looks positions up by name rather than using
         * fixed offsets.
         */
        private KolomInfo[] kolomSelect(){
            ArrayList<KolomInfo> g = new ArrayList<>();
            addKolom(g, itemId);
            addKolom(g, nama);
            addKolom(g, satuan);
            addKolom(g, qStok);
            addKolom(g, harga);

            addKolom(g, qTrx);
            addKolom(g, jumTrx);
            addKolom(g, modal);


            int size = g.size();
            KolomInfo[] x = new KolomInfo[size];
            for (int i = 0; i < size; i++){
                x[i] = g.get(i);
            }
            return x;
        }
        //endregion Kolom dan Indexnya



        private String querySelect(){
            // The cart column named like the item table's primary key is the join key.
            KolomInfo itemId = new KolomInfo(tabCart.namaTab(), this.tabItem.pk().getKolom());

            // The join is built between the cart table and the item table on the cart column that
            // has the same name as the item primary key.
            String join = GetQuery.queryUsingJoin(tabCart.namaTab(), itemId, this.tabItem.pk());

            // The anonymous QuerySelectData reads the outer fields when tab(limit) builds the SQL:
            // amount and name for ordering, the column list, the search text and the menu.
            return new QuerySelectData(this.tabItem, join){

                @Override
                protected KolomInfo kolomJumlahForOrder() {
                    return DataJual2.ListDataJual2.this.jumTrx;
                }

                @Override
                protected KolomInfo kolomNamaForOrder() {
                    return DataJual2.ListDataJual2.this.nama;
                }

                @Override
                protected KolomInfo[] kolomSelect() {
                    return DataJual2.ListDataJual2.this.kolomSelect();
                }

                @Override
                protected String queryNewText() {
                    return DataJual2.ListDataJual2.this.newText;
                }

                @Override
                protected RvMenu rvMenu() {
                    return DataJual2.ListDataJual2.this.rvMenu;
                }

            }.tab(limit);
        }

        /**
         * A value whose column was not selected keeps the new LocalDecimal created below instead
         * of reading the row.
         */
        private DataJual2 getDataJual2(Hasil hasil){
            String itemId = hasil.getString(itemIdP);
            String nama = hasil.getString(namaP);


            LocalDecimal qStok = new LocalDecimal();
            LocalDecimal qTrx = new LocalDecimal();
            LocalDecimal harga = new LocalDecimal();
            LocalDecimal jumTrx = new LocalDecimal();
            LocalDecimal modal = new LocalDecimal();

            if (qStokP >= 0){qStok = hasil.getLocalDecimal(qStokP);}
            if (qTrxP >= 0){qTrx = hasil.getLocalDecimal(qTrxP);}
            if (hargaP >= 0){harga = hasil.getLocalDecimal(hargaP);}
            if (jumTrxP >= 0){jumTrx = hasil.getLocalDecimal(jumTrxP);}
            if (modalP >= 0){modal = hasil.getLocalDecimal(modalP);}

            String satuan1 = "";
            if (satuanP >= 0){
                satuan1 = hasil.getString(satuanP);
                // The unit is blanked when stock is zero or the stored unit is null or empty. For
                // example, a stock of 0 with unit "pcs" gives "".
                if (qStok.floatValue() == 0 || satuan1 == null
                        || satuan1.isEmpty()){
                    satuan1 = "";
                }
            }


            DataJual2 dataJual = new DataJual2(itemId, nama);

            dataJual.setqStok(qStok);
            // The loaded quantity and amount go through the Awal setters, which record them as the
            // baseline and as the current value. A freshly loaded item therefore reports no change
            // until it is edited.
            dataJual.setqTrxAwal(qTrx);
            dataJual.setHarga(harga);
            dataJual.setSatuan(satuan1);
            dataJual.setJumTrxAwal(jumTrx);
            dataJual.setModalSatuan(modal);


            return dataJual;

        }


        public DataJual2[] getListJual(){
            // The query is run first, and the positions are computed afterwards from a fresh
            // kolomSelect call. Both use the same fields, so they agree as long as no setter is
            // called in between.
            Hasil hasil = DbResult.rawQuery(querySelect());
            ArrayList<DataJual2> g = new ArrayList<>();
            setIndex(kolomSelect());

            // An empty result gives an empty array, never null.
            while (hasil.moveToNext()){
                g.add(getDataJual2(hasil));
            }
            DataJual2[] dataJual2s = new DataJual2[g.size()];
            for (int i = 0; i < g.size(); i++){
                dataJual2s[i] = g.get(i);
            }

            return dataJual2s;
        }

        /**
         * Returns the same items typed as the base class, for callers that work with DataTrx2.
         */
        public DataTrx2[] getList(){
            return getListJual();
        }


    }




}
