/*
 * Rounds a double, or a numeric string parsed first, to at most two decimal places by formatting
 * it with the Values.us locale and parsing the text back.
 */
package com.ralnovia.zetaccounting.Metode;

import com.ralnovia.zetaccounting.data.Values;

public class MetDouble {


    public static double roundDouble(String str) {
        return roundDouble(Double.parseDouble(str));
    }

    /**
     * Picks the shortest format that keeps the value: 3.0 gives "3", 2.5 stays "2.5", 1.234 gives
     * "1.23". Zero skips formatting and returns 0.
     */
    public static double roundDouble(double d) {
        String str = "0";
        if (d != 0) {
            if ((d - Math.round(d)) == 0)
                str = String.format(Values.us, "%.0f", d);
            else if ((d * 10 - Math.round(d * 10)) == 0)
                str = String.format(Values.us, "%.1f", d);
            else str = String.format(Values.us, "%.2f", d);
        }
        return Double.parseDouble(str);
    }

}
