/*
 * Contact screen that offers SMS, email, WhatsApp and Telegram buttons for reaching support. The
 * phone number, email address and Telegram link are read from the Firebase Realtime Database nodes
 * cs_nohp, cs_email and cs_telegram through value listeners that update the fields whenever the
 * data changes. Each button does nothing until its value has arrived, and onDestroy removes the
 * listeners registered in setListener.
 */
package com.ralnovia.zetaccounting.activityutama;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

public class ActivityHubungiKami extends ActUtama {


    private LinearLayout  btnEmail, btnSms, btnWa, btnTelegram;
    /**
     * Static, so they are shared by all instances, but onCreate reassigns them each time.
     */
    private static DatabaseReference refNoHp, refEmail, refTelegram;
    private String noHp, email, telegram;
    /**
     * Kept so that onDestroy can remove exactly the listeners that setListener added.
     */
    private ValueEventListener lsnNoHp, lsnEmail, lsnTelegram;




    /**
     * Opens the SMS app addressed to the support number; it does nothing until the number has
     * loaded.
     */
    private void pesan() {
        if (noHp != null) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("sms:"+noHp));
            startActivity(i);
        }
    }

    private void email() {
        if (email != null) {
            Intent i = new Intent(Intent.ACTION_SEND);
            // Subject and body are left empty, and the chooser lets the user pick the mail app.
            i.setType("plain/text");
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
            i.putExtra(Intent.EXTRA_SUBJECT, "");
            i.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(Intent.createChooser(i, ""));
        }
    }

    /**
     * Opens a WhatsApp chat link for the support number, but only when the WhatsApp package is
     * installed.
     */
    private void pesanWa() {

        if (noHp != null) {
            String url = "https://api.whatsapp.com/send?phone="+noHp;
            PackageManager myPackageManager = getPackageManager();
            try {
                // throws NameNotFoundException when WhatsApp is not installed
                myPackageManager.getPackageInfo(
                        "com.whatsapp",
                        PackageManager.GET_ACTIVITIES);

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            } catch (PackageManager.NameNotFoundException e) {
                // Without WhatsApp, the stack trace is logged and nothing opens.
                e.printStackTrace();
            }
        }
    }

    private void telegram() {
        if (telegram != null) {
            // The stored value is used directly as the URI to view, so it must be a complete link.
            Uri uri = Uri.parse(telegram);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            startActivity(intent);
        }
    }

    private void setListener() {
        btnWa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pesanWa();
            }
        });

        btnSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pesan();
            }
        });

        btnEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                email();
            }
        });
        btnTelegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                telegram();
            }
        });

        // Firebase calls onDataChange with the current value and again on each change. A missing
        // node sets the field to null, which disables its button.
        lsnNoHp = refNoHp.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                noHp = dataSnapshot.getValue(String.class);

            }

            // A cancelled read is ignored, and the field keeps its last value.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        lsnEmail = refEmail.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                email = dataSnapshot.getValue(String.class);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        lsnTelegram = refTelegram.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                telegram = dataSnapshot.getValue(String.class);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hubungi_kami);

        btnEmail = (LinearLayout) findViewById(R.id.llEmailCu);
        btnSms = (LinearLayout) findViewById(R.id.llSmsCu);
        btnWa = (LinearLayout) findViewById(R.id.llWaCu);
        btnTelegram = (LinearLayout) findViewById(R.id.llTelegramCu);
        // The references must be set before setListener, which attaches the listeners to them.
        refNoHp = Aplikasi.rootRef.child("cs_nohp");
        refEmail = Aplikasi.rootRef.child("cs_email");
        refTelegram = Aplikasi.rootRef.child("cs_telegram");
        initToolbar_lama();
        setTitle(R.string.capHubungiKami);

        setListener();
    }

    /**
     * Removing the listeners stops Firebase from updating the fields of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (lsnNoHp != null) {
            refNoHp.removeEventListener(lsnNoHp);
        }
        if (lsnEmail != null) {
            refEmail.removeEventListener(lsnEmail);
        }
        if (lsnTelegram != null) {
            refTelegram.removeEventListener(lsnTelegram);
        }
        super.onDestroy();
    }


}
