/*
 * Holds one settings entry for AdapterSetting: the icon resource and caption are fixed at
 * construction, while the info text, product flag and click action are set afterwards.
 */
package com.ralnovia.zetaccounting.Setting.menu;

import android.view.View;

public class ItemSetting {
    private int drawable;
    private String cap;
    /**
     * Stays null until setInfo is called, and a null value makes the adapter hide the info line.
     */
    private String info;
    /**
     * Defaults to false; only entries set to true can show the lock marker.
     */
    private boolean isProduct;
    private View.OnClickListener onClick;
    public ItemSetting(int drawable, String cap) {
        this.drawable = drawable;
        this.cap = cap;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getCap() {
        return cap;
    }

    public String getInfo() {
        return info;
    }

    public boolean isProduct() {
        return isProduct;
    }

    public View.OnClickListener getOnClick() {
        return onClick;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
    }

    public void setProduct(boolean product) {
        isProduct = product;
    }
}
