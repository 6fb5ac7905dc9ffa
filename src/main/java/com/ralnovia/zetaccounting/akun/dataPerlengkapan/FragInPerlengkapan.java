/*
 * Input form fragment for creating or editing one TabDataPerlengkapan row: a code, a name, a unit,
 * a quantity and a unit price, plus an optional picture. onCreateView binds the views, calls
 * FragIn1's init and then attaches focus, click and text listeners. Those listeners keep tvJum
 * equal to quantity times unit price, rebuild tvPerlengkapanid from the code and unit price, and
 * re-run validation. In edit mode, edit() loads the stored row for getOldId() and keeps its beli
 * and beban amounts in qBeli and qBeban, which tabUpdate and tambahDb combine with the entered
 * quantity to get stok. tambahDb either inserts a row and resets the form, or updates the old row
 * and finishes the activity.
 */
package com.ralnovia.zetaccounting.akun.dataPerlengkapan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.Scanner.DialogScanner;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerlengkapan;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragInPerlengkapan extends FragIn1
{
    /**
     * Table helper handed to Metode.checkCodeForName together with the kode and namaperlengkapan
     * column names; created in onCreateView once context is known.
     */
    private TabDataPerlengkapan perlengkapan;
    /**
     * Holds the id the row had when edit() loaded it, shown only in edit mode; it keys the first
     * update query and is passed to the image calls as the old id.
     */
    private TextView tvOldPerlengkapanid;

    private EditText edtKodePerlengkapan;
    private EditText edtNamaPerlengkapan;
    private EditText edtSatuan;

    private EditText edtQ;
    private EditText edtHarsat;
    private TextView tvJum;

    /**
     * Id derived from code and unit price by setPelengkapanid; tabInsert and tabUpdate write this
     * label's text as perlengkapanid.
     */
    private TextView tvPerlengkapanid;

    private Button btnScan;
    private TextView tvAddImage;
    private CircleImageView civ;

    private FragmentActivity act;
    private Context context;

    private TextView tvCloseImage;
    /**
     * Last image picker result accepted by onActivityResult; set to null when the picture is
     * removed, and passed to MetImage.onClick.
     */
    private Intent data;

    //untuk edit saja
    private LocalDecimal qBeli;
    /**
     * Read from the beli and beban columns in edit() and null until then; stok is the entered
     * quantity plus qBeli minus qBeban.
     */
    private LocalDecimal qBeban;


    /**
     * Empty public no-argument constructor, which the Android fragment framework uses when it
     * recreates the fragment.
     */
    public FragInPerlengkapan()
    {
    }

    /**
     * Marks each of the code, name and unit price fields through MetBol.validEdt, then returns
     * FragIn1's isNotError over the same three; quantity and unit are not checked here.
     */
    @Override
    public boolean isNoError()
    {
        MetBol.validEdt(context, edtKodePerlengkapan);
        MetBol.validEdt(context, edtNamaPerlengkapan);
        MetBol.validEdt(context, edtHarsat);

        return isNotError(new EditText[]{edtKodePerlengkapan, edtNamaPerlengkapan, edtHarsat});
    }

    /**
     * Calls isNotError and ignores its result, then lets cekId compare the code, the unit price
     * and the derived id.
     */
    private void cekPerlengkapanid()
    {
        isNotError(new EditText[]{edtKodePerlengkapan, edtNamaPerlengkapan, edtHarsat});
        cekId(edtKodePerlengkapan, edtHarsat, tvPerlengkapanid);
    }

    private void cekKodePerlengkapan()
    {
        Metode.checkCodeForName(perlengkapan, "kode", edtKodePerlengkapan,
                "namaperlengkapan", edtNamaPerlengkapan);
    }

    private void onFocusChangeListener()
    {
        // Runs both when the code field gains and when it loses focus: id check, code lookup, then
        // validation.
        edtKodePerlengkapan.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                cekPerlengkapanid();
                cekKodePerlengkapan();

                isNoError();
            }
        });

        edtNamaPerlengkapan.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus)
            {
                isNoError();
            }
        });

        edtHarsat.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus)
            {
                // formatBilangan gets hasFocus, so the text can be formatted differently while
                // typing and after leaving; it runs first, so the id check reads the text as
                // formatBilangan left it.
                Metode.formatBilangan(edtHarsat, hasFocus);

                cekPerlengkapanid();

                isNoError();
            }
        });
    }

    private void onClickListener()
    {
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Any text written into the code field by the dialog fires the code watcher below,
                // which rebuilds and checks the id.
                DialogScanner.show(context, edtKodePerlengkapan);
            }
        });

        civ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Passes the pending picker result and the old id, so MetImage.onClick works with
                // both a newly picked and a stored picture.
                MetImage.onClick(FragInPerlengkapan.this,
                        civ, data, tvOldPerlengkapanid.getText().toString());
            }
        });

        tvCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                civ.setImageBitmap(null);
                tvCloseImage.setVisibility(View.INVISIBLE);
                // Dropping data means a later click on the picture no longer receives the removed
                // image.
                data = null;
            }
        });

        tvAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The picker's answer comes back through onActivityResult below.
                Tampil.galeri(FragInPerlengkapan.this);
            }
        });
    }

    private void onTextChangeListener()
    {
        edtNamaPerlengkapan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable) {



                isNoError();
            }
        });

        edtKodePerlengkapan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The id is rebuilt before cekPerlengkapanid, so the check sees the id for the new
                // code rather than the previous one.
                setPelengkapanid();

                cekPerlengkapanid();
                cekKodePerlengkapan();

                isNoError();
            }
        });

        edtQ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Quantity only feeds the total; the id does not depend on it, so nothing else is
                // recomputed.
                setJum();
            }
        });

        edtHarsat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Unit price feeds both the total and the id, so both are refreshed before
                // validation.
                setJum();

                setPelengkapanid();
                cekPerlengkapanid();

                isNoError();
            }
        });
    }

    /**
     * LocalDecimal.getKali multiplies the two fields; e.g. quantity 3 and unit price 2,500 give
     * 7,500, shown in money format.
     */
    private void setJum()
    {
        LocalDecimal jum = LocalDecimal.getKali(edtQ, edtHarsat);
        tvJum.setText(jum.getFormatUangTv());
    }

    /**
     * The id depends only on the code text and the parsed unit price, passed to GetId.item.
     */
    private void setPelengkapanid()
    {
        String kode = edtKodePerlengkapan.getText().toString();
        LocalDecimal harsat = LocalDecimal.valueOf(edtHarsat);
        String i = GetId.item(kode, harsat);
        tvPerlengkapanid.setText(i);
    }

    @Override
    public void reset()
    {
        // FragIn1's resetEditMode decides whether fields are cleared; setting the texts to null
        // fires the watchers, so total and id are recomputed from empty input.
        if(!resetEditMode())
        {
            edtKodePerlengkapan.setText(null);
            edtNamaPerlengkapan.setText(null);
            edtQ.setText(null);
            edtHarsat.setText(null);
            edtSatuan.setText(null);

            civ.setImageBitmap(null);
            tvCloseImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void tambahDb()
    {
        // Nothing is written unless the three required fields pass; otherwise only a "data not
        // valid" toast appears.
        if(isNoError())
        {
            LocalDecimal q = LocalDecimal.valueOf(edtQ.getText().toString());
            LocalDecimal hs = LocalDecimal.valueOf(edtHarsat.getText().toString());

            String id = tvPerlengkapanid.getText().toString();
            String oldId = tvOldPerlengkapanid.getText().toString();
            LocalDecimal jum = LocalDecimal.valueOf(tvJum.getText().toString());

            // Stock on hand: e.g. q 10, qBeli 5, qBeban 3 gives stok 12, and with unit price 2,000
            // mstok is 24,000.
            LocalDecimal stok = q.tambah(qBeli).kurang(qBeban);
            LocalDecimal mstok = stok.kali(hs);

            if(isEditMode())
            {
                // Edit path: the full row from tabUpdate is written under the old id; because that
                // row sets perlengkapanid to id, the second update must be keyed by the new id.
                TabInfo tabOld = tabUpdate();

                if(Metode.executeDb(tabOld.queryUpdate(oldId)))
                {
                    TabDataPerlengkapan tabPerlengkapan = new TabDataPerlengkapan(context);
                    tabPerlengkapan.qawal.setValueDb(q);
                    tabPerlengkapan.mawal.setValueDb(jum);
                    tabPerlengkapan.beli.setValueDb(qBeli);
                    tabPerlengkapan.beban.setValueDb(qBeban);
                    tabPerlengkapan.stok.setValueDb(stok);
                    tabPerlengkapan.mstok.setValueDb(mstok);

                    if(Metode.executeDb(tabPerlengkapan.queryUpdate(id)))
                    {
                        // The picture is saved under the new id, with the old id passed along.
                        MetImage.save(context, id, civ, tvCloseImage, oldId);

                        // Edit mode closes the form with RESULT_OK; only a failure of the first
                        // update shows the failure toast.
                        act.setResult(Activity.RESULT_OK);
                        act.finish();

                        Tos.berhasilSimpan(context);

                    }
                }
                else
                {
                    Tos.gagalSimpan(this);
                }
            }
            else
            {
                TabInfo tab = tabInsert();
                if(Metode.executeDb(tab.queryInsert()))
                {
                    MetImage.save(context, id, civ, tvCloseImage, oldId);

                    // Insert mode keeps the form open for another entry but sets RESULT_OK so the
                    // calling activity sees that a row was added.
                    act.setResult(Activity.RESULT_OK);

                    Tampil.snackBarBerhasilSimpan(this, tab, id);
                    reset();
                }
                else
                {
                    Tos.gagalSimpan(this);
                }
            }
        }
        else
        {
            Tos.dataTidakValid(context);
        }
    }

    /**
     * A new row has no beli or beban yet, so stok starts equal to qawal and mstok equal to mawal.
     */
    @Override
    protected TabInfo tabInsert()
    {
        LocalDecimal q = LocalDecimal.valueOf(edtQ.getText().toString());
        LocalDecimal hs = LocalDecimal.valueOf(edtHarsat.getText().toString());

        String id = tvPerlengkapanid.getText().toString();
        String kode = edtKodePerlengkapan.getText().toString();
        String nama = edtNamaPerlengkapan.getText().toString();
        String satuan = edtSatuan.getText().toString();
        LocalDecimal jum = LocalDecimal.valueOf(tvJum.getText().toString());

        TabDataPerlengkapan tab = new TabDataPerlengkapan(context);
        tab.perlengkapanid.setValueDb(id);
        tab.kode.setValueDb(kode);
        tab.namaperlengkapan.setValueDb(nama);
        tab.ket1.setValueDb(satuan);
        tab.harsat.setValueDb(hs);
        tab.qawal.setValueDb(q);
        tab.mawal.setValueDb(jum);
        tab.stok.setValueDb(q);
        tab.mstok.setValueDb(jum);

        return tab;
    }

    /**
     * Same columns as tabInsert plus beli and beban; stok and mstok follow the tambahDb formula,
     * and harsat is read through the EditText overload of valueOf.
     */
    @Override
    protected TabDataPerlengkapan tabUpdate()
    {
        LocalDecimal q = LocalDecimal.valueOf(edtQ.getText().toString());
        LocalDecimal hs = LocalDecimal.valueOf(edtHarsat);

        String id = tvPerlengkapanid.getText().toString();
        String kode = edtKodePerlengkapan.getText().toString();
        String nama = edtNamaPerlengkapan.getText().toString();
        String satuan = edtSatuan.getText().toString();
        LocalDecimal jum = LocalDecimal.valueOf(tvJum.getText().toString());

        LocalDecimal stok = q.tambah(qBeli).kurang(qBeban);
        LocalDecimal mstok = stok.kali(hs);

        TabDataPerlengkapan tab = new TabDataPerlengkapan(context);
        tab.perlengkapanid.setValueDb(id);
        tab.kode.setValueDb(kode);
        tab.namaperlengkapan.setValueDb(nama);
        tab.ket1.setValueDb(satuan);
        tab.harsat.setValueDb(hs);
        tab.qawal.setValueDb(q);
        tab.mawal.setValueDb(jum);
        tab.beli.setValueDb(qBeli);
        tab.beban.setValueDb(qBeban);
        tab.stok.setValueDb(stok);
        tab.mstok.setValueDb(mstok);

        return tab;
    }

    @Override
    public void edit()
    {
        // The eight column names fix the indices read below (0 kode to 7 beban); reordering this
        // list means changing every getter index.
        String query = GetQuery.selectLike(tabInfo(),
                "kode, namaperlengkapan, ket1, harsat, qawal, mawal, beli, beban",
                getOldId());

        Hasil hasil = DbResult.rawQuery(query);
        if(hasil.moveToNext())
        {
            String kode = hasil.getString(0);
            String nama = hasil.getString(1);
            String ket = hasil.getString(2);
            // harsat is formatted for an EditText, mawal for display in a TextView.
            String hs = hasil.getLocalDecimal(3).getFormatUangEdt();
            String qq = hasil.getString(4);
            String jum = hasil.getLocalDecimal(5).getFormatUangTv();
            qBeli = hasil.getLocalDecimal(6);
            qBeban = hasil.getLocalDecimal(7);

            tvOldPerlengkapanid.setVisibility(View.VISIBLE);
            // Both labels start as the old id, so saving without touching code or price keys both
            // updates to the same row.
            tvOldPerlengkapanid.setText(getOldId());
            tvPerlengkapanid.setText(getOldId());

            edtKodePerlengkapan.setText(kode);
            edtNamaPerlengkapan.setText(nama);
            edtSatuan.setText(ket);
            // Each setText fires its watcher, recomputing total and id; tvJum is then overwritten
            // with the stored mawal.
            edtHarsat.setText(hs);
            edtQ.setText(qq);
            tvJum.setText(jum);

            Tampil.bitmapInImageView(context, civ, tvCloseImage, getOldId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Views must all be bound before init and the listener setup, which use them.
        View view = inflater.inflate(R.layout.fragment_in_perlengkapan, container, false);

        edtKodePerlengkapan = view.findViewById(R.id.tiedtKodePerlengkapan);
        edtNamaPerlengkapan = view.findViewById(R.id.tiedtNamaPerlengkapan);
        edtQ =  view.findViewById(R.id.tiedtQDataPerlengkapan);
        edtHarsat = view.findViewById(R.id.tiedtHarsatDataPerlengkapan);
        edtSatuan = view.findViewById(R.id.tiedtSatuanPerlengkapan);

        tvOldPerlengkapanid = view.findViewById(R.id.tvOldPerlengkapanidDataPerlengkapan);
        tvPerlengkapanid = view.findViewById(R.id.tvPerlengkapanidDataPerlengkapan);
        tvJum = view.findViewById(R.id.tvJumDataPerlengkapan);

        btnScan = view.findViewById(R.id.btnScanDataPerlengkapan);

        civ = view.findViewById(R.id.civProfil);
        tvCloseImage = view.findViewById(R.id.tvCloseCivProfil);
        tvAddImage = view.findViewById(R.id.tvAddCivProfil);

        // context and act are captured here and used by every later handler.
        context = getContext();
        act = getActivity();

        perlengkapan = new TabDataPerlengkapan(context);

        init(view);
        onFocusChangeListener();
        onClickListener();
        onTextChangeListener();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 203 is taken; the intent is shown in the
        // picture view and kept for the click handler.
        if (resultCode == Activity.RESULT_OK && requestCode == 203)
        {
            Tampil.bitmapInImageView(context, civ, tvCloseImage, data);
            this.data = data;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Returns a fresh table helper on every call, e.g. for edit()'s select query.
     */
    @Override
    public TabDataPerlengkapan tabInfo()
    {
        return new TabDataPerlengkapan(context);
    }

    /**
     * Returns null; this form has no date field.
     */
    @Override
    public Date tgl()
    {
        return null;
    }
}
