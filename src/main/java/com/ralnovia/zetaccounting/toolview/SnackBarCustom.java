/*
 * Builds a Material Snackbar on construction, with an indefinite duration, yellow message text
 * and, when an action label is given, an underlined green action. Taps on the action call
 * onSnackbarClick, an empty hook for subclasses to override. The setters act on the already built
 * snackbar, not on the stored fields.
 */
package com.ralnovia.zetaccounting.toolview;

import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.ralnovia.zetaccounting.Metode.MetVal;
import com.ralnovia.zetaccounting.R;

public class SnackBarCustom {

	private int messageColor, actionColor, len;
	private String message, action;
	private Snackbar snackbar;
	private View v;
	private TextView tv;

	public SnackBarCustom(View view, String message, String action) {
		v = view;
		this.action = action;
		this.message = message;
		// Defaults; setSnackBar reads these fields only once, so later changes must go through the
		// setters.
		this.len = Snackbar.LENGTH_INDEFINITE;
		messageColor = Color.YELLOW;
		actionColor = Color.GREEN;
		setSnackBar();
	}

	private void setSnackBar() {
		SpannableString actionText = null;
		// A null action label means no action button at all.
		if (action != null) {
			actionText = SpannableString.valueOf(action);
			MetVal.setUnderline(actionText);
		}

		snackbar = Snackbar.make(v, message, len);
		if (actionText != null) {
			snackbar.setAction(actionText, onClickListener()).setActionTextColor(actionColor);
		}

		// The message TextView is looked up once so setMessageColor can recolor it later.
		tv = snackbar.getView().findViewById(R.id.snackbar_text);
		tv.setTextColor(messageColor);
	}

	/**
	 * Called on an action tap; it is empty here, so without an override the tap only dismisses the
	 * snackbar.
	 */
	protected void onSnackbarClick() {

	}

	private View.OnClickListener onClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onSnackbarClick();
			}
		};
	}

	public void setMessageColor(int messageColor) {
		tv.setTextColor(messageColor);
	}

	public void setActionColor(int actionColor) {
		snackbar.setActionTextColor(actionColor);
	}

	public void setLen(int duration) {
		snackbar.setDuration(duration);
	}


	public void show() {
		snackbar.show();
	}
}
