package com.ralnovia.zetaccounting.akun.kas;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.MetVal;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityutama.ActItem;
import com.ralnovia.zetaccounting.adapter.adapterItem.AdapterItem;
import com.ralnovia.zetaccounting.adapter.adapterItem.itemholder.Holder1TvCenter;
import com.ralnovia.zetaccounting.adapter.adapterItem.itemholder.Holder2Tv;
import com.ralnovia.zetaccounting.adapter.adapterItem.itemholder.HolderRv;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;

import java.util.ArrayList;

/**
 * Detail of one cash account (id extra): its profile, the opening balance, the receipts (D) and
 * payments (K) of every table that moves money through it, and the balance awal + D - K. Each
 * amount row opens its table filtered on this account.
 */
public class ActivityItemKas extends ActItem {
    private TabKas tabKas;
    private String idKas;
    private RecyclerView rv;

    @Override
    public TabKas tabInfo() {
        return tabKas;
    }

    private void tampilItem(ArrayList<HolderRv> holders) {
        // The indexes read below follow the order of this column list.
        Hasil hasil = DbResult.rawQuery(GetQuery.selectLike(tabKas, "kodekas, kategori, atasnama, ket1, ket2", idKas));
        holders.add(HolderRv.get(idKas, this));
        Holder1TvCenter h1 = HolderRv.get(this, idKas);
        h1.setTypeFace(Typeface.BOLD);
        h1.setTextColor(R.color.black);
        holders.add(h1);
        if (hasil.moveToNext()) {
            for (int i = 0; i < 5; i++) holders.add(HolderRv.get(this, hasil.getString(i)));
        }
    }

    private Holder2Tv getHolder(CharSequence c1, CharSequence c2, boolean isTotal) {
        Holder2Tv h2 = new Holder2Tv(this);
        h2.setText1(c1);
        h2.setText2(c2);
        int pd = getResources().getDimensionPixelSize(isTotal ? R.dimen.pading : R.dimen.pading3);
        int halfPd = getResources().getDimensionPixelSize(R.dimen.halfPading) / 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(pd, halfPd, pd, isTotal ? halfPd * 3 : halfPd);
        h2.setParams(params);
        if (isTotal) h2.setBackground(ContextCompat.getDrawable(this, R.color.lightColor));
        return h2;
    }

    private Holder2Tv getHolder(LineKolomKas line) {
        Holder2Tv h2 = getHolder(line.isAwal ? line.getCap() : line.getCapDk(), line.getJumStr(), false);
        line.setAct(this);
        // The opening balance has no listener; the other rows open their table.
        View.OnClickListener listener = line.tampilTab();
        h2.setListener(listener);
        if (listener != null) h2.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_empty));
        return h2;
    }

    private Holder2Tv getHolderTotal(String cap, LocalDecimal jumlah) {
        SpannableString c1 = SpannableString.valueOf(cap);
        SpannableString c2 = SpannableString.valueOf(jumlah.getFormatUangAkt());
        MetVal.setStyle(c1, Typeface.BOLD);
        MetVal.setStyle(c2, Typeface.BOLD);
        return getHolder(c1, c2, true);
    }

    /**
     * Opening balance first, then the D rows with their total, the K rows with their total, and
     * the balance.
     */
    private void isiList() {
        ArrayList<HolderRv> holders = new ArrayList<>();
        tampilItem(holders);

        LineKolomKas awal = new LineKolomKas(idKas, tabKas, tabKas.awal, tabKas.idkas.getTabKolom());
        holders.add(getHolder(awal));

        LineKas lineKas = new LineKas(this, idKas);
        for (int dk : new int[]{LineKolomKas.D, LineKolomKas.K}) {
            for (LineKolomKas line : lineKas.getListKolomJenis()) {
                if (line.getDk() == dk) holders.add(getHolder(line));
            }
            String cap = getString(dk == LineKolomKas.D ? R.string.capBertambah : R.string.capBerkurang);
            holders.add(getHolderTotal(cap, lineKas.getTotal(dk)));
        }

        LocalDecimal saldo = awal.getJumlah().tambah(lineKas.getTotal(LineKolomKas.D))
                .kurang(lineKas.getTotal(LineKolomKas.K));
        holders.add(getHolderTotal(tabKas.jumlah.getCap(), saldo));

        rv.setAdapter(new AdapterItem(this, holders));
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rv);
        rv = findViewById(R.id.rv);
        idKas = getItemId();
        tabKas = new TabKas(this);
        Aplikasi.tampilIaOnCreate();
        isiList();
        Metode.logAnalytics(this);
    }

    @Override
    public void onRefresh() {
        isiList();
        super.onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every result is passed on to the caller; an edit (6) or delete (12) closes this screen,
        // a table opened from a row (3) may have changed the amounts.
        setResult(resultCode);
        if (resultCode == RESULT_OK && (requestCode == 6 || requestCode == 12)) {
            finish();
        } else if (requestCode == 3) {
            isiList();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
