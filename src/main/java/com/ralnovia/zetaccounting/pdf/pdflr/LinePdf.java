/*
 * Holds the text and layout settings for one row that PdfFile.writeLinePdf draws: either one text
 * placed by its alignment, or two texts drawn as a left/right pair on the same baseline. Text size
 * is stored already scaled by rasioText, and the line height is derived from it, so setTextSize
 * keeps both in step. Fields left unset stay at zero, which the drawer reads as no background, no
 * margin, black text and normal style.
 */
package com.ralnovia.zetaccounting.pdf.pdflr;

import android.graphics.Color;
import android.graphics.Paint;

public class LinePdf
{
    /**
     * Vertical advance for this row, recomputed only by setTextSize; the default size 12 is stored
     * as 12*3=36, giving 36*3/2=54.
     */
    private int lineSize;
    /**
     * Scale from the caller's point size to page units, the same factor 3 that PdfFile.getSize
     * applies to margins.
     */
    public final static int rasioText = 3;
    private String text1;
    private String text2;

    //OPSIONAL diisi, sudah memiliki default
    private int background;
    private int textSize;
    private int textColor;
    private Paint.Align textAlign;
    private int marginStart;
    private int marginEnd;
    private int marginTop;
    private int marginBottom;
    private int textStyle;

    //ALIGN : LEFT, RIGHT, CENTER
    public LinePdf(String text1, String text2)
    {
        this.text1=text1;
        this.text2=text2;
        init();
    }

    public LinePdf(String text1)
    {
        this.text1=text1;
        init();
    }

    /**
     * Both constructors run this, so every row starts at size 12 (stored as 36, line height 54),
     * black text and left alignment.
     */
    private void init()
    {
        //DEFAULT
        setTextSize(12);
        setTextColor(Color.BLACK);
        textAlign= Paint.Align.LEFT;
    }

    public String getText1()
    {
        return text1;
    }
    public String getText2()
    {
        return text2;
    }
    public int getTextSize()
    {
        return textSize;
    }
    public int getTextColor()
    {
        return textColor;
    }
    public int getLineSize()
    {
        return lineSize;
    }
    public int getMarginBottom()
    {
        return marginBottom;
    }
    public int getMarginStart()
    {
        return marginStart;
    }
    public int getMarginEnd()
    {
        return marginEnd;
    }
    public int getMarginTop()
    {
        return marginTop;
    }
    public int getBackground()
    {
        return background;
    }
    public int getTextStyle()
    {
        return textStyle;
    }

    public Paint.Align getTextAlign()
    {
        return textAlign;
    }

    public void setBackground(int background)
    {
        this.background = background;
    }
    private void setLineSize()
    {
        // Integer division truncates: a stored size of 35 gives 35*3/2=52.
        lineSize=textSize*rasioText/2;
    }
    public void setTextSize(int textSize)
    {
        // Scaling happens on every call, so the argument is in unscaled points and getTextSize
        // returns three times it.
        this.textSize=textSize*rasioText;
        setLineSize();
    }
    public void setTextColor(int textColor)
    {
        this.textColor=textColor;
    }
    public void setTextAlign(Paint.Align textAlign)
    {
        this.textAlign = textAlign;
    }
    public void setMarginStart(int margin)
    {
        marginStart=margin;
    }
    public void setMarginEnd(int margin)
    {
        marginEnd=margin;
    }
    public void setMarginTop(int margin)
    {
        marginTop=margin;
    }
    public void setMarginBottom(int margin)
    {
        marginBottom=margin;
    }
    public void setText2(String text2)
    {
        this.text2 = text2;
    }

    public void setTextStyle(int textStyle)
    {
        this.textStyle = textStyle;
    }
}
