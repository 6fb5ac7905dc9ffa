/*
 * Shows a dialog for one phone number that offers calling, texting, and either opening the
 * matching device contact or adding it as a new contact. The constructor builds and shows the
 * dialog immediately, so creating an instance is enough to display it. Before the dialog appears,
 * the number is looked up in the contacts provider, and only one of the view and save rows is made
 * visible depending on the result. Each row's click starts the matching system activity and then
 * dismisses the dialog.
 */
package com.ralnovia.zetaccounting.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.R;

public class DialogPhone extends Dialog {
    private String nama, noTlp;
    private TextView tvTlp, tvSms, tvLihat, tvSave;

    public AppCompatActivity act;

    /**
     * Stores the activity, name and number, then builds and shows the dialog right away; the
     * caller needs no further calls.
     */
    public DialogPhone(AppCompatActivity a, String nama, String noTlp) {
        super(a);
        this.act = a;
        this.nama = nama;
        this.noTlp = noTlp;

        tampilDialog();
    }

    /**
     * Returns true only when the contacts permission check passes and the phone lookup yields at
     * least one row. When the check fails it requests the permission with code 25 and returns
     * false, so the save row is shown.
     */
    public boolean isPhoneNumberExist() {
        boolean bol = false;
        String[] pm = {Manifest.permission.READ_CONTACTS};
        if (MetBol.izin(getContext(), pm[0])) {
            ContentResolver cr = act.getContentResolver();
            // PhoneLookup's filter URI matches by phone number rather than by exact text; encoding
            // keeps characters such as '+' intact inside the URI path.
            Uri uri = Uri.withAppendedPath(
                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(noTlp));
            String[] pp = {BaseColumns._ID, ContactsContract.PhoneLookup.NUMBER,
                    ContactsContract.PhoneLookup.DISPLAY_NAME};
            Cursor cur = cr.query(uri, pp, null, null, null);
            if (cur != null) {
                try {
                    if (cur.moveToNext()) {
                        bol = true;
                    }
                } catch (Exception e) {
                    // a failed lookup counts as not found
                } finally {
                    // Runs in finally so the cursor is closed whether the row check succeeds or
                    // throws.
                    Metode.tutupCursor(cur);
                }
            }
        } else {
            // The dialog does not react to the permission result; visibility was decided once in
            // tampilDialog, so the save row stays until the dialog is opened again.
            ActivityCompat.requestPermissions(act, pm, 25);
        }
        return bol;
    }

    /**
     * ACTION_CALL dials without user confirmation and needs CALL_PHONE. Without it, only a request
     * with code 24 is made and nothing is dialed, and the click handler still dismisses the
     * dialog.
     */
    private void makeCall() {
        String[] pm = {Manifest.permission.CALL_PHONE};
        if (!MetBol.izin(act, pm[0])) {
            ActivityCompat.requestPermissions(act, pm, 24);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + noTlp));

            // Second check through ActivityCompat directly; if it fails the call intent is dropped
            // silently.
            if (ActivityCompat.checkSelfPermission(act, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            act.startActivity(intent);
        }
    }

    /**
     * Opens the default messaging app with the number prefilled; no permission is requested.
     */
    private void makeMessage() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("sms:" + noTlp));
        act.startActivity(intent);
    }

    /**
     * Opens the system insert-contact screen prefilled with number and name; the user confirms the
     * save there.
     */
    private void saveToContact() {
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, noTlp);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, nama);
        act.startActivity(intent);
    }

    /**
     * Repeats the phone lookup and opens the first matching contact by its id. With no match or a
     * null cursor nothing happens. It does no permission check itself; its row is visible only
     * after isPhoneNumberExist found a match.
     */
    private void showContact() {
        Long contactId = null;
        ContentResolver cr = act.getContentResolver();
        Uri uri = Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(noTlp));
        String[] pp = {BaseColumns._ID, ContactsContract.PhoneLookup.NUMBER,
                ContactsContract.PhoneLookup.DISPLAY_NAME};
        Cursor cur = cr.query(uri, pp, null, null, null);

        if (cur != null) {
            if (cur.moveToNext()) {
                // Column 0 is _ID because the projection lists it first.
                contactId = cur.getLong(0);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri selectedContactUri =
                        Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(contactId));
                intent.setData(selectedContactUri);
                act.startActivity(intent);
            }
            Metode.tutupCursor(cur);
        }
    }

    /**
     * Every row runs its action and then dismisses, even when the action only requested a
     * permission.
     */
    private void setListener() {
        tvTlp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeCall();
                dismiss();
            }
        });

        tvSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeMessage();
                dismiss();
            }
        });

        tvLihat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContact();
                dismiss();
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveToContact();
                dismiss();
            }
        });
    }

    /**
     * Exactly one of the save and view rows is visible: view when the number is already a contact,
     * save otherwise.
     */
    private void setVisibility() {
        if (isPhoneNumberExist()){
            tvSave.setVisibility(View.GONE);
            tvLihat.setVisibility(View.VISIBLE);
        }
        else{
            tvSave.setVisibility(View.VISIBLE);
            tvLihat.setVisibility(View.GONE);
        }
    }

    /**
     * The views must be looked up before setVisibility and setListener use them, and show() comes
     * last so the dialog appears fully set up.
     */
    private void tampilDialog() {
        setContentView(R.layout.dialog_phone);
        TextView tvNama = findViewById(R.id.tvNamaDP);
        TextView tvNoTlp = findViewById(R.id.tvNoTlpDP);
        tvSave = findViewById(R.id.tvSaveDP);
        tvLihat = findViewById(R.id.tvViewDP);
        tvTlp = findViewById(R.id.tvCallDP);
        tvSms = findViewById(R.id.tvSmsDP);

        // Falls back to the number as the title when no name was given.
        tvNama.setText(nama != null ? nama : noTlp);
        tvNoTlp.setText(noTlp);

        setVisibility();
        setListener();
        show();
    }

}
