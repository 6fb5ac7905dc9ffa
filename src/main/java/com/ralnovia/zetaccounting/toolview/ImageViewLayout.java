/*
 * Drives a profile-image slot in either an activity or a fragment: tapping the image or the add
 * label routes to MetImage or Tampil with whichever host was supplied. It remembers the last shown
 * stored image id and the last picked Intent, passes both to MetImage.onClick, and hands the id to
 * MetImage.save. The act field is set only by the activity constructor and frag only by the
 * fragment constructor, and the handlers pick the host by testing which one is non-null.
 */
package com.ralnovia.zetaccounting.toolview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.viewutama.FragUtama;

public class ImageViewLayout {

	private final ImageView civ;
	private String oldImageId;
	private Intent intent;
	/**
	 * Optional labels; they stay null when the layout lacks them, and setListener skips them in
	 * that case.
	 */
	private TextView tvAdd = null, tvClose = null;
	private FragUtama frag;
	final private Context context;
	private AppCompatActivity act;

	public ImageViewLayout(AppCompatActivity activity) {
		context = activity;
		act = activity;
		civ = activity.findViewById(R.id.civProfil);
		// findViewById returns null rather than throwing for a missing id, so a missing label
		// simply leaves the field null.
		try {
			tvClose = activity.findViewById(R.id.tvCloseCivProfil);
			tvAdd = activity.findViewById(R.id.tvAddCivProfil);
		} catch (Exception e) {
		}
		setListener();
	}

	public ImageViewLayout(FragUtama frag, View view) {
		this.frag = frag;
		// The context is read from the fragment at construction time; a fragment not yet attached
		// gives null here.
		context = frag.getContext();
		civ = view.findViewById(R.id.civProfil);
		try {
			tvClose = view.findViewById(R.id.tvCloseCivProfil);
			tvAdd = view.findViewById(R.id.tvAddCivProfil);
		} catch (Exception e) {
		}
		setListener();
	}

	private void setListener() {
		civ.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// act is null for a fragment-hosted instance, so the fragment branch runs there.
				if (act != null) {
					MetImage.onClick(act, civ, intent, oldImageId);
				} else {
					MetImage.onClick(frag, civ, intent, oldImageId);
				}
			}
		});
		if (tvClose != null) {
			tvClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					civ.setImageBitmap(null);
					tvClose.setVisibility(View.INVISIBLE);
					// Dropping the Intent means the next tap on the image no longer receives the
					// discarded pick; oldImageId is kept.
					intent = null;
				}
			});
		}
		if (tvAdd != null) {
			tvAdd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (frag != null) {
						Tampil.galeri(frag);
					} else {
						Tampil.galeri(act);
					}
				}
			});
		}
	}

	public void save(String namaFile) {
		MetImage.save(context, namaFile, civ, tvClose, oldImageId);
	}

	public void showImage(String alamat) {
		Tampil.bitmapInImageView(context, civ, tvClose, alamat);
		// Stored so the image click and save receive the id of the image currently shown.
		oldImageId = alamat;
	}

	public void showImage(Intent intent) {
		// Kept for the image click handler until the close label clears it.
		this.intent = intent;
		Tampil.bitmapInImageView(context, civ, tvClose, intent);
	}

	public void removeImage() {
		civ.setImageBitmap(null);
		tvClose.setVisibility(View.GONE);
	}
}
