/*
 * BigDecimal subclass for money amounts that the UI types in or shows, converting between currency
 * text grouped by MetVal.numberFormat() and plain numbers. Text input goes through
 * currencyToNumberStr, which maps blank or unparsable text to "0". Each arithmetic helper treats a
 * null operand as zero and rebuilds its result as a new LocalDecimal from the result's string.
 * Static helpers combine text-field values into discount, bill and remainder amounts, and dataDb
 * reads a single amount from a query.
 */
package com.ralnovia.zetaccounting.decimal;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnovia.zetaccounting.Metode.MetVal;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.data.Values;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.ParseException;
import java.util.ArrayList;

public class LocalDecimal extends BigDecimal {

    /** for strValue **/
    public LocalDecimal(String strValue) {
        // Null, empty, or "null" in any letter case becomes "0". Text containing a comma is parsed
        // as formatted currency first. Any other text goes straight to BigDecimal, which throws
        // NumberFormatException if it is not a number.
        super(strValue!=null && !strValue.isEmpty() && !strValue.toLowerCase().equals("null") ? strValue.contains(",") ? LocalDecimal.currencyToNumberStr(strValue) : strValue:"0");
    }

    public LocalDecimal(double d) {
        super(d);
    }

    public LocalDecimal(int i) {
        super(i);
    }

    public LocalDecimal() {
        super(0);
    }

    public LocalDecimal(long val) {
        super(val);
    }

    public static String currencyToNumberStr(EditText edt) {
        String str = edt.getText().toString();
        if (str.isEmpty()) str = "0";
        return currencyToNumberStr(str);
    }

    public static String currencyToNumberStr(TextView edt) {
        String str = edt.getText().toString();
        // A lone "-" is what getFormatUangAkt shows for zero, so it reads back as zero here.
        if (str.isEmpty() || str.equals("-")) str = "0";
        return currencyToNumberStr(str);
    }

    public static String currencyToNumberStr(String angka) {
        String s = "0";
        try {
            // Empty text and a lone "." count as zero, and a ParseException also leaves "0", so
            // bad input never raises an error to the caller.
            if(angka!=null && !angka.isEmpty() && !angka.equals(".")) {
                s = MetVal.numberFormat().parse(angka).toString();
            }
        } catch (ParseException ignored) {

        }
        return s;
    }

    public String toCurrency() {
        String s = "";
        // Zero gives an empty string, and each getFormatUang variant turns that into its own zero
        // form: "-", empty or "0".
        if(doubleValue()!=0) s = MetVal.numberFormat().format(this);
        return s;
    }

    public String getFormatUangAkt() {
        String str = toCurrency();
        if (str.isEmpty()) str = "-";
        return str;
    }

    public String getFormatUangEdt() {
        return toCurrency();
    }

    public String getFormatUangTv() {
        String str = toCurrency();
        if (str.isEmpty()) str = "0";
        return str;
    }

    public static LocalDecimal valueOf(double val){
        return new LocalDecimal(val);
    }

    public static LocalDecimal valueOf(long val){
        return new LocalDecimal(val);
    }

    public static LocalDecimal valueOf(String strVal){
        return new LocalDecimal(LocalDecimal.currencyToNumberStr(strVal));
    }

    public static LocalDecimal valueOf(EditText edt){
        return new LocalDecimal(LocalDecimal.currencyToNumberStr(edt));
    }

    public static LocalDecimal valueOf(TextView edt){
        return new LocalDecimal(LocalDecimal.currencyToNumberStr(edt));
    }

    /**
     * A null operand is added as zero. The sum goes back through the String constructor so that
     * the return type stays LocalDecimal; kurang and kali work the same way.
     */
    public LocalDecimal tambah(LocalDecimal bigDecimal){
        BigDecimal result = super.add(getNewIfNull(bigDecimal));
        return new LocalDecimal(result.toString());
    }

    public LocalDecimal kurang(LocalDecimal bigDecimal){
        BigDecimal result = super.subtract(getNewIfNull(bigDecimal));
        return new LocalDecimal(result.toString());
    }

    public LocalDecimal kali(LocalDecimal bigDecimal){
        BigDecimal result = super.multiply(getNewIfNull(bigDecimal));
        return new LocalDecimal(result.toString());
    }

    public LocalDecimal bagi(LocalDecimal bigDecimal){
        // The quotient is rounded to 16 significant digits (MathContext.DECIMAL64), so a repeating
        // result such as 1/3 does not throw. Dividing by zero, including by a null divisor, throws
        // ArithmeticException.
        BigDecimal result = super.divide(getNewIfNull(bigDecimal), MathContext.DECIMAL64);
        return new LocalDecimal(result.toString());
    }

    public LocalDecimal increase(){
        return tambah(valueOf(1L));
    }

    public LocalDecimal decrease(){
        return kurang(valueOf(1L));
    }

    public String floatToString(){
        return formatFloat(toString());
    }

    public String floatToPlainString(){
        return formatFloat(toPlainString());
    }

    /**
     * Prints whole numbers without decimals and leaves other values unchanged: "3.00" becomes "3",
     * while "2.50" stays "2.50". The whole-number test is done in float precision.
     */
    private String formatFloat(String strValue){
        float nilai = Float.parseFloat(strValue);
        String str = strValue;
        if (nilai==0) str = "0";
        else if (nilai-Math.round(nilai)==0) str = String.format(Values.us,"%.0f",nilai) ;
        return str;
    }

    public static LocalDecimal getNewIfNull(LocalDecimal bigDecimal){
        return bigDecimal==null? new LocalDecimal():bigDecimal;
    }

    public static LocalDecimal getTotal(ArrayList<LocalDecimal>listBigDecimal){
        LocalDecimal result = new LocalDecimal();
        for (LocalDecimal bigDecimal : listBigDecimal) {
            result = result.tambah(bigDecimal);
        }
        return result;
    }

    /**
     * Returns the first column of the first row, or zero when the query returns no rows.
     */
    public static LocalDecimal dataDb(String sql){
        LocalDecimal result = new LocalDecimal(0);
        Hasil hasil = DbResult.rawQuery(sql);
        if (hasil.moveToNext()) result = hasil.getLocalDecimal(0);
        return result;
    }

    public static LocalDecimal getKali(EditText edt1,EditText edt2){
        return valueOf(edt1).kali(valueOf(edt2));
    }

    /**
     * A percent above 100 is capped at 100, and unreadable text counts as 0. For a total of 200000
     * and "10", the result is 200000 × 10 / 100 = 20000. A percent of zero or below gives 0.
     */
    public static LocalDecimal disRp(EditText edtPersen,  LocalDecimal humTotal){
        LocalDecimal humPersen;
        try {
            humPersen = new LocalDecimal(edtPersen.getText().toString());
            if (humPersen.doubleValue()>100) humPersen = new LocalDecimal(100);
        } catch (Exception e) {
            humPersen = new LocalDecimal(0);
        }

        if (humPersen.doubleValue()>0){
            return humTotal.kali(humPersen).bagi(valueOf(100L));
        }else{
            return new LocalDecimal(0);
        }
    }

    /**
     * Subtracts the amount typed in edtUm from the total; a blank field counts as zero.
     */
    public static LocalDecimal tagihan(LocalDecimal humTotal,EditText edtUm){
        return humTotal.kurang(LocalDecimal.valueOf(edtUm));
    }

    /**
     * Example: total 100000, second amount 0, edtUay 30000 and edtUm 20000 give 100000 + 0 - 30000
     * - 20000 = 50000.
     */
    public static LocalDecimal sisa(LocalDecimal humTotal,LocalDecimal humTotalDis,EditText edtUay,EditText edtUm){
        LocalDecimal humUayTambahDp = LocalDecimal.valueOf(edtUay);
        LocalDecimal humDp = LocalDecimal.valueOf(edtUm);

        return humTotal.tambah(humTotalDis).kurang(humUayTambahDp).kurang(humDp);
    }

    public static LocalDecimal sisa(LocalDecimal humTotal,EditText edtUay,EditText edtUm){
        return sisa(humTotal,LocalDecimal.valueOf(0L),edtUay,edtUm);
    }

    /**
     * Same sum as getTotal; a null element counts as zero.
     */
    public static LocalDecimal getJumlah(ArrayList<LocalDecimal>listBigDecimal){
        LocalDecimal hasil = new LocalDecimal(0);
        for (LocalDecimal bigDecimal : listBigDecimal) {
            hasil = hasil.tambah(bigDecimal);
        }
        return hasil;
    }

    public static LocalDecimal disPersen(Context context, EditText edtRp, LocalDecimal hUay){
        LocalDecimal hDis = LocalDecimal.valueOf(edtRp);
        LocalDecimal hasil = new LocalDecimal();

        // The warning is only shown. The percentage is still computed and can exceed 100.
        if (hDis.doubleValue()>hUay.doubleValue()) {
            Tos.Long(context,context.getString(R.string.msgDisLebih));
        }

        // Example: 25000 out of 200000 gives 100 × 25000 / 200000 = 12.5. If either amount is zero
        // or below, the result stays 0, so the division never runs with a zero divisor.
        if (hDis.doubleValue()>0 & hUay.doubleValue()>0){
            LocalDecimal humSeratus = LocalDecimal.valueOf(100L);
            hasil = humSeratus.kali(hDis).bagi(hUay);
        }

        return hasil;
    }
}
