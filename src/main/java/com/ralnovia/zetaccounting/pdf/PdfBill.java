/*
 * Builds a bill PDF for one transaction from a DataPrint: a date line, the recipient line, an item
 * table, a totals table, the transaction note and a QR code of the transaction id. These are
 * passed in that order to an IPdfFile, which puts the company header before them and writes the
 * file. The constructor computes the target folder. createPdf then fixes the file name and copies
 * the resulting Uri and File back, so getUri, getFile, getNamaFile and previewPdf only have data
 * after createPdf has run.
 */
package com.ralnovia.zetaccounting.pdf;

import android.content.Context;
import android.net.Uri;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPTable;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.data.BarisTab;
import com.ralnovia.zetaccounting.data.Values;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.pdf.ipdf.IPdfFile;
import com.ralnovia.zetaccounting.pdf.ipdf.TabelPdf;
import com.ralnovia.zetaccounting.print.DataPrint;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

import java.io.File;
import java.util.ArrayList;

public class PdfBill {
    private File file;
    private String savePath;
    private String namaFile;
    private Uri uri;
    private IPdfFile pdfFile;
    private final Context context;
    private final DataPrint dataPrint;
    private final TabInfo tabInfo;

    private final int left  = Paragraph.ALIGN_LEFT;
    private final int center= Paragraph.ALIGN_CENTER;
    private final int right = Paragraph.ALIGN_RIGHT;

    public PdfBill(Context context, TabInfo tabInfo, DataPrint dataPrint) {
        this.context = context;
        this.dataPrint = dataPrint;
        this.tabInfo = tabInfo;

        setSavePath();
    }
    private void setSavePath(){
        // The folder title joins the bill caption and the table title with " - ", and it is passed
        // with "Export PDF" to MetStr.makeDir; the returned string is the prefix that the file
        // name is appended to.
        String title = context.getString(R.string.capTagihan)+ " - "+tabInfo.getTitle();
        savePath = MetStr.makeDir(context,"Export PDF",title);
    }

    private PdfPTable getTabelIsi(){
        ArrayList<BarisTab> barisTabs = new ArrayList<>();
        String bKp = context.getString(R.string.capNamaItem);
        String bQty = context.getString(R.string.capQty);
        String bHar = context.getString(R.string.capHarsat);
        String bJum = context.getString(R.string.capJumlah);
        // The first BarisTab is the header row. TabelPdf keeps its default titleLine of 1, so this
        // row is shaded and centered, and the item rows after it take the alignments set below.
        barisTabs.add(new BarisTab(bKp, bQty, bHar, bJum));
        for (DataPrint.BarisPrint barisPrint : dataPrint.getBarisPrints()){
            barisTabs.add(new BarisTab(
                    barisPrint.getNama(),
                    barisPrint.getCapQty(),
                    barisPrint.getCapHarga(),
                    barisPrint.getCapJumlah()
            ));
        }

        TabelPdf tabelPdf = new TabelPdf(barisTabs);
        // The item name takes 55% of the width, the quantity is centered and the two money columns
        // are right-aligned.
        tabelPdf.setColumnRatio(55, 10, 15, 20);
        tabelPdf.setAlign(left, center, right, right);
        return tabelPdf.getTable();
    }

    private PdfPTable getJumlah(){
        ArrayList<BarisTab> table = new ArrayList<>();
        table.add(new BarisTab(
                context.getString(R.string.capTotal),
                dataPrint.getJumTrx().getFormatUangAkt()
        ));
        // The extra-cost row appears only when the amount is nonzero, so the totals table has four
        // or five rows.
        if (dataPrint.getBiayaTambahan().doubleValue() != 0){
            table.add(new BarisTab(
                    dataPrint.getKetBeban(), dataPrint.getBiayaTambahan().getFormatUangAkt()
            ));
        }
        table.add(new BarisTab(
                context.getString(R.string.capDis), dataPrint.getDis().getFormatUangAkt()
        ));
        table.add(new BarisTab(
                context.getString(R.string.capJumBayar), dataPrint.getJumBayar().getFormatUangAkt()
        ));
        // The amount still owed is the total plus the extra cost, minus the discount, minus the
        // amount paid; e.g. 100,000 + 5,000 - 2,000 - 50,000 gives 53,000. The extra cost is added
        // even when its row was left out, since it is then zero.
        LocalDecimal utang = dataPrint.getJumTrx()
                .tambah(dataPrint.getBiayaTambahan())
                .kurang(dataPrint.getDis())
                .kurang(dataPrint.getJumBayar());
        table.add(new BarisTab(
                context.getString(R.string.capJumUtang), utang.getFormatUangAkt()
        ));

        TabelPdf tabelPdf = new TabelPdf(table);
        tabelPdf.setColumnRatio(80,20);
        // titleLine 0 means there is no header row, so every row gets the bold font and the
        // left/right alignment, and none is shaded.
        tabelPdf.setTitleLine(0);
        tabelPdf.setFont(new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.BOLD, BaseColor.BLACK));
        tabelPdf.setAlign(left, right);
        return tabelPdf.getTable();
    }

    public String getSavePath(){
        return savePath;
    }
    public String getFileSavePath(){
        // Built from the folder and the name alone, with the same .PDF suffix that IPdfFile uses;
        // namaFile is only set by createPdf.
        return savePath+namaFile+".PDF";
    }
    public String getNamaFile() {
        return namaFile;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean createPdf(){
        String item       = dataPrint.getKet();
        String beli       = context.getString(R.string.capKpd) + " : ";
        // A null or empty name, or either default party name with its leading space, shows "-"
        // instead of a name.
        if (dataPrint.getPeopleName() == null || dataPrint.getPeopleName().isEmpty()
                || dataPrint.getPeopleName().equals(" Default Supplier")
                || dataPrint.getPeopleName().equals(" Default Customer")){
            beli += "-";
        }
        else {
            beli += dataPrint.getPeopleName();
        }

        // The file name uses the party name as it is, even when the line above shows "-", followed
        // by the transaction id formatted with Values.dateExport.
        namaFile = dataPrint.getPeopleName() +" - "+ MetStr.getTgl(dataPrint.getTrxid(), Values.dateExport);

        Paragraph paragraph     = new Paragraph(MetStr.getTglBiasa(dataPrint.getTimeTrx()), IPdfFile.getDefaultFont());

        paragraph.setAlignment(Paragraph.ALIGN_CENTER);

        // A new IPdfFile is made on each call, so repeated calls build separate documents, and
        // each one writes its elements in the order they are added.
        pdfFile = new IPdfFile(context, namaFile);
        pdfFile.setSavePath(savePath);
        pdfFile.add(paragraph);
        Paragraph paraBeli      = new Paragraph(beli, IPdfFile.getDefaultFont());
        pdfFile.add(paraBeli);
        pdfFile.add(pdfFile.getSpace());
        pdfFile.add(getTabelIsi());
        pdfFile.add(getJumlah());
        pdfFile.add(new Paragraph(item, IPdfFile.getDefaultFont()));
        // The QR code encodes the transaction id as text in the Values.dateTime format, drawn at
        // size 96.
        Image qrCode            = IPdfFile.getQrCode(MetStr.dateToString(dataPrint.getTrxid(), Values.dateTime), 96);
        pdfFile.add(qrCode);
        // uri and file are copied even when writing fails, because IPdfFile sets them before it
        // opens the stream.
        boolean success = pdfFile.createPdf();
        uri = pdfFile.getUri();
        file = pdfFile.getFile();

        return success;
    }
    public void previewPdf(){
        // Does nothing until createPdf has made pdfFile.
        if (pdfFile != null){
            pdfFile.previewPdf(tabInfo.getTitle()+" - "+dataPrint.getPeopleName());
        }

    }
    public File getFile() {
        return file;
    }
}
