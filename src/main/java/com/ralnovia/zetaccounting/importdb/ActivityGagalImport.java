/*
 * Lists every row that failed to import, using the shared headings and rows that
 * DialogGagalImport's detail button stores in Aplikasi before it starts this screen. onCreate
 * resolves the table from the namaTab extra, and isiList then builds one list line per failed row
 * from the columns that indexTampil chooses. Tapping a line opens ActivityItemGagalImport with
 * three extras: the table name, the row position and the row's value at the primary key's export
 * position.
 */
package com.ralnovia.zetaccounting.importdb;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.adapter.adapter4l2c.Adapter4L2C;
import com.ralnovia.zetaccounting.adapter.adapter4l2c.Line4L2C;
import com.ralnovia.zetaccounting.data.BarisTab;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.ArrayList;

public class ActivityGagalImport extends ActUtama{

    private RecyclerView rv;
    private TabInfo tabInfo;
    private String[] judulGagal;
    private ArrayList<String[]> dataGagal;

    /**
     * Lines are added in the same order as dataGagal, and the click handler uses pos as an index
     * into dataGagal.
     */
    private void isiList(){
        ArrayList<Line4L2C> line4L2CS = new ArrayList<>();
        ArrayList<String> captions = new ArrayList<>();
        ArrayList<Integer> indexTampil = indexTampil();
        for(String[] data: dataGagal){
            ArrayList<String> alGagal = new ArrayList<>();
            // Each shown index adds a heading/value pair, so four indexes give an eight-string
            // array. A row shorter than an index gets "-" for both the heading and the value.
            for(int ind: indexTampil){
                if(judulGagal.length > ind && data.length > ind ) {
                    alGagal.add(judulGagal[ind]);
                    alGagal.add(data[ind]);
                }else{
                    alGagal.add("-");
                    alGagal.add("-");
                }
            }
            // The caption is the value of the third shown column when more than two columns were
            // chosen, and otherwise the value of the first. With indexes [0, 1, 2, 3], it is the
            // row's value at index 2.
            if(indexTampil.size()>2){
                captions.add(data.length > indexTampil.get(2) ? data[indexTampil.get(2)] : "-");
            }else{
                captions.add(data.length > indexTampil.get(0) ? data[indexTampil.get(0)] : "-");
            }
            String[] gagal = new String[alGagal.size()];
            for(int i=0; i<alGagal.size(); i++){
                gagal[i] = alGagal.get(i);
            }
            BarisTab barisTab = new BarisTab(gagal);
            // The caption for this row is the entry just added, which is the last one in captions.
            Line4L2C line4L2C = new Line4L2C(barisTab.getStr(0), captions.get(captions.size()-1));
            line4L2C.set(barisTab);
            line4L2C.setLayoutListener(new Line4L2C.OnLineClickListener() {
                @Override
                public void onLineClick(int pos, Adapter4L2C.ViewHolder holder) {
                    // index kolom primary key pada kolom export
                    int indId=-1;
                    ArrayList<KolomInfo> kolomExport = tabInfo.kolomExport();
                    for(int i=0; i< kolomExport.size(); i++){
                        if(kolomExport.get(i).getTabKolom().equals(tabInfo.pk().getTabKolom())){
                            indId = i;
                            break;
                        }
                    }
                    Intent intent = new Intent(ActivityGagalImport.this, ActivityItemGagalImport.class);
                    intent.putExtra("namaTab", tabInfo.namaTab());
                    intent.putExtra("position", pos);
                    // The row value at the primary key's export position becomes the id extra, so
                    // the row's values are expected in export column order. The detail screen also
                    // gets the position so it can reread the same row.
                    intent.putExtra("id", (dataGagal.get(pos))[indId]);
                    startActivity(intent);
                }
            });
            line4L2CS.add(line4L2C);
        }
        Adapter4L2C adapter4l2C = new Adapter4L2C(this, line4L2CS);
        int colorCap = getResources().getColor(R.color.colorLightGrey);
        int colorVal = getResources().getColor(R.color.black);
        adapter4l2C.setTextStyle(-1, -1, Typeface.BOLD, Typeface.BOLD);
        adapter4l2C.setTextColor(colorCap, colorCap, colorVal, colorVal, colorCap, colorCap, colorCap, colorCap);
        rv.setAdapter(adapter4l2C);
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Chooses which heading indexes to show, in this order: the primary key caption (or the first
     * heading when the key is absent), at most one custom-sum heading, every foreign key caption,
     * and then headings from index 1 up to three non-key slots in total. For headings {Kode, Nama,
     * Alamat, Telp} with key Kode, no sum column and no foreign key, the result is [0, 1, 2, 3].
     * With one foreign key, only headings 1 and 2 follow it.
     */
    private ArrayList<Integer> indexTampil(){
        ArrayList<Integer> index = new ArrayList<>();
        ArrayList<String> stringTampil = new ArrayList<>();

        boolean isBreak = false;
        String CapPk = tabInfo.pk().getCap();
        boolean isCapPk = false;
        boolean isCapJumCus = false;

        //tampilkan primary key
        for(String judul: judulGagal) {
            if (judul.equals(CapPk)){
                isCapPk = true;
                break;
            }
        }
        if(isCapPk) {
            stringTampil.add(CapPk);
        }else{
            stringTampil.add(judulGagal[0]);
        }

        //tampilkan 1 jumlah custom saja
        for(String judul: judulGagal) {
            isBreak = false;
            for (KolomInfo kolomInfo : tabInfo.kolomJumlahCustom()) {
                if (judul.equals(kolomInfo.getCap())){
                    isCapJumCus = true;
                    stringTampil.add(judul);
                    isBreak = true;
                    break;
                }
            }
            if(isBreak){
                break;
            }
        }

        int sizeFk = 0;
        //tampilkan foreign key
        if(tabInfo.fk()!=null){
            ArrayList<ForeignKey> arFk = tabInfo.fk();

            sizeFk = arFk.size();
            for(ForeignKey fk: arFk){
                stringTampil.add(fk.getPkData().getCap());
            }
        }

        //tampilkan judul lain secara berurutan hingga total tiga kolom selain primary key
        int isCapJumCusInt = 0;
        if(isCapJumCus){
            isCapJumCusInt = 1;
        }

        // With three or more foreign keys the bound is zero or negative, so no extra heading is
        // added. Headings past the end of judulGagal are skipped.
        for(int i=0; i<(3-isCapJumCusInt-sizeFk); i++) {
            if (judulGagal.length > (i+1)) {
                stringTampil.add(judulGagal[i + 1]);
            }
        }

        // Each caption maps to its first matching heading index. A caption absent from the
        // headings adds nothing, and a caption listed twice adds its index twice.
        for(String stringTampil2: stringTampil){
            for(int j = 0; j<judulGagal.length; j++){
                if(judulGagal[j].equals(stringTampil2)){
                    index.add(Integer.valueOf(j));
                    break;
                }
            }
        }
        return index;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rv);
        rv = findViewById(R.id.rv);
        String namaTab = getIntent().getExtras().getString("namaTab");
        tabInfo = TabInfo.tabInfo(this, namaTab);
        String title = tabInfo.getTitle();
        initToolbar_lama();
        setSubtitle(R.string.msgDataGagalImport);
        setTitle(title);
        // Both values must already be set in Aplikasi when this activity starts; the dialog's
        // detail button sets them.
        judulGagal = Aplikasi.judulGagalImport;
        dataGagal = Aplikasi.dataGagalImport;
        isiList();
    }

}
