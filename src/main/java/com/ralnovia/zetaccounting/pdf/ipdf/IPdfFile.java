/*
 * Collects iText elements for one A4 document and writes them to a file. Callers add elements and
 * may set a folder; createPdf then opens the document, writes a centered company header from
 * Aplikasi.getPerusahaan(), writes each added element in order, and closes it. The File and Uri
 * are fixed at the start of createPdf and read back through the getters, and previewPdf passes
 * that Uri to Tampil.actPdf. Static helpers supply the shared 10pt Times font and turn a text into
 * a QR code image.
 */
package com.ralnovia.zetaccounting.pdf.ipdf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class IPdfFile {
    private Uri uri;
    private File file;
    private final Document document;
    /**
     * Body elements, kept in insertion order; they are written after the header.
     */
    private final ArrayList<Element> elements;
    private final String namaFile;
    private final Context context;
    /**
     * Optional folder prefix; when it is null the file goes straight under external storage.
     */
    private String savePath;


    public IPdfFile(Context context,String namaFile) {
        this.context = context;
        this.namaFile   = namaFile;
        document        = new Document(PageSize.A4);
        elements        = new ArrayList<>();
    }
    public boolean createPdf(){
        FileOutputStream outputStream;
        boolean isCreate;
        String name;

        if (savePath != null){
            // savePath is joined to the name with no separator, so it must end with one for the
            // file to land inside that folder.
            name = savePath+namaFile;
        }
        else {
            name = namaFile;
        }
        // Example: savePath "Export/" and name "Bill" give Export/Bill.PDF under the external
        // storage directory.
        file = new File(Environment.getExternalStorageDirectory(), name+".PDF");
        uri = Uri.fromFile(file);

        try {
            outputStream = new FileOutputStream(file);
            // The writer must be attached before document.open(), and the header paragraphs are
            // added before the body so that they lead the first page.
            PdfWriter.getInstance(document, outputStream);
            document.open();
            for (Paragraph paragraph : getTitle()) {
                document.add(paragraph);
            }
            for (Element element : elements){
                document.add(element);
            }
            document.close();

            isCreate = true;
        } catch (FileNotFoundException | DocumentException e) {
            e.printStackTrace();
            isCreate = false;
        }

        return isCreate;
    }

    public void previewPdf(String title){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Tampil.actPdf gets the Uri set by the last createPdf call; before that call it is null.
        Tampil.actPdf(context,uri,title);
    }
    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
    public void add(Element element){
        elements.add(element);
    }
    public void addAll(ArrayList<Element> elements){
        this.elements.addAll(elements);
    }
    public void addAll(Element... elements){
        this.elements.addAll(Arrays.asList(elements));
    }

    private ArrayList<Paragraph> getTitle() {

        Font judul      = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD, BaseColor.BLACK);
        Font biasa      = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.NORMAL, BaseColor.BLACK);
        Font kecil      = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.ITALIC, BaseColor.BLACK);
        Font space      = new Font(Font.FontFamily.TIMES_ROMAN, 2, Font.ITALIC, BaseColor.BLACK);

        ArrayList<Paragraph> paragraphs= new ArrayList<>();
        // The company name is set in 18pt bold and the address in 10pt regular.
        paragraphs.add(new Paragraph(Aplikasi.getPerusahaan().getTitle().toString(), judul));
        paragraphs.add(new Paragraph(Aplikasi.getPerusahaan().getAlamat(), biasa));
        String tlp   = "";
        String email = "";
        if (Aplikasi.getPerusahaan().getTlp() != null && !Aplikasi.getPerusahaan().getTlp().isEmpty()){
            tlp = context.getString(R.string.capTlp) +
                    " : " +
                    Aplikasi.getPerusahaan().getTlp();
        }
        if (Aplikasi.getPerusahaan().getEmail() != null && !Aplikasi.getPerusahaan().getEmail().isEmpty()){
            email = context.getString(R.string.capEmail) +
                    " : "+
                    Aplikasi.getPerusahaan().getEmail();
        }
        // The comma separator is added only when both parts exist. With one part the line shows
        // that part alone, and with neither part no line is added.
        if (!tlp.isEmpty() && !email.isEmpty()){
            tlp += ", ";
        }

        String tlpEmail = tlp + email;
        if (!tlpEmail.isEmpty()){
            paragraphs.add(new Paragraph(tlpEmail, kecil));
        }
        // A 2pt blank line separates the header from the body.
        paragraphs.add(new Paragraph(" ", space));


        for (Paragraph paragraph : paragraphs){
            paragraph.setAlignment(Paragraph.ALIGN_CENTER);
        }
        return paragraphs;
    }
    /**
     * A 6pt blank paragraph, a smaller gap than a normal line, used to space blocks apart.
     */
    public Paragraph getSpace(){
        Font space      = new Font(Font.FontFamily.TIMES_ROMAN, 6, Font.NORMAL, BaseColor.BLACK);
        return new Paragraph(" ", space);
    }

    public Uri getUri() {
        return uri;
    }

    public File getFile() {
        return file;
    }

    //region Static
    public static Image getQrCode(String text, int size){
        // The bitmap is encoded to PNG bytes, which are lossless so the quality value of 100 has
        // no effect, and iText reads them back; any failure yields null.
        Bitmap bitmap = MetImage.getQrCode(text, size);
        Image image;

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        try {
            image = Image.getInstance(byteArray);
        } catch (BadElementException | IOException e) {
            e.printStackTrace();
            image = null;
        }
        return image;
    }

    public static Font getDefaultFont(){
        return new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.NORMAL, BaseColor.BLACK);
    }

    //endregion
}
