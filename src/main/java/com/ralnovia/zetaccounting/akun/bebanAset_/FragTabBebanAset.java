/*
 * Lists asset-damage expense rows, either one per transaction or grouped by time, with two
 * selectable value columns and their totals. isiList runs the query from querySelect on a
 * background FragTabTask and turns each result row into a LineBebanAset. When the task finishes, a
 * fresh Adapter4L2C is installed and isiJumlah sums both value columns into the footer. Changing
 * either spinner stores a summed column and reloads the list, and so does a result with request
 * code 3. hapus deletes the checked rows through DialogDelete, then drops them from the adapter
 * and recomputes the totals.
 */
package com.ralnovia.zetaccounting.akun.bebanAset_;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.adapter.adapter4l2c.Adapter4L2C;
import com.ralnovia.zetaccounting.adapter.adapter4l2c.Line4L2C;
import com.ralnovia.zetaccounting.adapter.adaptertab.AdapterTab;
import com.ralnovia.zetaccounting.adapter.adaptertab.LineAdapter;
import com.ralnovia.zetaccounting.akuntool.toolAset.ActivityItemAset;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.hapus.DialogDelete;
import com.ralnovia.zetaccounting.query.QuerySelectTabTrx;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.rvtool.RvTask;
import com.ralnovia.zetaccounting.tabelinfo.CustomKolom;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanPeralatanRusak;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPeralatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPeralatanRusak;

import java.util.ArrayList;

public class FragTabBebanAset extends FragTab
{

    public Adapter4L2C adapterTab;
    /**
     * Set by the task's progress listener; while it is true, isiList returns at once, so a reload
     * requested during a running load is dropped rather than queued.
     */
    private boolean isListProgress;

    @Override
    public void hapus()
    {
        // Every checked row adds a delete query with its position, but only the first checked row
        // supplies the image and caption shown in the dialog.
        DialogDelete delete = new DialogDelete(getContext(), tabInfo());
        String imageId = null;
        String namaText = null;
        for (int i = 0; i < adapterTab.getItemCount(); i++)
        {
            if (adapterTab.getLineAdapter(i).isCheck())
            {
                LineBebanAset lineAdapter = (LineBebanAset) adapterTab.getLineAdapter(i);
                delete.addQuery(lineAdapter.getId(), tabInfo().pk(), i);
                if (imageId == null) imageId = lineAdapter.getImageId();
                if (namaText == null)
                {
                    namaText = lineAdapter.getNamaPeralatan() + "'\n'" + getString(R.string.capRp) + " " + lineAdapter.val1.getFormatUangAkt();
                }
            }
        }

        delete.setOnSuccesDelete(new DialogDelete.OnSuccesDelete()
        {
            @Override
            public void onSuccesDelete(ArrayList<Integer> deleteIndex)
            {
                // Removes the positions reported by the dialog, clears every checkbox, and
                // recomputes the footer totals from the rows that remain.
                for (int i = 0; i < deleteIndex.size(); i++)
                {
                    int index = deleteIndex.get(i);
                    adapterTab.getLineAdapters().remove(index);
                }
                Tos.cekError("notifi : ");
                adapterTab.setAllItemChecked(false);

                isiJumlah();
            }
        });
        delete.setFragForResult(this);
        delete.setImageId(imageId);
        delete.setPesanSingleItem(namaText);
        delete.show();
    }

    @Override
    public TabBebanPeralatanRusak tabInfo()
    {
        return new TabBebanPeralatanRusak(context);
    }

    @Override
    public void isiList(final String search, boolean newTask)
    {
        if (isListProgress) return;
        FragTabTask task = new FragTabTask(this);
        task.setOnProgressListener(new RvTask.OnProgressListener()
        {
            @Override
            public void setProgress(boolean progress)
            {
                isListProgress = progress;
            }
        });
        // Filled by the background step and read only in onFinish, where it becomes the new
        // adapter's row list.
        final ArrayList<Line4L2C> adpts = new ArrayList<>();

        task.setInBackgroundListener(() ->
        {
            setQueryNewText(search);
            Hasil hasil = DbResult.rawQuery(querySelect(search));
            // Zero rows with no search text means the table itself is empty, so a notice is shown
            // and the tab is closed; zero rows for a search just leaves an empty list.
            if (hasil.getCount() == 0)
            {
                if (search == null)
                {
                    Tos.tabKosong(actTab, tabInfo());
                    Metode.finishTab(FragTabBebanAset.this);
                }
            } else
            {
                while (hasil.moveToNext())
                {
                    // Indexes follow kolomSelect: 0 is the group column used as the row id, 1 the
                    // asset id used as image id, 2 the asset name, 3 and 4 the two value columns.
                    LineBebanAset adpt = new LineBebanAset(hasil.getString(0), hasil.getString(1));
                    adpt.setNamaPeralatan(hasil.getString(2));
                    adpt.setVal1(hasil.getLocalDecimal(3));
                    adpt.setVal2(hasil.getLocalDecimal(4));

                    adpts.add(adpt);
                }
            }
        });
        task.setOnFinishListener(new RvTask.OnFinishListener()
        {
            @Override
            public void onFinish()
            {
                // A new adapter is built on every load, so any earlier checkbox state is
                // discarded.
                adapterTab = new Adapter4L2C(FragTabBebanAset.this, adpts);
                rv.setAdapter(adapterTab);
                rv.setLayoutManager(new LinearLayoutManager(getContext()));
                isiJumlah();
            }
        });
        task.execute("FTBA");
    }

    @Override
    public AdapterTab getAdapter()
    {
        return adapterTab;
    }

    private RecyclerView rv;
    private Spinner spnVal2;
    private Spinner spnVal1;
    private TextView tvJum1, tvHelp2, tvHelp1;
    private TextView tvJum2;
    private KolomInfo kolomGroup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        View view = inflater.inflate(R.layout.fragment_tab_2detail, container, false);
        rv = view.findViewById(R.id.rv);
        spnVal2 = view.findViewById(R.id.spnKiri2D);
        spnVal1 = view.findViewById(R.id.spnKanan2D);

        tvJum2 = view.findViewById(R.id.tvKiri2D);
        tvJum1 = view.findViewById(R.id.tvKanan2D);

        tvHelp2 = view.findViewById(R.id.tvHelpKiri2D);
        tvHelp1 = view.findViewById(R.id.tvHelpKanan2D);

        // The spinner listeners are attached before setCaption selects the current columns, and
        // the first load reuses the stored search text, so a recreated view keeps its filter.
        setKolomCustom();
        setCaption();
        registerForContextMenu(rv);
        isiList(getQueryNewText(), true);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only request code 3 triggers a reload; every result is still passed on to the
        // superclass.
        if (requestCode == 3)
        {
            isiList(getQueryNewText(), true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One list row holding the two values that isiJumlah totals; groupByTime is captured at
     * construction, so a row keeps the mode it was built in.
     */
    private class LineBebanAset extends Line4L2C
    {
        LocalDecimal val1, val2;
        final boolean groupByTime;

        public LineBebanAset(String id, String imageId)
        {
            super(id, imageId);
            groupByTime = isGroupByTime();
            init();
        }

        private void init()
        {
            // In grouped mode the id is formatted as a time-group label; otherwise it is formatted
            // as a date-time.
            setL2C1(groupByTime ? getTglGroup(getId()) : MetStr.getTampilanDateTime(getId()));

            setL3C1(getKolomVal1().getCap());
            setL4C1(getKolomVal2().getCap());

            // A row tap on a grouped row reopens this tab filtered to that group id; on a single
            // row it opens the expense item for a result, which can lead to the request-code-3
            // reload.
            setLayoutListener(new Line4L2C.OnLineClickListener()
            {
                @Override
                public void onLineClick(int posisi, Adapter4L2C.ViewHolder viewHolder)
                {
                    if (groupByTime)
                    {
                        Tampil.actTab(FragTabBebanAset.this, tabInfo(), getId());
                    } else
                    {
                        Tampil.actForResult(FragTabBebanAset.this, ActivityItemBebanAset.class, getId());
                    }
                }
            });

            // A tap on the name column of a single row opens the asset itself, keyed by the image
            // id, which holds the asset id from column 1.
            setL1C1Listener(new Line4L2C.OnLineClickListener()
            {
                @Override
                public void onLineClick(int posisi, Adapter4L2C.ViewHolder viewHolder)
                {
                    if (groupByTime)
                    {
                        Tampil.actTab(FragTabBebanAset.this, tabInfo(), getId());
                    } else
                    {
                        Tampil.actForResult(FragTabBebanAset.this, ActivityItemAset.class, getImageId());
                    }
                }
            });
        }

        void setNamaPeralatan(String ket)
        {
            // Grouped rows can cover several assets, so they show a fixed multiple-transactions
            // caption instead of a name.
            if (groupByTime) setL1C1(getString(R.string.capMultipleTrasaksi));
            else setL1C1(ket);
        }

        public void setVal1(LocalDecimal val)
        {
            // The raw value is kept for isiJumlah, and its formatted text fills the third line's
            // second column.
            this.val1 = val;
            setL3C2(val.getFormatUangAkt());
        }

        public void setVal2(LocalDecimal val)
        {
            this.val2 = val;
            setL4C2(val.getFormatUangAkt());
        }

        public String getNamaPeralatan()
        {
            return getString(0);
        }
    }

    /**
     * Both totals start at zero and add each row's value, so rows of 1000 and 2500 show 3500. This
     * needs adapterTab to be set, and every row to be a LineBebanAset.
     */
    private void isiJumlah()
    {
        LocalDecimal jum1 = new LocalDecimal();
        LocalDecimal jum2 = new LocalDecimal();
        for (LineAdapter adapt : adapterTab.getLineAdapters())
        {
            LineBebanAset line = ((LineBebanAset) adapt);
            jum1 = jum1.tambah(line.val1);
            jum2 = jum2.tambah(line.val2);
        }
        tvJum1.setText(jum1.getFormatUangAkt());
        tvJum2.setText(jum2.getFormatUangAkt());
    }

    /**
     * Builds the list SQL through QuerySelectTabTrx from the asset data table and the
     * damaged-asset table. The five columns in kolomSelect fix the indexes that isiList reads. The
     * asset name column is returned as the column for ordering.
     */
    private String querySelect(String queryNewText)
    {
        TabDataPeralatanRusak dataRusak = new TabDataPeralatanRusak(getContext());
        final TabDataPeralatan dataAset = new TabDataPeralatan(context);
        final KolomInfo kolomRusakId = tabInfo().rusakid;
        final KolomInfo kolomAsetId = tabInfo().peralatanid;
        final KolomInfo kolomNamaAset = dataAset.namaperalatan;

        return new QuerySelectTabTrx(FragTabBebanAset.this, dataAset, dataRusak)
        {
            @Override
            protected KolomInfo kolomNamaForOrder()
            {
                return kolomNamaAset;
            }

            @Override
            protected ArrayList<KolomInfo> kolomSelect()
            {
                ArrayList<KolomInfo> select = new ArrayList<>();
                select.add(FragTabBebanAset.this.kolomGroup);
                select.add(kolomAsetId);
                select.add(kolomNamaAset);
                select.add(getKolomVal1());
                select.add(getKolomVal2());
                return select;
            }

            @Override
            protected void setKolomGroup(KolomInfo kolomGroup)
            {
                // Stores the grouping column reported by the query builder, which kolomSelect then
                // puts first in the select list.
                FragTabBebanAset.this.kolomGroup = kolomGroup;
            }
        }.tab(queryNewText);
    }

    /**
     * removeSum strips the sum wrapper that setKolomCustom adds, so each spinner is matched
     * against the plain column's caption.
     */
    private void setCaption()
    {
        KolomInfo kolom1 = KolomInfo.removeSum(getKolomVal1());
        KolomInfo kolom2 = KolomInfo.removeSum(getKolomVal2());
        Metode.setSpinerSelectItem(spnVal1, kolom1.getCap());
        Metode.setSpinerSelectItem(spnVal2, kolom2.getCap());
    }

    private void setKolomCustom()
    {
        customSpinner(spnVal1, tvHelp1, new CustomKolom.OnSpinnerCustomChangeListener()
        {
            @Override
            public void onItemChange(KolomInfo kolom, int pos)
            {
                // The chosen column is stored wrapped in a sum, since grouped rows aggregate
                // several transactions, and the list is reloaded with the current search.
                setKolomVal1(KolomInfo.sum(kolom));
                isiList(getQueryNewText(), true);
            }
        });
        customSpinner(spnVal2, tvHelp2, new CustomKolom.OnSpinnerCustomChangeListener()
        {
            @Override
            public void onItemChange(KolomInfo kolom, int pos)
            {
                setKolomVal2(KolomInfo.sum(kolom));
                isiList(getQueryNewText(), true);
            }
        });
    }


}
