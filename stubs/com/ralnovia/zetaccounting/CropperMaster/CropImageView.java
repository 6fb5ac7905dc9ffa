// Stand-in for the image cropper the app keeps as CropperMaster (outside code, not served here):
// the preview of the cropped image in CropImageActivity, fitted to the view, outlined in the crop
// shape, with rule-of-thirds guidelines when they are on.
package com.ralnovia.zetaccounting.CropperMaster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class CropImageView extends View {
    public enum Guidelines { ON }

    public enum CropShape { OVAL }

    private final Guidelines guidelines;
    private final CropShape cropShape;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;

    CropImageView(Context context, Guidelines guidelines, CropShape cropShape) {
        super(context);
        this.guidelines = guidelines;
        this.cropShape = cropShape;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setBackgroundColor(Color.BLACK);
    }

    void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    /**
     * This stub only draws the whole bitmap, fitted and centred, with a fixed outline around it.
     * It has no crop window the user can move or resize and handles no touch, unlike a real
     * cropping view.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null)
            return;
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        RectF rect = new RectF((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        canvas.drawBitmap(bitmap, null, rect, null);

        if (cropShape == CropShape.OVAL)
            canvas.drawOval(rect, paint);
        else
            canvas.drawRect(rect, paint);
        if (guidelines == Guidelines.ON) {
            for (int i = 1; i <= 2; i++) {
                canvas.drawLine(rect.left + w * i / 3, rect.top, rect.left + w * i / 3, rect.bottom, paint);
                canvas.drawLine(rect.left, rect.top + h * i / 3, rect.right, rect.top + h * i / 3, paint);
            }
        }
    }
}
