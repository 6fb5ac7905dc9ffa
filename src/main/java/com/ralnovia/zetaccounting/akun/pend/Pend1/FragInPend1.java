/*
 * Fragment form for entering or editing one revenue record. It takes a type, a customer and a cash
 * account through autocomplete fields, an amount, an optional discount in percent or money, and
 * the amount received. When the chosen type has a unit price above 1, the form switches to a
 * quantity row whose total is derived from quantity and price; otherwise the amount is typed
 * directly, and jum() reads whichever row is visible. Text and focus listeners keep discount, paid
 * state, remainder and validation in step, and isNoError gates the add button. tabInsert,
 * tabUpdate and edit map fields to and from TabPendapatan, while print builds a DataPrint for a
 * bill dialog and Bluetooth printing.
 */
package com.ralnovia.zetaccounting.akun.pend.Pend1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.autocompletedialog.AutoCompleteForDialog;
import com.ralnovia.zetaccounting.autocompletedialog.AutoIdKas;
import com.ralnovia.zetaccounting.autocompletedialog.AutoItemId;
import com.ralnovia.zetaccounting.autocompletedialog.AutoPeopleId;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.dialog.DialogKalkulator;
import com.ralnovia.zetaccounting.dialog.DialogTagihan;
import com.ralnovia.zetaccounting.print.ActBluetooth;
import com.ralnovia.zetaccounting.print.DataPrint;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatanJenis;
import com.ralnovia.zetaccounting.toolview.ButtonExpand;
import com.ralnovia.zetaccounting.toolview.TglCustom;

import java.util.Date;

/**
 * Relies on FragIn1 for init, setBillListener, setEnableBtnAdd, isNotError, getOldId, getAct and
 * resetEditMode, and overrides tabInfo, tabInsert, tabUpdate, isNoError, edit, tgl and reset to
 * supply the revenue-specific parts.
 */
public class FragInPend1 extends FragIn1 {

    /**
     * Created only when the bill dialog's print action runs and null until then, which is why
     * onActivityResult and onDestroy check it before forwarding.
     */
    private ActBluetooth actBt;
    private Context context;
    private ProgressBar progress;
    /**
     * Set only by setHarsat; decides whether getDataPrint, isNoError and edit treat the entry as
     * quantity times unit price or as a typed amount.
     */
    private boolean modeSatuan = false;
    /**
     * Type table that setHarsat queries for the harga of the selected type.
     */
    private TabInfo tabJenis;
    private LinearLayout llQ;
    private RelativeLayout rlJum;
    private Button btnPlus, btnMin;
    private CheckBox chLunas;
    private EditText edtQ, edtJum, edtKet1, edtDisPersen, edtDisRp, edtTerima;
    /**
     * Replaced with a new watcher on each focus gain and removed on focus loss; the stored
     * reference is what lets the matching removal find it.
     */
    private TextWatcher twJum, twDisPersen, twDisRp;
    private TextInputLayout tilJum, tilTerima;
    private TextView tvJum, tvSisa, tvCalJum, tvTrxid;
    private ButtonExpand buttonExpand;
    private AutoCompleteForDialog actJenis, actCustomerid, autoIdKas;
    /**
     * Unit price of the current type, refreshed by setHarsat and used by setJumQ, edit and the
     * printed line.
     */
    private LocalDecimal harsat;
    /**
     * Transaction time behind the trxid; getDataPrint fills it with the current time if still
     * null, and reset clears it.
     */
    private Date timeTrx;
    private View root;

    private TglCustom tglCustom;

     /**
      * Attaches watchers to the received amount and quantity fields for the life of the view;
      * unlike the amount and discount watchers they are never detached.
      */
     private void addListener() {
        edtTerima.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit of the received amount refreshes autoIdKas visibility from edtTerima,
                // recomputes the paid checkbox from total, discount and received amount, then
                // redraws the remainder.
                autoIdKas.setVisibility(edtTerima);
                boolean lunas = MetBol.isLunas(jum(), edtDisRp, edtTerima);
                chLunas.setChecked(lunas);
                setSisa();
            }
        });
        edtQ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The shown total is recomputed first because setDisPersen and setTagihan read it
                // back from tvJum through jum() while the quantity row is visible.
                setJumQ();
                isNoError();
                setDisPersen();
                setTagihan();
                isNoError();
            }
        });
    }

    /**
     * Returns the total from the visible row: the formatted tvJum text in quantity mode, the typed
     * amount otherwise, and zero when neither row is visible. In quantity mode it is only as fresh
     * as the last setJumQ call.
     */
    private LocalDecimal jum() {
        LocalDecimal jum = new LocalDecimal(0);
        if (llQ.getVisibility() == View.VISIBLE) {
            jum = LocalDecimal.valueOf(tvJum.getText().toString());
        } else if (rlJum.getVisibility() == View.VISIBLE) {
            jum = LocalDecimal.valueOf(tilJum.getEditText());
        }
        return jum;
    }

    private String customerid() {
        return actCustomerid.getText().toString();
    }

    /**
     * Builds the bill from the current form. In quantity mode the line gets the quantity from
     * edtQ, otherwise the typed amount, in both cases with harsat; the type and customer texts
     * pass through MetStr.removeIdPerusahaan first.
     */
    private DataPrint getDataPrint() {
        String idPrint = MetStr.removeIdPerusahaan(actJenis.getText().toString());
        LocalDecimal jum = modeSatuan ?
                LocalDecimal.valueOf(edtQ.getText().toString())
                : LocalDecimal.valueOf(tilJum.getEditText().getText().toString());
        LocalDecimal diskon = LocalDecimal.valueOf(edtDisRp);
        LocalDecimal jumBayar = LocalDecimal.valueOf(edtTerima);
        String ket = edtKet1.getText().toString();
        // The trxid is pinned to the first print and reused by later prints and by tabInsert until
        // reset clears timeTrx.
        if (timeTrx == null) timeTrx = new Date();
        DataPrint.BarisPrint barisPrint = new DataPrint.BarisPrint(idPrint);
        barisPrint.setJumlah(jum, harsat);
        DataPrint dataPrint = new DataPrint(tabInfo(), barisPrint);
        dataPrint.setPeopleName(MetStr.removeIdPerusahaan(customerid()));
        dataPrint.setDis(diskon);
        dataPrint.setJumBayar(jumBayar);
        dataPrint.setKet(ket);
        // The printed transaction time is the date chosen in tglCustom, separate from the trxid
        // taken from timeTrx.
        dataPrint.setTimeTrx(tglCustom.getDate());
        dataPrint.setTrxid(timeTrx);
        return dataPrint;
    }

    /**
     * Shows the bill dialog; only its print action creates actBt and starts the Bluetooth check,
     * so actBt stays null if that action never runs.
     */
    private void print() {
        DataPrint dataPrint = getDataPrint();
        new DialogTagihan(context, tabInfo(), dataPrint) {
            @Override
            protected void print() {
                actBt = new ActBluetooth(FragInPend1.this, dataPrint);
                actBt.cekBtAktif();
            }
        }.show();
    }

    private void setListener() {

        setBillListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                print();
            }
        });

        // The quantity buttons act on edtQ only; totals follow through the edtQ watcher whenever
        // its text changes.
        btnMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Metode.setMin(edtQ);
            }
        });

        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Metode.setPlus(edtQ, -1);
            }
        });

        chLunas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When wajibLunas returns true a snackbar shows the message for the selected
                // customer; setTagihan runs in either case.
                if (wajibLunas())
                    Metode.snackBar(v, MetStr.pesanWajibLunas(context, actCustomerid));
                setTagihan();
            }
        });

        edtJum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus on the amount field toggles number formatting, revalidates, and attaches
                // or detaches twJum, so typing recalculates only while this field has focus.
                Metode.formatBilangan(tilJum.getEditText(), hasFocus);
                isNoError();
                setTwJum(hasFocus);
            }
        });

        edtDisPersen.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Attaches the percent watcher on focus gain and detaches it on loss.
                setTwDisPersen(hasFocus);
            }
        });

        edtDisRp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Formats the money discount for editing or display before the watcher is attached
                // or detached.
                Metode.formatBilangan(edtDisRp, hasFocus);
                setTwDisRp(hasFocus);
            }
        });

        edtTerima.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Metode.formatBilangan(edtTerima, hasFocus);
            }
        });

        tvCalJum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The calculator is given edtJum, the direct amount field, as its target.
                new DialogKalkulator(context, edtJum);
            }
        });

        actCustomerid.setOnActTextChangeListener(new AutoCompleteForDialog.OnActTextChangeListener() {
            @Override
            public void onTextChange(View v) {
                // A customer change revalidates and refreshes the bill state, since whether full
                // payment is required depends on the customer.
                isNoError();
                wajibLunas();
                setTagihan();
            }
        });

        autoIdKas.setOnActTextChangeListener(new AutoCompleteForDialog.OnActTextChangeListener() {
            @Override
            public void onTextChange(View v) {
                isNoError();
            }
        });

        actJenis.setOnActTextChangeListener(new AutoCompleteForDialog.OnActTextChangeListener() {
            @Override
            public void onTextChange(View v) {
                // The unit price is looked up first because it decides the mode and the visible
                // row; the quantity total is then recomputed before validation, discount percent
                // and bill read it.
                setHarsat();
                setJumQ();
                isNoError();
                setDisPersen();
                setTagihan();
            }
        });
    }

    /**
     * Passes the current total and both discount fields to Metode.setDisRp; runs when the total or
     * the percent changes.
     */
    private void setDisRp() {
        Metode.setDisRp(jum(), edtDisPersen, edtDisRp);
    }

    /**
     * Passes the current total and both discount fields to Metode.setDisPersen; runs when the
     * total or the money discount changes.
     */
    private void setDisPersen() {
        Metode.setDisPersen(context, jum(), edtDisRp, edtDisPersen);
    }

    /**
     * Reads harga for the selected type through GetQuery.selectLike on the jenis column. A price
     * above 1, e.g. 5000, shows the quantity row and hides the amount row; 1, 0 or less keeps the
     * amount row.
     */
    private void setHarsat() {
        String jenis = actJenis.getText().toString();
        String where = "jenis";
        harsat = LocalDecimal.dataDb(GetQuery.selectLike(tabJenis, "harga", where, jenis));
        if (harsat.doubleValue() > 1) {
            modeSatuan = true;
            llQ.setVisibility(View.VISIBLE);
            rlJum.setVisibility(View.GONE);
        } else {
            modeSatuan = false;
            llQ.setVisibility(View.GONE);
            rlJum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes the quantity-mode total into tvJum from edtQ and harsat; with the quantity row hidden
     * it writes zero, so tvJum never keeps a total from an earlier type.
     */
    private void setJumQ() {
        LocalDecimal jum = new LocalDecimal(0);
        if (llQ.getVisibility() == View.VISIBLE) {
            jum = LocalDecimal.valueOf(edtQ.getText().toString());
            jum = jum.kali(harsat);
        }
        tvJum.setText(jum.getFormatUangTv());
    }

    /**
     * Colors the remainder by sign: above zero maroon and bold, below zero dark and bold italic,
     * exactly zero black and normal.
     */
    private void setSisa() {
        LocalDecimal sisa = LocalDecimal.sisa(jum(),edtDisRp, edtTerima);
        tvSisa.setText(sisa.getFormatUangTv());
        if (sisa.doubleValue() > 0) {
            tvSisa.setTextColor(getResources().getColor(R.color.colorMaroon));
            tvSisa.setTypeface(null, Typeface.BOLD);
        } else if (sisa.doubleValue() < 0) {
            tvSisa.setTextColor(getResources().getColor(R.color.darkText));
            tvSisa.setTypeface(null, Typeface.BOLD_ITALIC);
        } else {
            tvSisa.setTextColor(getResources().getColor(R.color.black));
            tvSisa.setTypeface(null, Typeface.NORMAL);
        }
    }

    private void setTagihan() {
        Metode.setTagihan(jum(), edtDisRp, edtTerima, chLunas);
    }

    /**
     * Sets the received-amount hint and shows the quantity row; setHarsat, which onCreateView
     * calls afterwards, settles the final visibility.
     */
    private void setTampilan() {
        tilTerima.setHint(getString(R.string.capTerima));
        llQ.setVisibility(View.VISIBLE);
    }

    /**
     * On focus gain a fresh watcher recomputes percent, bill and remainder on every edit; on focus
     * loss the stored watcher is removed, and a failure is reported through Tos.error instead of
     * being thrown. With only the focused discount field watched, text written into the other
     * field by code does not start its recalculation.
     */
    private void setTwDisRp(boolean hasFocus) {
        if (hasFocus) {
            twDisRp = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    setDisPersen();
                    setTagihan();
                    setSisa();
                }
            };
            edtDisRp.addTextChangedListener(twDisRp);
        } else {
            try {
                edtDisRp.removeTextChangedListener(twDisRp);
            } catch (Exception e) {
                Tos.error("removeTwDisRp Gagal :\n" + e.getMessage());
            }
        }
    }

    /**
     * Mirror of setTwDisRp for the percent field; its watcher recomputes the money discount, bill
     * and remainder.
     */
    private void setTwDisPersen(boolean hasFocus) {
        if (hasFocus) {
            twDisPersen = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    setDisRp();
                    setTagihan();
                    setSisa();
                }
            };
            edtDisPersen.addTextChangedListener(twDisPersen);
        } else {
            try {
                edtDisPersen.removeTextChangedListener(twDisPersen);
            } catch (Exception e) {
                Tos.error("removeTwDisPersen Gagal :\n" + e.getMessage());
            }
        }
    }

    /**
     * Mirror of setTwDisRp for the amount field; its watcher recomputes the money discount from
     * the new total, then bill, remainder and validation.
     */
    private void setTwJum(boolean haveFocus) {
        if (haveFocus) {
            twJum = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    setDisRp();
                    setTagihan();
                    setSisa();
                    isNoError();
                    isNoError();
                }
            };
            edtJum.addTextChangedListener(twJum);
        } else {
            try {
                edtJum.removeTextChangedListener(twJum);
            } catch (Exception e) {
                Tos.error("removeTwJum :\n" + e.getMessage());
            }
        }
    }

    /**
     * Delegates to MetBol.wajibLunas with the paid checkbox, customer and received amount, and
     * returns its answer.
     */
    private boolean wajibLunas() {
        return MetBol.wajibLunas(chLunas, actCustomerid, edtTerima);
    }

    /**
     * Builds a new TabPendapatan on each call, so values set on one instance do not carry into the
     * next.
     */
    @Override
    public TabPendapatan tabInfo() {
        return new TabPendapatan(context);
    }

    /**
     * Builds the row to insert: trxid is formatted from timeTrx and also stored as ket2, the
     * amount comes from jum(), and discount and received amount are parsed from their fields.
     */
    @Override
    protected TabPendapatan tabInsert() {
        LocalDecimal jum = jum();
        String tgl = tglCustom.getDateForDb();
        String trxid = MetStr.dateTime(timeTrx);
        String customerid = customerid();
        String ket2 = trxid;
        String ket1 = edtKet1.getText().toString();
        String idKas = autoIdKas.getText().toString();
        String jenis = actJenis.getText().toString();
        LocalDecimal diskon = LocalDecimal.valueOf(edtDisRp);
        LocalDecimal penerimaan = LocalDecimal.valueOf(edtTerima);

        TabPendapatan tabPendapatan = tabInfo();
        tabPendapatan.tgl.setValueDb(tgl);
        tabPendapatan.trxid.setValueDb(trxid);
        tabPendapatan.customerid.setValueDb(customerid);
        tabPendapatan.jenis.setValueDb(jenis);
        tabPendapatan.ket1.setValueDb(ket1);
        tabPendapatan.ket2.setValueDb(ket2);
        tabPendapatan.jumpendapatan.setValueDb(jum);
        tabPendapatan.dis.setValueDb(diskon);
        tabPendapatan.idkas.setValueDb(idKas);
        tabPendapatan.penerimaan.setValueDb(penerimaan);
        return tabPendapatan;
    }

    /**
     * Sets the same columns as tabInsert except trxid and ket2, which it leaves unset.
     */
    @Override
    protected TabPendapatan tabUpdate() {
        LocalDecimal jum = jum();
        String tgl = tglCustom.getDateForDb();
        String customerid = customerid();
        String ket1 = edtKet1.getText().toString();
        String idKas = autoIdKas.getText().toString();
        String jenis = actJenis.getText().toString();
        LocalDecimal diskon = LocalDecimal.valueOf(edtDisRp);
        LocalDecimal penerimaan = LocalDecimal.valueOf(edtTerima);
        TabPendapatan tabPendapatan = tabInfo();
        tabPendapatan.tgl.setValueDb(tgl);
        tabPendapatan.customerid.setValueDb(customerid);
        tabPendapatan.ket1.setValueDb(ket1);
        tabPendapatan.jenis.setValueDb(jenis);
        tabPendapatan.jumpendapatan.setValueDb(jum);
        tabPendapatan.dis.setValueDb(diskon);
        tabPendapatan.idkas.setValueDb(idKas);
        tabPendapatan.penerimaan.setValueDb(penerimaan);
        return tabPendapatan;
    }

    /**
     * The empty-amount error goes on the field of the active mode and is cleared on the other, so
     * a switch of mode leaves no error on a hidden field. Example: in quantity mode with a total
     * of 0, edtQ gets the message and the amount field's error is cleared.
     */
    @Override
    protected boolean isNoError() {

        if (modeSatuan) {
            edtJum.setError(null);
            if (jum().doubleValue() == 0)
                edtQ.setError(getString(R.string.capJumPend) + getString(R.string.msgTidakBolehKosong));
            else
                edtQ.setError(null);
        } else {
            edtQ.setError(null);
            if (jum().doubleValue() == 0)
                tilJum.getEditText().setError(getString(R.string.capJumPend) + getString(R.string.msgTidakBolehKosong));
            else
                tilJum.getEditText().setError(null);
        }

        // Both checks run before being combined, and the combined result enables or disables the
        // add button and is returned.
        AutoCompleteForDialog[] acAkun = {actCustomerid, actJenis, autoIdKas};
        boolean no1 = isNotError(acAkun);
        // This local array named edtJum shadows the field of the same name for the rest of the
        // method.
        EditText[] edtJum = {tilJum.getEditText(), edtQ};
        boolean no2 = isNotError(edtJum);
        boolean no = no1 && no2;
        setEnableBtnAdd(no);
        return no;
    }

    @Override
    public void edit() {
        TabPendapatan tabPendapatan = tabInfo();
        // Column indices read below follow the order of this select list.
        Hasil hasil = DbResult.rawQuery(GetQuery.selectLike(tabPendapatan, "tgl, customerid, jenis, ket1, jumpendapatan, dis, penerimaan, idkas", getOldId()));
        if (hasil.moveToNext()) {
            String tgl = hasil.getString(0);
            String customerid = hasil.getString(1);
            String jenis = hasil.getString(2);
            String ket1 = hasil.getString(3);
            LocalDecimal jum = hasil.getLocalDecimal(4);
            LocalDecimal dis = hasil.getLocalDecimal(5);
            LocalDecimal terima = hasil.getLocalDecimal(6);
            String idkas = hasil.getString(7);
            tglCustom.setDateFromDb(tgl);
            edtKet1.requestFocus();
            actJenis.setText(jenis);
            tvTrxid.setVisibility(View.VISIBLE);
            tvTrxid.setText(getOldId());
            actCustomerid.setText(customerid);
            edtKet1.setText(ket1);
            // Must run after the type is set and before the amount is filled, because it picks the
            // mode that decides where the stored total goes.
            setHarsat();
            if (modeSatuan) {
                // Quantity is rebuilt from the stored total and harsat through bagi.
                String q = jum.bagi(harsat).toString();
                edtQ.setText(q);
            } else {
                edtJum.setText(jum.getFormatUangEdt());
            }
            // The percent is derived from the stored money discount, then the money discount is
            // written again so the field ends up holding the stored value.
            edtDisRp.setText(dis.getFormatUangEdt());
            setDisPersen();
            edtDisRp.setText(dis.getFormatUangEdt());
            edtTerima.setText(terima.getFormatUangEdt());
            autoIdKas.setText(idkas);
            // The extra section opens when ket1 is not null or the discount is above zero.
            if (ket1 != null || dis.doubleValue() > 0) buttonExpand.showLayout();
            isNoError();
        } else Tos.t404(getAct(), "Data");
    }

    @Override
    public Date tgl() {
        return tglCustom.getDate();
    }

    @Override
    public void reset() {
        // Fields are cleared only when resetEditMode returns false; clearing timeTrx makes the
        // next print take a new transaction time.
        if (!resetEditMode()) {
            edtDisPersen.setText(null);
            edtDisRp.setText(null);
            edtQ.setText(null);
            edtJum.setText(null);
            edtTerima.setText(null);
            edtKet1.setText(null);
            actJenis.setText(null);
            autoIdKas.updateKet();
            timeTrx = null;
            wajibLunas();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // View lookups and init(root) come before the helpers built on root, and setHarsat runs
        // last since it needs actJenis, tabJenis and both entry rows.
        root = inflater.inflate(R.layout.fragment_in_pend1, container, false);

        context = getContext();

        btnMin = root.findViewById(R.id.btnMinPend);
        btnPlus = root.findViewById(R.id.btnPlusPend);

        chLunas = root.findViewById(R.id.chLunasPend);

        edtJum = root.findViewById(R.id.edtJumPend);
        edtDisPersen = root.findViewById(R.id.edtDisPersenPend);
        edtDisRp = root.findViewById(R.id.edtDisRpPend);
        edtKet1 = root.findViewById(R.id.edtKet1Pend);

        edtTerima = root.findViewById(R.id.edtBayarTerimaPend);

        rlJum = root.findViewById(R.id.rlJumPend);

        tilJum = root.findViewById(R.id.tilJumPend);
        tilTerima = root.findViewById(R.id.tilBayarPend);

        tvSisa = root.findViewById(R.id.tvSisaPend);
        tvTrxid = root.findViewById(R.id.tvOldIdPend);
        progress = root.findViewById(R.id.progress);

        llQ = root.findViewById(R.id.llLineQPend);
        tvJum = root.findViewById(R.id.tvJumPend);
        tvCalJum = root.findViewById(R.id.tvCalJumPend);
        edtQ = root.findViewById(R.id.edtQPend);

        init(root);

        tglCustom = new TglCustom(context, root);

        TabPendapatanJenis tabPendapatanJenis = new TabPendapatanJenis(context);
        tabJenis = tabPendapatanJenis;
        // tabJenis keeps this same table so setHarsat can read prices for the type chosen in
        // actJenis.
        actJenis = new AutoItemId(this, root, tabPendapatanJenis);
        actJenis.initialize();
        actCustomerid = new AutoPeopleId(this, root, new TabDataCustomer(context));
        actCustomerid.initialize();
        autoIdKas = new AutoIdKas(this, root);
        autoIdKas.initialize();

        Button btnExpand = root.findViewById(R.id.btnExpandPend);
        LinearLayout llKoreksi = root.findViewById(R.id.llKoreksiBiayaPend);
        buttonExpand = new ButtonExpand(context, btnExpand, llKoreksi);

        // The quantity row starts hidden; setTampilan and setHarsat below decide its final state.
        llQ.setVisibility(View.GONE);
        rlJum.animate().alpha(1);
        llQ.animate().translationY(1);

        setTampilan();
        setListener();
        addListener();
        setHarsat();

        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Bluetooth helper only once a print has created it.
        if (actBt != null) actBt.onActResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the Bluetooth helper only if a print created one.
        if (actBt != null) actBt.onDestroy();
    }
}
