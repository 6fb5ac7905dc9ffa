/*
 * Named page dimensions in PDF units for PdfFile, which uses A4 by default.
 */
package com.ralnovia.zetaccounting.pdf.pdflr;

public class ListPaperSize
{
    public final static PaperSize A4=new PaperSize(2381, 3368);
    public final static PaperSize F4=new PaperSize(2438, 3742);
}
