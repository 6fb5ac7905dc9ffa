// Stand-in for MPAndroidChart (not served here): the text a chart writes in its lower right corner.
package com.github.mikephil.charting.components;

public class Description {
    /**
     * Null by default here, so nothing is drawn; MPAndroidChart starts with "Description Label".
     */
    private String text;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
