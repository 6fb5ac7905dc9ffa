/*
 * Holds an immutable page width (x) and height (y) in page units.
 */
package com.ralnovia.zetaccounting.pdf.pdflr;

/**
 * Page size in page units: x is the width, y the height.
 */
public class PaperSize
{
    private final int x;
    private final int y;

    public PaperSize(int x, int y)
    {
        this.x=x;
        this.y=y;
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }
}
