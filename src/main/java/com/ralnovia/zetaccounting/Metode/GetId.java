/*
 * Builds text ids from timestamps and decimal values written as upper-case hex, each ending in "-"
 * plus Aplikasi.getPerusahaan() so that ids from different companies do not collide.
 */
package com.ralnovia.zetaccounting.Metode;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GetId {

    /**
     * The month-to-second pattern always yields 10 digits, for example "1231235959", which still
     * fits in an int (maximum 2147483647), so hexa(Date) can use Integer.parseInt.
     */
    public static SimpleDateFormat timeForId = new SimpleDateFormat("MMddHHmmss");

    public static String hexa(Date tgl){
        // The date's digits are parsed as a decimal number and then hex-encoded by the overload
        // below.
        LocalDecimal l = LocalDecimal.valueOf(Integer.parseInt(GetId.timeForId.format(tgl)));
        return hexa(l);
    }

    public static String hexa(LocalDecimal l){
        // The long value is narrowed to int before encoding, so 255 becomes "FF"; values beyond
        // the int range wrap through the cast.
        return Integer.toHexString((int) l.longValue()).toUpperCase();
    }

    public static String item(String namaItem , LocalDecimal... langsung){
        StringBuilder hasil = new StringBuilder();
        hasil.append(namaItem);
        // The dash after the name is added only when at least one value follows; with no values,
        // item("X") gives "X-" plus the company. The hex parts are joined with no separator.
        if (langsung.length > 0){
            hasil.append("-");
        }
        for (LocalDecimal lang : langsung){
            hasil.append(hexa(lang));
        }
        hasil.append("-").append(Aplikasi.getPerusahaan());
        return hasil.toString();
    }

    public static String item(String namaItem , Date tgl , LocalDecimal... langsung){
        StringBuilder hasil = new StringBuilder();
        hasil.append(namaItem);
        // Here the dash is always added, so a null date and no values give "name--" plus the
        // company.
        hasil.append("-");
        if (tgl != null){
            hasil.append(hexa(tgl));
        }
        for (LocalDecimal lang : langsung){
            hasil.append(hexa(lang));
        }
        hasil.append("-").append(Aplikasi.getPerusahaan());
        return hasil.toString();
    }

    /**
     * "TK" plus the hex of the date, with no company suffix.
     */
    public static String usaha(Date tgl){
        String hasil = "TK" + hexa(tgl);
        return hasil;
    }
}
