/*
 * Renders a list of LinePdf rows onto the pages of an Android PdfDocument, writes it to a file
 * under external storage, and then shows a snackbar whose action opens that file. The constructor
 * prepares an empty document with A4 paper and the base export directory; setDir, setPaperSize and
 * setPageMarginStart take effect only if called before createPdf. createPdf drives writeLinePdf,
 * which draws each row at the shared yPosition and calls inCreaseYposition to advance it, starting
 * a new page through initCanvas when the bottom margin is crossed. The document is closed after
 * writing, so one instance produces a single file.
 */
package com.ralnovia.zetaccounting.pdf.pdflr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.toolview.SnackBarCustom;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PdfFile
{
    /**
     * Margins are in page units through getSize: top 40*3=120, bottom 60*3=180, start 90*3=270.
     */
    private final int pageMarginTop=getSize(40);//40
    private final int pageMarginBottom=getSize(60); //60

    private int pageMarginStart=getSize(90);
    private final Context context;
    private final View view;
    private final String namaFile;

    private PdfDocument pdfDocument;
    /**
     * Every page started so far; only the last one can still be open.
     */
    private ArrayList<PdfDocument.Page> pages;
    private Canvas canvas;
    private PaperSize paperSize;
    /**
     * Baseline of the next row on the current page; reset to pageMarginTop when writing starts and
     * on every new page.
     */
    private int yPosition=0;
    private String[] dir;    

    //PUBLIC METHODE

    /**
     * @param dir
     * Jika mau ingin membuat sub direktori.
     * Misal folder direktori = Export PDF, subdir = Laba Rugi => jadinya Export PDF/Laba Rugi/blablabla.pdf
     * berarti di isi "Laba Rugi"
     */
    public void setDir(String dir)
    {
        // Each call replaces the whole path list, so passing null drops a subdirectory set
        // earlier.
        if(dir!=null)
            this.dir=new String[]{"Export PDF",dir};
        else this.dir=new String[]{"Export PDF"};
    }

    /**
     * Jika belum melakukan settingan set paper size, maka otomatis Paper size = A4
     */
    public void setPaperSize(PaperSize paperSize)
    {
        this.paperSize=paperSize;
    }

    /**
     * Jika belum melakukan settingan set page margin start, maka otomatis = getSize(90)
     */
    public void setPageMarginStart(int pageMarginStart)
    {
        this.pageMarginStart = pageMarginStart;
    }

    /**
     * Konstruktor kelas pembuat file pdf (.pdf)
     *
     *
     * @param context konteks
     * @param namaFile nama file. Khusus untuk pdf tidak perlu menambahkan ekstensi pdf
     */
    public PdfFile(Context context, View view, String namaFile)
    {
        this.context=context;
        this.view=view;
        this.namaFile=namaFile;
        init();
    }

    //PRIVATE METHODE

    private void init()
    {
        setDir(null);
        setPaperSize(ListPaperSize.A4);
        pages=new ArrayList<>();
        pdfDocument=new PdfDocument();
    }

    /**
     * Finishes the current page, if any, before starting the next, because PdfDocument allows only
     * one open page at a time; the new page takes the current paper size and its canvas becomes
     * the drawing target.
     */
    private void initCanvas()
    {
        //TUTUP DAHULU CANVAS LAMA
        if(this.pages.size()>0)
        {
            try
            {
                pdfDocument.finishPage(pages.get(pages.size()-1));
            }catch (Exception mt){/*-*/}
        }

        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(paperSize.getX(), paperSize.getY(), 1).create();

        pages.add(pdfDocument.startPage(pageInfo));
        canvas = pages.get(pages.size()-1).getCanvas();
    }

    private void inCreaseYposition(int countPlus)
    {
        yPosition+=countPlus;
        // With A4 and the default bottom margin the limit is 3368-180=3188; an advance past it
        // moves drawing to a fresh page at y=120, while the row just drawn stays on the old page.
        if(yPosition>(paperSize.getY()-pageMarginBottom))
        {
            initCanvas();
            yPosition=pageMarginTop;
        }
    }

    /**
     * method utama pembuat pdf
     *
     */
    private void writeLinePdf(ArrayList<LinePdf> lp)
    {
        initCanvas();
        Paint paint=new Paint();
        // Anchor x for centered single texts, the midpoint between the start margin and the right
        // page edge: on A4, 2381/2+270/2=1190+135=1325.
        int middleX=(paperSize.getX()/2)+(pageMarginStart/2);
        yPosition=pageMarginTop;
        int backgroundMargin=getSize(10);
        // The right margin is three quarters of the start margin, e.g. 270*3/4=202, so
        // right-aligned text on A4 ends at x=2381-202=2179.
        int pageMarginEnd=pageMarginStart*3/4;

        for(LinePdf lpp : lp)
        {
            //CEK BACKGROUND
            if(lpp.getBackground()!=0)
            {
                // The band spans three quarters of the line height above the baseline and one
                // quarter below; a line size of 54 gives 13*3=39 up and 13 down, widened by
                // backgroundMargin (30) on both sides.
                int rasio4 = lpp.getLineSize()/4;

                paint.setColor(lpp.getBackground());
                canvas.drawRect(
                        pageMarginStart-backgroundMargin,
                        yPosition-(rasio4*3),
                        paperSize.getX()-pageMarginEnd+backgroundMargin,
                        yPosition+rasio4,
                        paint);
            }
            //END OF // CEK BACKGROUND

            //SET PAINT
            int color =(lpp.getTextColor()==0)? Color.BLACK : lpp.getTextColor();
            Paint.Align align = lpp.getTextAlign();

            // The shared paint was just used for the background, so the text color has to be set
            // after the rectangle is drawn; a zero color is drawn as black.
            paint.setColor(color);
            paint.setTextSize(lpp.getTextSize());
            // textStyle is passed as a Typeface style, so the default 0 gives normal weight.
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, lpp.getTextStyle()));
            //END OF //SET PAINT

            /**
             * CEK JIKA LINE1 DAN LINE2
             */
            if(lpp.getText1()!=null && lpp.getText2()!=null)
            {
                // A two-text row ignores its alignment: text1 starts at the left anchor and text2
                // ends at the right anchor, each moved inward by the row's own margins.
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(lpp.getText1(),
                        pageMarginStart + lpp.getMarginStart(),
                        yPosition,
                        paint);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(lpp.getText2(),
                        paperSize.getX() - pageMarginEnd - lpp.getMarginEnd(),
                        yPosition,
                        paint);
            }
            else
            {
                paint.setTextAlign(align);
                // Only one text is set here, and text1 takes priority when present. CENTER uses
                // middleX and ignores the row margins; any other alignment anchors at the start
                // margin plus marginStart.
                String lineText = (lpp.getText1()!=null) ? lpp.getText1() : lpp.getText2();

                if(align.equals(Paint.Align.CENTER))
                    canvas.drawText(lineText,
                            middleX,
                            yPosition,
                            paint);
                else canvas.drawText(lineText,
                            pageMarginStart + lpp.getMarginStart(),
                            yPosition,
                            paint);
            }
            // marginBottom adds extra space below the row before the next baseline.
            inCreaseYposition(lpp.getLineSize()+lpp.getMarginBottom());
        }
    }

    private String getSavePath()
    {
        // The .PDF suffix is appended here, which is why callers pass the name without an
        // extension.
        return MetStr.makeDir(Aplikasi.getNamaUsahaCombine(),context,dir)+ namaFile +".PDF";
    }


    /**
     * Daalam methode ini kita harus membuat .pdf.
     * @param lp -> Banyaknya line yang sudah diseting
     * @param judul -> jika memang saat export pdf diinginkan Notif menampilkan judul tertentu
     * misal : Export Laporan Keuangan, laporan tahunan, dll
     */
    public void createPdf(ArrayList<LinePdf> lp , String judul)
    {
        writeLinePdf(lp);
        // The last page is still open after drawing and has to be finished before writeTo.
        pdfDocument.finishPage(pages.get(pages.size()-1));

        String path = getSavePath();
        boolean status;
        // The path is resolved against the external storage root.
        File file = new File(Environment.getExternalStorageDirectory(),path);

        try (FileOutputStream outputStream = new FileOutputStream(file))
        {
            pdfDocument.writeTo(outputStream);
            status=true;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            status=false;
        }
        // The document is closed whether or not writing succeeded; the snackbar is shown only on
        // success.
        pdfDocument.close();

        //tampilkan dan buka
        if(status)
        {
            String content=context.getString(R.string.capExportTabel)+context.getString(R.string.capBerhasil)+"\n"+path;
            String action=context.getString(R.string.capTampilkan);

            SnackBarCustom snackBarCustom = new SnackBarCustom(view,content,action)
            {
                @Override
                protected void onSnackbarClick()
                {
                    // The file is checked again when the action is clicked, since that can happen
                    // well after writing.
                    if(file.exists())
                    {
                        Uri uri=Uri.fromFile(file);
                        Tampil.actPdf(context,uri,judul);
                    }
                }
            };
            snackBarCustom.setLen(BaseTransientBottomBar.LENGTH_LONG);
            snackBarCustom.setActionColor(Color.GREEN);
            snackBarCustom.show();
        }
    }


    public static int getSize(int size)
    {
        // Converts base units to page units by the same factor 3 as LinePdf.rasioText, e.g. 10
        // becomes 30.
        return size*3;
    }
}
