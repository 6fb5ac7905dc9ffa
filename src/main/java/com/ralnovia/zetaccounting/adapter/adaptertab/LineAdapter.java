/*
 * Holds one row's id, an optional image id and a checked state for AdapterTab. The state can be
 * set silently or through a listener that is called only when the value really changes.
 */
package com.ralnovia.zetaccounting.adapter.adaptertab;

import android.content.Context;
import android.graphics.Bitmap;

import com.ralnovia.zetaccounting.Images.MetImage;

public class LineAdapter {
    private final String imageId;
    private final String id;
    private boolean isCheck;

    public LineAdapter(String id, String imageId) {
        this.id = id;
        this.imageId = imageId;
    }

    public String getId() {
        return id;
    }

    public String getImageId() {
        return imageId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public interface OnCheckedChangeListener {
        void onCheckChange(boolean check);
    }

    /**
     * With isCheck false, setCheck(true, l) calls l.onCheckChange(true); repeating the same call
     * finds no change and stays silent. A null listener only updates the flag.
     */
    public void setCheck(boolean check, OnCheckedChangeListener l) {
        boolean d = check != this.isCheck;
        this.isCheck = check;
        if (l != null && d) {
            l.onCheckChange(check);
        }
    }

    public void setCheck(boolean check) {
        this.isCheck = check;
    }

    /**
     * Returns null if there is no image id or no context; otherwise the bitmap comes from
     * MetImage.
     */
    public Bitmap getBitmap(Context activity) {
        if (getImageId() == null || activity == null) return null;
        return MetImage.getBitmap(activity, getImageId());
    }
}
