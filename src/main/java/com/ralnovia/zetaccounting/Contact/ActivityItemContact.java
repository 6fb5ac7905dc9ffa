/*
 * Lets the user choose which parts of a picked contact, name or number, to send back. onCreate
 * puts the incoming "nama" and "noHp" extras on two checkboxes, checks both and titles the screen
 * with the name. The OK button returns RESULT_OK with one extra for each box that is still checked
 * and then closes the screen.
 */
package com.ralnovia.zetaccounting.Contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

public class ActivityItemContact extends ActUtama {
    private CheckBox cbNama, cbNoHp;
    private Button btnOk;

    private void onOkClick() {
        Intent intent = new Intent();

        if (cbNama.isChecked()) intent.putExtra("nama", cbNama.getText().toString());
        if (cbNoHp.isChecked()) intent.putExtra("noHp", cbNoHp.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_contact);
        cbNama = findViewById(R.id.cbNamaItemContact);
        cbNoHp = findViewById(R.id.cbNoHpItemContact);
        btnOk = findViewById(R.id.btnOkItemContact);

        initToolbar_lama();

        // Any failure here, such as the intent having no extras, is ignored and leaves the
        // checkboxes as the layout defines them.
        try {
            String nama = getIntent().getExtras().getString("nama");
            String noHp = getIntent().getExtras().getString("noHp");
            cbNama.setText(nama);
            cbNama.setChecked(true);
            cbNoHp.setText(noHp);
            cbNoHp.setChecked(true);
        } catch (Exception e) {
        }
        // A missing "nama" extra gives empty text after setText(null), so the screen falls back to
        // the title from Aplikasi.getPerusahaan().
        if (cbNama.getText().toString().isEmpty()) {
            setTitle(Aplikasi.getPerusahaan().getTitle());
        } else {
            setTitle(cbNama.getText().toString());
        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOkClick();
            }
        });
    }
}
