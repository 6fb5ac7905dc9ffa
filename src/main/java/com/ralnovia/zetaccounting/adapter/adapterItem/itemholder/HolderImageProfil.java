/*
 * Shows a bitmap in the CircleImageView civProfil, loaded from an id through MetImage or given
 * directly. When the holder is built with an ActItem, the listener from tampilActImage passes each
 * tap to MetImage.onClick and registers a result callback on the activity. That callback reloads
 * the bitmap from the same id and rebinds.
 */
package com.ralnovia.zetaccounting.adapter.adapterItem.itemholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityutama.ActItem;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import de.hdodenhof.circleimageview.CircleImageView;

public class HolderImageProfil extends HolderRv {

    private final Context context;
    private Bitmap image;
    private CircleImageView civ;

    public HolderImageProfil(Context context) {
        super(context, R.layout.in_profil_item);
        this.context = context;
    }

    @Override
    public void init() {
        super.init();
        // civ is reassigned on every bind, so the tap handler works on the view bound most
        // recently. A null image clears the picture.
        civ = getView().findViewById(R.id.civProfil);
        civ.setImageBitmap(image);
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setImage(String id) {
        image = MetImage.getBitmap(context, id);
    }

    public View.OnClickListener tampilActImage(ActItem act, String id) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MetImage.onClick(civ, id, act);
                act.setOnImageResult(new ActUtama.OnImageResult() {
                    @Override
                    public String imageId() {
                        return id;
                    }

                    @Override
                    public void onResult(int requestCode, int resultCode, Intent data) {
                        setImage(id);
                        init();
                    }
                });
            }
        };
    }

    @Override
    public int getType() {
        return TYPE_IMAGE;
    }
}
