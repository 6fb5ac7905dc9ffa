/*
 * Static helpers that let a Robolectric test use the app like a user would: they start screens
 * through ActivityControllers kept in SCREENS, follow started intents with next, return with back
 * or close, type and tap, and read screens back as pipe-joined text. Every tap or click ends with
 * idle, and firstStart makes AsyncTasks run inline, so assertions see a settled state. The higher
 * helpers (produk, sell, buy, table and the like) chain a menu fab, a row of its sub-menu dialog,
 * the input screen's fields and the save button. firstStart also clears the snackbar queue, and
 * the tests call it before anything else.
 */
package com.ralnovia.zetaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Drives the app as a user would: its screens, started as the app starts them, one after the other as a device runs them. */
public final class TestApp {
    /** The screens started here: one pauses when it opens the next and resumes when that one ends. */
    private static final Map<Activity, ActivityController<? extends Activity>> SCREENS = new HashMap<>();

    private TestApp() {
    }

    /** Background tasks (AsyncTask) run at once on the calling thread, so each step ends settled. */
    public static void runTasksInline() {
        // Runnable::run runs each task on the thread that calls execute, so the work is done
        // before that call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    public static void idle() {
        // One idle can post more messages, so the main looper is drained five times; anything
        // posted after the fifth round stays queued.
        for (int i = 0; i < 5; i++) ShadowLooper.idleMainLooper();
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the returned screen is
        // in front and laid out.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        SCREENS.put(c.get(), c);
        idle();
        return c.get();
    }

    /** The controller of a screen started here, to pause, resume or close it as the system does. */
    public static ActivityController<? extends Activity> controller(Activity a) {
        return SCREENS.get(a);
    }

    /** The next screen {@code from} opened (permission requests skipped), now started; {@code from} pauses as on a device. */
    public static Activity next(Activity from) {
        Intent i;
        // Intents without a component, such as a permission request, are consumed and dropped
        // until an explicit screen intent comes up; null means nothing more was started.
        do {
            i = shadowOf(from).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        assertNotNull("no screen opened", i);
        if (SCREENS.containsKey(from)) SCREENS.get(from).pause();
        try {
            // The class is loaded from the explicit component and started with that same intent,
            // so its extras reach the new screen.
            return start(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** {@code child} has finished: its result goes back to {@code parent}, which comes to the front again. */
    public static void back(Activity parent, Activity child) {
        // The child must already have finished, whether by its own button or through close.
        assertTrue(child.isFinishing());
        // The child's own intent is passed as the request, so Robolectric can match it to the
        // request the parent made and deliver onActivityResult with that request code.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        if (SCREENS.containsKey(parent)) SCREENS.get(parent).resume();
        idle();
    }

    /** The user leaves {@code child} with the back button and is on {@code parent} again. */
    public static void close(Activity parent, Activity child) {
        // finish sets isFinishing, which back asserts.
        child.finish();
        back(parent, child);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        // Unlike tap, this has no null check, so a missing id throws NullPointerException.
        a.findViewById(id).performClick();
        idle();
    }

    public static void tap(View v) {
        assertNotNull(v);
        v.performClick();
        idle();
    }

    /** First start: the menu opens the company screen; the company is saved and the menu comes back. */
    public static ActivityMenu firstStart(String nama, String alamat) {
        // The snackbar reset and the inline executor must come before the menu starts, so the
        // menu's own tasks and messages already use them.
        resetSnackbars();
        runTasksInline();
        ActivityMenu menu = start(ActivityMenu.class, new Intent());
        // With no company saved, the menu opens the company screen by itself; next fails if it
        // does not.
        Activity info = next(menu);
        type(info, R.id.edtNamaUsaha, nama);
        type(info, R.id.edtAlamatUsaha, alamat);
        click(info, R.id.btnSaveUsaha);
        // back, not close: the save button must have finished the company screen.
        back(menu, info);
        return menu;
    }

    /**
     * Each test is a new process for the app, but Material's snackbar queue is a static: a snackbar
     * left showing by an earlier test of the class (its timeout dropped with that test's looper)
     * would hold back every later one until the garbage collector frees it.
     */
    private static void resetSnackbars() {
        try {
            // The static field of Material's SnackbarManager is cleared by reflection, so the
            // queue left by an earlier test is dropped.
            Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                    .getDeclaredField("snackbarManager");
            manager.setAccessible(true);
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            // If the class or field cannot be found, the test fails here instead of hanging later
            // on a held-back snackbar.
            throw new AssertionError(e);
        }
    }

    /** Premium through the billing stand-in: the monthly plan, or {@code sku}. */
    public static void pay() {
        pay(Aplikasi.getSkuBulan());
    }

    public static void pay(String sku) {
        // After idling, Aplikasi must report the purchase, or the premium steps that follow would
        // be blocked.
        BillingClient.addTestPurchase(sku);
        idle();
        assertTrue(Aplikasi.sudahDibeli());
    }

    /** Premium bought while the app is away: screen {@code a} reads the purchase as it comes to the front again. */
    public static void payOnResume(Activity a) {
        BillingClient.addTestPurchase(Aplikasi.getSkuBulan());
        // Pausing and then resuming runs the screen's resume path, which is where the purchase is
        // read; a screen not started here has no controller and throws NullPointerException.
        controller(a).pause().resume();
        idle();
    }

    /** The device has its storage mounted and the user allows the app to use it. */
    public static void grantStorage() {
        // Both the mounted state and the permissions are set, because the app needs both to use
        // storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Button {@code fab} (R.id.fab1..fab3) of the menu's button group {@code group}. */
    public static void fab(Activity menu, int group, int fab) {
        // The group is looked up first because fab1..fab3 repeat in each group; only the group
        // decides which button is meant.
        tap(menu.findViewById(group).findViewById(fab));
    }

    /** Menu: input button {@code fab} of group {@code group} (R.id.fabInput1..3), then row {@code row} of its sub-menu. */
    public static Activity input(ActivityMenu menu, int group, int fab, int row) {
        fab(menu, group, fab);
        // The sub-menu rows are counted from 0, and their tappable view is the card cvLt.
        dialogRow(row, R.id.cvLt);
        return next(menu);
    }

    /** Unpaid: that input row shows the premium message on its sub-menu and opens nothing. */
    public static void assertPremiumOnly(ActivityMenu menu, int group, int fab, int row) {
        fab(menu, group, fab);
        // The dialog is taken before the row tap, so it is the sub-menu whose window holds the
        // premium snackbar.
        Dialog sub = ShadowDialog.getLatestDialog();
        dialogRow(row, R.id.cvLt);
        TextView msg = sub.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull("premium message", msg);
        assertEquals(menu.getString(R.string.msgPremiumUser), msg.getText().toString());
        // peek does not consume the intent; null proves that the row started no screen.
        assertNull(shadowOf(menu).peekNextStartedActivity());
        // Dismissed, it no longer counts as showing for dialogWith.
        sub.dismiss();
    }

    /** The "saved" message's action: the item screen (or the table filtered on the saved id). */
    public static Activity savedItem(Activity in) {
        idle();
        // The snackbar is looked up in the window's decor view, where Material attaches it.
        View action = in.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        assertNotNull("no saved message", action);
        tap(action);
        return next(in);
    }

    /** The "saved" message's action opens the item screen, which shows {@code shown}; the user goes back. */
    public static void assertSavedShows(Activity in, String... shown) {
        Activity item = savedItem(in);
        String text = text(item);
        for (String s : shown) assertTrue(text, text.contains(s));
        close(in, item);
    }

    /** The input screen switched to its cart ({@code on}) or to its single form. */
    public static void cart(Activity in, boolean on) {
        ((CheckBox) in.findViewById(R.id.chFrag2Input)).setChecked(on);
        idle();
    }

    /** The product fields of a product screen typed in. */
    public static void typeProduk(Activity in, String kode, String nama, String qty, String hpp, String eceran) {
        type(in, R.id.tiedtKodeProduk, kode);
        type(in, R.id.tiedtNamaProduk, nama);
        type(in, R.id.tiedtQProduk, qty);
        type(in, R.id.tiedtHppProduk, hpp);
        type(in, R.id.tiedtEceranProduk, eceran);
    }

    /** A product entered on the product input screen (opening data); returns that screen, its data saved. */
    public static Activity produk(ActivityMenu menu, String kode, String nama, String qty, String hpp, String eceran) {
        // Rows of the second input group's first fab: 0 cash, 1 equipment, 2 products, 3 supplies;
        // the damage write-off is row 3 of fab3.
        Activity in = input(menu, R.id.fabInput2, R.id.fab1, 2);
        typeProduk(in, kode, nama, qty, hpp, eceran);
        click(in, R.id.btnAdd);
        return in;
    }

    /** Supplies entered on their input screen (opening data); returns that screen, its data saved. */
    public static Activity perlengkapan(ActivityMenu menu, String kode, String nama, String qty, String harsat) {
        Activity in = input(menu, R.id.fabInput2, R.id.fab1, 3);
        type(in, R.id.tiedtKodePerlengkapan, kode);
        type(in, R.id.tiedtNamaPerlengkapan, nama);
        type(in, R.id.tiedtQDataPerlengkapan, qty);
        type(in, R.id.tiedtHarsatDataPerlengkapan, harsat);
        click(in, R.id.btnAdd);
        return in;
    }

    /** A cash account of Budi with its opening balance, entered on the cash input screen; returns that screen, its data saved. */
    public static Activity kas(ActivityMenu menu, String kode, String awal) {
        Activity in = input(menu, R.id.fabInput2, R.id.fab1, 0);
        // The category is always typed as "bank" and the holder as Budi; only the id and the
        // opening balance vary.
        type(in, R.id.edtIdKasJk, kode);
        type(in, R.id.actKategoriJk, "bank");
        type(in, R.id.edtAtasNamaJk, "Budi");
        type(in, R.id.edtAwalJk, awal);
        click(in, R.id.btnAdd);
        return in;
    }

    /** Equipment entered on its input screen (opening data, premium); returns that screen, its data saved. */
    public static Activity peralatan(ActivityMenu menu, String kode, String nama, String qty, String harsat, String estimasi,
            String susut) {
        Activity in = input(menu, R.id.fabInput2, R.id.fab1, 1);
        type(in, R.id.tiedtKodeAset, kode);
        type(in, R.id.tiedtNamaAset, nama);
        type(in, R.id.tiedtQAset, qty);
        type(in, R.id.tiedtHarsatAset, harsat);
        type(in, R.id.tiedtEstimasiAset, estimasi);
        type(in, R.id.tiedtBebanSusutAset, susut);
        click(in, R.id.btnAdd);
        return in;
    }

    /** Damaged equipment written off on its input screen, the insurance paid into cash; returns that screen, its data saved. */
    public static Activity peralatanRusak(ActivityMenu menu, String cari, String qty, String asuransi, String ket) {
        Activity in = input(menu, R.id.fabInput2, R.id.fab3, 3);
        // The damaged item is chosen through its search dialog by name, taking the first match.
        pick(in.findViewById(R.id.actIdAutoItem), cari);
        type(in, R.id.edtQBebanAset, qty);
        type(in, R.id.edtAsuransiBebanAset, asuransi);
        type(in, R.id.edtKet1BebanAset, ket);
        click(in, R.id.btnAdd);
        return in;
    }

    /**
     * The single form of a sale or purchase (the cart off): its date picked (premium), the person and the item
     * picked, quantity and payment typed, the cash account picked, saved. A null leaves the form's own value.
     */
    public static void single(Activity in, String tgl, String people, String item, String qty, String bayar, String kas) {
        // The cart is turned off first, so the single form's fields are the ones found below.
        cart(in, false);
        if (tgl != null) {
            tap(in.findViewById(R.id.edtAutoTgl));
            // tgl is year-month-day with the month counted from 1, so the month is lowered by 1
            // for the picker, which counts from 0.
            String[] t = tgl.split("-");
            pickDate(Integer.parseInt(t[0]), Integer.parseInt(t[1]) - 1, Integer.parseInt(t[2]));
        }
        if (people != null) pick(in.findViewById(R.id.actIdAutoPeople), people);
        // The item and the quantity are always entered; only the other fields may be null.
        pick(in.findViewById(R.id.actIdAutoItem), item);
        type(in, R.id.edtQTrx1, qty);
        if (bayar != null) type(in, R.id.edtBayarTerimaTrx1, bayar);
        if (kas != null) pick(in.findViewById(R.id.actIdAuto), kas);
        click(in, R.id.btnAdd);
    }

    /** A sale of one product entered on the sales input screen; the user goes back to the menu. */
    public static void sell(ActivityMenu menu, String customer, String produk, String qty, String bayar, String tgl) {
        sell(menu, customer, produk, qty, bayar, tgl, null);
    }

    /** The same, the payment received into cash account {@code kas}. */
    public static void sell(ActivityMenu menu, String customer, String produk, String qty, String bayar, String tgl, String kas) {
        Activity in = input(menu, R.id.fabInput1, R.id.fab1, 0);
        // After saving, the input screen stays open, so the user leaves it with back through
        // close.
        single(in, tgl, customer, produk, qty, bayar, kas);
        close(menu, in);
    }

    /** A purchase of one product entered on the purchase input screen; the user goes back to the menu. */
    public static void buy(ActivityMenu menu, String supplier, String produk, String qty, String bayar) {
        Activity in = input(menu, R.id.fabInput1, R.id.fab2, 0);
        // A purchase never sets a date or a cash account, so it always keeps the form's defaults.
        single(in, null, supplier, produk, qty, bayar, null);
        close(menu, in);
    }

    /** On the cart screen: checkout; on the finish screen the person and the amount received or paid (null: as shown), done. */
    public static void checkout(Activity in, Activity cart, String people, String jumlah) {
        // The finish screen returns to the cart, and the cart to the input screen, in that order;
        // both must have finished by their own buttons.
        click(cart, R.id.btnCheckoutKeranjangJual2);
        Activity fin = next(cart);
        if (people != null) pick(fin.findViewById(R.id.actIdAutoPeople), people);
        if (jumlah != null) type(fin, R.id.edtJumTerimaCoTrx, jumlah);
        click(fin, R.id.btnSelesaiCoTrx);
        back(cart, fin);
        back(in, cart);
    }

    /** Menu -> settings (the toolbar's menu). */
    public static Activity setting(ActivityMenu menu) {
        click(menu, R.id.tvMenuToolbar);
        return next(menu);
    }

    /** Taps the settings row captioned {@code cap}. */
    public static void tapSetting(Activity setting, int cap) {
        RecyclerView rv = setting.findViewById(R.id.rv);
        for (int i = 0; i < count(rv); i++) {
            View row = row(rv, i);
            // The caption is compared with the string resource, so the match follows the app's
            // strings, not a fixed literal.
            if (((TextView) row.findViewById(R.id.tvCapSetting)).getText().toString().equals(setting.getString(cap))) {
                tap(row);
                return;
            }
        }
        throw new AssertionError("no setting row " + setting.getString(cap));
    }

    /** On the close-books screen: open the options, pick one, answer OK. */
    public static void tutupBuku(Activity dbBaru, int opsi) {
        click(dbBaru, R.id.tvOpsi);
        click(dbBaru, opsi);
        // The confirmation is the showing dialog that holds tvPesan2DbBaru, and its OK button is
        // tapped.
        tap(dialogWith(R.id.tvPesan2DbBaru).findViewById(R.id.btnOk));
    }

    /** The menu's table button, then the row titled {@code title} of the table list. */
    public static Activity table(ActivityMenu menu, String title) {
        // Fab1 of the fabTab group opens the list of tables.
        fab(menu, R.id.fabTab, R.id.fab1);
        Activity daftar = next(menu);
        tap(tableRow(daftar, title).findViewById(R.id.cvLt));
        return next(daftar);
    }

    /** The row titled {@code title} of the table list. */
    public static View tableRow(Activity daftar, String title) {
        RecyclerView rv = daftar.findViewById(R.id.rv);
        for (int k = 0; k < count(rv); k++) {
            View row = row(rv, k);
            if (((TextView) row.findViewById(R.id.tvNamaTabLt)).getText().toString().equals(title)) return row;
        }
        throw new AssertionError("no table " + title);
    }

    /** Types into the open search bar of the screen. */
    public static void search(Activity a, String q) {
        MaterialSearchView sv = a.findViewById(R.id.searchViewAct);
        assertTrue(sv.isSearchOpen());
        // The cast assumes that the search view's first child has its text field as its own first
        // child.
        EditText e = (EditText) ((ViewGroup) sv.getChildAt(0)).getChildAt(0);
        e.setText(q);
        idle();
    }

    /** Taps the toolbar's menu item {@code id}, which must be shown. */
    public static void menu(Activity a, int id) {
        Menu m = ((ActUtama) a).getToolbar().getMenu();
        MenuItem mi = m.findItem(id);
        assertNotNull("no menu item", mi);
        assertTrue("menu item hidden", mi.isVisible());
        // performIdentifierAction runs the item's action as a tap would; the flag 0 asks for no
        // extra behaviour.
        m.performIdentifierAction(id, 0);
        idle();
    }

    public static boolean hasMenu(Activity a, int id) {
        MenuItem mi = ((ActUtama) a).getToolbar().getMenu().findItem(id);
        return mi != null && mi.isVisible();
    }

    /** Row {@code pos} of a list, scrolled to and laid out on a 1080 x 6000 px screen, so its rows are bound. */
    public static View row(RecyclerView rv, int pos) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list is scrolled to pos, measured and laid out first; the 6000 px height keeps many rows
        // bound at once.
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    public static int count(RecyclerView rv) {
        // A list with no adapter yet counts as empty, so loops over it do nothing.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The first row of a list whose text contains {@code text}. */
    public static View rowWith(RecyclerView rv, String text) {
        for (int i = 0; i < count(rv); i++) {
            // row is called again for the return; the position is the same, so it gives the same
            // bound row.
            if (text(row(rv, i)).contains(text)) return row(rv, i);
        }
        throw new AssertionError("no row " + text + " in " + text(rv));
    }

    public static void clickRow(Activity a, int rvId, String text) {
        clickRow((RecyclerView) a.findViewById(rvId), text);
    }

    /** Clicks the row of a list that shows {@code text} (or "text  (count)"; "" = the first row). */
    public static void clickRow(RecyclerView rv, String text) {
        // Unlike rowWith, which matches any substring, this needs one TextView equal to text or
        // followed by "  (".
        for (int i = 0; i < count(rv); i++) {
            View row = row(rv, i);
            if (shows(row, text)) {
                tap(clickable(row));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The row itself, or the first of its views that listens to clicks. */
    private static View clickable(View v) {
        // A view with a listener, or a leaf, is returned as it is; otherwise the children are
        // searched depth first, and the row itself is returned when none listens.
        if (v.hasOnClickListeners() || !(v instanceof ViewGroup)) return v;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = clickable(((ViewGroup) v).getChildAt(i));
            if (c.hasOnClickListeners()) return c;
        }
        return v;
    }

    public static boolean shows(View v, String text) {
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString();
            // An empty text matches any TextView, so the first row with a TextView is clicked.
            return text.isEmpty() || t.equals(text) || t.startsWith(text + "  (");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The latest shown dialog of class {@code cls}. */
    public static <T extends Dialog> T dialog(Class<T> cls) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        // The shown dialogs are searched from the end, so the most recently shown match wins.
        for (int i = all.size() - 1; i >= 0; i--) if (cls.isInstance(all.get(i))) return cls.cast(all.get(i));
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The newest shown dialog that holds view {@code id}. */
    public static Dialog dialogWith(int id) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            // Dismissed dialogs stay in the shown list, so isShowing skips them.
            if (all.get(i).isShowing() && all.get(i).findViewById(id) != null) return all.get(i);
        }
        throw new AssertionError("no dialog with " + id);
    }

    /** Taps view {@code id} of row {@code pos} of the list in the latest dialog. */
    public static void dialogRow(int pos, int id) {
        tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.rv), pos).findViewById(id));
    }

    /** Taps view {@code id} in the row of the latest dialog's list whose text contains {@code text}. */
    public static void pickInDialog(int id, String text) {
        tap(rowWith(ShadowDialog.getLatestDialog().findViewById(R.id.rv), text).findViewById(id));
    }

    /** Taps a search field, types {@code search} into its search dialog and picks the first row. */
    public static void pick(View field, String search) {
        tap(field);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edtCariDS)).setText(search);
        // idle lets the search dialog filter its list before row 0, the first match, is tapped.
        idle();
        tap(row(d.findViewById(R.id.rv), 0).findViewById(R.id.L1));
    }

    /** Sets the date picker that is showing to that date (month from 0, as the picker counts) and confirms it. */
    public static void pickDate(int year, int month, int day) {
        DatePickerDialog d = dialog(DatePickerDialog.class);
        d.updateDate(year, month, day);
        // The positive button confirms the date, which the picker's listener hands on to the
        // screen.
        tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** All the text a view shows ("text|" a shown TextView), its children's and its list's rows included. */
    public static String text(View v) {
        StringBuilder b = new StringBuilder();
        // A hidden or gone view adds nothing, and neither do its children.
        if (v.getVisibility() != View.VISIBLE) return "";
        // RecyclerView is checked before ViewGroup: its children are only the bound rows, while
        // the adapter reaches every row.
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            for (int i = 0; i < count(rv); i++) b.append(text(row(rv, i)));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        } else if (v instanceof TextView) {
            // EditText and Button are TextViews, so typed values and button captions are included
            // too.
            b.append(((TextView) v).getText()).append('|');
        }
        return b.toString();
    }

    public static String text(Activity a) {
        return text(a.findViewById(android.R.id.content));
    }

    /** One line ("caption|amount|") per row of a list (RecyclerView or ListView), or per child of a layout whose rows are added in code. */
    public static String lines(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            for (int i = 0; i < count(rv); i++) b.append(text(row(rv, i))).append('\n');
        } else if (v instanceof ListView) {
            ListView lv = (ListView) v;
            // Each row is built fresh through getView with no view to reuse, so rows off screen
            // are included.
            for (int i = 0; i < lv.getAdapter().getCount(); i++) b.append(text(lv.getAdapter().getView(i, null, lv))).append('\n');
        } else {
            // Any other view is cast to ViewGroup, so a plain view throws ClassCastException.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i))).append('\n');
        }
        return b.toString();
    }

    /** The amount shown after {@code caption} on the first line that starts with it. */
    public static double amount(String lines, String caption) {
        for (String line : lines.split("\n"))
            if (line.startsWith(caption + "|")) {
                // For "Total|2,000|" the split gives ["Total", "2,000"], and cell[1] is handed to
                // LocalDecimal to parse.
                String[] cell = line.split("\\|");
                return LocalDecimal.valueOf(cell[1]).doubleValue();
            }
        throw new AssertionError("no line " + caption + " in\n" + lines);
    }
}
