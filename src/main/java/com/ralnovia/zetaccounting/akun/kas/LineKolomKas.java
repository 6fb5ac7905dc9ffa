/*
 * Models one line of a cash account summary: a caption plus the sum of one amount column over the
 * rows of one table that match a cash account, with a direction of D (in) or K (out). The sum is
 * read from the database once in the constructor and cached until initJumlah is called again. The
 * display getters style their text by direction and by whether the line is the account's opening
 * balance. tampilTab gives a click handler that opens the matching table filtered by the account,
 * launched from whichever of act, frag or context is available.
 */
package com.ralnovia.zetaccounting.akun.kas;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnovia.zetaccounting.Metode.MetVal;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.tab.ActivityTab;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;
import com.ralnovia.zetaccounting.viewutama.FragUtama;

public class LineKolomKas {
    private final Context context;
    /**
     * True when the source table is named "kas", meaning the line shows the account's opening
     * balance rather than a transaction table.
     */
    public final boolean isAwal;
    private final String idKas;
    private final TabInfo tabInfo;
    private final KolomInfo kolomKas;
    private final String kolomId;
    /**
     * Used only for its primary-key column name, which tampilTab passes to the opened table.
     */
    private final TabKas tabKas;
    /**
     * Cached sum; it stays unchanged until initJumlah runs again.
     */
    private LocalDecimal jumlah;
    private final String cap;
    private int dk;
    /**
     * D and K are +1 and -1; every new line starts as D until setDk changes it.
     */
    public static final int D = 1;
    public static final int K = -1;

    /**
     * Optional launchers; tampilTab prefers act, then frag, and otherwise uses the plain context.
     */
    private AppCompatActivity act;
    private FragUtama frag;

    public LineKolomKas(String idKas, TabInfo tabInfo, KolomInfo kolomKas, String kolomId){
        this.idKas = idKas;
        this.tabInfo = tabInfo;
        this.kolomKas = kolomKas;
        this.kolomId = kolomId;
        context = tabInfo.context;
        tabKas = new TabKas(context);
        isAwal = tabInfo.namaTab().equals("kas");
        // Opening-balance lines take their caption from the cash table's opening column; all other
        // lines use the table title.
        cap = isAwal ? new TabKas(tabInfo.context).awal.getCap() : tabInfo.getTitle();
        dk = D;
        initJumlah();
    }

    public void setDk(int dk) {
        this.dk = dk;
    }

    public void setAct(AppCompatActivity act) {
        this.act = act;
    }

    public void setFrag(FragUtama frag) {
        this.frag = frag;
    }

    private SpannableString getText(String text){
        SpannableString sp = SpannableString.valueOf(text);
        // Outflow text is coloured maroon, and every line except the opening balance is underlined
        // to mark it as clickable.
        if(dk == K){
            MetVal.setColor(sp, context, R.color.colorMaroon);
        }
        if(!isAwal){
            MetVal.setUnderline(sp);
        }
        return sp;
    }

    public void initJumlah(){
        // Runs the sum query again, so callers can refresh the line after the underlying rows
        // change.
        jumlah = LocalDecimal.dataDb(GetQuery.selectSum(kolomId, idKas, tabInfo, kolomKas.getTabKolom()));
    }

    public int getDk() {
        return dk;
    }

    public LocalDecimal getJumlah() {
        return jumlah;
    }

    public SpannableString getCap(){
        return getText(cap);
    }

    public SpannableString getCapDk(){
        // The sign prefix comes from dk alone, so a K line reads "  - caption" even though jumlah
        // itself stays positive.
        SpannableString capDk = SpannableString.valueOf(dk == D ? "  + " : "  - ");
        SpannableString capTemp = getText(cap);

        SpannableStringBuilder capBuilder = new SpannableStringBuilder();
        capBuilder.append(capDk);
        capBuilder.append(capTemp);

        return SpannableString.valueOf(capBuilder);
    }

    public SpannableString getJumStr(){
        return getText(jumlah.getFormatUangAkt());
    }

    public View.OnClickListener tampilTab(){
        // Opening-balance lines have no table to open, so they return no listener.
        if (isAwal){
            return null;
        }
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(tabInfo.context,ActivityTab.class);
                intent.putExtra("namaTab",tabInfo.namaTab());
                intent.putExtra("kolomPkTabData",tabKas.pk().getTabKolom());
                intent.putExtra("foreignKeyValue",idKas);
                intent.putExtra("kolomVal1",kolomKas.getKolom());
                // Both act and frag use request code 3 so that the caller can receive a result;
                // the plain context fallback starts the activity without a result.
                if (act != null){
                    act.startActivityForResult(intent,3);
                }else {
                    if (frag != null){
                        frag.startActivityForResult(intent,3);
                    }else{
                        context.startActivity(intent);
                    }
                }
            }
        };
    }
}
