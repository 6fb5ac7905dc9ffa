/*
 * Shows a profit-and-loss statement for a chosen date range and can export the same rows to PDF.
 * The date spinner stores the range and calls isiList, which builds BarisLr rows through
 * ListBarisLr in a BackgroundTask and, in onFinish, replaces the views in llLr. The finished list
 * is kept in barisLrs, and exportPdf turns exactly those rows into LinePdf lines behind three
 * centred heading lines. Returning from a table the rows opened triggers a reload for the current
 * range.
 */
package com.ralnovia.zetaccounting.report.lr;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.pdf.pdflr.LinePdf;
import com.ralnovia.zetaccounting.pdf.pdflr.PdfFile;
import com.ralnovia.zetaccounting.report.FilterTglForSpinner.DateWithSpinner;
import com.ralnovia.zetaccounting.tool.BackgroundTask;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.ArrayList;
import java.util.Date;

/**
 * Profit and loss for the date range picked in the spinner. Each BarisLr becomes one row; rows of
 * a table open that table. The same rows can be saved as a PDF (pdf/pdflr/PdfFile).
 */
public class ActivityLR extends ActUtama {
    private LinearLayout llLr;
    private ProgressBar progress;
    private Date tglAwalUser, tglAkhirUser;
    /**
     * Stays null until the first load finishes, and exportPdf does nothing until then.
     */
    private ArrayList<BarisLr> barisLrs;

    private TextView getTextView(BarisLr baris, CharSequence text, RelativeLayout.LayoutParams params) {
        TextView tv = new TextView(this);
        tv.setText(text);
        // Caption and amount share the row's colour and typeface, so both halves of a row look
        // alike.
        tv.setTextColor(baris.getColor());
        tv.setTypeface(tv.getTypeface(), baris.getTypeface());
        tv.setLayoutParams(params);
        return tv;
    }

    /**
     * Caption on the left and, except on caption-only title rows, the amount on the right.
     */
    private View getView(BarisLr baris) {
        RelativeLayout layout = new RelativeLayout(this);
        layout.setPadding(baris.getL(), baris.getT(), baris.getR(), baris.getB());
        layout.setBackground(baris.getBackground());
        layout.setElevation(baris.getElevation());
        // The row's own listener is what opens its table; title rows may carry none.
        layout.setOnClickListener(baris.getListener());

        RelativeLayout.LayoutParams capParams = baris.getParams();
        capParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        layout.addView(getTextView(baris, baris.getCaption(), capParams));

        if (!baris.isTitle()) {
            RelativeLayout.LayoutParams jumParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            jumParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            // The amount copies the caption's top and bottom margins, so both texts sit on the
            // same line.
            jumParams.setMargins(0, capParams.topMargin, 0, capParams.bottomMargin);
            layout.addView(getTextView(baris, baris.getJumlah().getFormatUangAkt(), jumParams));
        }
        return layout;
    }

    private void isiList() {
        new BackgroundTask(this, progress) {
            ArrayList<BarisLr> list;

            @Override
            protected void doInBackground() {
                // ListBarisLr runs the queries for the stored range here, inside doInBackground;
                // views are only touched in onFinish.
                list = new ListBarisLr(ActivityLR.this, tglAwalUser, tglAkhirUser).getBarisLr();
            }

            @Override
            protected void onFinish() {
                // The list is swapped only when loading finishes, so an export during a reload
                // uses the previous complete rows.
                barisLrs = list;
                // Clearing first keeps a reload from stacking a second copy of the rows.
                llLr.removeAllViews();
                for (BarisLr baris : barisLrs)
                    llLr.addView(getView(baris), new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }.execute("ALR");
    }

    /**
     * The PDF row of a BarisLr: titles on a coloured band, amounts indented by the row kind.
     */
    private LinePdf getLinePdf(BarisLr baris) {
        LinePdf line = baris.isTitle() ? new LinePdf(baris.getCaption())
                : new LinePdf(baris.getCaption(), baris.getJumlah().getFormatUangAkt());
        line.setTextColor(baris.getColor());
        line.setTextStyle(baris.getTypeface());
        // Indentation follows the row kind: PLUS2 and MIN2 rows are inset 20 at the start and 30
        // at the end, JUMLAH rows get none, and every other amount row gets 10 at the start.
        int jenis = baris.getJenis();
        if (baris.isBigTitle())
            line.setBackground(ContextCompat.getColor(this, R.color.lightYellow));
        else if (baris.isTitle())
            line.setBackground(ContextCompat.getColor(this, R.color.lightColor2));
        else if (jenis == BarisLr.PLUS2 || jenis == BarisLr.MIN2) {
            line.setMarginStart(PdfFile.getSize(20));
            line.setMarginEnd(PdfFile.getSize(30));
        } else if (jenis != BarisLr.JUMLAH)
            line.setMarginStart(PdfFile.getSize(10));
        // Both title kinds get the same 5-unit gap below.
        if (baris.isTitle() || baris.isBigTitle()) line.setMarginBottom(PdfFile.getSize(5));
        return line;
    }

    private void exportPdf() {
        if (barisLrs == null) return;
        // The period text appears in the third heading line and is also passed to PdfFile.
        String periode = MetStr.dateToString(tglAwalUser) + " - " + MetStr.dateToString(tglAkhirUser);
        ArrayList<LinePdf> lines = new ArrayList<>();
        // Combined books print their combined name instead of the single business name.
        String[] judul = {Aplikasi.isCombine() ? Aplikasi.getNamaUsahaCombine() : Aplikasi.getNamaUsaha(),
                getString(R.string.capLR), periode};
        for (String text : judul) {
            LinePdf line = new LinePdf(text);
            line.setTextAlign(Paint.Align.CENTER);
            line.setTextStyle(Typeface.BOLD);
            lines.add(line);
        }
        // Only the last heading line, the period, gets the 10-unit gap before the statement rows.
        lines.get(lines.size() - 1).setMarginBottom(PdfFile.getSize(10));
        for (BarisLr baris : barisLrs) lines.add(getLinePdf(baris));

        PdfFile pdfFile = new PdfFile(this, llLr, periode);
        pdfFile.setDir(getString(R.string.capLR));
        // The folder and the document title both use the report caption.
        pdfFile.createPdf(lines, getString(R.string.capLR));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lr);
        llLr = findViewById(R.id.llLr);
        progress = findViewById(R.id.progress);
        Spinner spnTgl = findViewById(R.id.spnTglLr);
        findViewById(R.id.fabPdfLr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportPdf();
            }
        });

        initToolbar_lama();
        setSubtitle(R.string.capLR);

        // Each date range chosen here reloads the rows.
        new DateWithSpinner(this, spnTgl) {
            @Override
            protected void onSpinnerItemChange(Date tglAwal, Date tglAkhir) {
                // The range is stored before loading, because isiList and exportPdf both read
                // these fields.
                tglAwalUser = tglAwal;
                tglAkhirUser = tglAkhir;
                isiList();
            }
        };
        Aplikasi.tampilIaOnCreate();
        Metode.logAnalytics(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 13 is the table a row opened; the data may have changed there.
        if (requestCode == 13 && tglAwalUser != null) isiList();
    }
}
