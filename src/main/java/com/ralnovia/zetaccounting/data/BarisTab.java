/*
 * Holds one row of text cells and hands them out by position, giving null past either end instead
 * of throwing.
 */
package com.ralnovia.zetaccounting.data;

import java.util.ArrayList;

/**
 * One row of text cells, e.g. a line of a PDF table or of a search list. Line4L2C reads positions
 * 0..7 from rows that may be shorter, so a position past the end gives null.
 */
public class BarisTab {
    private final String[] str;
    public final int length;

    public BarisTab(String... str) {
        // The array is kept as given, not copied, so a caller that passes its own array and later
        // changes it changes this row too.
        this.str = str;
        this.length = str.length;
    }

    public BarisTab(String str0, String str1) {
        this(new String[]{str0, str1});
    }

    public BarisTab(String str0, String str1, String str2, String str3) {
        this(new String[]{str0, str1, str2, str3});
    }

    public BarisTab(ArrayList<String> listStr) {
        this(listStr.toArray(new String[0]));
    }

    /**
     * An out-of-range index is not an error: a 4-cell row asked for index 6 or -1 returns null,
     * which lets readers probe optional trailing cells.
     */
    public String getStr(int index) {
        return index >= 0 && index < length ? str[index] : null;
    }
}
