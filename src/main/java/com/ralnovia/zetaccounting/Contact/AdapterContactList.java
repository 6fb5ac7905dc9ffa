/*
 * Loads every phone-number row from the device contacts provider, tidies and filters the rows, and
 * binds them to RecyclerView rows. All of this runs once, in the constructor. Spaces and dashes
 * are stripped from numbers, the list is sorted by name and consecutive identical name-number
 * pairs are dropped. Only entries whose name or number contains the search text remain. Subclasses
 * supply onItemClick, which each row's layout calls with that row's holder and position.
 */
package com.ralnovia.zetaccounting.Contact;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public abstract class AdapterContactList extends RecyclerView.Adapter<AdapterContactList.ViewHolder> {
    private Context context;
    /**
     * Final list that getItemCount and onBindViewHolder index into; isiList replaces it with a new
     * list after each stage.
     */
    private ArrayList<ContactData> contactData;

    public AdapterContactList(Context context, String cari) {

        this.context = context;

        isiList(cari);
    }

    private void isiList(String cari) {

        // Lowercasing both the search text and each entry makes matching case-insensitive; an
        // empty search text is contained in every string, so it keeps all entries.
        String caricek = cari.toLowerCase();

        contactData = new ArrayList<>();

        ContentResolver cr = context.getContentResolver();
        // A null projection, selection and sort order return every column of every phone row.
        Cursor cur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);

        if (cur != null) {
            while (cur.moveToNext()) {
                String nama = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String noHp = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                // For example, "0812-345 67" becomes "081234567", so numbers that differ only in
                // separators compare equal below and can match a digits-only search.
                noHp = noHp.replace(" ", "").replace("-", "");

                contactData.add(new ContactData(nama, noHp));
            }
            Metode.tutupCursor(cur);

            // Uses String.compareTo, which is case-sensitive, so names with uppercase initials
            // sort before lowercase ones.
            Collections.sort(contactData, new Comparator<ContactData>() {
                @Override
                public int compare(ContactData contactData, ContactData t1) {
                    return contactData.getNama().compareTo(t1.getNama());
                }
            });

            // drop adjacent entries with the same name and number
            ArrayList<ContactData> contactData1 = new ArrayList<>();
            if (!contactData.isEmpty()) contactData1.add(contactData.get(0));

            for (int i = 1; i < contactData.size(); i++) {

                String nama1, nama2, noHp1, noHp2;

                nama1 = contactData.get(i - 1).getNama();
                nama2 = contactData.get(i).getNama();
                noHp1 = contactData.get(i - 1).getNoHp();
                noHp2 = contactData.get(i).getNoHp();

                // Each entry is compared only with the one right before it in the sorted list:
                // from (A, 1), (A, 1), (B, 2) the second (A, 1) is dropped.
                if (!nama2.equals(nama1) || !noHp2.equals(noHp1))
                    contactData1.add(contactData.get(i));
            }

            contactData = new ArrayList<>();
            contactData.addAll(contactData1);

            // keep only contacts whose name or number contains the search text
            ArrayList<ContactData> contactData2 = new ArrayList<>();

            for (ContactData kontak : contactData) {
                String nama = kontak.getNama().toLowerCase();
                String noHp = kontak.getNoHp().toLowerCase();

                if (nama.contains(caricek) || noHp.contains(caricek)) {
                    contactData2.add(kontak);
                }
            }
            contactData = new ArrayList<>();
            contactData.addAll(contactData2);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_contact, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Metode.setTextLabelGrey(context, holder.tvNama, contactData.get(position).getNama());
        Metode.setTextLabelGrey(context, holder.tvNoHp, contactData.get(position).getNoHp());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder passed on is the one bound to this row, so its text views hold this
                // row's name and number.
                onItemClick(holder, position);
            }
        });
    }

    protected abstract void onItemClick(ViewHolder holder, int posisi);


    @Override
    public int getItemCount() {
        return contactData.size();
    }

    /**
     * Holds one row's views; the fields are package-visible so that ActivityContactList can read
     * the row's texts when a row is clicked.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView civ;
        TextView tvNama, tvNoHp;
        LinearLayout layout;

        public ViewHolder(@NonNull View v) {
            super(v);
            tvNama = v.findViewById(R.id.tv1Contact);
            tvNoHp = v.findViewById(R.id.tv2Contact);
            layout = v.findViewById(R.id.llContact);
            civ = v.findViewById(R.id.civContact);
        }
    }
}
