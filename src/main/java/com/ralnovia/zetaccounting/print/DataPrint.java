/*
 * Builds a 32-column receipt and writes it to a printer's OutputStream as text lines plus raster
 * images. The constructors take the table info and one or more BarisPrint rows, read the company
 * info, and total the rows once into jumTrx. Callers then fill optional values through the setters
 * before ActBluetooth calls printAll. printAll writes the sections in a fixed order through the
 * two print overloads, which append a newline after every entry. Centring, right-alignment and
 * word wrapping all assume the same 32-character line width.
 */
package com.ralnovia.zetaccounting.print;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.data.Values;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerusahaan;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;

public class DataPrint {
    private final TabInfo tabInfo;
    private final ArrayList<BarisPrint> barisPrints;
    /**
     * init gives each amount a new LocalDecimal, so printAll can run even when the matching
     * setters are never called.
     */
    private LocalDecimal dis;
    private LocalDecimal jumBayar;
    private LocalDecimal jumTrx;
    private LocalDecimal biayaTambahan;
    private Context context;
    private TabDataPerusahaan.InfoPerusahaan infoPerusahaan;
    /**
     * Optional texts: a null ket, peopleName or timeTrx skips its line, and a null capSisa or
     * capPayment falls back to a string resource.
     */
    private String ket;
    private String peopleName;
    /**
     * trxid feeds the QR code in printAll through MetStr.dateTime.
     */
    private Date trxid;
    private Date timeTrx;
    private String capSisa;
    private String capPayment;
    private String ketBeban;

    /**
     * jumTrx is computed once here, so rows added later through getBarisPrints do not change the
     * printed total.
     */
    public DataPrint(TabInfo tabInfo, ArrayList<BarisPrint> barisPrints) {
        this.tabInfo = tabInfo;
        this.barisPrints = barisPrints;
        this.infoPerusahaan = Aplikasi.getPerusahaan();
        init();
        setJumTrx();
    }

    /**
     * Wraps the single row in a new list.
     */
    public DataPrint(TabInfo tabInfo, BarisPrint bPrint) {
        this.tabInfo = tabInfo;
        barisPrints = new ArrayList<>();
        barisPrints.add(bPrint);
        this.infoPerusahaan = Aplikasi.getPerusahaan();
        init();
        setJumTrx();
    }

    private void init() {
        // context comes from tabInfo and serves every string resource and the logo lookup.
        context = tabInfo.context;
        dis = new LocalDecimal();
        jumBayar = new LocalDecimal();
        jumTrx = new LocalDecimal();
        biayaTambahan = new LocalDecimal();
    }

    public void setDis(LocalDecimal dis) {
        this.dis = dis;
    }

    public void setJumBayar(LocalDecimal jumBayar) {
        this.jumBayar = jumBayar;
    }

    public void setKet(String ket) {
        this.ket = ket;
    }

    public void setPeopleName(String peopleName) {
        this.peopleName = peopleName;
    }

    public void setTimeTrx(Date timeTrx) {
        // Logs the date through Tos.cekError before storing it.
        Tos.cekError("tglPrint : " + timeTrx);
        this.timeTrx = timeTrx;
    }

    /**
     * ketBeban is the left-hand label that printBiayaTambahan prints next to this amount.
     */
    public void setBiayaTambahan(LocalDecimal biayaTambahan, String ketBeban) {
        this.biayaTambahan = biayaTambahan;
        this.ketBeban = ketBeban;
    }

    public void setTrxid(Date trxid) {
        this.trxid = trxid;
    }

    public void setCapPayment(String capPayment) {
        this.capPayment = capPayment;
    }

    public void setCapSisa(String capSisa) {
        this.capSisa = capSisa;
    }

    public void setInfoPerusahaan(TabDataPerusahaan.InfoPerusahaan infoPerusahaan) {
        this.infoPerusahaan = infoPerusahaan;
    }

    private void setJumTrx() {
        // Starts from new LocalDecimal(0) and folds in each row's getJumlah with tambah; an empty
        // list leaves the starting value.
        jumTrx = new LocalDecimal(0);

        for(BarisPrint e : barisPrints) {
            jumTrx = jumTrx.tambah(e.getJumlah());
        }
    }

    /**
     * Holds a name and three captions that are only ever set explicitly; BarisPrint overrides the
     * caption getters to format them from its values instead.
     */
    public static class JudulPrint {
        private final String nama;
        private String capJumlah;
        private String capHarga;
        private String capQty;

        public JudulPrint(String nama) {
            this.nama = nama;
        }

        public void setCapJumlah(String capJumlah) {
            this.capJumlah = capJumlah;
        }

        public void setCapHarga(String capHarga) {
            this.capHarga = capHarga;
        }

        public void setCapQty(String capQty) {
            this.capQty = capQty;
        }

        public String getNama() {
            return nama;
        }

        public String getCapJumlah() {
            return capJumlah;
        }

        public String getCapHarga() {
            return capHarga;
        }

        public String getCapQty() {
            return capQty;
        }
    }

    /**
     * setJumlah must be called before any getter or caption method, because harga and qty start
     * null and getJumlah, getCapHarga and getCapQty dereference them.
     */
    public static class BarisPrint extends JudulPrint {
        private LocalDecimal harga;
        private LocalDecimal qty;

        public BarisPrint(String nama) {
            super(nama);
        }

        /**
         * Mind the argument order: quantity comes first, then price.
         */
        public void setJumlah(LocalDecimal qty, LocalDecimal harga) {
            this.harga = harga;
            this.qty = qty;
        }

        @Override
        public String getCapJumlah() {
            return getJumlah().getFormatUangAkt();
        }

        @Override
        public String getCapHarga () {
            return getHarga().getFormatUangAkt();
        }

        @Override
        public String getCapQty() {
            return getQty().floatToPlainString();
        }

        public LocalDecimal getJumlah() {
            // Computed on every call from harga.kali(qty) rather than stored, so it reflects the
            // latest setJumlah.
            return harga.kali(qty);
        }

        public LocalDecimal getHarga() {
            return harga;
        }

        public LocalDecimal getQty() {
            return qty;
        }
    }

    @SuppressLint("DefaultLocale")
    private static String getRataKiriKanan(String kiri, String kanan) {
        // Pads between the two strings to reach 32 characters; for example, "Total" (5) and
        // "10.000" (6) get 21 spaces. If the two together exceed 32, the count goes negative,
        // getSpasi adds nothing, and the line runs past 32.
        return kiri + getSpasi(32 - kiri.length() - kanan.length()) + kanan;
    }

    /**
     * Returns an empty string when the width is zero or negative.
     */
    private static String getSpasi(final int lebar) {
        StringBuilder spasi = new StringBuilder();

        for (int i = 0; i < lebar; i++) {
            spasi.append(" ");
        }

        return spasi.toString();
    }

    /**
     * Repeats lineStr lebar times; callers pass one-character strings, so the result is lebar
     * characters long.
     */
    private static String getLine(final int lebar, String lineStr) {
        StringBuilder line = new StringBuilder();

        for (int i = 0; i < lebar; i++) {
            line.append(lineStr);
        }

        return line.toString();
    }

    /**
     * Add white padding of the given width to the left side of a bitmap
     */
    public static Bitmap paddingImage(Bitmap source, int width
    ) {
        // Only horizontal padding is added: HEIGHT keeps the height unchanged, and the right edge
        // gets none.
        int HEIGHT = 0;
        int newWidth = source.getWidth() + width;
        int newHeight = source.getHeight() + HEIGHT;

        Bitmap output = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // Filling with opaque white first makes the padding count as blank in printImage's
        // darkness test.
        canvas.drawARGB(255, 255, 255, 255);
        canvas.drawBitmap(source, width, 0, null);
        return output;
    }

    private static String getRataTengahSingleLine(String s) {
        // Pads on the left only, by half the free width rounded down. A 10-character string gets
        // 11 spaces, and strings of 32 or more characters get none.
        return getSpasi((32 - s.length()) / 2) + s;
    }

    /**
     * Splits text longer than 32 characters into centred lines, preferring to break just after a
     * space within the first 32 characters. For example, a 40-character string whose 21st
     * character is a space gives a 21-character first line, with the space kept at its end and 5
     * spaces of padding. The 19-character remainder becomes the second line, padded with 6 spaces.
     */
    private static String[] getRataTengahMultiLine(String s) {
        ArrayList<String> tengahList = new ArrayList<>();

        try {
            if (s.length() > 32) {
                while (s.length() > 0) {
                    boolean dipotong = false;

                    // Scans from position 32 downward; once i exceeds the remaining length, the
                    // rest fits and is emitted whole.
                    for (int i = 32; i > 0; i--) {
                        if (i > s.length()) {
                            tengahList.add(getRataTengahSingleLine(s));
                            s = "";
                            dipotong = true;
                            break;
                        } else if (s.substring(i - 1, i).equals(" ")) {
                            tengahList.add(getRataTengahSingleLine(s.substring(0, i)));
                            s = s.substring(i);
                            dipotong = true;
                            break;
                        }
                    }

                    // tanpa spasi dalam 32 karakter pertama: potong paksa
                    if (!dipotong) {
                        tengahList.add(getRataTengahSingleLine(s.substring(0, 32)));
                        s = s.substring(32);
                    }
                }
            } else {
                tengahList.add(getRataTengahSingleLine(s));
            }
        } catch (Exception e) {
            // On an exception, only the lines gathered so far are returned.
            Metode.logAnalytics(e.getLocalizedMessage());
        }

        int ukuran = tengahList.size();
        String[] rataTengah = new String[ukuran];
        int i = 0;

        while (i < ukuran) {
            rataTengah[i] = tengahList.get(i);
            i++;
        }

        return rataTengah;
    }

    private static String[] getRataTengah (String st) {
        // Text of 32 characters or fewer skips the wrapping loop and yields one centred line.
        if (st.length() <= 32) {
            return new String[]{getRataTengahSingleLine(st)};
        }

        return getRataTengahMultiLine(st);
    }

    /**
     * Prints the bitmap as an ESC/POS raster image (GS v 0): scaled to width x height, centred on
     * the 384 dots of a 32-column line (32 x 12) by paddingImage, one bit per dot, a dark pixel
     * prints. A null bitmap (no logo) prints nothing.
     */
    public void printImage(OutputStream outputStream, Bitmap bitmapImage, int width, int height) {
        if (bitmapImage == null) return;
        // At the 192-dot size printAll uses, the padding is (384 - 192) / 2 = 96, so the padded
        // bitmap is 288 dots wide.
        Bitmap bitmap = paddingImage(Bitmap.createScaledBitmap(bitmapImage, width, height, false), (384 - width) / 2);
        // Bytes per row, rounded up to a whole byte: 288 dots give 36, so data holds 8 + 36 × 192
        // = 6920 bytes.
        int lebarByte = (bitmap.getWidth() + 7) / 8;
        byte[] data = new byte[8 + lebarByte * height];
        // The last four header bytes are the bytes per row and the row count, each written low
        // byte first, then high byte.
        System.arraycopy(new byte[]{0x1D, 0x76, 0x30, 0, (byte) lebarByte, (byte) (lebarByte >> 8), (byte) height, (byte) (height >> 8)}, 0, data, 0, 8);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int c = bitmap.getPixel(x, y);
                // A pixel counts as dark when red + green + blue is below 384. Bits fill from the
                // most significant end, so x = 9 sets 0x40 in the row's second byte.
                if (Color.red(c) + Color.green(c) + Color.blue(c) < 384) data[8 + y * lebarByte + x / 8] |= 0x80 >> (x % 8);
            }
        }
        // The byte overload writes a newline after the raster data.
        print(outputStream, data);
    }

    private void printNamaUsaha(OutputStream outputStream) {
        String namaUsaha;

        // A null or empty company title falls back to the app name; long names wrap through
        // getRataTengah.
        if (infoPerusahaan.getTitle() == null || infoPerusahaan.getTitle().toString().isEmpty()) {
            namaUsaha = context.getString(R.string.app_name);
        } else {
            namaUsaha = infoPerusahaan.getTitle().toString();
        }
        print(outputStream, getRataTengah (namaUsaha));

        namaUsaha.getBytes();
    }

    private void printAlamatUsaha(OutputStream outputStream) {
        if (infoPerusahaan.getAlamat() != null && !infoPerusahaan.getAlamat().isEmpty()) {
            print(outputStream, getRataTengah(infoPerusahaan.getAlamat()));
        }
    }

    private void printTlpUsaha(OutputStream outputStream) {
        if (infoPerusahaan.getTlp() != null && !infoPerusahaan.getTlp().isEmpty()) {
            print(outputStream, getRataTengah(context.getString(R.string.capTlp) + " : " + infoPerusahaan.getTlp()));
        }
    }

    private void printCustomer(OutputStream outputStream) {
        String namaCustomer;

        if (peopleName != null) {
            // These two placeholder names, including their leading space, print as "-"; a null
            // peopleName prints no line at all.
            if (peopleName.equals(" Default Customer") || peopleName.equals(" Default Supplier")) {
                namaCustomer = "-";
            } else {
                namaCustomer = peopleName;
            }

            print(outputStream, context.getString(R.string.capKpd) + " : " + namaCustomer);
        }
    }

    private void printKet(OutputStream outputStream) {
        if(ket != null && !ket.isEmpty()) {
            print(outputStream, getRataTengah(ket));
        }
    }

    private void printTrx(OutputStream outputStream) {
        ArrayList<String> trx = new ArrayList<>();
        String kali = context.getString(R.string.capKali);
        String desc;

        // Each row becomes two lines: the name, then an indented quantity-and-price description
        // with the amount right-aligned.
        for (BarisPrint e : barisPrints) {
            trx.add(e.getNama());

            // When the price equals 1, the price is shown before the kali caption; otherwise the
            // quantity comes first.
            if(e.getHarga().doubleValue() == 1) {
                desc = "   " + e.getCapHarga() + " " + kali + " " + e.getCapQty();
            } else {
                desc = "   " + e.getCapQty() + " " + kali + " " + e.getCapHarga();
            }

            trx.add(getRataKiriKanan(desc, e.getCapJumlah()));
        }

        // buat ringkasan
        trx.add(getLine(32, "-"));
        // The total is the jumTrx computed at construction; it is not recomputed from the rows
        // here.
        trx.add(getRataKiriKanan(context.getString(R.string.capTotal), jumTrx.getFormatUangAkt()));

        for (String e : trx) {
            print(outputStream, e);
        }
    }

    private void printDis(OutputStream outputStream) {
        // The discount line prints only for a positive amount.
        if(dis.doubleValue() > 0) {
            print(outputStream, getRataKiriKanan(context.getString(R.string.capDis), dis.getFormatUangAkt()));
        }
    }

    private void printBiayaTambahan(OutputStream outputStream) {
        String str;

        // getNewIfNull keeps the test working when biayaTambahan was set to null; a zero or
        // negative amount prints nothing.
        if(LocalDecimal.getNewIfNull(biayaTambahan).doubleValue() > 0) {
            str = biayaTambahan.getFormatUangAkt();

            print(outputStream, getRataKiriKanan(ketBeban, str));
        }
    }

    private void printJumBayar(OutputStream outputStream) {
        String str = context.getString(R.string.capBayar);

        if(capPayment != null) {
            str = capPayment;
        }

        // This line always prints, even when the paid amount is zero.
        print(outputStream, getRataKiriKanan(str, jumBayar.getFormatUangAkt()));
    }

    private void printSisa(OutputStream outputStream) {
        String str = context.getString(R.string.capSisaUtang);

        if(capSisa != null) {
            str = capSisa;
        }

        // Adds the extra cost to the row total with tambah, then applies kurang for the discount
        // and again for the paid amount.
        LocalDecimal sisa = jumTrx.tambah(biayaTambahan).kurang(dis).kurang(jumBayar);
        String capSisa = getRataKiriKanan(str, sisa.getFormatUangAkt());
        // print sisa
        print(outputStream, getLine(32, "-"));
        print(outputStream, capSisa);
        print(outputStream, getLine(32, "-"));
    }

    @SuppressLint("DefaultLocale")
    private void printTimeTrx(OutputStream outputStream) {
        if (timeTrx != null) {
            String str;
            // Both lines use single-line centring, so a title over 32 characters is not wrapped;
            // the leading newline leaves a blank line first.
            String strJudul = "\n" + getRataTengahSingleLine(tabInfo.getTitle());
            str = strJudul + "\n" + getRataTengahSingleLine(MetStr.dateToString(timeTrx, Values.tglBiasa));

            print(outputStream, str);
        }
    }

    private void printWatermark(OutputStream outputStream) {
        // Prints only when Aplikasi.sudahDibeli returns false. For example, a 14-character app
        // name gives an 18-character boxed line, a 7-space indent, and an 18-dash rule above and
        // below it.
        if(!Aplikasi.sudahDibeli()) {
            String namaLine = "| " + context.getString(R.string.app_name) + " |";
            String awalSpasi = getSpasi((32 - namaLine.length()) / 2);
            String garis = awalSpasi + getLine(namaLine.length(), "-");
            namaLine = awalSpasi + namaLine;
            print(outputStream, garis);
            print(outputStream, namaLine);
            print(outputStream, garis);
        }
    }

    /**
     * The section order fixes the receipt layout: logo and company header, customer, rows and
     * totals, remarks, title and date, QR code, then watermark. The final "\n\n", plus the newline
     * print appends, feeds three blank lines of paper.
     */
    void printAll(OutputStream outputStream) {
        // Image
        printImage(outputStream, MetImage.getBitmap(context, infoPerusahaan.getId()), 192, 192);
        printNamaUsaha(outputStream);
        printAlamatUsaha(outputStream);
        printTlpUsaha(outputStream);
        print(outputStream, getLine(32, "="));

        printCustomer(outputStream);
        print(outputStream, getLine(32, "-"));
        printTrx(outputStream);
        printBiayaTambahan(outputStream);
        printDis(outputStream);
        printJumBayar(outputStream);
        printSisa(outputStream);
        printKet(outputStream);
        printTimeTrx(outputStream);
        // QRCode
        printImage(outputStream, MetImage.getQrCode(MetStr.dateTime(trxid)), 192, 192);
        // Watermark
        printWatermark(outputStream);

        // Beri kertas kosong di akhir
        print(outputStream, "\n\n");
    }

    /**
     * Encodes each string with String.getBytes, which uses the platform default charset, then
     * writes a newline. A failed write only prints its stack trace, and the remaining entries are
     * still attempted.
     */
    void print(OutputStream outputStream, String... text) {
        for (String s : text) {
            try {
                outputStream.write(s.getBytes());
                outputStream.write("\n".getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Print text
     *
     */
    void print(OutputStream outputStream, byte[]... text) {
        // Writes the raw bytes unchanged, followed by the same newline as the text overload.
        for (byte[] s : text) {
            try {
                outputStream.write(s);
                outputStream.write("\n".getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public LocalDecimal getDis() {
        return dis;
    }

    public LocalDecimal getJumBayar() {
        return jumBayar;
    }

    public LocalDecimal getJumTrx() {
        return jumTrx;
    }

    public LocalDecimal getBiayaTambahan() {
        return biayaTambahan;
    }

    public String getKet() {
        return ket;
    }

    public String getKetBeban() {
        return ketBeban;
    }

    public String getPeopleName() {
        return peopleName;
    }

    public Date getTrxid() {
        return trxid;
    }

    /**
     * Returns the live list; changing it does not update jumTrx.
     */
    public ArrayList<BarisPrint> getBarisPrints() {
        return barisPrints;
    }

    public Date getTimeTrx() {
        return timeTrx;
    }
}
