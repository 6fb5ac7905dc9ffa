/*
 * Wraps a titled box view with a title, a central oval text and a bottom text, each found by id
 * once in the constructor and kept final. Setters write straight into those views: all title
 * overloads end in setTitle(CharSequence), and the resource-id background overload resolves
 * drawables before calling the Drawable one. Making the box clickable also changes its background
 * and passes the three text views to Metode.setUnderline.
 */
package com.ralnovia.zetaccounting.toolview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

public class ItemBox {

	private final View view;
	private final TextView tvTitle, tvOval, tvBottom;
	private final LinearLayout rlValue;

	public ItemBox(View view) {
		this.view = view;
		tvTitle = view.findViewById(R.id.capItemBox);
		rlValue = view.findViewById(R.id.rlValueItemBox);
		tvOval = view.findViewById(R.id.tvOvalItemBox);
		tvBottom = view.findViewById(R.id.tvBottomItemBox);
	}

	public void setTitle(CharSequence text) {
		tvTitle.setText(text);
	}

	public void setTitle(TabInfo info) {
		// The title text comes from TabInfo.getTitle.
		setTitle(info.getTitle());
	}

	public void setTitle(int stringRes) {
		// Resolves the string through the box view's own context, so no Context argument is
		// needed.
		setTitle(view.getContext().getString(stringRes));
	}


	public void setOvalText(CharSequence text) {
		tvOval.setText(text);
	}

	public void setBottomText(CharSequence text) {
		tvBottom.setText(text);
	}

	public void setBackground(Drawable colorTitle, Drawable colorRlValue) {
		tvTitle.setBackground(colorTitle);
		rlValue.setBackground(colorRlValue);
	}

	/**
	 * The parameters named for colors are passed as resource ids to ContextCompat.getDrawable.
	 */
	private Drawable getDrawable(Context context, int colorRes) {
		return ContextCompat.getDrawable(context, colorRes);
	}

	public void setBackground(Context context, int colorTitle, int colorRlValue) {
		setBackground(getDrawable(context, colorTitle), getDrawable(context, colorRlValue));
	}

	public void setOnClickListener(Context context, View.OnClickListener listener) {
		view.setOnClickListener(listener);
		// The listener goes on the whole box rather than on one text view, and the background is
		// swapped to btn_empty at the same time.
		view.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_empty));
		Metode.setUnderline(tvBottom, tvOval, tvTitle);
	}

	/**
	 * Size is in pixels and applies to both width and height, so the oval is square, e.g. 120
	 * gives a 120 by 120 px view; layout params must already exist or param.height throws.
	 */
	public void setOvalSize(int size) {
		ViewGroup.LayoutParams param = tvOval.getLayoutParams();
		param.height = size;
		param.width = size;
		tvOval.setLayoutParams(param);
		// Centering keeps the text in the middle after the resize.
		tvOval.setGravity(Gravity.CENTER);
	}

	public TextView getTvTitle() {
		return tvTitle;
	}

	public TextView getTvOval() {
		return tvOval;
	}

	public TextView getTvBottom() {
		return tvBottom;
	}



}
