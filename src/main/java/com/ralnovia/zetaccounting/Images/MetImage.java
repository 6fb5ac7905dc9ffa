package com.ralnovia.zetaccounting.Images;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralnovia.zetaccounting.CropperMaster.CropImage;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.viewutama.ActUtama;
import com.ralnovia.zetaccounting.viewutama.FragUtama;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Pictures of records (items, people, the company logo): one PNG file per record id in the app's
 * private "images" folder. A missing picture gives a null Bitmap.
 */
public class MetImage {

    private static File file(Context context, String id) {
        // The same characters bitmapInImageView strips from an id are left out of the file name.
        File dir = context.getDir("images", Context.MODE_PRIVATE);
        return new File(dir, MetStr.hapusKarakterFungsi(id) + ".png");
    }

    public static Bitmap getBitmap(Context context, String id) {
        File file = file(context, id);
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    /**
     * The picture the cropper returned (request code 203), read from its result Uri.
     */
    public static Bitmap getBitmap(Context context, Intent data) {
        try (InputStream in = context.getContentResolver().openInputStream(CropImage.getActivityResult(data).getUri())) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The bitmap the view shows, or null when it shows none.
     */
    public static Bitmap getBitmap(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    public static Bitmap getQrCode(String text) {
        return getQrCode(text, 192);
    }

    /**
     * A black on white QR code of size x size pixels; null when the text cannot be encoded.
     */
    public static Bitmap getQrCode(String text, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            int width = matrix.getWidth(), height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void delete(Context context, String id) {
        file(context, id).delete();
    }

    public static void save(Context context, String id, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(file(context, id))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the cropper's result under id.
     */
    public static void save(Context context, String id, Intent data) {
        Bitmap bitmap = getBitmap(context, data);
        if (bitmap != null) save(context, id, bitmap);
    }

    /**
     * Stores what an input form's picture view shows under newId, or removes newId's picture when
     * the view shows none (tvClose hidden). A picture under a different oldId is removed, so the
     * picture follows an id change.
     */
    public static void save(Context context, String newId, ImageView civ, TextView tvClose, String oldId) {
        Bitmap bitmap = getBitmap(civ);
        boolean adaGambar = bitmap != null && (tvClose == null || tvClose.getVisibility() == View.VISIBLE);
        if (oldId != null && !oldId.isEmpty() && !oldId.equals(newId)) delete(context, oldId);
        if (adaGambar) save(context, newId, bitmap);
        else delete(context, newId);
    }

    /**
     * A tap on an input form's picture view: a picture shown there (picked or stored) opens large,
     * an empty view opens the image picker and cropper.
     */
    public static void onClick(AppCompatActivity act, ImageView civ, Intent data, String oldId) {
        Bitmap bitmap = getBitmap(civ);
        if (bitmap != null) tampil(act, bitmap);
        else Tampil.galeri(act);
    }

    public static void onClick(FragUtama frag, ImageView civ, Intent data, String oldId) {
        Bitmap bitmap = getBitmap(civ);
        if (bitmap != null) tampil(frag.getContext(), bitmap);
        else Tampil.galeri(frag);
    }

    /**
     * A tap on a record's picture: a picture shown opens large, otherwise nothing (a plain Context
     * cannot receive the cropper's result).
     */
    public static void onClick(ImageView imageView, String id, Context context) {
        Bitmap bitmap = getBitmap(imageView);
        if (bitmap != null) tampil(context, bitmap);
    }

    /**
     * A picture shown opens large. Without one, the add-picture dialog opens; the cropper's result
     * is stored under id by ActUtama.onActivityResult and then shown in imageView.
     */
    public static void onClick(ImageView imageView, String id, ActUtama act) {
        Bitmap bitmap = getBitmap(imageView);
        if (bitmap != null) {
            tampil(act, bitmap);
        } else {
            act.setOnImageResult(new ActUtama.OnImageResult() {
                @Override
                public void onResult(int requestCode, int resultCode, Intent data) {
                    imageView.setImageBitmap(getBitmap(act, id));
                }

                @Override
                public String imageId() {
                    return id;
                }
            });
            Tampil.dialogTambahGambar(act, id);
        }
    }

    /**
     * A picture shown opens large. Without one, the add-picture dialog opens; the fragment's own
     * image result listener decides where the result goes.
     */
    public static void onClick(ImageView imageView, String id, FragUtama frag) {
        Bitmap bitmap = getBitmap(imageView);
        if (bitmap != null) tampil(frag.getContext(), bitmap);
        else Tampil.dialogTambahGambar(frag, id);
    }

    private static void tampil(Context context, Bitmap bitmap) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(bitmap);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(imageView);
        dialog.show();
    }
}
