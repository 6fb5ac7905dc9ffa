/*
 * Shows one customer's account as a column of labelled amounts: it reads the customer id from the
 * launching intent, loads the customer record and per-table sums for that id, derives totals, and
 * renders everything as rows in a RecyclerView. onCreate binds the views, sets the margin sizes
 * and the phone-number click, then calls isiList, which first runs initJumlah so that the sum
 * fields and Tab* helpers it reads are filled. Clickable rows open ActivityTab on the matching
 * table and column for this customer. When that screen returns RESULT_OK, this activity forwards
 * the result code and closes itself.
 */
package com.ralnovia.zetaccounting.akun.datacustomer;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.MetVal;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.tab.ActivityTab;
import com.ralnovia.zetaccounting.activityutama.ActItem;
import com.ralnovia.zetaccounting.adapter.adapter2c.Adapter2C;
import com.ralnovia.zetaccounting.adapter.adapter2c.Line2C;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.dialog.DialogPhone;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabJualProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPiutangKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturJual;
import com.ralnovia.zetaccounting.tabelinfo.item.TabTerimaPiutang;

import java.util.ArrayList;

public class ActivityItemDataCustomer extends ActItem {
    /**
     * Header views filled in initJumlah; tvKet2 holds the phone text that onClickLinstener makes
     * clickable.
     */
    private TextView tvCustomerid, tvNama, tvKet1, tvKet2,tvPaket;
    private RecyclerView rv;


    /**
     * Customer table helper created in onCreate; tampilActTab uses its primary-key column and
     * initJumlah queries it, so it must exist before isiList runs.
     */
    private TabDataCustomer customer;
    /**
     * Set from the "id" extra in onCreate, then overwritten with the customer row's first column
     * if that row is found.
     */
    private String customerid;
    /**
     * Both values come straight from the customer row (columns periodelalu and sisa); sisaPiutang
     * is displayed as stored, not computed here.
     */
    private LocalDecimal jumPiutangLalu,sisaPiutang;

    /**
     * Sums filled by initJumlah from the per-table queries, each from the first result row only.
     */
    private LocalDecimal jumJual, jumDisJual,jumTerimaJual,jumHpp;
    private LocalDecimal jumPend, jumDisPend,jumTerimaPend;
    private LocalDecimal jumPiutangKas, jumTerimaKas;
    private LocalDecimal jumReturJual, jumRefund;
    private LocalDecimal jumBebanKas, jumBebanProduk, jumBebanPerlengkapan;

    /**
     * Derived in initJumlah from the sums above; a non-zero jumLabaRugi adds the profit section to
     * the list.
     */
    private LocalDecimal jumLabaKotor,jumLabaRugi;
    /**
     * Group totals shown as the bold summary row of each section in isiList.
     */
    private LocalDecimal totalPiutang,totalDis,totalTerimaPiutang;

    /**
     * Table helpers rebuilt on each initJumlah call; isiList takes their column fields to build
     * row click listeners.
     */
    private TabPendapatan tabPend;
    private TabJualProduk tabJual;
    private TabPiutangKas tabPiutangKas;
    private TabTerimaPiutang tabTerimaPiutang;
    private TabReturJual tabReturJual;

    /**
     * Pixel sizes set by initMargin and used by every row builder; marginV is 0, so the vertical
     * paddings set from it remove padding.
     */
    private int marginV,marginH,margin;

    /**
     * Opens the table list for one column filtered to this customer, passing the table name, the
     * column, the customer primary-key column and customerid.
     */
    private void tampilActTab(TabInfo tab, KolomInfo kolom) {
        Intent intent = new Intent(this, ActivityTab.class);
        intent.putExtra("namaTab",tab.namaTab());
        intent.putExtra("kolomVal1",kolom.getTabKolom());
        intent.putExtra("kolomPkTabData",customer.pk().getTabKolom());
        intent.putExtra("foreignKeyValue",customerid);
        // Request code 3 is one of the codes onActivityResult treats as a reason to close this
        // screen.
        startActivityForResult(intent, 3);
    }

    /**
     * Gives the base ActItem a fresh customer table helper rather than the instance stored in the
     * customer field.
     */
    @Override
    public TabDataCustomer tabInfo() {
        return new TabDataCustomer(this);
    }




    /**
     * Builds one two-column row: label in C1, amount formatted with getFormatUangAkt in C2. A
     * listener makes the row a clickable, underlined button; otherwise it is plain text.
     */
    private Line2C getLine(String c1,LocalDecimal value,String prefix,Line2C.OnViewHolderClickListener listener){
        Line2C line= new Line2C(c1,null);
        // A non-null prefix ("+" or "-") is put before the label with two spaces, marking whether
        // the amount adds to or reduces the balance.
        if(prefix==null)
            line.setC1(c1);
        else line.setC1(prefix+"  "+c1);
        line.setC2(value.getFormatUangAkt());
        line.setListener(listener);
        line.setPaddingTop(marginV);
        line.setPaddingBottom(marginV);
        // Clickable rows keep the outer margin marginH but pad by margin minus marginH, so their
        // text starts margin from the edge. For example, with marginH 8px and margin 24px the
        // padding is 16px, for 24px in total.
        if(listener!=null){
            line.setBackground(ContextCompat.getDrawable(this,R.drawable.btn_empty));
            MetVal.setUnderline(line.getC1());
            MetVal.setUnderline( line.getC2());
            line.setMarginStart(marginH);
            line.setMarginEnd(marginH);
            line.setPaddingStart(margin-marginH);
            line.setPaddingEnd(margin-marginH);
        }
        else{
            line.setMarginStart(marginH);
            line.setMarginEnd(marginH);
        }
        return line;
    }

    /**
     * Non-clickable row with a sign prefix.
     */
    private Line2C getLine(String c1,LocalDecimal value,String prefix){
        return getLine(c1,value,prefix,null);
    }

    /**
     * Non-clickable row with neither prefix nor listener.
     */
    private Line2C getLine(String c1,LocalDecimal value){
        return getLine(c1,value,null,null);
    }



    /**
     * Wraps tampilActTab so that a click on the row opens that table and column; the row position
     * and holder are ignored.
     */
    private Line2C.OnViewHolderClickListener listener(TabInfo tab,KolomInfo kolom){
        return new Line2C.OnViewHolderClickListener() {
            @Override
            public void onClick(int position, RecyclerView.ViewHolder vh) {
                tampilActTab(tab,kolom);
            }
        };
    }

    /**
     * Must run before isiList, because every getLine call reads these three values.
     */
    private void initMargin() {
        marginV=0;
        marginH= getResources().getDimensionPixelSize(R.dimen.pading);
        margin=getResources().getDimensionPixelSize(R.dimen.pading3);
    }

    /**
     * Styles a row as a section total: bold text on the light colour, bottom margin marginH to
     * split it from the next section, no top margin and no top padding.
     */
    private void formatJumlah(Line2C line) {
        Drawable drawable = ContextCompat.getDrawable(this, R.color.lightColor);
        line.setTextStyle(Typeface.BOLD);

        line.setBackground(drawable);
        line.setPadding(marginV);
        line.setMarginBottom(marginH);
        line.setMarginTop(0);
        line.setPaddingTop(0);
    }

    /**
     * Applies one text colour to all given rows; a row passed twice is just set twice.
     */
    private void setColor(int color,Line2C...lines){
        for(Line2C line:lines){
            line.setTextColor(color);
        }
    }

    /**
     * The same Drawable object is given to every row passed in.
     */
    private void setBackground(Drawable background,Line2C... lines){
        for(Line2C line:lines){
            line.setBackground(background);
        }
    }

    /**
     * Builds the rows in display order and attaches them to the RecyclerView through Adapter2C.
     */
    private void isiList() {
        // Runs the queries and fills the sum fields before any row reads them.
        initJumlah();
        int textColorWarning = getResources().getColor(R.color.colorMaroon);
        int textColorDefault = getResources().getColor(R.color.black);

        TabBebanKas tabBebanKas= new TabBebanKas(this);
        TabBebanProduk tabBebanProduk= new TabBebanProduk(this);
        TabBebanPerlengkapan tabBebanPerlengkapan= new TabBebanPerlengkapan(this);

        // The previous-period balance is not clickable and, having no listener, gets the wider
        // margin on both sides so its text lines up with the clickable rows.
        Line2C line1 = getLine(getString(R.string.capPiutangPeriodeLalu1), jumPiutangLalu, "+");
        line1.setMarginStart(margin);
        line1.setMarginEnd(margin);
        // Balance-increasing items are drawn in the warning colour; each listed item opens its
        // source table.
        Line2C line2 = getLine(getString(R.string.capPiutangKas), jumPiutangKas, "+", listener(tabPiutangKas,tabPiutangKas.jum));
        Line2C line3 = getLine(getString(R.string.capPend), jumPend, "+", listener(tabPend, tabPend.jumpendapatan));
        Line2C line4 = getLine(getString(R.string.capJual), jumJual, "+",listener(tabJual,tabJual.subtotal));
        Line2C line5 = getLine(getString(R.string.capJumPiutang), totalPiutang, "+");
        Line2C line6=getLine(getString(R.string.capRefund),jumRefund,"+",listener(tabReturJual,tabReturJual.refund));
        // The refund row is built after the total but added to the list before it, so the total
        // row closes the "+" group.
        setColor(textColorWarning,line1,line2,line3,line4,line5,line4,line6);
        formatJumlah(line5);

        // Discount rows use the darkText colour and end with their own total.
        Line2C line7 = getLine(getString(R.string.capDisPend), jumDisPend, "-", listener(tabPend, tabPend.dis));
        Line2C line8 = getLine(getString(R.string.capDisJual), jumDisJual, "-", listener(tabJual, tabJual.dis));
        Line2C line9 = getLine(getString(R.string.capTotalDis), totalDis, "-");
        setColor(getResources().getColor(R.color.darkText),line7,line8,line9);
        formatJumlah(line9);

        // Receipts from revenue, sales and receivable payments, each clickable, then their
        // combined total.
        Line2C line10 = getLine(getString(R.string.capTerimaPend), jumTerimaPend, "-", listener(tabPend, tabPend.penerimaan));
        Line2C line11 = getLine(getString(R.string.capTerimaJual), jumTerimaJual, "-", listener(tabJual, tabJual.penerimaan));
        Line2C line12 = getLine(getString(R.string.capTerimaPiutang), jumTerimaKas, "-", listener(tabTerimaPiutang, tabTerimaPiutang.jum));
        Line2C line13 = getLine(getString(R.string.capTerima), totalTerimaPiutang, "-");
        setColor(textColorDefault,line10,line11,line12,line13);
        formatJumlah(line13);

        // Sales returns form a single-row section styled as a total.
        Line2C line14 = getLine(getString(R.string.capReturJual), jumReturJual, "-", listener(tabReturJual, tabReturJual.jumlah));
        formatJumlah(line14);
        setColor(textColorDefault,line14);
        // Remaining balance row, set apart with a yellow background, maroon bold text and a bottom
        // margin of margin.
        Line2C line15 = getLine(getString(R.string.capSisaPiutang), sisaPiutang);
        line15.setTextColor(getResources().getColor(R.color.colorMaroon));
        line15.setTextStyle(Typeface.BOLD);
        line15.setBackground(ContextCompat.getDrawable(this, R.color.lightYellow));
        line15.setPadding(marginV);
        line15.setMarginStart(marginH);
        line15.setMarginEnd(marginH);
        line15.setMarginBottom(margin);

        line15.setMarginTop(marginV);


        // List order is the screen order; Adapter2C shows the rows in the order they are added.
        ArrayList<Line2C> list = new ArrayList<>();
        list.add(line1);
        list.add(line2);
        list.add(line3);
        list.add(line4);
        list.add(line6);
        list.add(line5);

        list.add(line7);
        list.add(line8);
        list.add(line9);

        list.add(line10);
        list.add(line11);
        list.add(line12);
        list.add(line13);

        list.add(line14);
        list.add(line15);

        // The profit section is added only when jumLabaRugi is non-zero.
        if (jumLabaRugi.doubleValue() != 0) {
            Line2C line16 = getLine(getString(R.string.capLabaKotor), jumLabaKotor);
            // Repeats the total discount inside the profit section, styled as a padded row on the
            // light background.
            Line2C line17=getLine(getString(R.string.capTotalDis), totalDis, "-");
            Line2C line18 = getLine(getString(R.string.capHpp), jumHpp, "-", listener(tabJual, tabJual.mjualproduk));
            Line2C line19 = getLine(getString(R.string.capBebanKas),jumBebanKas, "-",listener(tabBebanKas, tabBebanKas.jumkas));
            Line2C line20 = getLine(getString(R.string.capBebanProduk),jumBebanProduk, "-",listener(tabBebanProduk, tabBebanProduk.jumproduk));
            Line2C line21 = getLine(getString(R.string.capBebanLengkap),jumBebanPerlengkapan, "-",listener(tabBebanPerlengkapan, tabBebanPerlengkapan.jumperlengkapan));
            Line2C line22 = getLine(getString(R.string.capLR), jumLabaRugi);

            // Extra top margin separates the profit section from the balance block above.
            line16.setMarginTop(getResources().getDimensionPixelSize(R.dimen.pading2));
            setBackground(ContextCompat.getDrawable(this,R.color.lightColor),line18,line19,line20,line21,line17);

            line17.setMarginStart(marginH);
            line17.setMarginEnd(marginH);
            line17.setPaddingStart(margin-marginH);
            line17.setPaddingEnd(margin-marginH);
            line17.setPaddingTop(0);

            list.add(line16);
            list.add(line17);
            list.add(line18);
            list.add(line19);
            list.add(line20);
            list.add(line21);
            list.add(line22);
            formatJumlah(line16);
            formatJumlah(line22);
            setColor(textColorDefault, line16,line17,line18,line19,line20,line21);
            // The final profit/loss row turns to the warning colour only when jumLabaRugi is below
            // zero.
            setColor(jumLabaRugi.doubleValue() < 0 ? textColorWarning : textColorDefault, line22);

            line16.setMarginBottom(0);
        }
        // The adapter and layout manager are replaced each time isiList runs.
        Adapter2C adapter=new Adapter2C(list);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));


    }

    /**
     * Makes the phone line clickable and underlined; a click opens DialogPhone with the displayed
     * name and number.
     */
    private void onClickLinstener() {
        tvKet2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nama=tvNama.getText().toString();
                String Tlp=tvKet2.getText().toString();
               // The dialog receives the text as currently shown, not the values read from the
               // database.
               new DialogPhone(ActivityItemDataCustomer.this,nama,Tlp);
            }
        });
        Metode.setUnderline(tvKet2);
    }

    /**
     * Sends nine queries in one DbResult.rawQuery call and reads the results by index. The index
     * order must match the argument order: customer, sales, revenue, receivables, receipts, three
     * expense tables, returns.
     */
    private void initJumlah() {
        tabPend=new TabPendapatan(this);
        tabJual =new TabJualProduk(this);
        tabPiutangKas =new TabPiutangKas(this);
        tabTerimaPiutang =new TabTerimaPiutang(this);
        tabReturJual=new TabReturJual(this);

        tabPend=new TabPendapatan(this);
        tabJual =new TabJualProduk(this);
        tabPiutangKas =new TabPiutangKas(this);
        tabTerimaPiutang =new TabTerimaPiutang(this);


        String nama="";
        String ket1="";
        String ket2="";


        LocalDecimal paket=new LocalDecimal();


        // Column name used to filter every per-table query to the current customer.
        KolomInfo customerId=new KolomInfo(null,"customerid");
        // One query per table sums several columns at once, so each result row's column indexes
        // follow this argument order.
        String selectjual= GetQuery.kolomSum(tabJual.subtotal, tabJual.dis, tabJual.penerimaan, tabJual.mjualproduk);
        String selectpend= GetQuery.kolomSum(tabPend.jumpendapatan, tabPend.dis, tabPend.penerimaan);
        String selectpiutang=GetQuery.kolomSum(tabPiutangKas.jum);
        String selectterima= GetQuery.kolomSum(tabTerimaPiutang.jum);

        // The customer query selects seven columns; their order sets the indexes 0 to 6 read
        // below.
        String qCustomer=GetQuery.selectLike(customer,"customerid, alamat, tlp, paket, nama, periodelalu, sisa",customerid);
        String qJual= GetQuery.selectLike(tabJual,selectjual,customerId.getKolom(),customerid);
        String qPend= GetQuery.selectLike(tabPend,selectpend,customerId.getKolom(),customerid);
        String qPiutang= GetQuery.selectLike(tabPiutangKas,selectpiutang,customerId.getKolom(),customerid);
        String qTerima= GetQuery.selectLike(tabTerimaPiutang,selectterima,customerId.getKolom(),customerid);

        TabBebanKas tabBebanKas= new TabBebanKas(this);
        TabBebanProduk tabBebanProduk= new TabBebanProduk(this);
        TabBebanPerlengkapan tabBebanPerlengkapan= new TabBebanPerlengkapan(this);

        KolomInfo jumKas=KolomInfo.sum(tabBebanKas.jumkas);
        KolomInfo jumProduk=KolomInfo.sum(tabBebanProduk.jumproduk);
        KolomInfo jumPerlengkapan=KolomInfo.sum(tabBebanPerlengkapan.jumperlengkapan);

        String selectretur=GetQuery.kolomSelect(KolomInfo.sum(tabReturJual.refund),KolomInfo.sum(tabReturJual.jumlah));


        // Expense and return queries are built inline, but their results still sit at indexes 5 to
        // 8.
        Hasil[] hasils= DbResult.rawQuery(qCustomer,qJual,qPend,qPiutang,qTerima,GetQuery.selectLike(tabBebanKas,jumKas,customerId,customerid),GetQuery.selectLike(tabBebanProduk,jumProduk,customerId,customerid),
                GetQuery.selectLike(tabBebanPerlengkapan,jumPerlengkapan,customerId,customerid),
                GetQuery.selectLike(tabReturJual,selectretur,customerId,customerid));
        Hasil hasilCustomer=hasils[0];
        Hasil hasilJual=hasils[1];
        Hasil hasilPend=hasils[2];
        Hasil hasilPiutang=hasils[3];
        Hasil hasilTerima=hasils[4];
        Hasil hasilBebanKas=hasils[5];
        Hasil hasilBebanProduk=hasils[6];
        Hasil hasilPerlengkapan=hasils[7];
        Hasil hasilReturJual=hasils[8];
        // Each result is read only if it has a row; a missing row leaves the matching fields
        // unchanged.
        if(hasilCustomer.moveToNext()){
            customerid=hasilCustomer.getString(0);
            ket1=hasilCustomer.getString(1);
            ket2=hasilCustomer.getString(2);
            paket=hasilCustomer.getLocalDecimal(3);
            nama=hasilCustomer.getString(4);
            jumPiutangLalu=hasilCustomer.getLocalDecimal(5);
            sisaPiutang=hasilCustomer.getLocalDecimal(6);
        }
        if(hasilJual.moveToNext()){

            jumJual=hasilJual.getLocalDecimal(0);
            jumDisJual=hasilJual.getLocalDecimal(1);
            jumTerimaJual=hasilJual.getLocalDecimal(2);
            jumHpp=hasilJual.getLocalDecimal(3);
        }
        if(hasilPend.moveToNext()){
            jumPend=hasilPend.getLocalDecimal(0);
            jumDisPend=hasilPend.getLocalDecimal(1);
            jumTerimaPend=hasilPend.getLocalDecimal(2);

        }
        if(hasilPiutang.moveToNext())jumPiutangKas=hasilPiutang.getLocalDecimal(0);
        if(hasilTerima.moveToNext())jumTerimaKas =hasilTerima.getLocalDecimal(0);
        if(hasilBebanKas.moveToNext())jumBebanKas=hasilBebanKas.getLocalDecimal(0);
        if(hasilBebanProduk.moveToNext())jumBebanProduk=hasilBebanProduk.getLocalDecimal(0);
        if(hasilPerlengkapan.moveToNext())jumBebanPerlengkapan=hasilPerlengkapan.getLocalDecimal(0);
        if(hasilReturJual.moveToNext()){
            jumRefund=hasilReturJual.getLocalDecimal(0);
            jumReturJual=hasilReturJual.getLocalDecimal(1);
        }

        // totalPiutang chains tambah over the previous balance, cash receivables, revenue, sales
        // and refunds, matching the "+" rows shown.
        totalPiutang=jumPiutangLalu.tambah(jumPiutangKas).tambah(jumPend).tambah(jumJual).tambah(jumRefund);
        totalDis=jumDisJual.tambah(jumDisPend);
        totalTerimaPiutang=jumTerimaPend.tambah(jumTerimaJual).tambah(jumTerimaKas);
        // jumLabaKotor is built with tambah from revenue and sales alone.
        jumLabaKotor =jumPend.tambah(jumJual);
        // kurang takes the cost of goods, total discount and the three expense sums, combined with
        // tambah, from jumLabaKotor.
        jumLabaRugi =jumLabaKotor.kurang(jumHpp.tambah(totalDis).tambah(jumBebanKas).tambah(jumBebanProduk).tambah(jumBebanPerlengkapan));

        // Header fields are filled here, so they follow the most recent load.
        tvCustomerid.setText(customerid);
        tvNama.setText(nama);
        Metode.setTextLabelGrey(this,tvKet1,ket1);
        Metode.setTextLabelGrey(this,tvKet2,ket2);

        tvPaket.setText(paket.getFormatUangAkt());
    }

    /**
     * Views must be bound and customer and customerid set before isiList, since initJumlah uses
     * all of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_customer);
        tvCustomerid=findViewById(R.id.tvCustomeridItemDataCustomer);
        tvNama=findViewById(R.id.tvNamaCustomerItemDataCustomer);
        tvKet1=findViewById(R.id.tvKet1ItemDataCustomer);
        tvKet2=findViewById(R.id.tvKet2ItemDataCustomer);
        tvPaket=findViewById(R.id.tvPaketItemDataCustomer);
        rv=findViewById(R.id.rv);
        customer = new TabDataCustomer(this);
        // Assumes the launching intent carries extras with an "id" string.
        customerid=getIntent().getExtras().getString("id");

        // Margins first, then the phone click, then the list, which reads the margins.
        initMargin();
        onClickLinstener();
        isiList();



        // Profile display and analytics run after the list has been built.
        Tampil.profilItem(this, customerid);
        Aplikasi.tampilIaOnCreate();
        Metode.logAnalytics(this);





    }


    /**
     * Passes the child's result code up to this activity's own caller whatever the request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode);
        // Only RESULT_OK triggers the switch; any other result keeps this screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request codes 3, 6 and 12 all close this screen when OK; 3 is the code
                // tampilActTab uses.
                case 3:
                case 6:
                    finish();
                    break;

                case 12:
                    finish();
                    break;

            }
        }

    }
}
