// Stand-in for the image cropper the app keeps as CropperMaster (outside code, not served here):
// asks for an image (ACTION_GET_CONTENT, image/*), cuts the largest centred part of the asked aspect
// ratio, scales it to the requested size and shows it; the crop button writes it as a JPEG to the
// cache and finishes with RESULT_OK and the file's Uri as the result data.
package com.ralnovia.zetaccounting.CropperMaster;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ralnovia.zetaccounting.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private static final int PICK_IMAGE = 1;

    private CropImageView cropImageView;
    private Button btnCrop;
    private Bitmap cropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        if (extras.getCharSequence(CropImage.ACTIVITY_TITLE) != null)
            setTitle(extras.getCharSequence(CropImage.ACTIVITY_TITLE));

        cropImageView = new CropImageView(this,
                (CropImageView.Guidelines) extras.getSerializable(CropImage.GUIDELINES),
                (CropImageView.CropShape) extras.getSerializable(CropImage.CROP_SHAPE));
        btnCrop = new Button(this);
        CharSequence title = extras.getCharSequence(CropImage.CROP_BUTTON_TITLE);
        btnCrop.setText(title != null ? title : getString(R.string.crop_image_menu_crop));
        btnCrop.setCompoundDrawablesWithIntrinsicBounds(extras.getInt(CropImage.CROP_BUTTON_ICON), 0, 0, 0);
        btnCrop.setEnabled(false);
        btnCrop.setOnClickListener(v -> saveCropped());

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(cropImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        layout.addView(btnCrop, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);

        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE)
            return;
        Bitmap bitmap = null;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        cropped = crop(bitmap, getIntent().getIntExtra(CropImage.ASPECT_X, 0), getIntent().getIntExtra(CropImage.ASPECT_Y, 0),
                getIntent().getIntExtra(CropImage.REQUESTED_WIDTH, 0), getIntent().getIntExtra(CropImage.REQUESTED_HEIGHT, 0));
        cropImageView.setImageBitmap(cropped);
        btnCrop.setEnabled(true);
    }

    /** The largest centred part of ratio aspectX:aspectY (all of it if unset), scaled to width x height if set. */
    private static Bitmap crop(Bitmap bitmap, int aspectX, int aspectY, int width, int height) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int cropW = w, cropH = h;
        if (aspectX > 0 && aspectY > 0) {
            if ((long) w * aspectY > (long) h * aspectX)
                cropW = Math.max(1, h * aspectX / aspectY);
            else
                cropH = Math.max(1, w * aspectY / aspectX);
        }
        // The crop window is fixed at the centre; the library lets the user move and resize it
        // before cropping.
        Bitmap result = Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
        if (width > 0 && height > 0)
            result = Bitmap.createScaledBitmap(result, width, height, true);
        return result;
    }

    private void saveCropped() {
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }
}
