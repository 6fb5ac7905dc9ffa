/*
 * Launches the app's screens and system pickers with the intent extras they expect, and shows the
 * shared confirmation dialogs, snackbars and date pickers. Most methods build an Intent, add
 * "namaTab" (the table name from TabInfo), "id" or a caller-chosen key, and start it either
 * plainly or for result with a fixed request code. The codes used are 2 for actFab, 3 for most
 * list and item launches, 4 for the text file picker, 5 for the submenu, 6 for editing, 7 for
 * contacts and 13 for tab launches from ActUtama, so each caller's onActivityResult has to match
 * them. Image adding runs in two steps: dialogTambahGambar asks first, then galeri opens a 1:1
 * oval cropper. Messages for missing data go through Tos.
 */
package com.ralnovia.zetaccounting.Metode;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.snackbar.Snackbar;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.BuildConfig;
import com.ralnovia.zetaccounting.Contact.ActivityContactList;
import com.ralnovia.zetaccounting.CropperMaster.CropImage;
import com.ralnovia.zetaccounting.CropperMaster.CropImageView;
import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.Menu.subMenu.ActivitySubMenu;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.ActivityInput;
import com.ralnovia.zetaccounting.activityfrag.tab.ActivityTab;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.activityutama.ActAddNewData;
import com.ralnovia.zetaccounting.billing.ActiviyBilling;
import com.ralnovia.zetaccounting.dialog.DialogKonfirmasi;
import com.ralnovia.zetaccounting.exportTable.ActivityExportTabel;
import com.ralnovia.zetaccounting.pdf.ActivityPdf;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.toolview.SnackBarCustom;
import com.ralnovia.zetaccounting.viewutama.ActUtama;
import com.ralnovia.zetaccounting.viewutama.FragUtama;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Tampil {

    /**
     * Starts cls plainly from any Context, with no extras and no result expected.
     */
    public static void act(Context context, Class<?> cls, boolean isFinish) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    /**
     * Passes id under the key "id", the same key that actEdit and actItemOrTab use.
     */
    public static void act(Context context, Class<?> cls, String id, boolean isFinish) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Copies only the extras of the given intent into a fresh one aimed at cls; the given intent's
     * action and target are not carried over.
     */
    public static void act(Context context, Class<?> cls, Intent intent, boolean isFinish) {
        Intent intent1 = new Intent(context, cls);
        intent1.putExtras(intent);
        context.startActivity(intent1);
    }

    /**
     * Opens ActAddNewData for the table named by tabInfo with request code 2, so the activity's
     * onActivityResult receives code 2 when that screen closes.
     */
    public static void actFab(TabInfo tabInfo, AppCompatActivity activity){
        Intent intent = new Intent(activity, ActAddNewData.class);
        intent.putExtra("namaTab", tabInfo.namaTab());
        activity.startActivityForResult(intent, 2);
    }

    /**
     * Starting from the fragment rather than its activity sends the result to the fragment's own
     * onActivityResult.
     */
    public static void actFab(TabInfo tabInfo, FragUtama fragment){
        Intent intent = new Intent(fragment.getContext(), ActAddNewData.class);
        intent.putExtra("namaTab", tabInfo.namaTab());
        fragment.startActivityForResult(intent, 2);
    }

    /**
     * Opens ActAddNewData without waiting for a result; use the requestCode overloads when the
     * caller must react after the screen closes.
     */
    public static void actAddData(TabInfo tabInfo, Context context){
        Intent intent = new Intent(context, ActAddNewData.class);
        intent.putExtra("namaTab", tabInfo.namaTab());
        context.startActivity(intent);
    }

    public static void actAddData(TabInfo tabInfo, FragUtama fragment, int requestCode){
        Intent intent = new Intent(fragment.getContext(), ActAddNewData.class);
        intent.putExtra("namaTab", tabInfo.namaTab());
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void actAddData(TabInfo tabInfo, AppCompatActivity activity, int requestCode){
        Intent intent = new Intent(activity, ActAddNewData.class);
        intent.putExtra("namaTab", tabInfo.namaTab());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens ActivityInput for row pk of tabInfo with request code 6; a null pk launches nothing
     * and shows a long toast of "data" followed by the not-found message.
     */
    public static void actEditForResult(Activity act, String pk, TabInfo tabInfo){
        if (pk != null){
            Intent intent = new Intent(act, ActivityInput.class);
            intent.putExtra("id", pk);
            intent.putExtra("namaTab", tabInfo.namaTab());

            act.startActivityForResult(intent, 6);
        } else {
            Tos.Long(act, "data" + act.getString(R.string.msg404));
        }
    }

    /**
     * Same check and toast as actEditForResult, but the screen starts without a result.
     */
    public static void actEdit(Context context, String pk, TabInfo tabInfo){
        if (pk != null)   {
            Intent intent = new Intent(context, ActivityInput.class);
            intent.putExtra("id", pk);
            intent.putExtra("namaTab", tabInfo.namaTab());
            context.startActivity(intent);
        } else {
            Tos.Long(context, "data" + context.getString(R.string.msg404));
        }
    }

    /**
     * A null tabInfo still opens the export screen, only without the "namaTab" extra.
     */
    public static void actExportTable(Context context, @Nullable TabInfo tabInfo){
        Intent intent = new Intent(context, ActivityExportTabel.class);
        if (tabInfo != null)
            intent.putExtra("namaTab", tabInfo.namaTab());

        context.startActivity(intent);
    }

    /**
     * A null cls is ignored with no message; otherwise the screen starts with request code 3.
     */
    public static void actForResult(Activity act, Class<?> cls){
        if (cls != null){
            Intent intent = new Intent(act, cls);
            act.startActivityForResult(intent, 3);
        }
    }

    public static void actForResult(Activity act, Class<?> cls, int requestCode){
        if (cls != null){
            Intent intent = new Intent(act, cls);
            act.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * id goes in as a CharSequence extra under "id", with request code 3.
     */
    public static void actForResult(Activity act, Class<?> cls, CharSequence id){
        if (cls != null){
            Intent intent = new Intent(act, cls);
            intent.putExtra("id", id);
            act.startActivityForResult(intent, 3);
        }
    }

    /**
     * cls must be non-null here, since this overload has no guard like the Activity ones.
     */
    public static void actForResult(FragUtama fragment, Class<?> cls, CharSequence id){
        Intent intent = new Intent(fragment.getContext(), cls);
        intent.putExtra("id", id);
        fragment.startActivityForResult(intent, 3);
    }

    /**
     * value goes under the caller's own key; note the argument order puts value before key.
     */
    public static void actForResult(Activity act, Class<?> cls, String value, String key){
        if (cls != null){
            Intent intent = new Intent(act, cls);
            intent.putExtra(key, value);
            act.startActivityForResult(intent, 3);
        }
    }


    public static void actForResult(FragUtama fragment, Class<?> cls, String value, String key){
        if (cls != null){
            Intent intent = new Intent(fragment.getContext(), cls);
            intent.putExtra(key, value);
            fragment.startActivityForResult(intent, 3);
        }
    }

    /**
     * noForeign travels under the key "subtitle". The contact pick returns with request code 7.
     */
    public static void actKontak(FragUtama fragment, String noForeign){
        Intent intent = new Intent(fragment.getContext(), ActivityContactList.class);
        intent.putExtra("subtitle", noForeign);
        fragment.startActivityForResult(intent, 7);
    }

    public static void actSubMenu(Activity act, int subMenuNo){
        Intent i = new Intent(act, ActivitySubMenu.class);
        i.putExtra("noSubMenu", subMenuNo);
        act.startActivityForResult(i, 5);
    }

    /**
     * Opens ActivityTab for tabInfo plus one extra under the given key, with request code 3.
     */
    public static void actTab(TabInfo tabInfo, AppCompatActivity activity, String value, String key) {
        Intent intent = new Intent(activity, ActivityTab.class);
        intent.putExtra("namaTab", tabInfo.namaTab());
        intent.putExtra(key, value);
        activity.startActivityForResult(intent, 3);
    }

    /**
     * Opens the table tabData filtered by a foreign key: the column of pkTabData goes under
     * "kolomPkTabData" and id under "foreignKeyValue".
     */
    public static void actTab(AppCompatActivity act, TabInfo tabData, KolomInfo pkTabData, String id){
        Intent intent = new Intent(act, ActivityTab.class);
        intent.putExtra("namaTab", tabData.namaTab());
        intent.putExtra("kolomPkTabData", pkTabData.getTabKolom());
        intent.putExtra("foreignKeyValue", id);
        act.startActivityForResult(intent, 3);
    }

    public static void actTab(TabInfo tabInfo, FragUtama fragment, String value, String key) {
        Intent intent = new Intent(fragment.getContext(), ActivityTab.class);
        intent.putExtra("namaTab", tabInfo.namaTab());
        intent.putExtra(key, value);
        fragment.startActivityForResult(intent, 3);
    }

    /**
     * filterMenu travels as "isiFilter". When the fragment is a FragTab, its current menu filter
     * is also stored on the Aplikasi instance before launch; for any other fragment, or if that
     * lookup throws, the step is skipped and the screen still opens.
     */
    public static void actTab(FragUtama fragment, TabInfo tabInfo, String filterMenu){
        Intent intent = new Intent(fragment.getContext(), ActivityTab.class);
        intent.putExtra("namaTab", tabInfo.namaTab());
        intent.putExtra("isiFilter", filterMenu);

        try {
            FragTab fTab = (FragTab) fragment;
            Aplikasi.getInstance().setFilterMenu(fTab.actTab.getRvMenu().getFilterMenu());
        } catch (Exception e){
            //ignore
        }

        fragment.startActivityForResult(intent, 3);
    }

    public static void actTab(Context context, TabInfo tabInfo) {
        Intent intent = new Intent(context, ActivityTab.class);
        intent.putExtra("namaTab", tabInfo.namaTab());
        context.startActivity(intent);
    }

    /**
     * Launching from ActUtama uses request code 13 instead of 3.
     */
    public static void actTab(ActUtama act, TabInfo tabInfo) {
        Intent intent = new Intent(act, ActivityTab.class);
        intent.putExtra("namaTab", tabInfo.namaTab());
        act.startActivityForResult(intent, 13);
    }

    /**
     * Each value goes under "kolomVal" plus its 1-based position: values "a" and "b" give
     * kolomVal1="a" and kolomVal2="b". With no values only "namaTab" is added.
     */
    public static void actTab(ActUtama act, TabInfo tabInfo, String...value) {
        Intent intent = new Intent(act, ActivityTab.class);
        intent.putExtra("namaTab", tabInfo.namaTab());
        for (int i=0; i<value.length; i++){
            intent.putExtra("kolomVal"+(i+1), value[i]);
        }
        act.startActivityForResult(intent, 13);
    }

    /**
     * Opens the table's own item screen when TabInfo names one. Otherwise it falls back to the
     * table list through actTab's filterMenu overload, so id arrives there as "isiFilter", not
     * "id".
     */
    public static void actItemOrTab(FragUtama fragment, TabInfo tabInfo,  String id){
        Class<?> cls = tabInfo.activityItem();
        if (cls == null){
            Tampil.actTab(fragment, tabInfo, id);
        } else {
            Intent intent = new Intent(fragment.getContext(), cls);
            intent.putExtra("id", id);

            fragment.startActivityForResult(intent, 3);
        }
    }


    /**
     * Decodes the image carried by the returned intent through MetImage and shows it; a null
     * bitmap leaves the ImageView empty. The label argument may be null, in which case only the
     * image is updated.
     */
    public static void bitmapInImageView(Context context, ImageView imageView, TextView tvBelumAdaGbr, Intent i) {
        Bitmap bitmap = MetImage.getBitmap(context, i);
        imageView.setImageBitmap(bitmap);

        if (tvBelumAdaGbr != null){
            int visibility = bitmap != null ? View.VISIBLE : View.INVISIBLE;
            tvBelumAdaGbr.setVisibility(visibility);
        }

    }

    /**
     * The id is passed through MetStr.hapusKarakterFungsi before the bitmap lookup; the view
     * update then matches the Intent overload.
     */
    public static void bitmapInImageView(Context context, ImageView imageView, TextView tvBelumAdaGbr,  String idImage) {
        idImage = MetStr.hapusKarakterFungsi(idImage);
        Bitmap bitmap = MetImage.getBitmap(context, idImage);

        imageView.setImageBitmap(bitmap);

        if (tvBelumAdaGbr != null){
            int visibility = bitmap != null ? View.VISIBLE : View.INVISIBLE;
            tvBelumAdaGbr.setVisibility(visibility);
        }

    }

    /**
     * Requests read-storage permission when it is missing, then opens the system content picker
     * for any text MIME type with request code 4 in the same call, without waiting for the
     * permission answer.
     */
    public static void fileManager(AppCompatActivity act){
        if (!MetBol.izinReadStorage(act))
            Metode.requestReadStoragePermission(act);

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("text/*");
        act.startActivityForResult(intent, 4);
    }

    /**
     * A null fragment does nothing; otherwise this mirrors the activity overload, with the
     * permission request and the result both going through the fragment.
     */
    public static void fileManager(FragUtama fragment){
        if (fragment != null){
            if (!MetBol.izinReadStorage(fragment.getContext()))
                Metode.requestReadStoragePermission(fragment);

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("text/*");
            fragment.startActivityForResult(intent, 4);
        }
    }

    /**
     * Opens the cropping screen for result from the fragment, with guidelines, an oval 1:1 crop
     * and a requested output of 512 by 512 pixels.
     */
    public static void galeri(FragUtama fragment) {
        Context context = fragment.getContext();

        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setActivityTitle(context.getString(R.string.crop_image_menu_crop))
                .setCropShape(CropImageView.CropShape.OVAL)
                .setCropMenuCropButtonTitle("Done")
                .setRequestedSize(512, 512)
                .setCropMenuCropButtonIcon(R.drawable.cqs_ic_launcher)
                .setAspectRatio(1, 1)
                .start(context, fragment); // "start" will launch the activity for result
    }

    /**
     * Activity counterpart with the same crop settings; keep both overloads in step when changing
     * them.
     */
    public static void galeri(AppCompatActivity act) {
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setActivityTitle(act.getString(R.string.crop_image_menu_crop))
                .setCropShape(CropImageView.CropShape.OVAL)
                .setCropMenuCropButtonTitle("Done")
                .setRequestedSize(512, 512)
                .setCropMenuCropButtonIcon(R.drawable.cqs_ic_launcher)
                .setAspectRatio(1, 1)
                .start(act); // "start" will launch the activity for result
    }

    /**
     * Asks whether to add an image when none exists; Yes opens galeri for this fragment, and noID
     * is handed to the dialog unchanged. A null fragment shows nothing.
     */
    public static void dialogTambahGambar(FragUtama thisFrag, String noID) {
        if (thisFrag != null) {
            Context context = thisFrag.getContext();
            final String msg = context.getString(R.string.capGambarTidakTersedia)+"\n"+
                    context.getString(R.string.msgTambahGambar);
            final String btnOkCap = context.getString(R.string.capYa);
            final String btnCancelCap = context.getString(R.string.capTidak);

            DialogKonfirmasi dk = new DialogKonfirmasi(thisFrag.getContext(), noID, msg) {
                @Override
                public void onOkClick() {
                    Tampil.galeri(thisFrag);
                }

                @Override
                protected boolean reloadNaOnOkClick() {
                    return true;
                }
            };

            dk.setTextBtnOk(btnOkCap);
            dk.setTextBtnCancel(btnCancelCap);
            dk.show();
        }
    }
    /**
     * Stores the listener on the fragment first, then shows the dialog using the listener's
     * imageId; thisFrag must be non-null here because it is used before the other overload's null
     * check.
     */
    public static void dialogTambahGambar(FragUtama thisFrag, ActUtama.OnImageResult listener) {
        thisFrag.setOnImageResult(listener);
        dialogTambahGambar(thisFrag, listener.imageId());
    }

    /**
     * Builds and shows the dialog inside runOnUiThread, so it may be called from a background
     * thread; OK opens the cropper from the activity.
     */
    public static void dialogTambahGambar(ActUtama act, CharSequence newImageId) {
            if (act != null) {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final String msg = act.getString(R.string.capGambarTidakTersedia)+"\n"+
                                act.getString(R.string.msgTambahGambar);
                        final String btnOkCap = act.getString(R.string.capYa);
                        final String btnCancelCap = act.getString(R.string.capTidak);



                        DialogKonfirmasi dk = new DialogKonfirmasi(act, newImageId,  msg) {
                            @Override
                            public void onOkClick() {
                                Tampil.galeri(act);
                            }
                            @Override
                            protected boolean reloadNaOnOkClick() {
                                return true;
                            }

                        };

                        dk.setTextBtnOk(btnOkCap);
                        dk.setTextBtnCancel(btnCancelCap);
                        dk.show();
                    }
                });

            }
    }

    /**
     * Sets RESULT_OK on the host activity, so a screen that started it for result sees a
     * successful save. It then shows a long snackbar whose green action opens the saved row
     * through actItemOrTab.
     */
    public static void snackBarBerhasilSimpan(FragUtama thisFrag, TabInfo table, String id) {
        thisFrag.getActivity().setResult(Activity.RESULT_OK);
        String text = thisFrag.getString(R.string.msgBerhasilSimpan);
        String actionName = thisFrag.getString(R.string.capTampilkan);
        SnackBarCustom snackBar = new SnackBarCustom(thisFrag.getView(), text, actionName) {
            @Override
            protected void onSnackbarClick() {
                // A null id is passed to cekError, and the screen still opens with the null id.
                if (id == null){
                    Tos.cekError("sbbs : id null");
                }
                Tampil.actItemOrTab(thisFrag, table, id);
            }
        };


        snackBar.setLen(Snackbar.LENGTH_LONG);
        snackBar.setActionColor(Color.GREEN);

        snackBar.show();
    }

    /**
     * Takes the id from the table's primary key column as TabInfo currently holds it, so call this
     * only once that key holds the saved row's value.
     */
    public static void snackBarBerhasilSimpan(FragUtama thisFrag, TabInfo table) {
        String id = table.pk().getValueDb();
        snackBarBerhasilSimpan(thisFrag, table, id);
    }

    /**
     * Shows a long snackbar with the premium message; its green action opens the billing screen.
     */
    public static void snackBarUserPremium(Context context, View view){
        String text = context.getString(R.string.msgPremiumUser);
        String actionName = context.getString(R.string.capPremiumUser);

        SnackBarCustom snackBar = new SnackBarCustom(view, text, actionName) {
            @Override
            protected void onSnackbarClick() {
                Tampil.act(context, ActiviyBilling.class, true);
            }
        };

        snackBar.setLen(Snackbar.LENGTH_LONG);
        snackBar.setActionColor(Color.GREEN);

        snackBar.show();
    }

    /**
     * Starts the picker at the date that MetDate.stringToDateDb parses from the TextView's text.
     * The picked date is written back, underlined, as year-month-day with a two-digit month and
     * day.
     */
    public static void tgl(Context context, final TextView tvTgl) {
        Date date = MetDate.stringToDateDb(tvTgl.getText().toString());
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH and DatePickerDialog are both zero-based, so no adjustment is needed when
        // seeding the picker.
        int month = cal.get(Calendar.MONTH);//obj harus ditambah 1
        int day = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog di = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        Tos.cekError("bulan : "+monthOfYear);

                        // The picker's month is zero-based, so 1 is added before padding:
                        // monthOfYear 2 and dayOfMonth 5 give "03" and "05".
                        String s = monthOfYear+1 < 10 ? "0"+(monthOfYear+1) : (monthOfYear+1)+"";
                        final String dd = dayOfMonth < 10 ? "0"+dayOfMonth : dayOfMonth+"";

                        //cari tgl user
                        final SpannableString dt = SpannableString.valueOf(year + "-" + s + "-" + dd);
                        MetVal.setUnderline(dt);
                        tvTgl.setText(dt);

                    }
                }, year, month, day);
        di.show();
    }

    public static void tgl(Context context, Date date, final Button btnTgl, SimpleDateFormat sdfTgl) {
        Calendar cal = Calendar.getInstance();


        // Re-parses date from its default string form, so the picker starts from only what that
        // form keeps.
        date = MetDate.stringToDateDb(MetStr.dateToString(date));

        cal.setTime(date);

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);//obj harus ditambah 1
        int day = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog di = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        String s = monthOfYear+1 < 10 ? "0"+(monthOfYear+1) : (monthOfYear+1)+"";
                        final String dd = dayOfMonth < 10 ? "0"+dayOfMonth : dayOfMonth+"";

                        //cari tgl user
                        String formatted = year + "-" + s + "-" + dd;
                        Date date = MetDate.stringToDateDb(formatted);
                        formatted = MetStr.dateToString(date, sdfTgl);
                        btnTgl.setText(formatted);

                    }
                }, year, month, day);
        di.show();
    }

    public static void updateApp(Context context){
        // The dialog appears only while Aplikasi.newVer is above this build's version code. Both
        // buttons reset it to that code, so later calls show nothing until newVer is raised again.
        if (Aplikasi.newVer > BuildConfig.VERSION_CODE){
            String title = context.getString(R.string.capUpdateTersedia);
            String pesan = context.getString(R.string.msgUpdateTersedia);
            String btnOk = context.getString(R.string.capYa);
            String btnTidak = context.getString(R.string.capTidak);
            DialogKonfirmasi dk = new DialogKonfirmasi(context, title, pesan){

                @Override
                public void onOkClick() {
                    Aplikasi.newVer = BuildConfig.VERSION_CODE;
                    final String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
                    try {
                        // Tries the store app's market URI first; if no app handles it, the
                        // ActivityNotFoundException leads to the web store page for the same
                        // package.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }

                    Aplikasi.getInstance().reloadNa();
                }

                @Override
                public void onCancelClick() {
                    super.onCancelClick();
                    Aplikasi.newVer = BuildConfig.VERSION_CODE;
                    Aplikasi.getInstance().reloadNa();
                }

                @Override
                protected boolean reloadNaOnOkClick() {
                    return true;
                }
            };

            dk.setTextBtnOk(btnOk);
            dk.setTextBtnCancel(btnTidak);
            dk.show();
        }

    }

    /**
     * Loads the image for id into civProfil and makes a click hand the view, id and activity to
     * MetImage.onClick; act's layout must contain civProfil, because the view is used without a
     * null check.
     */
    public static void profilItem(ActUtama act, String id) {
        ImageView imgProfil = act.findViewById(R.id.civProfil);
        Bitmap bitmap = MetImage.getBitmap(act, id);
        imgProfil.setImageBitmap(bitmap);

        imgProfil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MetImage.onClick(imgProfil, id, act);
            }
        });

    }

    /**
     * savePath is passed in its string form under "savePath" and titleName under "title"; savePath
     * must be non-null.
     */
    public static void actPdf(Context context, Uri savePath, String titleName) {
        Intent intent = new Intent(context, ActivityPdf.class);
        intent.putExtra("savePath", savePath.toString());
        intent.putExtra("title", titleName);
        context.startActivity(intent);
    }
}
