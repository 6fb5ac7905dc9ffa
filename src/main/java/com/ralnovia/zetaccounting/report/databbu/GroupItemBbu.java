/*
 * Splits one list of ItemBbu entries by side when constructed. sortir places entries with a
 * positive debit in one list, otherwise those with a positive credit in another, and the rest in
 * dataNol, summing each side with tambah. isD, driven only by the group number, decides whether
 * debits or credits are exposed as plus. Everything is computed once, so later appends to the
 * shared list are not reflected.
 */
package com.ralnovia.zetaccounting.report.databbu;

import android.content.Context;

import com.ralnovia.zetaccounting.decimal.LocalDecimal;

import java.util.ArrayList;

public class GroupItemBbu {

    private final ArrayList<ItemBbu> itemBbus;
    private final int noBbu;
    private ArrayList<ItemBbu> plus, min, dataNol;
    private LocalDecimal jumPlus, jumMin;
    
    public GroupItemBbu(int noBbu, ArrayList<ItemBbu> itemBbus) {
       this.noBbu = noBbu;
       this.itemBbus = itemBbus;
       sortir();
    }
    
    public String getTitle(Context context){
         return CapBBU.namaAkun(context, noBbu);
    }
    
    private void sortir(){
      ArrayList<ItemBbu> d = new ArrayList<>();
      ArrayList<ItemBbu> k = new ArrayList<>();
      ArrayList<ItemBbu> nol = new ArrayList<>();
      LocalDecimal jDebet = new LocalDecimal();
      LocalDecimal jKredit = new LocalDecimal();
      for (ItemBbu i : itemBbus) {
          // An entry with both sides positive counts only as a debit, and entries with zero or
          // negative amounts on both sides land in dataNol. For example, d=0 and k=500 goes to k
          // and adds 500 to jKredit.
          if (i.getD().doubleValue() > 0){
            d.add(i);
            jDebet = jDebet.tambah(i.getD());
          } else if (i.getK().doubleValue() > 0){
            k.add(i);  
            jKredit = jKredit.tambah(i.getK());
          } else {
            nol.add(i);
          }
      }
      dataNol = nol;
      if(isD()){
       plus = d;
       min = k;  
       jumPlus = jDebet;
       jumMin = jKredit; 
      } else {
       plus = k;
       min = d;
       jumPlus = jKredit;
       jumMin = jDebet; 
      }
    }

    public LocalDecimal getJumMin() {
        return jumMin;
    }

    public LocalDecimal getJumPlus() {
        return jumPlus;
    }

    public int getNoBbu() {
        return noBbu;
    }

    /**
     * Groups 1–5, 9, 13, 14, 16–19 and 21 put debits in plus; every other number, such as 6, 7 or
     * 22, puts credits in plus.
     */
    public boolean isD() {
        return noBbu == 1 || noBbu == 2 || noBbu ==3 || noBbu == 4 || 
                noBbu == 5 || 
                noBbu == 9 || 
                noBbu == 13 || noBbu == 14 || 
                noBbu == 16 || noBbu == 17 || noBbu == 18 || noBbu == 19 || noBbu == 21; 
    }

    public ArrayList<ItemBbu> getPlus() {
        return plus;
    }

    public ArrayList<ItemBbu> getMin() {
        return min;
    }

    public ArrayList<ItemBbu> getDataNol() {
        return dataNol;
    }

    
}
