/*
 * Fills a custom toolbar in ActUtama with a title, subtitle, image and menu label, and hides each
 * part that has no content. Its look depends on Aplikasi.isCombine(): in combined mode the title
 * is the combined-report string, the background uses colorPrimaryInvert and the image is a back
 * icon that finishes the activity. Otherwise the title comes from the current company and the
 * image shows a given bitmap. The constructor ends by clearing the image, subtitle and menu, so
 * callers opt in to each.
 */
package com.ralnovia.zetaccounting.toolview;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.Locale;

public class ToolbarCustom {

	private final ActUtama act;
	private final RelativeLayout layout;
	private final ImageView civ;
	private final TextView tvTitle, tvSubtitle, tvMenu;

	public ToolbarCustom(ActUtama act) {
		this.act = act;
		layout = act.findViewById(R.id.layoutToolbar);
		civ = act.findViewById(R.id.civToolbar);
		tvTitle = act.findViewById(R.id.tvTitleToolbar);
		tvSubtitle = act.findViewById(R.id.tvSubTitleToolbar);
		tvMenu = act.findViewById(R.id.tvMenuToolbar);


		// Combined mode uses a fixed string resource; otherwise Aplikasi.getPerusahaan() supplies
		// the title.
		CharSequence title = Aplikasi.isCombine() ? act.getString(R.string.capLaporanGabungan) : Aplikasi.getPerusahaan().getTitle();
		setTitle(title);

		if (Aplikasi.isCombine()){
			civ.setVisibility(View.VISIBLE);
			setBackground(R.color.colorPrimaryInvert);
			civ.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					act.finish();
				}
			});

		}

		// In combined mode setImage ignores the null and keeps the back icon; otherwise it hides
		// the image.
		setImage(null);
		setSubtitle(null);
		setOnMenuClick(null);

		Tos.cekError("language : " + Locale.getDefault().getDisplayLanguage());
	}

	public void setOnMenuClick(View.OnClickListener listener) {
		tvMenu.setOnClickListener(listener);
		// The menu label is shown only while it has a listener; null hides it.
		tvMenu.setVisibility(listener==null?View.GONE:View.VISIBLE);
	}

	public void setBackground(int colorRes){
		layout.setBackground(ContextCompat.getDrawable(act, colorRes));
	}

	public void setOnToolbarClick(View.OnClickListener listener){
		tvTitle.setOnClickListener(listener);
		tvSubtitle.setOnClickListener(listener);
		// In combined mode the image keeps its finish-activity handler, so the toolbar listener is
		// not attached to it.
		if (!Aplikasi.isCombine()) civ.setOnClickListener(listener);
	}

	public void setTitle(CharSequence text){
		setText(tvTitle, text);
	}

	public void setSubtitle(CharSequence text){
		setText(tvSubtitle, text);
	}

	public void setImage(Bitmap bitmap){
		if (Aplikasi.isCombine()){
			civ.setVisibility(View.VISIBLE);
			// The back icon is set as the background, so it shows whatever bitmap is passed.
			civ.setBackground(ContextCompat.getDrawable(act, R.drawable.ic_back_white));
		}
		else {
			civ.setImageBitmap(bitmap);
			// The image is visible only when a bitmap is given.
			civ.setVisibility(bitmap==null?View.GONE:View.VISIBLE);
		}
	}

	public void setMenuIcon(Drawable drawableResId){ tvMenu.setBackground(drawableResId);
	}

	private void setText(TextView tv, CharSequence text){
		tv.setText(text);
		// Null or empty text hides the view, e.g. setSubtitle("") collapses the subtitle line.
		tv.setVisibility(text==null || text.toString().isEmpty()?View.GONE:View.VISIBLE);
	}

}
