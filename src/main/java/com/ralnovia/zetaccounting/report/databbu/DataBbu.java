/*
 * Builds the ledger groups from a fixed series of SQL totals. The constructor runs execute, which
 * creates empty lists and then calls one setter per query built by QuerySelectBbu. Each setter
 * reads only the first row of its DbResult cursor. For most columns it adds the same amount twice:
 * once as a debit ItemBbu in one list and once as a credit ItemBbu in another. getGroupItemBbu
 * wraps every list in a GroupItemBbu with a fixed group number, and the call order inside execute
 * decides the order of entries within each list.
 */
package com.ralnovia.zetaccounting.report.databbu;

import android.content.Context;

import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;

import java.util.ArrayList;

/**
 * An exception from any query propagates out of the constructor, so no instance exists with partly
 * filled lists.
 */
public class DataBbu {

    /**
     * Passed to every QuerySelectBbu builder and to every ItemBbu, which uses it to look up that
     * entry's subtitle.
     */
    private final Context context;
   
    /**
     * Each list holds the entries of one group; getGroupItemBbu maps listKas to group 1 in order
     * through listIkhtisarLR as group 20, with listReturJual as 21 and listReturBeliProduk as 22.
     */
    private ArrayList<ItemBbu> listKas;
    private ArrayList<ItemBbu> listPiutang;
    private ArrayList<ItemBbu> listProduk;
    private ArrayList<ItemBbu> listPerlengkapan;
    private ArrayList<ItemBbu> listAsetTetap;
    private ArrayList<ItemBbu> listAkpyPenyusutan;
    private ArrayList<ItemBbu> listUtang;
    private ArrayList<ItemBbu> listModal;
    private ArrayList<ItemBbu> listPrive;
    private ArrayList<ItemBbu> listSelisih;
            
    private ArrayList<ItemBbu> listPendapatan;
    private ArrayList<ItemBbu> listPenjualan;    
    private ArrayList<ItemBbu> listDisCustomer;
    private ArrayList<ItemBbu> listPembelian;
    private ArrayList<ItemBbu> listDisBeli;
    private ArrayList<ItemBbu> listReturJual;
    private ArrayList<ItemBbu> listReturBeliProduk;
       
    private ArrayList<ItemBbu> listBebanKas;
    private ArrayList<ItemBbu> listBebanProduk; 
    private ArrayList<ItemBbu> listBebanPerlengkapan;
    private ArrayList<ItemBbu> listBebanAset;
    private ArrayList<ItemBbu> listIkhtisarLR;
       
    /**
     * All database work happens before the constructor returns: twenty-six queries run through
     * DbResult.rawQuery, one per setter called by execute.
     */
    public DataBbu(Context context) {
        this.context = context;
        execute();
    }
      
    /**
     * initArrayList must come first because every setter appends to the lists without a null
     * check. The setter order is the order entries appear inside each list. For example,
     * setBayarUtang's credit (lineId 1004) precedes setBebanKas's credit (lineId 6) in listKas,
     * and setReturBeliProduk's debit (107) precedes setReturJual's credit (102).
     */
    private void execute(){
       initArrayList();
       setBebanPeralatanRusak2();
       setBayarUtang();
       setBebanKas();
       setBebanPeralatanRusak();
       setBebanPerlengkapan();
       setBebanProduk();
       setBeliPeralatan();
       setBeliPerlengkapan();
       setBeliPproduk();
       setDataCustomer();
       setDataPeralatan();
       setDataPerlengkapan();
       setDataProduk();
       setDataSupplier();
       setJualProduk();
       setKasAwal();
       setPendapatan();
       setPeralatanAwal();
       setPiutangKas();
       setPriveKas();
       setPriveProduk();
       setSelisihKas();
       setTerimaPiutang();
       setUtangKas();
       setReturBeliProduk();
       setReturJual();
    }

    /**
     * Creates fresh lists, so calling it again would discard every entry added so far;
     * GroupItemBbu keeps references to these lists rather than copies.
     */
    private void initArrayList(){
       listKas = new ArrayList<>();
       listPiutang = new ArrayList<>();
       listProduk = new ArrayList<>();
       listPerlengkapan = new ArrayList<>();
       listAsetTetap = new ArrayList<>();
       listAkpyPenyusutan = new ArrayList<>();
       listUtang = new ArrayList<>();
       listModal = new ArrayList<>();
       listPrive = new ArrayList<>();
       listSelisih = new ArrayList<>();
       listPendapatan = new ArrayList<>();
       listPenjualan = new ArrayList<>();    
       listDisCustomer = new ArrayList<>();
       listPembelian = new ArrayList<>();
       listDisBeli = new ArrayList<>();
       listBebanKas = new ArrayList<>();
       listBebanProduk = new ArrayList<>();    
       listBebanPerlengkapan = new ArrayList<>();
       listBebanAset = new ArrayList<>();
       listIkhtisarLR = new ArrayList<>();
       listReturJual = new ArrayList<>();
       listReturBeliProduk = new ArrayList<>(); 
    }
    
    /**
     * Reads column 0 of the first row only; if the query returns no row, neither list gets an
     * entry. The amount is credited to listKas (lineId 1004) and debited to listUtang (7004).
     */
    private void setBayarUtang(){
       String sql = QuerySelectBbu.bayarUtang(context);
       Hasil c = DbResult.rawQuery(sql);
       LocalDecimal value;
       if (c.moveToNext()){
           value = c.getLocalDecimal(0);
           listKas.add(new ItemBbu(context, 1004, false, value));
           listUtang.add(new ItemBbu(context, 7004, value));
       }
    }
    
    /**
     * The same amount is credited to listKas (6) and debited to listBebanKas (57).
     */
    private void setBebanKas(){
       String sql = QuerySelectBbu.bebanKas(context);
       Hasil c = DbResult.rawQuery(sql);
       LocalDecimal value;
       if (c.moveToNext()){
           value = c.getLocalDecimal(0);
           listKas.add(new ItemBbu(context, 6, false, value));
           listBebanKas.add(new ItemBbu(context, 57, value));
       }
    }
    
    /**
     * Adds a single debit entry to listKas (79) and no counterpart entry in another list.
     */
    private void setBebanPeralatanRusak(){
       String sql = QuerySelectBbu.bebanPeralatanRusak(context);
       Hasil c = DbResult.rawQuery(sql);
       LocalDecimal value;
       if (c.moveToNext()){
           value = c.getLocalDecimal(0);
           listKas.add(new ItemBbu(context, 79, value));
       }
    }
    
    /**
     * Debit to listBebanPerlengkapan (67), credit to listPerlengkapan (74).
     */
    private void setBebanPerlengkapan(){
       String sql = QuerySelectBbu.bebanPerlengkapan(context);
       Hasil c = DbResult.rawQuery(sql);
       LocalDecimal value;
       if (c.moveToNext()){
           value = c.getLocalDecimal(0);
           listBebanPerlengkapan.add(new ItemBbu(context, 67, value));
           listPerlengkapan.add(new ItemBbu(context, 74, false, value));
       }
    }
    
    /**
     * Credit to listIkhtisarLR (24), debit to listBebanProduk (58).
     */
    private void setBebanProduk(){
       String sql = QuerySelectBbu.bebanProduk(context);
       Hasil c = DbResult.rawQuery(sql);
       LocalDecimal value;
       if (c.moveToNext()){
           value = c.getLocalDecimal(0);
           listIkhtisarLR.add(new ItemBbu(context, 24, false, value));
           listBebanProduk.add(new ItemBbu(context, 58, value));
       }
    }
    
    /**
     * Reads three columns and posts each as its own debit/credit pair. Column 0 is debited to
     * listUtang (7010) and credited to listDisBeli (15010). Column 1 is debited to listAsetTetap
     * (63) and credited to listUtang (64). Column 2 is credited to listKas (1001) and debited to
     * listUtang (7001), so one row gives listUtang three entries in that order.
     */
    private void setBeliPeralatan(){
       String sql = QuerySelectBbu.beliPeralatan(context);
       Hasil c = DbResult.rawQuery(sql);
       LocalDecimal nilai1, nilai2, nilai3;
       if (c.moveToNext()){
           nilai1 = c.getLocalDecimal(0);
           nilai2 = c.getLocalDecimal(1);
           nilai3 = c.getLocalDecimal(2);
           listUtang.add(new ItemBbu(context, 7010, nilai1));
           listDisBeli.add(new ItemBbu(context, 15010, false, nilai1));
           listAsetTetap.add(new ItemBbu(context, 63, nilai2));
           listUtang.add(new ItemBbu(context, 64, false, nilai2));
           listKas.add(new ItemBbu(context, 1001, false, nilai3));
           listUtang.add(new ItemBbu(context, 7001, nilai3));
       }
    }    
    
    /**
     * Same three-column shape as setBeliPeralatan with its own lineIds, except column 1 is debited
     * to listPerlengkapan (27) instead of listAsetTetap.
     */
    private void setBeliPerlengkapan(){
       String sql = QuerySelectBbu.beliPerlengkapan(context);
       Hasil c = DbResult.rawQuery(sql);
       LocalDecimal nilai1, nilai2, nilai3;
       if (c.moveToNext()){
           nilai1 = c.getLocalDecimal(0);
           nilai2 = c.getLocalDecimal(1);
           nilai3 = c.getLocalDecimal(2);
           listUtang.add(new ItemBbu(context, 35, nilai1));
           listDisBeli.add(new ItemBbu(context, 56, false, nilai1));
           listPerlengkapan.add(new ItemBbu(context, 27, nilai2));
           listUtang.add(new ItemBbu(context, 32, false, nilai2));
           listKas.add(new ItemBbu(context, 1002, false, nilai3));
           listUtang.add(new ItemBbu(context, 7002, nilai3));
       }
    }  
    
    /**
     * Same three-column shape again; here column 1 is credited to listUtang (31) and debited to
     * listPembelian (54).
     */
    private void setBeliPproduk(){
       String sql = QuerySelectBbu.beliProduk(context);
       Hasil c = DbResult.rawQuery(sql);
       LocalDecimal nilai1, nilai2, nilai3;
       if (c.moveToNext()){
           nilai1 = c.getLocalDecimal(0);
           nilai2 = c.getLocalDecimal(1);
           nilai3 = c.getLocalDecimal(2);
           listUtang.add(new ItemBbu(context, 7011, nilai1));
           listDisBeli.add(new ItemBbu(context, 15011, false, nilai1));
           listUtang.add(new ItemBbu(context, 31, false, nilai2));
           listPembelian.add(new ItemBbu(context, 54, nilai2));
           listKas.add(new ItemBbu(context, 1003, false, nilai3));
           listUtang.add(new ItemBbu(context, 7003, nilai3));
       }
    }    
    
    /**
     * Debit to listPiutang (11), credit to listModal (37).
     */
    private void setDataCustomer(){
       String sql = QuerySelectBbu.dataCustomer(context);
       Hasil c = DbResult.rawQuery(sql);
       LocalDecimal value;
       if (c.moveToNext()){
           value = c.getLocalDecimal(0);
           listPiutang.add(new ItemBbu(context, 11, value));
           listModal.add(new ItemBbu(context, 37, false, value));
       }
    }    
    
    /**
     * Column 0 is debited to listBebanAset (76) while column 1 is credited to listAsetTetap (77),
     * so these two entries need not match in amount. Column 2 is debited to listBebanAset (68) and
     * credited to listAkpyPenyusutan (75).
     */
    private void setDataPeralatan(){
       String sql = QuerySelectBbu.dataPeralatan(context);
       Hasil c = DbResult.rawQuery(sql);
       LocalDecimal nilai1, nilai2, nilai3;
       if (c.moveToNext()){
           nilai1 = c.getLocalDecimal(0);
           nilai2 = c.getLocalDecimal(1);
           nilai3 = c.getLocalDecimal(2);
           listBebanAset.add(new ItemBbu(context, 76, nilai1));
           listAsetTetap.add(new ItemBbu(context, 77, false, nilai2));
           listBebanAset.add(new ItemBbu(context, 68, nilai3));
           listAkpyPenyusutan.add(new ItemBbu(context, 75, false, nilai3));
       }
    } 
    
    /**
     * Debit to listPerlengkapan (26), credit to listModal (39).
     */
    private void setDataPerlengkapan(){
       String sql = QuerySelectBbu.dataPerlengkapan(context);
       Hasil c = DbResult.rawQuery(sql);
       LocalDecimal value;
       if (c.moveToNext()){
           value = c.getLocalDecimal(0);
           listPerlengkapan.add(new ItemBbu(context, 26, value));
           listModal.add(new ItemBbu(context, 39, false, value));
       }
    } 
    
    /**
     * Column 0 is debited to listIkhtisarLR (18) and credited to listModal (38). Column 1 is
     * credited to listIkhtisarLR (69) and debited to listProduk (70), so one row gives
     * listIkhtisarLR both a debit and a credit.
     */
    private void setDataProduk(){
       String sql = QuerySelectBbu.dataProduk(context);
       Hasil c = DbResult.rawQuery(sql);
       LocalDecimal nilai1, nilai2;
       if (c.moveToNext()){
           nilai1 = c.getLocalDecimal(0);
           nilai2 = c.getLocalDecimal(1);
           listIkhtisarLR.add(new ItemBbu(context, 18, nilai1));
           listModal.add(new ItemBbu(context, 38, false, nilai1));
           listIkhtisarLR.add(new ItemBbu(context, 69, false, nilai2));
           listProduk.add(new ItemBbu(context, 70, nilai2));
       }
    }     
    
    /**
     * Credit to listUtang (29), debit to listModal (43).
     */
    private void setDataSupplier(){
       String sql = QuerySelectBbu.dataSupplier(context);
       Hasil c = DbResult.rawQuery(sql);
       LocalDecimal value;
       if (c.moveToNext()){
           value = c.getLocalDecimal(0);
           listUtang.add(new ItemBbu(context, 29, false, value));
           listModal.add(new ItemBbu(context, 43, value));
       }
    }    
    
    /**
     * Four columns give four pairs, and listPiutang is on one side of every pair: credits for
     * columns 0 and 3, debits for columns 1 and 2. Column 1 credits listBebanKas (1612), so that
     * group can hold credits as well as debits.
     */
    private void setJualProduk(){
       String sql = QuerySelectBbu.jualProduk(context);
       Hasil c = DbResult.rawQuery(sql);
       LocalDecimal nilai1, nilai2, nilai3, nilai4;
       if (c.moveToNext()){
           nilai1 = c.getLocalDecimal(0);
           nilai2 = c.getLocalDecimal(1);
           nilai3 = c.getLocalDecimal(2);
           nilai4 = c.getLocalDecimal(3);
           listPiutang.add(new ItemBbu(context, 16, false, nilai1));
           listDisCustomer.add(new ItemBbu(context, 53, nilai1));
           listPiutang.add(new ItemBbu(context, 212, nilai2));
           listBebanKas.add(new ItemBbu(context, 1612, false, nilai2));
           listPiutang.add(new ItemBbu(context, 12, nilai3));
           listPenjualan.add(new ItemBbu(context, 51, false, nilai3));
           listKas.add(new ItemBbu(context, 1005, nilai4));
           listPiutang.add(new ItemBbu(context, 2005, false, nilai4));
       }
    }   
    
    /**
     * Debit to listKas (1), credit to listModal (41).
     */
    private void setKasAwal(){
       String sql = QuerySelectBbu.kasAwal(context);
       Hasil c = DbResult.rawQuery(sql);
       LocalDecimal value;
       if (c.moveToNext()){
           value = c.getLocalDecimal(0);
           listKas.add(new ItemBbu(context, 1, value));
           listModal.add(new ItemBbu(context, 41, false, value));
       }
    }
    
    /**
     * Three pairs, each with listPiutang on one side. Column 0 is a credit (2009) against a
     * listDisCustomer debit, column 1 a debit (14) against a listPendapatan credit, and column 2 a
     * credit (2006) against a listKas debit.
     */
    private void setPendapatan(){
       String sql = QuerySelectBbu.pendapatan(context);
       Hasil c = DbResult.rawQuery(sql);
       LocalDecimal nilai1, nilai2, nilai3;
       if (c.moveToNext()){
           nilai1 = c.getLocalDecimal(0);
           nilai2 = c.getLocalDecimal(1);
           nilai3 = c.getLocalDecimal(2);
           listPiutang.add(new ItemBbu(context, 2009, false, nilai1));
           listDisCustomer.add(new ItemBbu(context, 13009, nilai1));
           listPiutang.add(new ItemBbu(context, 14, nilai2));
           listPendapatan.add(new ItemBbu(context, 49, false, nilai2));
           listKas.add(new ItemBbu(context, 1006, nilai3));
           listPiutang.add(new ItemBbu(context, 2006, false, nilai3));
       }
    }     
    
    /**
     * Column 0 is debited to listAsetTetap (28) and credited to listModal (40); column 1 is
     * credited to listAkpyPenyusutan (65) and debited to listModal (80).
     */
    private void setPeralatanAwal(){
       String sql = QuerySelectBbu.peralatanAwal(context);
       Hasil c = DbResult.rawQuery(sql);
       LocalDecimal nilai1, nilai2;
       if (c.moveToNext()){
           nilai1 = c.getLocalDecimal(0);
           nilai2 = c.getLocalDecimal(1);
           listAsetTetap.add(new ItemBbu(context, 28, nilai1));
           listModal.add(new ItemBbu(context, 40, false, nilai1));
           listAkpyPenyusutan.add(new ItemBbu(context, 65, false, nilai2));
           listModal.add(new ItemBbu(context, 80, nilai2));
       }
    }    
    
    /**
     * Credit to listKas (8), debit to listPiutang (15).
     */
    private void setPiutangKas(){
       String sql = QuerySelectBbu.piutangKas(context);
       Hasil c = DbResult.rawQuery(sql);
       LocalDecimal value;
       if (c.moveToNext()){
           value = c.getLocalDecimal(0);
           listKas.add(new ItemBbu(context, 8, false, value));
           listPiutang.add(new ItemBbu(context, 15, value));
       }
    }
        
    /**
     * Credit to listKas (9), debit to listPrive (44).
     */
    private void setPriveKas(){
       String sql = QuerySelectBbu.priveKas(context);
       Hasil c = DbResult.rawQuery(sql);
       LocalDecimal value;
       if (c.moveToNext()){
           value = c.getLocalDecimal(0);
           listKas.add(new ItemBbu(context, 9, false, value));
           listPrive.add(new ItemBbu(context, 44, value));
       }
    }
    
    /**
     * Credit to listIkhtisarLR (21), debit to listPrive (45).
     */
    private void setPriveProduk(){
       String sql = QuerySelectBbu.priveProduk(context);
       Hasil c = DbResult.rawQuery(sql);
       LocalDecimal value;
       if (c.moveToNext()){
           value = c.getLocalDecimal(0);
           listIkhtisarLR.add(new ItemBbu(context, 21, false, value));
           listPrive.add(new ItemBbu(context, 45, value));
       }
    }
    
    /**
     * Column 0 is credited to listKas and debited to listSelisih, and column 1 is the reverse, so
     * listSelisih gets one entry on each side.
     */
    private void setSelisihKas(){
       String sql = QuerySelectBbu.selisihKas(context);
       Hasil c = DbResult.rawQuery(sql);
       LocalDecimal nilai1, nilai2;
       if (c.moveToNext()){
           nilai1 = c.getLocalDecimal(0);
           nilai2 = c.getLocalDecimal(1);
           listKas.add(new ItemBbu(context, 5, false, nilai1));
           listSelisih.add(new ItemBbu(context, 48, nilai1));
           listKas.add(new ItemBbu(context, 3, nilai2));
           listSelisih.add(new ItemBbu(context, 47, false, nilai2));
       }
    }
      
    /**
     * Debit to listKas (1007), credit to listPiutang (2007).
     */
    private void setTerimaPiutang(){
       String sql = QuerySelectBbu.terimaPiutang(context);
       Hasil c = DbResult.rawQuery(sql);
       LocalDecimal value;
       if (c.moveToNext()){
           value = c.getLocalDecimal(0);
           listKas.add(new ItemBbu(context, 1007, value));
           listPiutang.add(new ItemBbu(context, 2007, false, value));
       }
    }
      
    /**
     * Debit to listKas (1008), credit to listUtang (7008).
     */
    private void setUtangKas(){
       String sql = QuerySelectBbu.utangKas(context);
       Hasil c = DbResult.rawQuery(sql);
       LocalDecimal value;
       if (c.moveToNext()){
           value = c.getLocalDecimal(0);
           listKas.add(new ItemBbu(context, 1008, value));
           listUtang.add(new ItemBbu(context, 7008, false, value));
       }
    }   

    /**
     * Adds a single debit to listAkpyPenyusutan (78) with no counterpart; execute calls it first,
     * so this entry leads that list.
     */
    private void setBebanPeralatanRusak2(){
       String sql = QuerySelectBbu.bebanPeralatanRusak2(context);
       Hasil c = DbResult.rawQuery(sql);
       LocalDecimal value;
       if (c.moveToNext()){
           value = c.getLocalDecimal(0);
           listAkpyPenyusutan.add(new ItemBbu(context, 78, value));
       }
    }    

    /**retur jual*/
    private void setReturJual(){
        // Column 0 is debited to listReturJual (2101) and credited to listPiutang (221); column 1
        // is debited to listPiutang (202) and credited to listKas (102).
        String sql = QuerySelectBbu.returJual(context);
        Hasil c = DbResult.rawQuery(sql);
        LocalDecimal nilai1, nilai2;
        if (c.moveToNext()){
            nilai1 = c.getLocalDecimal(0);
            nilai2 = c.getLocalDecimal(1);
            listReturJual.add(new ItemBbu(context, 2101, nilai1));
            listPiutang.add(new ItemBbu(context, 221, false, nilai1));
            listPiutang.add(new ItemBbu(context, 202, nilai2));  
            listKas.add(new ItemBbu(context, 102, false, nilai2)); 
        } 
    }  
    
    /**retur beli*/
    private void setReturBeliProduk(){
        // Column 0 is debited to listUtang (722) and credited to listReturBeliProduk (2207);
        // column 1 is debited to listKas (107) and credited to listUtang (701).
        String sql = QuerySelectBbu.returBeliProduk(context);
        Hasil c = DbResult.rawQuery(sql);
        LocalDecimal nilai1, nilai2;
        if (c.moveToNext()){
            nilai1 = c.getLocalDecimal(0);
            nilai2 = c.getLocalDecimal(1);
            listUtang.add(new ItemBbu(context, 722, nilai1));
            listReturBeliProduk.add(new ItemBbu(context, 2207, false, nilai1));
            listKas.add(new ItemBbu(context, 107, nilai2));  
            listUtang.add(new ItemBbu(context, 701, false, nilai2)); 
        } 
    }    
    
    
    /**
     * Builds new GroupItemBbu objects on every call, and each one sorts its list in its
     * constructor. The lists themselves are shared, not copied. Groups come out in this order
     * rather than numeric order: 21 follows 12 and 22 follows 14. The group number also fixes
     * which side each group treats as plus, through GroupItemBbu.isD.
     */
    public ArrayList<GroupItemBbu> getGroupItemBbu(){
     ArrayList<GroupItemBbu> items = new ArrayList<>();
     items.add(new GroupItemBbu(1, listKas));
     items.add(new GroupItemBbu(2, listPiutang));
     items.add(new GroupItemBbu(3, listProduk));
     items.add(new GroupItemBbu(4, listPerlengkapan));
     items.add(new GroupItemBbu(5, listAsetTetap));
     items.add(new GroupItemBbu(6, listAkpyPenyusutan));
     items.add(new GroupItemBbu(7, listUtang));
     items.add(new GroupItemBbu(8, listModal));    
     items.add(new GroupItemBbu(9, listPrive));       
     items.add(new GroupItemBbu(10, listSelisih));
     items.add(new GroupItemBbu(11, listPendapatan));
     items.add(new GroupItemBbu(12, listPenjualan));
     items.add(new GroupItemBbu(21, listReturJual));
     items.add(new GroupItemBbu(13, listDisCustomer));
     items.add(new GroupItemBbu(14, listPembelian));
     items.add(new GroupItemBbu(22, listReturBeliProduk));
     items.add(new GroupItemBbu(15, listDisBeli));  
     items.add(new GroupItemBbu(16, listBebanKas)); 
     items.add(new GroupItemBbu(17, listBebanProduk));
     items.add(new GroupItemBbu(18, listBebanPerlengkapan));
     items.add(new GroupItemBbu(19, listBebanAset));
     items.add(new GroupItemBbu(20, listIkhtisarLR));
     return items;
    }
   

}
