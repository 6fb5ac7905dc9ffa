/*
 * Shows the device's phone contacts in a list, filters it by a search box and lets the user pick
 * one. onCreate sets up the views and listener. It then either requests READ_CONTACTS with request
 * code 25 or fills the list at once; onRequestPermissionsResult fills the list on a grant and
 * closes the screen on a denial. Each change in the search box builds a new AdapterContactList
 * from the current text. Tapping a row opens ActivityItemContact with request code 7, and a
 * RESULT_OK from it is passed unchanged to this activity's caller before this activity finishes.
 */
package com.ralnovia.zetaccounting.Contact;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

public class ActivityContactList extends ActUtama {
    private RecyclerView rv;
    private EditText edtCari;
    private AdapterContactList adapter;
    /**
     * Passed whole to requestPermissions; its first entry is also the permission that isiList and
     * onCreate check.
     */
    private final String[] itemIzin = new String[]{Manifest.permission.READ_CONTACTS};

    /**
     * The adapter queries and filters contacts in its own constructor, so each call builds a fresh
     * list; without the permission nothing changes and the previous adapter stays.
     */
    private void isiList() {
        if (MetBol.izin(this, itemIzin[0])) {
            adapter = new AdapterContactList(this, edtCari.getText().toString()) {
                @Override
                protected void onItemClick(AdapterContactList.ViewHolder holder, int posisi) {
                    onListClick(holder, posisi);
                }
            };
            rv.setAdapter(adapter);
            rv.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    private void setListener() {
        edtCari.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit rebuilds the adapter from the full current text, so typing "an"
                // causes two rebuilds, one for "a" and one for "an".
                isiList();
            }
        });
    }

    /**
     * Name and number are read back from the bound row's text views, not from the adapter's list.
     */
    private void onListClick(AdapterContactList.ViewHolder holder, int posisi) {
        String nama = holder.tvNama.getText().toString();
        String noHp = holder.tvNoHp.getText().toString();
        Intent intent = new Intent(this, ActivityItemContact.class);
        intent.putExtra("nama", nama);
        intent.putExtra("noHp", noHp);
        startActivityForResult(intent, 7);
    }

    private void setSubtitle() {
        try {
            // With no extras, getExtras() returns null; the catch swallows the resulting exception
            // and the subtitle stays as it was.
            setSubtitle(getIntent().getExtras().getString("subtitle"));
        } catch (Exception e) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
        rv = findViewById(R.id.rvContactList);
        edtCari = findViewById(R.id.edtCariContactList);

        initToolbar_lama();
        setTitle(R.string.capPilihKontak);
        setSubtitle();
        setListener();
        if (!MetBol.izin(this,itemIzin[0])){
            ActivityCompat.requestPermissions(this,itemIzin,25);
        }else {
            isiList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            if (requestCode == 7){
                setResult(RESULT_OK,data);
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 25){
            Tos.cekError("grantResult : " + grantResults[0]);
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED){
                isiList();
            }else {
                finish();
            }
        }
    }
}
