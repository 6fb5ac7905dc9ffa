/*
 * A base fragment for trx2 input screens. onCreateView inflates the layout and keeps the list,
 * total and cart-count views, which FragIn2 reaches through the rv, tvJum and tvQKeranjang
 * overrides. It also stores the context and cash id and hides the grosir checkbox. harga and
 * itemId look up the adapter's item at a given position.
 */
package com.ralnovia.zetaccounting.akuntool.toolTrx.trx2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn2;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;

public abstract class FragInTrx2 extends FragIn2 {
    protected String idKas;
    protected TextView tvJum, tvQKeranjang;
    protected CheckBox chGrosir;
    protected RecyclerView rv;

    @Override
    protected RecyclerView rv() {
        return rv;
    }

    /**
     * The position indexes the adapter's DataTrx2 array, so it must be inside its length.
     */
    protected LocalDecimal harga(int position){
        return getAdapter().get(position).getHarga();
    }

    public String itemId(int position) {
        return getAdapter().get(position).getItemId();
    }

    @Override
    protected void setListener() {
        super.setListener();
    }

    @Override
    protected TextView tvJum() {
        return tvJum;
    }

    @Override
    protected TextView tvQKeranjang() {
        return tvQKeranjang;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.fragment_in_trx2, container, false);
        tvQKeranjang = v.findViewById(R.id.tvQKeranjangJual2);
        rv = v.findViewById(R.id.rv);
        tvJum = v.findViewById(R.id.tvJumJual2);
        chGrosir = v.findViewById(R.id.chJenisJual2);
        // context and idKas are only set once onCreateView has run, so subclass code that reads
        // them earlier sees them unset.
        context = getContext();
        idKas = getIdKas();

        // The grosir checkbox is hidden on every screen built from this class.
        chGrosir.setVisibility(View.GONE);
        return v;
    }


}
