/*
 * Opens a dialog at the bottom of the screen that lists the table screens belonging to one submenu
 * group, chosen by an integer code. The constructor only stores the code. onCreate inflates the
 * layout, and isiDaftarTabel turns the code into a title and a list of TabInfo objects. setRv
 * hands that list to an AdapterSubMenu, customView stretches the window across the bottom of the
 * screen, and a tap on the title bar dismisses the dialog. Choosing any entry in the list also
 * closes it.
 */
package com.ralnovia.zetaccounting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Menu.subMenu.AdapterSubMenu;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.adapter.adaptertab.AdapterTab;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.grouptabel.GroupRetur;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBayarUtang;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanPeralatanRusak;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPeralatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;
import com.ralnovia.zetaccounting.tabelinfo.item.TabJualProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatanJenis;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPeralatanAwal;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPiutangKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPriveKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPriveProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabTerimaPiutang;
import com.ralnovia.zetaccounting.tabelinfo.item.TabTransferKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabUtangKas;

import java.util.ArrayList;
import java.util.Objects;

public class DialogSubMenu extends Dialog {
    /**
     * These are the valid group codes for noSubMenu, passed to show or to the constructor; they
     * run from 1 through 8, and lainnya is declared first but holds the highest value.
     */
    public static final int lainnya = 8;
    public static final int penghasilan = 1;
    public static final int pembelian = 2;
    public static final int retur = 3;
    public static final int modalAwal = 4;
    public static final int prive = 5;
    public static final int beban = 6;
    public static final int arusKas = 7;


    /**
     * Holds one of the codes above; it is fixed for the life of the dialog and read only in
     * isiDaftarTabel.
     */
    private final int noSubMenu;
    private final Context context;
    private RecyclerView rv;
    private RelativeLayout rlTitle;
    /**
     * Built fresh by isiDaftarTabel and shared by reference with the adapter, so its order is the
     * on-screen row order.
     */
    private ArrayList<TabInfo> tabInfos;
    private String title;

    public DialogSubMenu(Context context,int noSubMenu) {
        super(new ContextThemeWrapper(context,
                android.R.style.Theme_DeviceDefault_Light_NoActionBar), true,(DialogInterface.OnCancelListener) null);
        this.noSubMenu = noSubMenu;
        this.context = context;
    }

    /**
     * Each case sets title and adds TabInfo instances in display order, each built with the
     * dialog's context. A code outside 1..8 matches no case, which leaves title null and the list
     * empty, so the dialog opens with no rows.
     */
    private void isiDaftarTabel() {
        tabInfos = new ArrayList<>();
        switch (noSubMenu) {
            case penghasilan:
                title = context.getString(R.string.capPenghasilan);
                tabInfos.add(new TabJualProduk(context));
                tabInfos.add(new TabPendapatan(context));
                break;
            case pembelian:
                title = context.getString(R.string.capPembelian);
                tabInfos.add(new TabBeliProduk(context));
                tabInfos.add(new TabBeliPerlengkapan(context));
                tabInfos.add(new TabBeliPeralatan(context));
                break;
            case retur:
                // Unlike the other cases, the retur group supplies both its title and its table
                // list through GroupRetur rather than string resources and direct construction.
                GroupRetur grup = new GroupRetur(context);
                title = grup.title();
                tabInfos.addAll(grup.daftarTabel());
                break;
            case modalAwal:
                title = context.getString(R.string.capDataAwal);
                tabInfos.add(new TabKas(context));
                tabInfos.add(new TabPeralatanAwal(context));
                tabInfos.add(new TabDataProduk(context));
                tabInfos.add(new TabDataPerlengkapan(context));
                tabInfos.add(new TabDataCustomer(context));
                tabInfos.add(new TabDataSupplier(context));
                break;
            case prive:
                title = context.getString(R.string.capPrive);
                tabInfos.add(new TabPriveKas(context));
                tabInfos.add(new TabPriveProduk(context));
                break;
            case beban:
                title = context.getString(R.string.capBebanOperasional);
                tabInfos.add(new TabBebanKas(context));
                tabInfos.add(new TabBebanProduk(context));
                tabInfos.add(new TabBebanPerlengkapan(context));
                tabInfos.add(new TabBebanPeralatanRusak(context));
                break;
            case arusKas:
                title = context.getString(R.string.capArusKas);
                tabInfos.add(new TabPiutangKas(context));
                tabInfos.add(new TabTerimaPiutang(context));
                tabInfos.add(new TabUtangKas(context));
                tabInfos.add(new TabBayarUtang(context));
                tabInfos.add(new TabTransferKas(context));
                break;
            case lainnya:
                title = context.getString(R.string.capLainnya);
                tabInfos.add(new TabPendapatanJenis(context));
                break;
        }
    }

    private void init() {
        // The list must be filled before setRv, because the adapter is built from tabInfos.
        isiDaftarTabel();
        setRv();
    }

    private void setListener() {
        rlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void setRv() {
        AdapterSubMenu adapter = new AdapterSubMenu(context, tabInfos);
        // The adapter's go-to-input flag is the inverse of Aplikasi.isCombine(), read once when
        // the dialog is created.
        adapter.setGoToInput(!Aplikasi.isCombine());
        // Any item click dismisses the dialog, and the clicked position is not used here.
        adapter.setListener(new AdapterTab.OnAdapterClickListener() {
            @Override
            public void onClick(int pos) {
                dismiss();
            }
        });
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(context));
    }

    private void customView() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Starting from a copy of the current window attributes keeps every other setting;
        // requireNonNull throws if the dialog has no window.
        layoutParams.copyFrom(Objects.requireNonNull(getWindow()).getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
        // Passing a color resource to getDrawable yields a solid color drawable, which becomes the
        // window background.
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context,R.color.blackTransparan));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_submenu);
        // rv and rlTitle have to be bound before init and setListener run, because both methods
        // dereference them.
        rv = findViewById(R.id.rv);
        rlTitle = findViewById(R.id.llTitle);

        init();
        customView();
        setListener();
    }

    /**
     * Builds and shows the dialog in one call; the instance is not returned, so the caller keeps
     * no reference to it.
     */
    public static void show(Context context, int noSubMenu) {
        new DialogSubMenu(context, noSubMenu).show();
    }
}
