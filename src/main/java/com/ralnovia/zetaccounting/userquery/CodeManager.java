/*
 * Derives activation codes from a timestamp and decodes hex request ids back into that timestamp.
 * The string overload parses an id of the form ActQuery produces into a Date using idFormat, and
 * then calls the Date overload. Because both screens end up in the Date version, the request
 * screen and the code screen compute the same code.
 */
package com.ralnovia.zetaccounting.userquery;

import com.ralnovia.zetaccounting.Metode.MetDate;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CodeManager
{
    static final SimpleDateFormat idFormat = new SimpleDateFormat("ssyyMMdd-ssHHmmss");
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("ssyyMMdd");
    static final SimpleDateFormat timeFormat = new SimpleDateFormat("ssHHmmss");

    static final SimpleDateFormat activeFormat1 = new SimpleDateFormat("MMHHmmss");
    static final SimpleDateFormat activeFormat2 = new SimpleDateFormat("ssyydd");

    public static String getActivationCode(Date date)
    {
        String day1 = activeFormat1.format(date);
        String day2 = activeFormat2.format(date);
        // Each octal string is then read back as a decimal number before the hex step: a parsed 10
        // becomes octal 12, is read as twelve, and prints as hex C. The octal form of an
        // eight-digit value still fits an int.
        String f1 = Integer.toOctalString(Integer.parseInt(day1));
        String f2 = Integer.toOctalString(Integer.parseInt(day2));

        String fDate = Integer.toHexString(Integer.parseInt(f1)).toUpperCase();
        String fTime = Integer.toHexString(Integer.parseInt(f2)).toUpperCase();
        // The ssyydd part comes first, then the MMHHmmss part, with no separator.
        return fTime+fDate;
    }

    public static String getActivationCode(String idRequestHex)
    {
        String[] idRequest = idRequestHex.split("-");

        for(int i=0; i<idRequest.length; i++)
        {
            idRequest[i] = Integer.parseInt(idRequest[i], 16)+"";
            // restore the leading zeros lost by the integer conversion
            while(idRequest[i].length()<8) idRequest[i]="0"+idRequest[i];
        }

        String dateValue = idRequest[0]+"-"+idRequest[1];

        Date date = MetDate.stringToDate(dateValue, CodeManager.idFormat);
        return getActivationCode(date);
    }

}
