/*
 * Turns a list of BarisTab rows into an iText PdfPTable. The first row's length sets the column
 * count for the ratio and alignment arrays. The first titleLine rows become shaded, centered
 * header rows, and the rest take per-column alignment. The setters change the ratios, header
 * count, font and alignment, and they only take effect when getTable builds the table.
 */
package com.ralnovia.zetaccounting.pdf.ipdf;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.ralnovia.zetaccounting.data.BarisTab;

import java.util.ArrayList;
import java.util.Arrays;

public class TabelPdf {
    private final ArrayList<BarisTab> barisTabs;
    private int[] align;
    private float[] columnRatio;
    private int  titleLine  = 1;
    private Font font;

    /**
     * The list must hold at least one row, because the default ratio and alignment setters read
     * the first row's length.
     */
    public TabelPdf(ArrayList<BarisTab> barisTabs) {
        this.barisTabs = barisTabs;
        setColumnRatio();
        setAlign();
        setFont(new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.NORMAL, BaseColor.BLACK));
    }
    public PdfPTable getTable(){
        BaseColor titleb = BaseColor.LIGHT_GRAY;
        // The table gets one column per ratio, so the cells below are added in a flat run and wrap
        // into a new row every columnRatio.length cells.
        PdfPTable table = new PdfPTable(columnRatio);
        table.setTotalWidth(PageSize.A4.getWidth());
        table.setWidthPercentage(100);
        table.getDefaultCell().setVerticalAlignment(Paragraph.ALIGN_MIDDLE);

        for (int i = 0; i< barisTabs.size(); i++){
            BarisTab barisTab = barisTabs.get(i);
            for (int j = 0; j< barisTab.length; j++){
                // A null font falls back to iText's default cell font.
                if (font == null){
                    table.addCell(barisTab.getStr(j));
                }
                else {
                    table.addCell(new Phrase(barisTab.getStr(j), font));
                }
            }
        }
        if (titleLine > 0){
            // iText also repeats header rows at the top of each new page.
            table.setHeaderRows(titleLine);
        }
        for (int i = 0; i < titleLine; i++){
            PdfPCell[] rows = table.getRow(i).getCells();
            for (PdfPCell r : rows){
                r.setBackgroundColor(titleb);
                r.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
            }
        }
        // Body alignment is applied per column; the bounds check skips alignment positions beyond
        // a row's cells.
        for (int i = titleLine; i<barisTabs.size(); i++){
            PdfPCell[] rows = table.getRow(i).getCells();
            for (int j = 0; j<align.length; j++){
                if (j < rows.length)
                    rows[j].setHorizontalAlignment(align[j]);
            }
        }
        return table;
    }

    public void setColumnRatio(float... set){
        // Example: with 4 columns, setColumnRatio(55, 10) gives 55, 10, 10, 10, and with no
        // arguments every column gets 1.
        columnRatio = new float[barisTabs.get(0).length];
        // columns beyond the given ratios repeat the last given value
        float a = 1;
        for (int i = 0; i < columnRatio.length; i++){
            if (set.length>i){
                a = set[i];
            }
            columnRatio[i] = a;
        }
    }
    public void setTitleLine(int titleLine) {
        this.titleLine = titleLine;
    }
    public void setFont(Font font) {
        this.font = font;
    }
    public void setAlign(int... set) {
        align = new int[barisTabs.get(0).length];
        // Columns without a given value stay left-aligned; passing more values than there are
        // columns makes arraycopy throw IndexOutOfBoundsException.
        Arrays.fill(align, Paragraph.ALIGN_LEFT);
        System.arraycopy(set, 0, align, 0, set.length);
    }

}
