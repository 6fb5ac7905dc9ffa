/*
 * Fills a Spinner with the captions of a table's custom total columns and keeps a help text for
 * the selected one. The constructor copies the columns from kolomJumlahCustom into parallel
 * caption and column-name lists, so a spinner position indexes both lists and kolomCustom alike.
 * On each selection, setHelp1 either takes the column's own info text or turns a computed column
 * expression into caption words. It then shows or hides the help TextView and notifies an optional
 * listener. Tapping the help view opens a dialog with the prepared text.
 */
package com.ralnovia.zetaccounting.tabelinfo;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.dialog.DialogInformasi;

import java.util.ArrayList;

public class CustomKolom {

    private final Context context;
    private final TabInfo tabInfo;
    private final Spinner spn;
    private OnSpinnerCustomChangeListener listener;
    /**
     * Index-aligned with kolomCustom: kolom holds the column expression, cap holds the caption
     * shown in the spinner.
     */
    private ArrayList<String> kolom,cap;
    private ArrayList<KolomInfo> kolomCustom;
    private final TextView tvHelp;
    /**
     * Help text for the current selection, rebuilt on every spinner selection and shown by
     * tampilHelp.
     */
    private String pesan;
    public interface OnSpinnerCustomChangeListener{
        void onItemChange(KolomInfo kolomInfo, int i);
    }
    /**
     * setKolomCustom must come first, because setCap and setKolom both iterate kolomCustom; the
     * spinner is filled from cap, so its positions line up with the three lists.
     */
    public CustomKolom(TabInfo tabInfo, Context context, Spinner spn,
                       TextView txHelp) {
        this.spn = spn;
        this.context = context;
        this.tvHelp = txHelp;
        this.tabInfo = tabInfo;
        setKolomCustom();
        setCap();
        setKolom();
        Metode.isiSpinner(context,spn,cap);
        setListener();
    }

    /**
     * A column counts as computed when its expression contains any of the four arithmetic
     * operators; for example "harga*qty" is true. Any hyphen in a name also makes it true.
     */
    private boolean isHelp(String kolom){
        return kolom.contains("*") || kolom.contains("/") || kolom.contains("+") || kolom.contains("-");
    }
    /**
     * Returns the plain column names of the table in allKolom order, dropping every computed
     * expression.
     */
    private String[] kolomDb(){
        ArrayList<KolomInfo> list=tabInfo.allKolom();
        ArrayList<String>temp=new ArrayList<>();
        for (KolomInfo inf : list){
            String kolom= inf.get(KolomInfo.TABKOLOM);
            if (!isHelp(kolom)){
                temp.add(kolom);
            }
        }
        String[] hasil=new String[temp.size()];
        for (int i=0; i<temp.size(); i++){
            hasil[i]=temp.get(i);
        }
        return hasil;
    }

    private void setKolomCustom(){
        kolomCustom = tabInfo.kolomJumlahCustom();
    }
    private void setCap() {
        cap = new ArrayList<>();
        for (KolomInfo info : kolomCustom){
            cap.add(info.get(KolomInfo.CAP));
        }
    }
    private void setKolom() {
        kolom=new ArrayList<>();
        for (KolomInfo info : kolomCustom){
            kolom.add(info.get(KolomInfo.TABKOLOM));
        }
    }
    private void setListener() {
        spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Help text is prepared before the listener fires, so the listener sees the same
                // selection the help dialog will describe.
                setHelp1(i);
                if (listener != null){
                    listener.onItemChange(kolomCustom.get(i),i);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             tampilHelp();
            }
        });
    }

    /**
     * Breaks each input at one operator and keeps the operator as its own token, with one bracket
     * peeled off each piece. For example, split("+", "(a+b)") gives "(", "a", "", "+", "", "b",
     * ")". Empty strings fill missing bracket slots, and inputs without the operator pass through
     * unchanged.
     */
    private String[] split(String karakter,String ...text){
        ArrayList<String> temp=new ArrayList<>();
        for (String s : text){
         // String.replace and the ";," marker avoid regex escaping, since "+" and "*" would be
         // special characters to String.split.
         String teks=s.replace(karakter,";,");
         if (teks.contains(";,") && !teks.equals(";,")&& teks.length()>2){
          String[] bagi= teks.split(";,");
          for (int i=0; i< bagi.length; i++){
           if (i>0){
               temp.add(karakter);
           }
           String teks2=bagi[i];
           // Only a single leading and a single trailing bracket are separated; inner brackets
           // stay in the piece.
           String ka=teks2.substring(0,1); //KARAKTER AWAL
           String km=teks2.substring(teks2.length()-1);//KARAKTER AKHIR
           String teks3=teks2;
           if (ka.equals("(") || ka.equals(")")){
            teks3 = teks2.substring(1);
           }else {
             ka="";
           }
           if (km.equals(")") || km.equals("(")){
            teks3 = teks3.substring(0, teks3.length()-1);
           } else km="";
           temp.add(ka);
           temp.add(teks3);
           temp.add(km);
          }
         }else {
          temp.add(teks);
         }
        }
        String[] hasil=new String[temp.size()];
        for (int i=0; i<temp.size(); i++){
            hasil[i]=temp.get(i);
        }
        return hasil;
    }
    // ============= METHOD PUBLIC ====================
    public void setListener(OnSpinnerCustomChangeListener listener){
        this.listener=listener;
    }
    private void setHelp(int position){
        String kol=kolom.get(position).replace(" ",""); //tanpa spasi
        ArrayList<String> newKolom=new ArrayList<>();
        String[] kolomDb=kolomDb();
        if (isHelp(kol)) {
            tvHelp.setVisibility(View.VISIBLE);
            while (kol.length() > 0) {
                boolean isDb = false;

                for (String s : kolomDb) {
                    if (kol.length() >= s.length()) {
                        String teks2 = kol.substring(0, s.length());
                        if (teks2.equals(s)) {
                            newKolom.add(teks2);
                            kol = kol.substring(teks2.length());
                            isDb = true;
                            break;
                        }
                    }
                }
                if (!isDb) {
                    String def = kol.substring(0, 1);
                    newKolom.add(def);
                    kol = kol.substring(1);
                }
            }
        }else {
            tvHelp.setVisibility(View.GONE);
        }

        StringBuilder sb=new StringBuilder();
        for (String n : newKolom){
            String k = n;
            for (int i=0; i<kolom.size(); i++){
                if (k.equals(kolom.get(i))){
                    k=cap.get(i);
                    break;
                }
            }
            sb.append(k).append(" ");

        }

        if (kolomCustom.get(position).getInfo() != null){
            tvHelp.setVisibility(View.VISIBLE);
            pesan=kolomCustom.get(position).getInfo();
        }else {
            pesan=sb.toString();
        }
    }
    /**
     * A column's own info text takes priority. Otherwise a computed expression, with spaces
     * removed, is split on +, -, * and / in that order. Each token is then replaced by the caption
     * of a matching column. For "harga*qty" this yields the two captions joined by " * ". Plain
     * columns without info hide the help view.
     */
    private void setHelp1(int position){
        String kol=kolom.get(position).replace(" ",""); //tanpa spasi
        String kolInfo = kolomCustom.get(position).getInfo();

        if (kolInfo != null){
            tvHelp.setVisibility(View.VISIBLE);
            pesan=kolomCustom.get(position).getInfo();
        }else {
            if (isHelp(kol)) {
                tvHelp.setVisibility(View.VISIBLE);
                String[] hasil = split("+",kol);
                hasil = split("-",hasil);
                hasil = split("*",hasil);
                hasil = split("/",hasil);

                StringBuilder sb=new StringBuilder();
                for (String text : hasil){
                    String hasil2 = null;
                    for (KolomInfo info : tabInfo.allKolom()){
                        // The computed column itself is skipped, so tokens are matched only
                        // against other columns; a token matches either the table-qualified or
                        // plain column name.
                        if (!info.getTabKolom().equals(kol)){
                            if (info.getTabKolom().equals(text) || info.getKolom().equals(text)){
                                hasil2 = info.getCap();
                                break;
                            }
                        }
                    }
                    // Operators, brackets and unknown tokens are copied as they are.
                    if (hasil2 == null){
                        sb.append(text);
                    }else {
                        sb.append(hasil2);
                    }
                    sb.append(" ");
                }
                String out=sb.toString();
                // The empty tokens from split leave runs of two or more spaces; each pass halves a
                // run, so two passes reduce runs of up to four spaces to one.
                out=out.replace("  "," ");
                out=out.replace("  "," ");

                pesan=out;
            }else {
                tvHelp.setVisibility(View.GONE);
            }
        }


    }
    /**
     * The dialog title is the selected caption; nothing is shown while pesan is null or empty.
     */
    private void tampilHelp(){
        String judul=spn.getSelectedItem().toString();
        if (pesan != null && !pesan.isEmpty()){
            String ket=context.getString(R.string.capAdalah)+" :\n"+pesan;
            DialogInformasi.tampil(context,judul,ket);
        }
    }

}
